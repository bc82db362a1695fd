// Stand-in for Minecraft 1.12.2 / Forge: the furnace, for its fuel burn times, only the members the mod calls.
package net.minecraft.tileentity;

import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class TileEntityFurnace extends TileEntity {

    /** getItemBurnTime: the ticks a fuel burns (a lava bucket 20000, coal 1600, a stick 100), 0 for anything else. */
    public static int func_145952_a(ItemStack stack) {
        Item item = stack.func_77973_b();
        if (item == Items.field_151129_at) {
            return 20000;
        }
        if (item == Items.field_151044_h) {
            return 1600;
        }
        // Minecraft's other fuels, such as planks, give 0 in this stub.
        return item == Items.field_151055_y ? 100 : 0;
    }
}

// Stand-in for Minecraft 1.12.2 / Forge: a player's 36 slots (0-8 the hotbar), only the members the mod calls.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class InventoryPlayer implements IInventory {
    /**
     * Main slots only; Minecraft also keeps armour and offhand lists.
     */
    public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a(36, ItemStack.field_190927_a);

    @Override
    public ItemStack func_70301_a(int index) {
        return field_70462_a.get(index);
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        field_70462_a.set(index, stack);
    }

    @Override
    public void func_70296_d() {
    }
}

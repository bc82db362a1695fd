/*
 * Tests the carbon floodlight's fuel: how long one item burns, how much of the slot is used, what
 * is left behind, and how the menu reports the remaining ticks. The fuelled helper places the lamp
 * and inserts fuel through its item-handler capability. One test overrides the server config and
 * always restores the local config afterwards.
 */
package pellaren.openmodularlighting.blockentity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityFurnace;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.items.CapabilityItemHandler;
import org.junit.jupiter.api.Test;

import pellaren.openmodularlighting.Scene;
import pellaren.openmodularlighting.config.OMLConfig;
import pellaren.openmodularlighting.menu.CarbonFloodlightMenu;
import pellaren.openmodularlighting.registry.ModBlocks;

class CarbonFloodlightTest {

    private final Scene scene = new Scene();
    private final BlockPos pos = new BlockPos(0, 64, 2);

    /**
     * Inserts through the capability rather than straight into the inventory, so the slot's insert
     * rules apply.
     */
    private CarbonFloodlightBlockEntity fuelled(ItemStack fuel) {
        CarbonFloodlightBlockEntity light = scene.place(ModBlocks.CARBON_FLOODLIGHT, pos, EnumFacing.UP);
        light.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).insertItem(0, fuel, false);
        return light;
    }

    @Test
    void burnsOneCoalAtATimeAndItsMenuShowsTheTicksLeft() {
        ItemStack coal = new ItemStack(Items.field_151044_h, 2);
        // carbonTime is a percentage of the furnace burn time, applied with integer division; for
        // example, a burn time of 1600 with carbonTime 50 gives 800 ticks.
        int burn = TileEntityFurnace.func_145952_a(coal) * OMLConfig.get().general.carbonTime / 100;
        CarbonFloodlightBlockEntity light = fuelled(coal);
        scene.world.setPowered(pos, true);
        // The lamp switches on only after timeoutFloodlights ticks; the extra tick is the first
        // tick it burns.
        scene.tick(OMLConfig.get().general.timeoutFloodlights + 1);
        assertTrue(light.isLightOn());
        // One tick burned, so one less than the full burn is left.
        assertEquals(burn - 1, light.getTicksRemaining());
        // Only one of the two items was taken from the slot.
        assertEquals(1, light.getInventory().getStackInSlot(0).func_190916_E());

        // A plain empty-hand click opens the carbon menu, which shows the block entity's remaining
        // ticks.
        scene.click(pos, ItemStack.field_190927_a, false);
        assertEquals(burn - 1, ((CarbonFloodlightMenu) scene.player.field_71070_bA).getTicksRemaining());
    }

    @Test
    void lavaBucketBurnsScaledByCarbonTimeAndLeavesItsBucket() {
        int carbonTime = OMLConfig.get().general.carbonTime / 2;
        // Halves carbonTime through the server-config JSON path.
        OMLConfig.applyServerConfig("{\"general\":{\"carbonTime\":" + carbonTime + "}}");
        try {
            ItemStack lava = new ItemStack(Items.field_151129_at);
            CarbonFloodlightBlockEntity light = fuelled(lava);
            scene.tick(1);
            // With no signal, the lamp takes in the fuel but burns none of it, so the remaining
            // ticks are exactly the scaled burn time.
            assertEquals(TileEntityFurnace.func_145952_a(lava) * carbonTime / 100, light.getTicksRemaining());
            // The lava fuel leaves its container item, the bucket, in the slot.
            assertSame(Items.field_151133_ar, light.getInventory().getStackInSlot(0).func_77973_b());
        } finally {
            // Restores the local config so later tests see the default carbonTime.
            OMLConfig.useLocalConfig();
        }
    }
}

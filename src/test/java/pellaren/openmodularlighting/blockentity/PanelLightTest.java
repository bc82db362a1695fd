/*
 * Tests fluorescent panels: their collision boxes and facing, turning the small panel with a
 * stick, and clusters of side-by-side panels that share energy and capacity and split when a
 * member is removed. capacity reads through the DOWN side, which serves as the back for panels
 * placed against UP.
 */
package pellaren.openmodularlighting.blockentity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import org.junit.jupiter.api.Test;

import pellaren.openmodularlighting.Scene;
import pellaren.openmodularlighting.energy.ElectricPower;
import pellaren.openmodularlighting.registry.ModBlocks;

class PanelLightTest {

    private final Scene scene = new Scene();
    private final BlockPos a = new BlockPos(0, 64, 0);
    private final BlockPos b = new BlockPos(1, 64, 0);
    private final BlockPos c = new BlockPos(2, 64, 0);

    private AxisAlignedBB box(BlockPos pos) {
        IBlockState state = scene.world.func_180495_p(pos);
        return state.func_177230_c().func_185496_a(state, scene.world, pos);
    }

    private long capacity(BlockPos pos) {
        return scene.energy(pos, EnumFacing.DOWN).getMaxEnergyStored();
    }

    @Test
    void panelsFaceAwayFromTheirFaceAndTheSmallOneTurnsWithAStick() {
        FluorescentLightBlockEntity square = scene.place(ModBlocks.SQUARE_FLUORESCENT_LIGHT, a, EnumFacing.NORTH);
        assertEquals(EnumFacing.NORTH, square.facing());
        // Placed against NORTH, the square panel faces north and fills only the last 3/16 of the
        // block along z.
        assertEquals(new AxisAlignedBB(0, 0, 13 / 16.0, 1, 1, 1), box(a));

        scene.place(ModBlocks.SMALL_FLUORESCENT_LIGHT, b, EnumFacing.UP);
        // The small panel is 3/16 high, spans the whole block in x, and is 6/16 wide, from 5/16 to
        // 11/16, along z.
        assertEquals(new AxisAlignedBB(0, 0, 5 / 16.0, 1, 3 / 16.0, 11 / 16.0), box(b));
        scene.click(b, new ItemStack(Items.field_151055_y), false);
        // After a stick click, the same strip runs along z instead of x.
        assertEquals(new AxisAlignedBB(5 / 16.0, 0, 0, 11 / 16.0, 3 / 16.0, 1), box(b));
    }

    @Test
    void sideBySidePanelsShareEnergyAndSwitchOnAtOnce() {
        FluorescentLightBlockEntity first = scene.place(ModBlocks.SQUARE_FLUORESCENT_LIGHT, a, EnumFacing.UP);
        FluorescentLightBlockEntity second = scene.place(ModBlocks.SQUARE_FLUORESCENT_LIGHT, b, EnumFacing.UP);
        long cost = first.buffer().cost();
        long given = 10 * cost;
        // All ten costs' worth goes in through a's back.
        assertEquals(given, scene.energy(a, EnumFacing.DOWN).receiveEnergy((int) given, false));

        // Only b gets a signal.
        scene.world.setPowered(b, true);
        scene.tick(1);
        assertTrue(second.isLightOn());
        // The unlit one gave half of what it held
        assertEquals(given / 2, first.buffer().store().getAmount());
        // The unlit panel passed half of what it held to its neighbour, which then paid one cost;
        // for example, a cost of 10 gives 100 in, leaving 50 in the first panel, 40 in the second
        // and 90 in the cluster.
        assertEquals(given / 2 - cost, second.buffer().store().getAmount());
        assertEquals(given - cost, scene.energy(a, EnumFacing.DOWN).getEnergyStored());
        // The two panels share one capacity of two CAPACITY.
        assertEquals(2 * ElectricPower.CAPACITY, capacity(b));

        // A cluster's insert fills its least-full member first
        scene.energy(a, EnumFacing.DOWN).receiveEnergy(100, false);
        // The least-full member is the second panel, so in the example its 40 becomes 140.
        assertEquals(given / 2 - cost + 100, second.buffer().store().getAmount());
    }

    @Test
    void clusterTakesPanelsFacingTheSameWayAndSplitsWhenOneGoes() {
        scene.place(ModBlocks.SQUARE_FLUORESCENT_LIGHT, a, EnumFacing.UP);
        scene.place(ModBlocks.SMALL_FLUORESCENT_LIGHT, b, EnumFacing.UP);
        scene.place(ModBlocks.SQUARE_FLUORESCENT_LIGHT, c, EnumFacing.UP);
        scene.place(ModBlocks.SQUARE_FLUORESCENT_LIGHT, a.func_177972_a(EnumFacing.UP), EnumFacing.UP);
        // a, b and c stand in a row along x, all placed against UP. One more panel sits above a,
        // also placed against UP, and another sits north of a, placed against NORTH.
        scene.place(ModBlocks.SQUARE_FLUORESCENT_LIGHT, a.func_177972_a(EnumFacing.NORTH), EnumFacing.NORTH);
        scene.tick(1);
        // a's cluster holds three panels. That a stands alone once b is gone shows those three are
        // a, b and c, while the panels above and north of a stay out of it.
        assertEquals(3 * ElectricPower.CAPACITY, capacity(a));
        assertEquals(ElectricPower.CAPACITY, scene.energy(a.func_177972_a(EnumFacing.NORTH), EnumFacing.SOUTH).getMaxEnergyStored());

        scene.world.func_175698_g(b);
        assertEquals(ElectricPower.CAPACITY, capacity(a));
        // Removing the middle panel leaves a and c each alone, at one CAPACITY apiece.
        assertEquals(ElectricPower.CAPACITY, capacity(c));
    }
}

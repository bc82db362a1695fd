/*
 * Tests the grow light, which always faces down. A first growth attempt comes on the tick the
 * light switches on, and the next attempts are spaced ticks apart. A block between the light and
 * the crop stops growth. A stick switches between lighting and black-light mode. overCrop sets a
 * crop two blocks below the light and gives it a full buffer and a signal, so each test starts
 * from a running setup.
 */
package pellaren.openmodularlighting.blockentity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.block.BlockCrops;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import org.junit.jupiter.api.Test;

import pellaren.openmodularlighting.Scene;
import pellaren.openmodularlighting.config.OMLConfig;
import pellaren.openmodularlighting.registry.ModBlocks;

class GrowLightTest {

    private final Scene scene = new Scene();

    /** A running grow light at {@code pos} over a wheat crop two blocks down. */
    private GrowLightBlockEntity overCrop(BlockPos pos, EnumFacing side) {
        scene.world.func_175656_a(pos.func_177967_a(EnumFacing.DOWN, 2), Blocks.field_150464_aj.func_176223_P());
        GrowLightBlockEntity light = scene.place(ModBlocks.GROW_LIGHT, pos, side);
        // Offering Integer.MAX_VALUE fills the buffer up to its capacity.
        scene.energy(pos, EnumFacing.UP).receiveEnergy(Integer.MAX_VALUE, false);
        scene.world.setPowered(pos, true);
        return light;
    }

    /**
     * Reads the crop's age property two blocks below the light.
     */
    private int age(BlockPos light) {
        return scene.world.func_180495_p(light.func_177967_a(EnumFacing.DOWN, 2)).func_177229_b(BlockCrops.field_176488_a);
    }

    @Test
    void facesDownAndGrowsTheCropBelowAtSpacedAttempts() {
        BlockPos pos = new BlockPos(0, 70, 0);
        // Placed against the north side, yet facing down.
        GrowLightBlockEntity light = overCrop(pos, EnumFacing.NORTH);
        BlockPos blocked = new BlockPos(5, 70, 0);
        // Stone directly under the second light, between it and its crop.
        scene.world.func_175656_a(blocked.func_177972_a(EnumFacing.DOWN), Blocks.field_150348_b.func_176223_P());
        overCrop(blocked, EnumFacing.UP);
        assertEquals(EnumFacing.DOWN, light.facing());
        // Still off after exactly the timeout, and the crop has not grown.
        scene.tick(OMLConfig.get().general.timeoutFloodlights);
        assertEquals(0, age(pos));

        scene.tick(1);
        assertTrue(light.isLightOn());
        // The switch-on tick brings the first growth attempt, which raised the age to 1.
        assertEquals(1, age(pos));
        scene.tick(1);
        // The very next tick brings no growth, since attempts are spaced.
        assertEquals(1, age(pos));
        scene.tick(OMLConfig.get().general.chanceGrowLight);
        // After chanceGrowLight more ticks, the crop has grown at least once more.
        assertTrue(age(pos) >= 2);
        // The blocked crop never grows.
        assertEquals(0, age(blocked));
    }

    @Test
    void stickSwitchesBetweenLightingAndBlackLight() {
        BlockPos pos = new BlockPos(0, 70, 0);
        overCrop(pos, EnumFacing.UP);
        // A point two blocks out on x and z and four blocks down, lit only in lighting mode.
        BlockPos corner = pos.func_177982_a(2, -4, 2);
        scene.tick(OMLConfig.get().general.timeoutFloodlights + 1);
        assertTrue(scene.litLight(corner));

        scene.click(pos, new ItemStack(Items.field_151055_y), false);
        assertEquals("Mode: Black light", scene.lastMessage());
        assertFalse(scene.litLight(corner));
        // In black-light mode, the block right below the lamp stays lit.
        assertTrue(scene.litLight(pos.func_177972_a(EnumFacing.DOWN)));

        scene.click(pos, new ItemStack(Items.field_151055_y), false);
        assertEquals("Mode: Lighting", scene.lastMessage());
        assertTrue(scene.litLight(corner));
    }
}

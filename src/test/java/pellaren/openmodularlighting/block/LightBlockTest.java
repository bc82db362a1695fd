/*
 * Tests the light blocks that lamp beams leave in the world: shared sources, recasting when a
 * block enters the beam, and removal when a source is gone. Scene.lamp builds running floodlights,
 * and the checks read the block state and light value at chosen positions.
 */
package pellaren.openmodularlighting.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import pellaren.openmodularlighting.Scene;
import pellaren.openmodularlighting.blockentity.LightBlockEntity;
import pellaren.openmodularlighting.registry.ModBlocks;
import pellaren.openmodularlighting.world.LightBlocks;

class LightBlockTest {

    private final Scene scene = new Scene();
    /**
     * Lamps at z = 0 facing south and at z = 10 facing north both aim along this column, so their
     * beams meet here.
     */
    private final BlockPos mid = new BlockPos(0, 64, 5);

    private Block blockAt(BlockPos pos) {
        return scene.world.func_180495_p(pos).func_177230_c();
    }

    /** A light two lamps share is lit while either is on and goes with the last of them. */
    @Test
    void sharedLightFollowsItsSources() {
        BlockPos a = new BlockPos(0, 64, 0);
        BlockPos b = new BlockPos(0, 64, 10);
        scene.lamp(a, EnumFacing.SOUTH);
        scene.lamp(b, EnumFacing.NORTH);
        LightBlockEntity light = (LightBlockEntity) scene.world.func_175625_s(mid);
        assertEquals(2, light.sources().activeSources().size());
        // While lit, the shared light block gives light level 15.
        assertEquals(15, scene.world.func_180495_p(mid).getLightValue(scene.world, mid));

        // With lamp a unpowered, lamp b alone keeps the light lit.
        scene.world.setPowered(a, false);
        scene.tick(1);
        assertTrue(scene.litLight(mid));
        scene.world.setPowered(b, false);
        scene.tick(1);
        assertFalse(scene.litLight(mid));

        // After the call on a, the spot still holds an unlit phantom light, since b still counts
        // as its source. After the same call on b, it is air.
        scene.world.func_175698_g(a);
        assertSame(ModBlocks.PHANTOM_LIGHT, blockAt(mid));
        scene.world.func_175698_g(b);
        assertSame(Blocks.field_150350_a, blockAt(mid));
    }

    /** A block put into the beam makes the lamp recast on its next tick, through the lights' neighbour notification. */
    @Test
    void blockInTheBeamRecastsTheLamp() {
        scene.lamp(new BlockPos(0, 64, 0), EnumFacing.SOUTH);
        // Stone is set in the beam's path at z = 5.
        scene.world.func_175656_a(mid, Blocks.field_150348_b.func_176223_P());
        scene.tick(1);
        // One tick later, the block just before the stone on the lamp's side is lit, and the block
        // beyond it is plain air.
        assertTrue(scene.litLight(mid.func_177972_a(EnumFacing.NORTH)));
        assertSame(Blocks.field_150350_a, blockAt(mid.func_177972_a(EnumFacing.SOUTH)));
    }

    /** A light whose source vanished without telling it goes at its own re-check. */
    @Test
    void lightWithoutItsSourceGoesAtItsRecheck() {
        // Adds a lit phantom light whose only source is the origin, where no lamp stands.
        LightBlocks.join(scene.world, mid, ModBlocks.PHANTOM_LIGHT, new BlockPos(0, 64, 0), true);
        assertTrue(scene.litLight(mid));
        // A hundred ticks cover the light's own re-check, which finds no source and removes the
        // block.
        scene.tick(100);
        assertSame(Blocks.field_150350_a, blockAt(mid));
    }
}

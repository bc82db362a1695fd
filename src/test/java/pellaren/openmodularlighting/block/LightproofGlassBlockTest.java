/*
 * Checks that lightproof glass reports full light opacity, refuses mob spawning on its top face,
 * and stops a floodlight beam that plain glass lets through.
 */
package pellaren.openmodularlighting.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLiving;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import pellaren.openmodularlighting.Scene;
import pellaren.openmodularlighting.registry.ModBlocks;

class LightproofGlassBlockTest {

    /** It takes all light, so a beam that passes plain glass stops there, and nothing spawns on it. */
    @Test
    void blocksAllLightAndSpawning() {
        Scene scene = new Scene();
        BlockPos proof = new BlockPos(0, 64, 4);
        // Plain glass at z = 2 stands between the lamp at z = 0 and the lightproof glass at z = 4.
        scene.world.func_175656_a(new BlockPos(0, 64, 2), Blocks.field_150359_w.func_176223_P());
        scene.place(ModBlocks.LIGHTPROOF_GLASS, proof, EnumFacing.UP);
        IBlockState state = scene.world.func_180495_p(proof);
        // 255 is the opacity the state reports for this block.
        assertEquals(255, state.getLightOpacity(scene.world, proof));
        assertFalse(state.func_177230_c().canCreatureSpawn(state, scene.world, proof,
                EntityLiving.SpawnPlacementType.ON_GROUND));

        scene.lamp(new BlockPos(0, 64, 0), EnumFacing.SOUTH);
        // A lit light at z = 3 shows the beam crossed the plain glass. The unlit z = 5 spot, past
        // the lightproof glass, shows the beam stopped there.
        assertTrue(scene.litLight(new BlockPos(0, 64, 3)));
        assertFalse(scene.litLight(new BlockPos(0, 64, 5)));
    }
}

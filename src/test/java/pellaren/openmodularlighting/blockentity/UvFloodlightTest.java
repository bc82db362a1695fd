/*
 * Drives a UV floodlight through a Scene. An electric floodlight is placed first so that its beam
 * lights the crossing. The UV lamp is then placed, filled with energy, powered and ticked, and
 * each block of its beam is checked. A mob at the crossing shows that 20 lit ticks cost it
 * damageUVFloodlight, and that after power is cut the crossing goes dark and the mob takes nothing
 * more.
 */
package pellaren.openmodularlighting.blockentity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import org.junit.jupiter.api.Test;

import pellaren.openmodularlighting.Scene;
import pellaren.openmodularlighting.config.ConfigData;
import pellaren.openmodularlighting.config.OMLConfig;
import pellaren.openmodularlighting.registry.ModBlocks;

class UvFloodlightTest {

    @Test
    void uvBeamReplacesPhantomLightAndBurnsOnlyWhileLit() {
        Scene scene = new Scene();
        ConfigData.General config = OMLConfig.get().general;
        // An Electric Floodlight's beam runs south along x = 0; the UV beam crosses it eastwards at z = 6
        BlockPos crossing = new BlockPos(0, 64, 6);
        scene.lamp(new BlockPos(0, 64, 2), EnumFacing.SOUTH);
        assertTrue(scene.litLight(crossing));

        // The player stands west of where the lamp goes, and the lamp is expected to come out
        // facing east, away from the player, even though it is placed against the UP face.
        scene.player.setPosition(-10.5, 64, 6.5);
        BlockPos pos = new BlockPos(-3, 64, 6);
        UvFloodlightBlockEntity uv = scene.place(ModBlocks.UV_FLOODLIGHT, pos, EnumFacing.UP);
        assertEquals(EnumFacing.EAST, uv.facing());
        // Energy goes in through the west face, the back of an east-facing lamp, and offering
        // Integer.MAX_VALUE leaves the store as full as it will take, so running short plays no
        // part here.
        scene.energy(pos, EnumFacing.WEST).receiveEnergy(Integer.MAX_VALUE, false);
        scene.world.setPowered(pos, true);
        scene.tick(1);
        assertTrue(uv.isLightOn());
        for (int x = 1; x <= config.rangeUVFloodlight; x++) {
            BlockPos at = pos.func_177967_a(EnumFacing.EAST, x);
            assertSame(ModBlocks.UV_LIGHT, scene.world.func_180495_p(at).func_177230_c());
            assertTrue(scene.litLight(at));
        }

        EntityLivingBase mob = new EntityLivingBase(scene.world);
        mob.setPosition(0.5, 64, 6.5);
        scene.world.func_72838_d(mob);
        // The expected value is 20 minus one damageUVFloodlight, so 20 lit ticks must apply the
        // damage exactly once and not on every tick.
        scene.tick(20);
        float health = 20 - (float) config.damageUVFloodlight;
        assertEquals(health, mob.func_110143_aJ());

        // Cutting redstone power turns the beam off: after another 20 ticks the crossing is dark
        // and the mob's value is unchanged, which is the "only while lit" half of the test.
        scene.world.setPowered(pos, false);
        scene.tick(20);
        assertFalse(scene.litLight(crossing));
        assertEquals(health, mob.func_110143_aJ());
    }
}

/*
 * Checks that cube lights join a cluster with a touching cube but not with a panel beside them,
 * take energy through any side, and fill every free neighbour block in the 3×3×3 around them with
 * lit light.
 */
package pellaren.openmodularlighting.blockentity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import org.junit.jupiter.api.Test;

import pellaren.openmodularlighting.Scene;
import pellaren.openmodularlighting.energy.ElectricPower;
import pellaren.openmodularlighting.registry.ModBlocks;

class CubeLightTest {

    @Test
    void neighbouringCubesClusterTakeEnergyFromAnySideAndLightTheBlocksAround() {
        Scene scene = new Scene();
        BlockPos pos = new BlockPos(0, 64, 4);
        BlockPos above = pos.func_177972_a(EnumFacing.UP);
        CubeLightBlockEntity cube = scene.place(ModBlocks.CUBE_LIGHT, pos, EnumFacing.UP);
        scene.place(ModBlocks.CUBE_LIGHT, above, EnumFacing.UP);
        // A panel beside a cube stays out of its cluster
        scene.place(ModBlocks.SQUARE_FLUORESCENT_LIGHT, pos.func_177972_a(EnumFacing.EAST), EnumFacing.UP);
        // Energy goes in through the west side, which the panel to the east does not touch.
        scene.energy(pos, EnumFacing.WEST).receiveEnergy(1_000, false);
        scene.world.setPowered(pos, true);
        scene.tick(1);
        assertTrue(cube.isLightOn());
        for (EnumFacing side : EnumFacing.values()) {
            // Every side reports the combined capacity of exactly two cubes, so the panel is not
            // counted.
            assertEquals(2 * ElectricPower.CAPACITY, scene.energy(pos, side).getMaxEnergyStored());
        }
        for (int x = -1; x <= 1; x++) {
            for (int y = -1; y <= 1; y++) {
                for (int z = -1; z <= 1; z++) {
                    BlockPos around = pos.func_177982_a(x, y, z);
                    // The cube itself, the cube above it and the east panel at offset (1, 0, 0)
                    // hold blocks, and every other neighbour must be a lit light.
                    boolean taken = around.equals(pos) || around.equals(above) || x == 1 && y == 0 && z == 0;
                    assertTrue(taken || scene.litLight(around), around.toString());
                }
            }
        }
    }
}

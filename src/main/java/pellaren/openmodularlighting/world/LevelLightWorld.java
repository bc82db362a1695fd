package pellaren.openmodularlighting.world;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import pellaren.openmodularlighting.core.light.Cell;
import pellaren.openmodularlighting.core.light.LightWorld;
import pellaren.openmodularlighting.core.math.Pos;
import pellaren.openmodularlighting.registry.ModBlocks;

/**
 * The {@link World}-backed implementation of {@link LightWorld}.
 *
 * <p>Maps block states to light {@link Cell}s. Phantom and UV lights are
 * recognized by their block; everything else classifies as air, transparent
 * or opaque by the vanilla opacity rules.
 *
 * <p>Positions outside the build height or in chunks that are not loaded
 * answer {@link Cell#UNLOADED}.
 */
public final class LevelLightWorld implements LightWorld {

    /**
     * Light levels run from 0 to 15; this is the full amount one block can absorb.
     */
    private static final int MAX_LIGHT = 15;

    private final World world;

    public LevelLightWorld(World world) {
        this.world = world;
    }

    @Override
    public Cell cellAt(Pos pos) {
        BlockPos blockPos = Positions.toBlockPos(pos);

        // Never read a block outside the build height or in an unloaded chunk.
        if (world.func_189509_E(blockPos) || !world.func_175667_e(blockPos)) {
            return Cell.UNLOADED;
        }

        IBlockState state = world.func_180495_p(blockPos);
        Block block = state.func_177230_c();

        // The light blocks are matched before the air test, so they keep their own cells whatever
        // that test says of their state.
        if (block == ModBlocks.PHANTOM_LIGHT) {
            return Cell.PHANTOM_LIGHT;
        }
        if (block == ModBlocks.UV_LIGHT) {
            return Cell.UV_LIGHT;
        }
        if (block.isAir(state, world, blockPos)) {
            return Cell.AIR;
        }
        // An opacity of 15 or more stops light entirely, so such a state counts as opaque even
        // when the first test does not say so.
        if (state.func_185914_p() || state.getLightOpacity(world, blockPos) >= MAX_LIGHT) {
            return Cell.OPAQUE;
        }
        return Cell.TRANSPARENT;
    }
}

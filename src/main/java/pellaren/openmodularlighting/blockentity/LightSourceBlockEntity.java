package pellaren.openmodularlighting.blockentity;

import net.minecraft.util.math.BlockPos;

/**
 * A block entity that casts light onto {@link LightBlockEntity} blocks.
 */
public interface LightSourceBlockEntity {

    /** @return whether this light is emitting light at all */
    boolean isLightOn();

    /**
     * Whether the light this block entity emits covers the given block.
     */
    boolean coversLightAt(BlockPos pos);

    /**
     * Asks this light to recast its beam.
     */
    void requestRecast();
}

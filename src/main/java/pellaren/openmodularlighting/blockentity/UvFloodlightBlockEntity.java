/*
 * Sets up a floodlight that casts UV light, which places UV light blocks. Its beam range and its
 * energy draw are both read from the general config section.
 */
package pellaren.openmodularlighting.blockentity;

import pellaren.openmodularlighting.block.LightBlock;
import pellaren.openmodularlighting.config.OMLConfig;
import pellaren.openmodularlighting.core.beam.BeamShape;
import pellaren.openmodularlighting.core.light.LightType;
import pellaren.openmodularlighting.energy.ElectricPower;
import pellaren.openmodularlighting.energy.LightPower;
import pellaren.openmodularlighting.registry.ModBlocks;

/**
 * Block entity of the UV floodlight.
 */
public class UvFloodlightBlockEntity extends FloodlightBlockEntity {

    /**
     * The usage is fetched through a lambda rather than stored, so a changed config value applies
     * without rebuilding the power. The second argument hands over this block entity's
     * dirty-marking method.
     */
    private final ElectricPower power = new ElectricPower(() -> OMLConfig.get().general.energyUsageUVFloodlight,
        this::func_70296_d);

    @Override
    protected LightPower power() {
        return this.power;
    }

    @Override
    protected BeamShape currentShape() {
        return BeamShape.uv(OMLConfig.get().general.rangeUVFloodlight);
    }

    @Override
    protected int[] shapeKey() {
        // The key holds only the range that currentShape reads, so it differs whenever the UV beam
        // shape would.
        return new int[]{OMLConfig.get().general.rangeUVFloodlight};
    }

    @Override
    protected LightType lightType() {
        return LightType.UV;
    }

    @Override
    protected LightBlock lightBlock() {
        return ModBlocks.UV_LIGHT;
    }

    @Override
    protected int timeoutTicks() {
        return 0;
    }
}

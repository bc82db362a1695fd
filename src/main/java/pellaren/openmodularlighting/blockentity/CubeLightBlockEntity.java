/*
 * Runs a cube light on electric power that draws the configured cube-light usage. It casts a fixed
 * cube shape, switches on with no timeout and links only to neighbouring cube lights.
 */
package pellaren.openmodularlighting.blockentity;

import javax.annotation.Nullable;

import net.minecraft.util.EnumFacing;

import pellaren.openmodularlighting.config.OMLConfig;
import pellaren.openmodularlighting.core.beam.BeamShape;
import pellaren.openmodularlighting.energy.ElectricPower;
import pellaren.openmodularlighting.energy.LightPower;

/**
 * A cube light on an external energy network. Connects only to neighboring
 * cube lights.
 */
public class CubeLightBlockEntity extends PanelLightBlockEntity {

    /**
     * The key is constant because the shape depends on no setting. After the first cast, or after
     * loading a saved {0}, needsRecast stays false.
     */
    private static final int[] SHAPE_KEY = {0};

    private final ElectricPower power = new ElectricPower(
            () -> OMLConfig.get().general.energyUsageCubeLight, this::func_70296_d);

    @Override
    protected boolean acceptsEnergyFrom(@Nullable final EnumFacing side) {
        // Energy is accepted from every side, including a null side.
        return true;
    }

    @Override
    protected boolean connectsTo(final EnumFacing direction, final PanelLightBlockEntity neighbor) {
        return neighbor instanceof CubeLightBlockEntity;
    }

    @Override
    protected LightPower power() {
        return power;
    }

    @Override
    protected BeamShape currentShape() {
        return BeamShape.cube();
    }

    @Override
    protected int[] shapeKey() {
        return SHAPE_KEY;
    }

    @Override
    protected int timeoutTicks() {
        return 0;
    }
}

/*
 * Runs a fluorescent panel light on electric power, using the small floodlight's configured usage.
 * It has a fixed fluorescent shape and a rotation flag. The flag is saved with the world data and
 * written into the client data. A load that changes it triggers a remesh.
 */
package pellaren.openmodularlighting.blockentity;

import net.minecraft.nbt.NBTTagCompound;

import pellaren.openmodularlighting.config.OMLConfig;
import pellaren.openmodularlighting.core.beam.BeamShape;
import pellaren.openmodularlighting.energy.ElectricPower;
import pellaren.openmodularlighting.energy.LightPower;

/** A fluorescent light on an external energy network that can be rotated. */
public class FluorescentLightBlockEntity extends PanelLightBlockEntity {

    /**
     * The key is constant because the fluorescent shape never depends on a setting, so the beam
     * does not recast by key after the first cast.
     */
    private static final int[] SHAPE_KEY = {0};
    private static final String ROTATED = "rotated";

    private final ElectricPower power = new ElectricPower(
            () -> OMLConfig.get().general.energyUsageSmallFloodlight, this::func_70296_d);

    private boolean rotated;

    public boolean isRotated() {
        return rotated;
    }

    public void toggleRotated() {
        // syncToClient is used because the rotation reaches the client only through
        // writeClientData.
        rotated = !rotated;
        syncToClient();
    }

    @Override
    protected void writeData(final NBTTagCompound tag) {
        super.writeData(tag);
        tag.func_74757_a(ROTATED, rotated);
    }

    @Override
    protected void readData(final NBTTagCompound tag) {
        // The old value is captured before super.readData, so the comparison below sees the value
        // from before this load.
        final boolean wasRotated = rotated;
        super.readData(tag);
        // A tag without the flag reads as false.
        rotated = tag.func_74767_n(ROTATED);
        // The rendered model depends on the rotation
        if (wasRotated != rotated) {
            remesh();
        }
    }

    @Override
    protected void writeClientData(final NBTTagCompound tag) {
        super.writeClientData(tag);
        tag.func_74757_a(ROTATED, rotated);
    }

    @Override
    protected LightPower power() {
        return power;
    }

    @Override
    protected BeamShape currentShape() {
        return BeamShape.fluorescent();
    }

    @Override
    protected int[] shapeKey() {
        return SHAPE_KEY;
    }

    /** Switches on without delay. */
    @Override
    protected int timeoutTicks() {
        return 0;
    }
}

/*
 * Adds a selectable beam mode to a floodlight. The mode picks the GUI label key and the beam
 * shape, using the configured straight and cone ranges. It also builds the shape key that the beam
 * compares against its saved key to decide on a recast. Changing the mode recasts at once through
 * shapeChanged. The mode is saved with the other settings that the dropped item keeps.
 */
package pellaren.openmodularlighting.blockentity;

import net.minecraft.nbt.NBTTagCompound;

import pellaren.openmodularlighting.config.ConfigData;
import pellaren.openmodularlighting.config.OMLConfig;
import pellaren.openmodularlighting.core.beam.BeamMode;
import pellaren.openmodularlighting.core.beam.BeamShape;

/**
 * A floodlight that projects a beam, furnished with a straight / narrow cone /
 * wide cone shape. When the shape changes the beam is recast right away.
 */
public abstract class BeamFloodlightBlockEntity extends FloodlightBlockEntity {

    private static final String MODE = "mode";

    private BeamMode mode = BeamMode.STRAIGHT;

    public BeamMode getMode() {
        return mode;
    }

    /** Recasts the beam immediately when the shape actually changes. */
    public void setMode(final BeamMode newMode) {
        // Returning early on an unchanged mode avoids a needless recast and dirty mark.
        if (mode == newMode) {
            return;
        }
        mode = newMode;
        shapeChanged();
    }

    public void cycleMode() {
        setMode(mode.next());
    }

    @Override
    public String modeKey() {
        switch (mode) {
            case NARROW_CONE:
                return "gui.openmodularlighting.narrow_cone";
            case WIDE_CONE:
                return "gui.openmodularlighting.wide_cone";
            case STRAIGHT:
            default:
                return "gui.openmodularlighting.straight";
        }
    }

    @Override
    protected BeamShape currentShape() {
        final ConfigData.General config = OMLConfig.get().general;
        return mode.shape(config.rangeStraightFloodlight, config.rangeConeFloodlight);
    }

    @Override
    protected int[] shapeKey() {
        final ConfigData.General config = OMLConfig.get().general;
        // Both configured ranges are in the key along with the mode, so a config range change
        // alone makes the saved key differ. For example, {1, 8, 8} against a saved {1, 8, 6}
        // triggers a recast even with the same mode.
        return new int[] {mode.ordinal(), config.rangeStraightFloodlight, config.rangeConeFloodlight};
    }

    @Override
    public boolean hasCustomSettings() {
        // A non-default mode on its own counts as a setting worth keeping on the dropped item.
        return super.hasCustomSettings() || mode != BeamMode.STRAIGHT;
    }

    @Override
    protected void writeSettings(final NBTTagCompound tag) {
        super.writeSettings(tag);
        tag.func_74768_a(MODE, mode.ordinal());
    }

    @Override
    protected void readSettings(final NBTTagCompound tag) {
        // The mode is stored as its ordinal, so the order of the BeamMode constants decides what
        // saved lamps load back.
        mode = BeamMode.byOrdinal(tag.func_74762_e(MODE));
        super.readSettings(tag);
    }
}

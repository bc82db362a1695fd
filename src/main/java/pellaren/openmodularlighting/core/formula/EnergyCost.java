package pellaren.openmodularlighting.core.formula;

import pellaren.openmodularlighting.core.beam.BeamMode;

/** Energy use of the electric floodlight. */
public final class EnergyCost {

    private EnergyCost() {
    }

    /** Energy per tick on: {@code energyUsage} times the mode's factor (as {@link CarbonFuel#drain}). */
    public static int floodlight(int energyUsage, BeamMode mode) {
        // For example, usage 10 in WIDE_CONE costs 30 per tick.
        return energyUsage * CarbonFuel.drain(mode);
    }
}

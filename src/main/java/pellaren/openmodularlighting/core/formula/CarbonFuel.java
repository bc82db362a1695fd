package pellaren.openmodularlighting.core.formula;

import pellaren.openmodularlighting.core.beam.BeamMode;

/** Fuel arithmetic of the carbon floodlight. */
public final class CarbonFuel {

    private CarbonFuel() {
    }

    /**
     * The ticks a fuel item gives: its vanilla burn time times {@code carbonTime} percent, at least 1 for a positive
     * burn time.
     */
    public static int ticks(int burnTime, int carbonTime) {
        if (burnTime <= 0) {
            return 0;
        }
        // The multiply is done in long so it cannot overflow before the cap. For example, 1600 at
        // 50 percent gives 800, and 1 at 50 percent gives 0, raised to 1.
        return (int) Math.max(1, Math.min(Integer.MAX_VALUE, (long) burnTime * carbonTime / 100));
    }

    /** Fuel ticks burnt per tick on: 1 straight, 2 narrow cone, 3 wide cone. */
    public static int drain(BeamMode mode) {
        // Depends on BeamMode's declaration order.
        return mode.ordinal() + 1;
    }

    /** The ticks the lamp can run on {@code ticksRemaining} of fuel in {@code mode}. */
    public static int runTicks(int ticksRemaining, BeamMode mode) {
        // Rounds down: 5 ticks of fuel in WIDE_CONE run 1 tick.
        return ticksRemaining / drain(mode);
    }
}

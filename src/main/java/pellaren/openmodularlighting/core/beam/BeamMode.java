package pellaren.openmodularlighting.core.beam;

/** The beam settings of a beam floodlight. */
public enum BeamMode {
    /**
     * Saved by ordinal, and CarbonFuel.drain uses the ordinal too. Reordering these constants
     * changes loaded lamps and fuel use.
     */
    STRAIGHT,
    NARROW_CONE,
    WIDE_CONE;

    /**
     * Cached once, because values() copies the array on every call.
     */
    private static final BeamMode[] VALUES = values();

    public BeamMode next() {
        // Wraps in declaration order: WIDE_CONE goes back to STRAIGHT.
        return VALUES[(ordinal() + 1) % VALUES.length];
    }

    /** The mode saved as {@code ordinal}, or STRAIGHT for a bad number. */
    public static BeamMode byOrdinal(int ordinal) {
        return ordinal >= 0 && ordinal < VALUES.length ? VALUES[ordinal] : STRAIGHT;
    }

    /**
     * Only STRAIGHT uses straightRange; both cones use coneRange.
     */
    public BeamShape shape(int straightRange, int coneRange) {
        switch (this) {
            case NARROW_CONE:
                return BeamShape.narrowCone(coneRange);
            case WIDE_CONE:
                return BeamShape.wideCone(coneRange);
            default:
                return BeamShape.straight(straightRange);
        }
    }
}

package pellaren.openmodularlighting.core.beam;

/** The settings of a grow light. */
public enum GrowMode {
    /** Lights the area in front like a panel. */
    LIGHTING,
    /** Only the two blocks straight in front, down to the crop. */
    BLACK_LIGHT;

    /**
     * Saved by ordinal: reordering the constants changes loaded grow lights.
     */
    private static final GrowMode[] VALUES = values();

    public GrowMode next() {
        // With two modes this toggles.
        return VALUES[(ordinal() + 1) % VALUES.length];
    }

    /** The mode saved as {@code ordinal}, or LIGHTING for a bad number. */
    public static GrowMode byOrdinal(int ordinal) {
        return ordinal >= 0 && ordinal < VALUES.length ? VALUES[ordinal] : LIGHTING;
    }

    public BeamShape shape() {
        // BLACK_LIGHT is a two-cell straight ray, cut short by an opaque first cell.
        return this == LIGHTING ? BeamShape.fluorescent() : BeamShape.straight(2);
    }
}

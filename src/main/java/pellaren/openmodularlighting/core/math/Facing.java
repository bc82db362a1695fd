/*
 * Six unit directions, each with its block offset; BeamCaster reads dx, dy and dz to turn
 * SOUTH-written beam offsets, and byOrdinal maps a saved number back to a direction.
 */
package pellaren.openmodularlighting.core.math;

/** The six directions, in the order and with the offsets of Minecraft's EnumFacing. */
public enum Facing {
    DOWN(0, -1, 0),
    UP(0, 1, 0),
    NORTH(0, 0, -1),
    SOUTH(0, 0, 1),
    WEST(-1, 0, 0),
    EAST(1, 0, 0);

    private static final Facing[] VALUES = values();

    private final int dx;
    private final int dy;
    private final int dz;

    Facing(int dx, int dy, int dz) {
        this.dx = dx;
        this.dy = dy;
        this.dz = dz;
    }

    public int dx() {
        return dx;
    }

    public int dy() {
        return dy;
    }

    public int dz() {
        return dz;
    }

    /**
     * Expects 0 to 5; any other number throws.
     */
    public static Facing byOrdinal(int ordinal) {
        return VALUES[ordinal];
    }
}

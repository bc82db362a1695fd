package pellaren.openmodularlighting.core.light;

/** What a beam finds in one block. */
public enum Cell {
    /** Not loaded or outside the world: stops a beam. */
    UNLOADED,
    /**
     * Taken by beams of either type.
     */
    PHANTOM_LIGHT,
    /**
     * Taken only by UV beams.
     */
    UV_LIGHT,
    AIR,
    /** Stops a beam. */
    OPAQUE,
    /** Lets a beam pass but holds no light block. */
    TRANSPARENT
}

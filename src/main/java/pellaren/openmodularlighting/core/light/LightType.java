package pellaren.openmodularlighting.core.light;

/** The kind of light block a beam places. */
public enum LightType {
    /**
     * Phantom beams pass UV light cells without taking them.
     */
    PHANTOM,
    /** May take cells already holding UV light. */
    UV
}

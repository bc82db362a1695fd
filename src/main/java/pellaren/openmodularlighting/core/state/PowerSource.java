package pellaren.openmodularlighting.core.state;

/** What feeds a lamp: whether it can run one more tick, and running it. */
public interface PowerSource {

    /**
     * Checked every tick before run; false keeps the lamp off.
     */
    boolean canRun();

    /** Draws one tick's worth. */
    void run();
}

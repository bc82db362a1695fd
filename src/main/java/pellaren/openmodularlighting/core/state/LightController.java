package pellaren.openmodularlighting.core.state;

/**
 * The on/off machine of a lamp. It wants to be on while powered xor inverted, switches on after wanting it with
 * power for the timeout, draws power each tick it is on and switches off when it stops wanting or power runs out.
 */
public final class LightController {

    /** A switch of the lamp in one tick. */
    public enum Switch {
        NONE,
        ON,
        OFF
    }

    /** What one tick did. */
    public static final class TickResult {

        private final boolean recast;
        private final Switch change;
        private final boolean running;

        private TickResult(boolean recast, Switch change, boolean running) {
            this.recast = recast;
            this.change = change;
            this.running = running;
        }

        /** Whether the beam must be cast again. */
        public boolean recast() {
            return recast;
        }

        public Switch change() {
            return change;
        }

        /** Whether the lamp drew power this tick. */
        public boolean running() {
            return running;
        }
    }

    private boolean inverted;
    private boolean on;
    /** Negative until the lamp first wants to be on: then the full timeout starts. */
    private int timeout = -1;
    private boolean recastRequested;

    public TickResult tick(boolean powered, PowerSource power, int timeoutTicks) {
        // A requested recast is reported exactly once, whichever branch returns.
        boolean recast = recastRequested;
        recastRequested = false;
        Switch change = Switch.NONE;
        // Wants to be on when powered xor inverted, so an inverted lamp wants to be on without a
        // signal.
        if (!(powered ^ inverted) || !power.canRun()) {
            if (on) {
                on = false;
                change = Switch.OFF;
            }
            // Any tick without wanting or power restarts the full wait.
            timeout = timeoutTicks;
            return new TickResult(recast, change, false);
        }
        if (!on) {
            if (timeout < 0) {
                timeout = timeoutTicks;
            }
            // With timeoutTicks 3, three wanting ticks count down 3 to 0 and the fourth switches
            // on. With 0, the first tick switches on.
            if (timeout > 0) {
                timeout--;
                return new TickResult(recast, change, false);
            }
            on = true;
            change = Switch.ON;
        }
        // Draws power on the switch-on tick as well, and keeps the wait full while on.
        timeout = timeoutTicks;
        power.run();
        return new TickResult(recast, change, true);
    }

    /** Makes the next tick report a recast. */
    public void requestRecast() {
        recastRequested = true;
    }

    public boolean isOn() {
        return on;
    }

    public boolean isInverted() {
        return inverted;
    }

    public void toggleInverted() {
        inverted = !inverted;
    }

    /** The ticks still to wait, wanting with power, before switching on. */
    public int timeout() {
        return timeout;
    }

    /**
     * Restores state without reporting a switch. A negative timeout means the wait starts in full.
     */
    public void load(boolean inverted, boolean on, int timeout) {
        this.inverted = inverted;
        this.on = on;
        this.timeout = timeout;
    }
}

package pellaren.openmodularlighting.core.state;

import java.util.function.IntSupplier;

/** Burn time left in a fuelled lamp; each run drains the current drain per run. */
public final class FuelTimer implements PowerSource {

    /**
     * Read on every call, so a mode change applies to the next check at once.
     */
    private final IntSupplier drainPerRun;
    private int ticksRemaining;

    public FuelTimer(IntSupplier drainPerRun) {
        this.drainPerRun = drainPerRun;
    }

    @Override
    public boolean canRun() {
        // Needs a full run's drain: 2 ticks left at a drain of 3 cannot run.
        return ticksRemaining >= drainPerRun.getAsInt();
    }

    @Override
    public void run() {
        ticksRemaining -= drainPerRun.getAsInt();
    }

    public boolean needsFuel() {
        return !canRun();
    }

    /** Adds {@code ticks} of fuel, only while fuel is needed, and answers whether it did. */
    public boolean refuel(int ticks) {
        // A remainder below the drain is kept, and the new fuel is added to it.
        if (!needsFuel() || ticks <= 0) {
            return false;
        }
        ticksRemaining += ticks;
        return true;
    }

    public int ticksRemaining() {
        return ticksRemaining;
    }

    public void setTicksRemaining(int ticks) {
        // Negative input becomes 0.
        ticksRemaining = Math.max(0, ticks);
    }
}

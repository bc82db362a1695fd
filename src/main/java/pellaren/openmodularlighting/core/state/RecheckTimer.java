package pellaren.openmodularlighting.core.state;

import java.util.Random;

/** Fires now and then (about every 200 ticks, spread at random) so a lamp recasts to catch changes in the world. */
public final class RecheckTimer {

    private static final int MIN_TICKS = 100;
    private static final int SPREAD = 200;

    private int countdown;

    /** @return whether to recheck this tick; the first call does */
    public boolean tick(Random random) {
        // The countdown starts at 0, so the first call fires.
        if (countdown-- > 0) {
            return false;
        }
        // A countdown of 100 to 299 fires again 101 to 300 ticks later.
        countdown = MIN_TICKS + random.nextInt(SPREAD);
        return true;
    }
}

package pellaren.openmodularlighting.core.formula;

import java.util.Random;

/** Spacing of a grow light's growth attempts. */
public final class GrowChance {

    private GrowChance() {
    }

    /** The tick after which the next attempt may happen: 1 to {@code chance} ticks after {@code now}. */
    public static long nextGrowTick(long now, int chance, Random random) {
        // A chance of 0 or less counts as 1, giving exactly now + 1. A chance of 20 gives now + 1
        // to now + 20.
        return now + 1 + random.nextInt(Math.max(1, chance));
    }
}

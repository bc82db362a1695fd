// Stand-in for OMLib (mod id omlib), which cannot be had here: only the members Open Modular Lighting calls.
package pellaren.omlib.core.energy;

/**
 * Access to an energy buffer from outside: how much it holds, how much it can
 * hold, and inserting into it.
 */
public interface EnergyAccess {

    /**
     * Inserts up to {@code maxAmount}.
     *
     * @return the amount inserted (or that would be, when simulating)
     */
    long insert(long maxAmount, boolean simulate);

    long getAmount();

    long getCapacity();
}

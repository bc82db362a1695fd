// Stand-in for OMLib (mod id omlib), which cannot be had here: only the members Open Modular Lighting calls.
package pellaren.omlib.core.energy;

/**
 * An energy buffer with a capacity and a per-call insert limit (nothing here
 * extracts from outside, so the extract limit is only taken).
 * {@code onChange} runs whenever the stored amount changes.
 */
public class EnergyStore implements EnergyAccess {

    private final long capacity;
    private final long maxInsert;
    private final Runnable onChange;
    private long amount;

    public EnergyStore(long capacity, long maxInsert, long maxExtract, Runnable onChange) {
        this.capacity = capacity;
        this.maxInsert = maxInsert;
        this.onChange = onChange;
    }

    @Override
    public long getAmount() {
        return amount;
    }

    @Override
    public long getCapacity() {
        return capacity;
    }

    public long getFreeSpace() {
        return capacity - amount;
    }

    /** Inserts from outside, limited by the insert rate and the free space. */
    @Override
    public long insert(long maxAmount, boolean simulate) {
        long inserted = Math.max(0, Math.min(Math.min(maxAmount, maxInsert), getFreeSpace()));
        if (!simulate) {
            change(amount + inserted);
        }
        return inserted;
    }

    /** Adds energy made by the owner itself, ignoring the insert rate; returns what fitted. */
    public long generate(long maxAmount) {
        long added = Math.max(0, Math.min(maxAmount, getFreeSpace()));
        change(amount + added);
        return added;
    }

    /** Takes up to {@code maxAmount} for the owner, ignoring the extract rate; returns what was taken. */
    public long drain(long maxAmount) {
        long taken = Math.max(0, Math.min(maxAmount, amount));
        change(amount - taken);
        return taken;
    }

    /** Uses exactly {@code cost}, or nothing when less is stored. */
    public boolean consume(long cost) {
        if (cost < 0 || cost > amount) {
            return false;
        }
        change(amount - cost);
        return true;
    }

    /** Sets the amount as loaded, without the limits. */
    public void setAmountUnchecked(long newAmount) {
        change(newAmount);
    }

    private void change(long newAmount) {
        if (newAmount != amount) {
            amount = newAmount;
            onChange.run();
        }
    }
}

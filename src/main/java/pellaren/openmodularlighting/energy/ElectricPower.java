package pellaren.openmodularlighting.energy;

import java.util.function.IntSupplier;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.items.ItemStackHandler;

import pellaren.omlib.core.energy.EnergyStore;

/**
 * Wraps {@link EnergyStore} as a {@link LightPower}: a spotlight runs
 * only while its buffer holds a full operation's worth of power.
 */
public final class ElectricPower implements LightPower {

    /** Capacity of the buffer. */
    public static final long CAPACITY = 50_000;

    private static final String ENERGY = "energy";

    private final EnergyStore store;
    private final IntSupplier cost;
    private boolean running;

    /**
     * @param cost      the cost of one run
     * @param onChange  invoked when the store changes from outside
     */
    public ElectricPower(IntSupplier cost, Runnable onChange) {
        this.cost = cost;
        // Every change the store reports comes through here, and the running flag decides whether
        // the host hears of it.
        this.store = new EnergyStore(CAPACITY, CAPACITY, 0, () -> {
            // Outside changes (pipes) surface to the host; our own
            // draw-down during run() does not.
            if (!running) {
                onChange.run();
            }
        });
    }

    /**
     * The store itself is exposed, so cluster pulls and pipes change this buffer directly.
     */
    public EnergyStore store() {
        return store;
    }

    public int cost() {
        return cost.getAsInt();
    }

    @Override
    public boolean canRun() {
        // A partial run's worth does not count: with 99 stored and a cost of 100 it cannot run.
        return store.getAmount() >= cost.getAsInt();
    }

    @Override
    public void run() {
        // suppress the change notification for our own draw.
        running = true;
        store.consume(cost.getAsInt());
        // Must be cleared right after, or later outside changes would stop notifying the host.
        running = false;
    }

    @Override
    public boolean isValidItem(ItemStack stack) {
        return Batteries.isBattery(stack);
    }

    @Override
    public void prepare(ItemStackHandler inventory) {
        // Discharge the battery slot into the buffer while there is room.
        if (inventory.getStackInSlot(0).func_190926_b() || store.getFreeSpace() <= 0) {
            return;
        }
        Batteries.discharge(inventory, 0, store);
    }

    @Override
    public boolean hasStored() {
        return store.getAmount() > 0;
    }

    @Override
    public void read(NBTTagCompound tag) {
        // Clamp to the capacity: NBT does no range validation.
        store.setAmountUnchecked(Math.min(store.getCapacity(), tag.func_74763_f(ENERGY)));
    }

    @Override
    public void write(NBTTagCompound tag) {
        // Written under the same key that read() clamps on load.
        tag.func_74772_a(ENERGY, store.getAmount());
    }
}

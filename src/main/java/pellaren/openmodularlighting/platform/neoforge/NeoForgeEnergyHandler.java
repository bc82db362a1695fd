package pellaren.openmodularlighting.platform.neoforge;

import net.neoforged.neoforge.energy.IEnergyStorage;

import pellaren.openmodularlighting.core.energy.EnergyAccess;
import pellaren.openmodularlighting.core.energy.EnergyStore;

/**
 * Presents an {@link EnergyAccess} as NeoForge's {@link IEnergyStorage}.
 */
public final class NeoForgeEnergyHandler implements IEnergyStorage {

    private final EnergyAccess access;

    public NeoForgeEnergyHandler(EnergyAccess access) {
        this.access = access;
    }

    /**
     * The API moves ints; the modules hold longs. Values beyond the int range
     * clamp here rather than wrapping negative, and negatives clamp to zero.
     */
    static int clamp(long amount) {
        // Example: 5,000,000,000 becomes 2,147,483,647, and -10 becomes 0.
        return (int) Math.min(Integer.MAX_VALUE, Math.max(0, amount));
    }

    @Override
    public int receiveEnergy(int toReceive, boolean simulate) {
        // Long results from the access are clamped too, so callers never see a wrapped or negative
        // int.
        return clamp(access.insert(toReceive, simulate));
    }

    @Override
    public int extractEnergy(int toExtract, boolean simulate) {
        return clamp(access.extract(toExtract, simulate));
    }

    @Override
    public int getEnergyStored() {
        // A store holding more than the int maximum reports the int maximum.
        return clamp(access.getAmount());
    }

    @Override
    public int getMaxEnergyStored() {
        return clamp(access.getCapacity());
    }

    @Override
    public boolean canExtract() {
        // Energy stores decide from their extract rate; other EnergyAccess
        // implementations are probed with a simulated extract.
        return access instanceof EnergyStore store
                ? store.getMaxExtract() > 0
                : access.extract(1, true) > 0;
    }

    @Override
    public boolean canReceive() {
        // Non-EnergyStore accesses always report true; stores report true only with a positive
        // insert rate.
        return !(access instanceof EnergyStore store) || store.getMaxInsert() > 0;
    }
}

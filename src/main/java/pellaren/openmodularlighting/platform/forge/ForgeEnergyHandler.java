/*
 * Adapts the mod's long-based EnergyAccess to Forge's int-based IEnergyStorage. Every value handed
 * back to Forge is clamped into the range from 0 to Integer.MAX_VALUE.
 */
package pellaren.openmodularlighting.platform.forge;

import net.minecraftforge.energy.IEnergyStorage;

import pellaren.openmodularlighting.core.energy.EnergyAccess;
import pellaren.openmodularlighting.core.energy.EnergyStore;

/** Presents an {@link EnergyAccess} as a Forge {@link IEnergyStorage}. */
public final class ForgeEnergyHandler implements IEnergyStorage {
    private final EnergyAccess access;

    public ForgeEnergyHandler(EnergyAccess access) {
        this.access = access;
    }

    static int clamp(long amount) {
        // For example, -5 becomes 0 and 5,000,000,000 becomes Integer.MAX_VALUE, so the narrowing
        // cast can never wrap to a negative number.
        return (int) Math.min(Integer.MAX_VALUE, Math.max(0L, amount));
    }

    @Override
    public int receiveEnergy(int toReceive, boolean simulate) {
        return clamp(access.insert(toReceive, simulate));
    }

    @Override
    public int extractEnergy(int toExtract, boolean simulate) {
        return clamp(access.extract(toExtract, simulate));
    }

    @Override
    public int getEnergyStored() {
        return clamp(access.getAmount());
    }

    @Override
    public int getMaxEnergyStored() {
        return clamp(access.getCapacity());
    }

    @Override
    public boolean canExtract() {
        // An EnergyStore reports its configured limit. Any other access is probed with a simulated
        // one-unit extraction, so it answers false while empty even if it could give energy later.
        return access instanceof EnergyStore store
                ? store.getMaxExtract() > 0L
                : access.extract(1L, true) > 0L;
    }

    @Override
    public boolean canReceive() {
        // An access that is not an EnergyStore is always reported as able to receive.
        return !(access instanceof EnergyStore store) || store.getMaxInsert() > 0L;
    }
}

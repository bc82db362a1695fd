package pellaren.openmodularlighting.energy;

import net.minecraftforge.energy.IEnergyStorage;

import pellaren.omlib.core.energy.EnergyAccess;

/** Presents an {@link EnergyAccess} to external pipes and cables as a
 *  Forge Energy buffer, clamping its long amounts to int. Insert only.
 */
public final class ForgeEnergyStorage implements IEnergyStorage {

    private final EnergyAccess access;

    public ForgeEnergyStorage(EnergyAccess access) {
        this.access = access;
    }

    public EnergyAccess access() {
        return access;
    }

    public int receiveEnergy(int maxReceive, boolean simulate) {
        // The int request is widened for the access, and the result is cast back to int.
        return (int) access.insert(maxReceive, simulate);
    }

    @Override
    public int extractEnergy(int maxExtract, boolean simulate) {
        // Always refuses, matching canExtract(), so nothing can pull power out through this
        // adapter.
        return 0;
    }

    public int getEnergyStored() {
        return clamp(access.getAmount());
    }

    public int getMaxEnergyStored() {
        return clamp(access.getCapacity());
    }

    @Override
    public boolean canExtract() {
        return false;
    }

    public boolean canReceive() {
        return true;
    }

    private static int clamp(long value) {
        // Negative values read as 0, and anything above int range reads as 2_147_483_647, such as
        // a large summed cluster capacity.
        return (int) Math.min(Integer.MAX_VALUE, Math.max(0, value));
    }
}

// Stand-in for Minecraft 1.12.2 / Forge: Forge Energy storage, only the members the mod calls.
package net.minecraftforge.energy;

public interface IEnergyStorage {
    /** Adds up to {@code maxReceive}; returns what was (or, simulated, would be) accepted. */
    int receiveEnergy(int maxReceive, boolean simulate);

    /** Removes up to {@code maxExtract}; returns what was (or, simulated, would be) removed. */
    int extractEnergy(int maxExtract, boolean simulate);

    int getEnergyStored();

    int getMaxEnergyStored();

    boolean canExtract();

    boolean canReceive();
}

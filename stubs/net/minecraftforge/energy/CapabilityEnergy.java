// Stand-in for Minecraft 1.12.2 / Forge: the Forge Energy capability, only the members the mod calls.
package net.minecraftforge.energy;

import net.minecraftforge.common.capabilities.Capability;

public final class CapabilityEnergy {
    /**
     * Forge fills this in by injection; here it is a fixed instance.
     */
    public static final Capability<IEnergyStorage> ENERGY = new Capability<>();
}

// Stand-in for Minecraft 1.12.2 / Forge: a capability key, only the members the mod calls.
package net.minecraftforge.common.capabilities;

/** Stand-in: capabilities are constants of their holders (CapabilityEnergy, CapabilityItemHandler). */
public class Capability<T> {

    /** Casts an implementation of this capability to what the caller's getCapability returns. */
    @SuppressWarnings("unchecked")
    public <R> R cast(T instance) {
        return (R) instance;
    }
}

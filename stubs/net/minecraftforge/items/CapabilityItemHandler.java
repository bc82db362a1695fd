// Stand-in for Minecraft 1.12.2 / Forge: the item handler capability, only the members the mod calls.
package net.minecraftforge.items;

import net.minecraftforge.common.capabilities.Capability;

public final class CapabilityItemHandler {
    /**
     * Set at once here; Forge injects it during startup.
     */
    public static final Capability<IItemHandler> ITEM_HANDLER_CAPABILITY = new Capability<>();
}

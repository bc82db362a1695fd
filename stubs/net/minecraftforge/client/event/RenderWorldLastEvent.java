// Stand-in for Minecraft 1.12.2 / Forge: fired after the world is drawn, only the members the mod calls.
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.RenderGlobal;
import net.minecraftforge.fml.common.eventhandler.Event;

public class RenderWorldLastEvent extends Event {
    private final float partialTicks;

    /**
     * The context is dropped; Forge keeps it for getContext.
     */
    public RenderWorldLastEvent(RenderGlobal context, float partialTicks) {
        this.partialTicks = partialTicks;
    }

    public float getPartialTicks() {
        return partialTicks;
    }
}

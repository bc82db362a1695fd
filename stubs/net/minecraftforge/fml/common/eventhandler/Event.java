// Stand-in for Minecraft 1.12.2 / Forge: the base of bus events, only the members the mod calls.
package net.minecraftforge.fml.common.eventhandler;

public class Event {
    private boolean canceled;

    /** Whether the event class is marked {@link Cancelable}. */
    public boolean isCancelable() {
        return getClass().isAnnotationPresent(Cancelable.class);
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean cancel) {
        if (!isCancelable()) {
            throw new UnsupportedOperationException("Event " + getClass().getName() + " is not cancelable");
        }
        canceled = cancel;
    }
}

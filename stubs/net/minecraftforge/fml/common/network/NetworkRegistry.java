// Stand-in for Minecraft 1.12.2 / Forge: channels and GUI handlers, only the members the mod calls.
package net.minecraftforge.fml.common.network;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.inventory.Container;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;

public enum NetworkRegistry {
    INSTANCE;

    private final Map<Object, IGuiHandler> guiHandlers = new HashMap<>();
    @Nullable
    private ClientGuiOpener clientGuiOpener;

    /**
     * No Forge channel is opened; the wrapper delivers messages within this process.
     */
    public SimpleNetworkWrapper newSimpleChannel(String name) {
        return new SimpleNetworkWrapper(name);
    }

    public void registerGuiHandler(Object mod, IGuiHandler handler) {
        guiHandlers.put(mod, handler);
    }

    /** Stand-in: the GUI handler registered for a mod, or null. */
    @Nullable
    public IGuiHandler getGuiHandler(Object mod) {
        return guiHandlers.get(mod);
    }

    /** Stand-in: the client of this process, which opens its side of a GUI the server opened (null: no client). */
    @Nullable
    public ClientGuiOpener getClientGuiOpener() {
        return clientGuiOpener;
    }

    /** Stand-in: set by the client when it starts. */
    public void setClientGuiOpener(@Nullable ClientGuiOpener opener) {
        clientGuiOpener = opener;
    }

    /** Stand-in: opens the client side of GUI {@code id} whose server container is {@code server}. */
    public interface ClientGuiOpener {
        void open(IGuiHandler handler, int id, int x, int y, int z, Container server);
    }
}

// Stand-in for Minecraft 1.12.2 / Forge: FML's network connection events, only the members the mod calls.
package net.minecraftforge.fml.common.network;

import net.minecraftforge.fml.common.eventhandler.Event;

public class FMLNetworkEvent extends Event {
    /** Fired on the client when it leaves a server. */
    public static class ClientDisconnectionFromServerEvent extends FMLNetworkEvent {
    }
}

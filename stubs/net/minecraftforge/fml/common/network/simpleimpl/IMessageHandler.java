// Stand-in for Minecraft 1.12.2 / Forge: the receiver of a network message, only the members the mod calls.
package net.minecraftforge.fml.common.network.simpleimpl;

public interface IMessageHandler<REQ extends IMessage, REPLY extends IMessage> {
    /** Handles a received message; the reply is null for none. */
    REPLY onMessage(REQ message, MessageContext ctx);
}

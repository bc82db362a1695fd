// Stand-in for Minecraft 1.12.2 / Forge: where a network message arrived, only the members the mod calls.
package net.minecraftforge.fml.common.network.simpleimpl;

import net.minecraftforge.fml.relauncher.Side;

public class MessageContext {
    /** The side that received the message. */
    public final Side side;

    public MessageContext(Side side) {
        this.side = side;
    }
}

// Stand-in for Minecraft 1.12.2 / Forge: where a network message arrived, only the members the mod calls.
package net.minecraftforge.fml.common.network.simpleimpl;

/**
 * Unlike Forge's, it carries no side or net handler.
 */
public class MessageContext {
}

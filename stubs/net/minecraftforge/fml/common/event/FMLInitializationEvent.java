// Stand-in for Minecraft 1.12.2 / Forge: the initialization lifecycle event, only the members the mod calls.
package net.minecraftforge.fml.common.event;

public class FMLInitializationEvent {
}

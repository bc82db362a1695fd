// Stand-in for Minecraft 1.12.2 / Forge: fired when models are to be registered, only the members the mod calls.
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

public class ModelRegistryEvent extends Event {
}

// Stand-in for Minecraft 1.12.2 / Forge: a network connection (the stand-in hands packets over directly), only the members the mod calls.
package net.minecraft.network;

public class NetworkManager {
}

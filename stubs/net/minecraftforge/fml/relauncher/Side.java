// Stand-in for Minecraft 1.12.2 / Forge: the logical sides, only the members the mod calls.
package net.minecraftforge.fml.relauncher;

public enum Side {
    CLIENT, SERVER
}

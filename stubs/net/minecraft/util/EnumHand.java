// Stand-in for Minecraft 1.12.2 / Forge: the hand a player uses, only the members the mod calls.
package net.minecraft.util;

public enum EnumHand {
    MAIN_HAND,
    OFF_HAND
}

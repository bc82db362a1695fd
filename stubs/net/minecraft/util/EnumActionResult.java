// Stand-in for Minecraft 1.12.2 / Forge: the outcome of a use action, only the members the mod calls.
package net.minecraft.util;

public enum EnumActionResult {
    SUCCESS,
    PASS,
    FAIL
}

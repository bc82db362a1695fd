// Stand-in for Minecraft 1.12.2 / Forge: the block render layers, only the members the mod calls.
package net.minecraft.util;

public enum BlockRenderLayer {
    SOLID,
    CUTOUT_MIPPED,
    CUTOUT,
    TRANSLUCENT
}

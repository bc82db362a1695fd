// Stand-in for Minecraft 1.12.2 / Forge: the render layer being drawn, only the members the mod calls.
package net.minecraftforge.client;

import javax.annotation.Nullable;

import net.minecraft.util.BlockRenderLayer;

public final class MinecraftForgeClient {
    /**
     * This is one shared field; Forge keeps the layer per thread.
     */
    private static BlockRenderLayer renderLayer;

    /** The layer being drawn, or null outside of layered block drawing. */
    @Nullable
    public static BlockRenderLayer getRenderLayer() {
        return renderLayer;
    }

    /** Stand-in: sets the layer being drawn (null: none). */
    public static void setRenderLayer(@Nullable BlockRenderLayer layer) {
        renderLayer = layer;
    }
}

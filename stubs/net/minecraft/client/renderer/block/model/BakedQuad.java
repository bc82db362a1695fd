// Stand-in for Minecraft 1.12.2 / Forge: a baked quad with its tint index, only the members the mod calls.
package net.minecraft.client.renderer.block.model;

public class BakedQuad {
    protected final int tintIndex;

    /** Stand-in: a quad known only by its tint index (-1: untinted). */
    public BakedQuad(int tintIndex) {
        this.tintIndex = tintIndex;
    }

    public int func_178211_c() {
        return tintIndex;
    }
}

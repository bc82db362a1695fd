// Stand-in for Minecraft 1.12.2 / Forge: the font renderer (recorded, not drawn), only the members the mod calls.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class FontRenderer {
    /** Records "text <string>" in {@link Minecraft#drawn}; answers the x after the text, as if 6 pixels a character. */
    public int func_78276_b(String text, int x, int y, int color) {
        Minecraft.func_71410_x().drawn.add("text " + text);
        // Fixed width here; Minecraft measures each glyph.
        return x + 6 * text.length();
    }
}

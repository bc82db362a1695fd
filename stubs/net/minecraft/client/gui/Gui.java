// Stand-in for Minecraft 1.12.2 / Forge: the GUI drawing base (recorded, not drawn), only the members the mod calls.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class Gui {
    /** Records "rect left top right bottom argb" in {@link Minecraft#drawn}. */
    public static void func_73734_a(int left, int top, int right, int bottom, int color) {
        // Corners are recorded as given; Minecraft swaps them into order.
        Minecraft.func_71410_x().drawn.add("rect " + left + " " + top + " " + right + " " + bottom + " " + Integer.toHexString(color));
    }
}

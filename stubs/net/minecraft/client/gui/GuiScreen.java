// Stand-in for Minecraft 1.12.2 / Forge: a screen, only the members the mod calls.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public abstract class GuiScreen extends Gui {
    protected FontRenderer field_146289_q;
    public int field_146294_l;
    public int field_146295_m;

    /** Stand-in: what Minecraft's displayGuiScreen does: sets the font and size, then initGui. */
    public void open(Minecraft minecraft, int width, int height) {
        field_146289_q = minecraft.field_71466_p;
        field_146294_l = width;
        field_146295_m = height;
        func_73866_w_();
    }

    public void func_73866_w_() {
    }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
    }

    /** Darkens the world behind the screen. */
    public void func_146276_q_() {
        // One flat rect here; Minecraft draws a gradient.
        func_73734_a(0, 0, field_146294_l, field_146295_m, 0xC0101010);
    }
}

// Stand-in for Minecraft 1.12.2 / Forge: the world renderer's box drawing (recorded, not drawn), only the members the mod calls.
package net.minecraft.client.renderer;

import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.util.math.AxisAlignedBB;

public class RenderGlobal {
    /** Records "box minX minY minZ maxX maxY maxZ r g b a" in {@link Minecraft#drawn}. */
    public static void func_189697_a(AxisAlignedBB box, float red, float green, float blue, float alpha) {
        Minecraft.func_71410_x().drawn.add(String.format(Locale.ROOT, "box %.3f %.3f %.3f %.3f %.3f %.3f %.2f %.2f %.2f %.2f",
                box.field_72340_a, box.field_72338_b, box.field_72339_c, box.field_72336_d, box.field_72337_e, box.field_72334_f,
                red, green, blue, alpha));
    }
}

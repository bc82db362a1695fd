// Stand-in for Minecraft 1.12.2 / Forge: GL state changes (nothing is drawn), only the members the mod calls.
package net.minecraft.client.renderer;

public final class GlStateManager {

    public static void func_179147_l() {
    }

    public static void func_179084_k() {
    }

    public static void func_179090_x() {
    }

    public static void func_179098_w() {
    }

    public static void func_187428_a(SourceFactor srcColor, DestFactor dstColor, SourceFactor srcAlpha, DestFactor dstAlpha) {
    }

    public static void func_187441_d(float width) {
    }

    public static void func_179132_a(boolean flag) {
    }

    public enum SourceFactor {
        ONE, SRC_ALPHA
    }

    public enum DestFactor {
        ZERO, ONE_MINUS_SRC_ALPHA
    }
}

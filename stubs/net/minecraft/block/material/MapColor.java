// Stand-in for Minecraft 1.12.2 / Forge: the map colours (of materials and dyes), only the members the mod calls.
package net.minecraft.block.material;

import net.minecraft.item.EnumDyeColor;

public class MapColor {

    /** The colour of each dye, by dye metadata (white, orange, ... black); plain stand-in values. */
    private static final MapColor[] DYES = new MapColor[16];
    private static final int[] DYE_RGB = {
        0xFFFFFF, 0xE07F30, 0xC050C0, 0x70A0E0, 0xE0E030, 0x80D020, 0xF080A0, 0x505050,
        0xA0A0A0, 0x408090, 0x8040B0, 0x3050B0, 0x705030, 0x607030, 0xA03030, 0x202020};

    /** AIR */
    public static final MapColor field_151660_b = new MapColor(0);
    /** STONE */
    public static final MapColor field_151665_m = new MapColor(0x707070);

    /** colorValue: 0xRRGGBB */
    public final int field_76291_p;

    static {
        for (int i = 0; i < DYES.length; i++) {
            DYES[i] = new MapColor(DYE_RGB[i]);
        }
    }

    private MapColor(int color) {
        this.field_76291_p = color;
    }

    /** getBlockColor: the map colour of a dye. */
    public static MapColor func_193558_a(EnumDyeColor dye) {
        return DYES[dye.func_176765_a()];
    }
}

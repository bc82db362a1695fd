// Stand-in for Minecraft 1.12.2 / Forge: the sixteen dye colours, only the members the mod calls.
package net.minecraft.item;

/** In metadata order (wool/paint colour); a dye item's damage runs the other way: 15 - metadata. */
public enum EnumDyeColor {
    WHITE, ORANGE, MAGENTA, LIGHT_BLUE, YELLOW, LIME, PINK, GRAY, SILVER, CYAN, PURPLE, BLUE, BROWN, GREEN, RED, BLACK;

    /** byMetadata: out of range gives WHITE. */
    public static EnumDyeColor func_176764_b(int meta) {
        return meta < 0 || meta >= values().length ? WHITE : values()[meta];
    }

    /** getMetadata */
    public int func_176765_a() {
        return ordinal();
    }

    /** getDyeDamage */
    public int func_176767_b() {
        return 15 - ordinal();
    }
}

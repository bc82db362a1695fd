// Stand-in for Minecraft 1.12.2 / Forge: the material of a block, only the members the mod calls.
package net.minecraft.block.material;

public class Material {

    /** AIR */
    public static final Material field_151579_a = new MaterialTransparent(MapColor.field_151660_b);
    /** ROCK */
    public static final Material field_151576_e = new Material(MapColor.field_151665_m);
    /** GLASS */
    public static final Material field_151592_s = new Material(MapColor.field_151660_b);
    /** CLOTH (wool) */
    public static final Material field_151580_n = new Material(MapColor.field_151665_m);
    /** PLANTS */
    public static final Material field_151585_k = new Material(MapColor.field_151665_m);

    /** The map colour is taken but nothing here draws maps. */
    public Material(MapColor color) {
    }
}

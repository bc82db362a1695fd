// Stand-in for Minecraft 1.12.2 / Forge: a material that neither blocks movement nor stays in the way of placement, only the members the mod calls.
package net.minecraft.block.material;

public class MaterialTransparent extends Material {

    public MaterialTransparent(MapColor color) {
        super(color);
    }
}

// Stand-in for Minecraft 1.12.2 / Forge: the base of glass-like blocks (full, not opaque), only the members the mod calls.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;

public class BlockBreakable extends Block {

    /** ignoreSimilarity only matters for drawing faces, which nothing here does. */
    protected BlockBreakable(Material material, boolean ignoreSimilarity) {
        super(material);
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }
}

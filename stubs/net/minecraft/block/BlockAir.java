// Stand-in for Minecraft 1.12.2 / Forge: the air block: empty and invisible, only the members the mod calls.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumBlockRenderType;

/**
 * Full-cube collision here, unlike Minecraft's air.
 */
public class BlockAir extends Block {

    protected BlockAir() {
        super(Material.field_151579_a);
    }

    @Override
    public EnumBlockRenderType func_149645_b(IBlockState state) {
        return EnumBlockRenderType.INVISIBLE;
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @Override
    public boolean func_149686_d(IBlockState state) {
        return false;
    }
}

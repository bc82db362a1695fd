// Stand-in for Minecraft 1.12.2 / Forge: a crop (wheat) that grows through its ages 0-7, only the members the mod calls.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockCrops extends Block implements IGrowable {

    /** AGE, 0 (planted) to 7 (ripe). */
    public static final PropertyInteger field_176488_a = PropertyInteger.func_177719_a("age", 0, 7);

    public BlockCrops() {
        super(Material.field_151585_k);
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, new IProperty<?>[]{field_176488_a});
    }

    @Override
    public boolean func_176473_a(World world, BlockPos pos, IBlockState state, boolean isClient) {
        return state.func_177229_b(field_176488_a) < 7;
    }

    /** One age further. */
    @Override
    public void func_176474_b(World world, Random rand, BlockPos pos, IBlockState state) {
        // Growing always adds one age in this stub, unlike Minecraft, whose crops grow 2 to 5 ages
        // at once, capped at 7.
        int age = Math.min(7, state.func_177229_b(field_176488_a) + 1);
        world.func_180501_a(pos, state.func_177226_a(field_176488_a, age), 2);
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

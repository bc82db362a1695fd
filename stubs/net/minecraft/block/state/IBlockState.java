// Stand-in for Minecraft 1.12.2 / Forge: a block with values for its properties (one canonical instance per combination), only the members the mod calls.
package net.minecraft.block.state;

import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public interface IBlockState {

    /** getBlock */
    Block func_177230_c();

    /** getProperties: each property with its value. */
    Map<IProperty<?>, Comparable<?>> func_177228_b();

    /** getValue; throws IllegalArgumentException for a property the block does not have. */
    <T extends Comparable<T>> T func_177229_b(IProperty<T> property);

    /** withProperty: the canonical state with one value changed; throws for an unknown property or value. */
    <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value);

    /** getMaterial */
    Material func_185904_a();

    /** getRenderType */
    EnumBlockRenderType func_185901_i();

    /** isOpaqueCube */
    boolean func_185914_p();

    /** isFullCube */
    boolean func_185917_h();

    /** Forge: the light this state gives off, 0-15. */
    int getLightValue(IBlockAccess world, BlockPos pos);

    /** Forge: how much light this state takes away, 0-255. */
    int getLightOpacity(IBlockAccess world, BlockPos pos);
}

// Stand-in for Minecraft 1.12.2 / Forge: a block state that also carries unlisted values (Forge), only the members the mod calls.
package net.minecraftforge.common.property;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;

public interface IExtendedBlockState extends IBlockState {

    /** The value of an unlisted property, or null when it has none. */
    @Nullable
    <V> V getValue(IUnlistedProperty<V> property);

    /** This state with an unlisted value set (null clears it). */
    <V> IExtendedBlockState withProperty(IUnlistedProperty<V> property, @Nullable V value);
}

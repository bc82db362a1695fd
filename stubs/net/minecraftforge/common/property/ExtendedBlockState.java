// Stand-in for Minecraft 1.12.2 / Forge: a state container whose states carry unlisted values (Forge), only the members the mod calls.
package net.minecraftforge.common.property;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;

public class ExtendedBlockState extends BlockStateContainer {

    /** The unlisted properties are not part of the canonical states; their values come with withProperty. */
    public ExtendedBlockState(Block block, IProperty<?>[] properties, IUnlistedProperty<?>[] unlistedProperties) {
        // This stub ignores unlistedProperties and never checks them, so any unlisted property can
        // be read or set; Forge keeps the declared ones, and its getValue and withProperty throw
        // IllegalArgumentException for others.
        super(block, properties);
    }

    @Override
    protected StateImplementation createState(Block block, Map<IProperty<?>, Comparable<?>> values) {
        return new ExtendedStateImplementation(this, block, values, null, Collections.emptyMap());
    }

    protected static class ExtendedStateImplementation extends StateImplementation implements IExtendedBlockState {

        private final IBlockState clean;
        private final Map<IUnlistedProperty<?>, Object> unlisted;

        protected ExtendedStateImplementation(BlockStateContainer container, Block block,
                                              Map<IProperty<?>, Comparable<?>> values, @Nullable IBlockState clean,
                                              Map<IUnlistedProperty<?>, Object> unlisted) {
            super(container, block, values);
            this.clean = clean == null ? this : clean;
            this.unlisted = unlisted;
        }

        @Nullable
        @Override
        @SuppressWarnings("unchecked")
        public <V> V getValue(IUnlistedProperty<V> property) {
            return (V) unlisted.get(property);
        }

        @Override
        public <V> IExtendedBlockState withProperty(IUnlistedProperty<V> property, @Nullable V value) {
            Map<IUnlistedProperty<?>, Object> changed = new HashMap<>(unlisted);
            if (value == null) {
                changed.remove(property);
            } else {
                changed.put(property, value);
            }
            return changed.isEmpty() ? (IExtendedBlockState) clean
                    : new ExtendedStateImplementation(null, func_177230_c(), func_177228_b(), clean, changed);
        }
    }
}

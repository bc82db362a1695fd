// Stand-in for Minecraft 1.12.2 / Forge: the states of a block, one canonical instance per combination of property values, only the members the mod calls.
package net.minecraft.block.state;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

/**
 * Builds one state object for each combination of property values and keeps them keyed by their
 * value maps. A state's withProperty copies its map, changes one entry and looks the copy up in
 * the shared table, so it always lands on the same canonical instance. This matches Minecraft,
 * including the base state being the first combination.
 */
public class BlockStateContainer {

    private final Map<Map<IProperty<?>, Comparable<?>>, StateImplementation> states = new HashMap<>();
    private IBlockState baseState;

    /** Builds every combination of the properties' values, properties in name order. */
    public BlockStateContainer(Block block, IProperty<?>... properties) {
        // Unlike Minecraft, which rejects property names outside lowercase letters, digits and
        // underscores and properties with fewer than two values, no property is checked here; a
        // property with no values leaves no states and a null base state.
        List<IProperty<?>> sorted = new ArrayList<>(Arrays.asList(properties));
        sorted.sort(Comparator.comparing(IProperty::func_177701_a));
        List<Map<IProperty<?>, Comparable<?>>> combinations = new ArrayList<>();
        combinations.add(new LinkedHashMap<>());
        for (IProperty<?> property : sorted) {
            List<Map<IProperty<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<IProperty<?>, Comparable<?>> combination : combinations) {
                for (Comparable<?> value : property.func_177700_c()) {
                    Map<IProperty<?>, Comparable<?>> values = new LinkedHashMap<>(combination);
                    values.put(property, value);
                    next.add(values);
                }
            }
            combinations = next;
        }
        for (Map<IProperty<?>, Comparable<?>> values : combinations) {
            StateImplementation state = createState(block, Collections.unmodifiableMap(values));
            states.put(values, state);
            baseState = baseState == null ? state : baseState;
        }
    }

    /** Makes the state of one combination; overridden for extended states. */
    protected StateImplementation createState(Block block, Map<IProperty<?>, Comparable<?>> values) {
        return new StateImplementation(this, block, values);
    }

    /** getBaseState: the first combination. */
    public IBlockState func_177621_b() {
        return baseState;
    }


    public static class StateImplementation implements IBlockState {

        private final BlockStateContainer container;
        private final Block block;
        private final Map<IProperty<?>, Comparable<?>> values;

        protected StateImplementation(BlockStateContainer container, Block block,
                                      Map<IProperty<?>, Comparable<?>> values) {
            this.container = container;
            this.block = block;
            this.values = values;
        }

        @Override
        public Block func_177230_c() {
            return block;
        }

        @Override
        public Map<IProperty<?>, Comparable<?>> func_177228_b() {
            return values;
        }

        @Override
        public <T extends Comparable<T>> T func_177229_b(IProperty<T> property) {
            Comparable<?> value = values.get(property);
            if (value == null) {
                throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + this);
            }
            return property.func_177699_b().cast(value);
        }

        @Override
        public <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value) {
            if (!values.containsKey(property) || !property.func_177700_c().contains(value)) {
                throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + this);
            }
            Map<IProperty<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
            changed.put(property, value);
            return container.states.get(changed);
        }

        @Override
        public Material func_185904_a() {
            return block.func_149688_o(this);
        }

        @Override
        public EnumBlockRenderType func_185901_i() {
            return block.func_149645_b(this);
        }

        @Override
        public boolean func_185914_p() {
            return block.func_149662_c(this);
        }

        @Override
        public boolean func_185917_h() {
            return block.func_149686_d(this);
        }

        @Override
        public int getLightValue(IBlockAccess world, BlockPos pos) {
            return block.getLightValue(this, world, pos);
        }

        @Override
        public int getLightOpacity(IBlockAccess world, BlockPos pos) {
            return block.getLightOpacity(this, world, pos);
        }

        /** As in variants: "domain:name[prop=value,...]". */
        @Override
        public String toString() {
            StringBuilder text = new StringBuilder(String.valueOf(block.getRegistryName()));
            if (!values.isEmpty()) {
                StringBuilder props = new StringBuilder();
                for (Map.Entry<IProperty<?>, Comparable<?>> entry : values.entrySet()) {
                    props.append(props.length() == 0 ? "" : ",").append(entry.getKey().func_177701_a())
                            .append('=').append(name(entry.getKey(), entry.getValue()));
                }
                text.append('[').append(props).append(']');
            }
            return text.toString();
        }

        @SuppressWarnings("unchecked")
        private static <T extends Comparable<T>> String name(IProperty<T> property, Comparable<?> value) {
            return property.func_177702_a((T) value);
        }
    }
}

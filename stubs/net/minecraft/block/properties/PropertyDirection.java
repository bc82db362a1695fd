// Stand-in for Minecraft 1.12.2 / Forge: a direction block state property, only the members the mod calls.
package net.minecraft.block.properties;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import net.minecraft.util.EnumFacing;

public class PropertyDirection extends PropertyHelper<EnumFacing> {

    protected PropertyDirection(String name, Collection<EnumFacing> values) {
        super(name, EnumFacing.class, new ArrayList<>(values));
    }

    /** create: all six directions. */
    public static PropertyDirection func_177714_a(String name) {
        return func_177713_a(name, Arrays.asList(EnumFacing.values()));
    }

    /** create with the given directions. */
    public static PropertyDirection func_177713_a(String name, Collection<EnumFacing> values) {
        return new PropertyDirection(name, values);
    }

    @Override
    public String func_177702_a(EnumFacing value) {
        return value.func_176610_l();
    }
}

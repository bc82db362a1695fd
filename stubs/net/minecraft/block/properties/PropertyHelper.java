// Stand-in for Minecraft 1.12.2 / Forge: the common part of block state properties, only the members the mod calls.
package net.minecraft.block.properties;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Holds a property's name, value class and read-only values; unlike Minecraft, it defines no
 * equals or hashCode, so properties compare only by identity.
 */
public abstract class PropertyHelper<T extends Comparable<T>> implements IProperty<T> {

    private final String name;
    private final Class<T> valueClass;
    private final List<T> allowed;

    protected PropertyHelper(String name, Class<T> valueClass, List<T> allowed) {
        this.name = name;
        this.valueClass = valueClass;
        this.allowed = Collections.unmodifiableList(allowed);
    }

    @Override
    public String func_177701_a() {
        return name;
    }

    @Override
    public Collection<T> func_177700_c() {
        return allowed;
    }

    @Override
    public Class<T> func_177699_b() {
        return valueClass;
    }

    @Override
    public String func_177702_a(T value) {
        return value.toString();
    }
}

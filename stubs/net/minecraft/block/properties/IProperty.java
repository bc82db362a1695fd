// Stand-in for Minecraft 1.12.2 / Forge: a block state property, only the members the mod calls.
package net.minecraft.block.properties;

import java.util.Collection;

public interface IProperty<T extends Comparable<T>> {

    /** getName */
    String func_177701_a();

    /** getAllowedValues, in order; the first is the value of the base state. */
    Collection<T> func_177700_c();

    /** getValueClass */
    Class<T> func_177699_b();

    /** getName of a value, as written in state variants and NBT. */
    String func_177702_a(T value);
}

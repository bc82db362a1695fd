// Stand-in for Minecraft 1.12.2 / Forge: a block state property that is not part of the saved state (Forge), only the members the mod calls.
package net.minecraftforge.common.property;

public interface IUnlistedProperty<V> {

    String getName();

    boolean isValid(V value);

    Class<V> getType();

    String valueToString(V value);
}

// Stand-in for Minecraft 1.12.2 / Forge: a registry of named objects, only the members the mod calls.
package net.minecraftforge.registries;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistry<V extends IForgeRegistryEntry<V>> {

    /** Registers the entry under its registry name. */
    void register(V value);

    @Nullable
    V getValue(ResourceLocation key);

    /** The type of the entries (what {@code RegistryEvent.Register<T>} is generic over). */
    Class<V> getRegistrySuperType();
}

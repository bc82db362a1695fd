// Stand-in for Minecraft 1.12.2 / Forge: an object with a registry name, only the members the mod calls.
package net.minecraftforge.registries;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistryEntry<V> {

    @Nullable
    ResourceLocation getRegistryName();

    /** The usual base class of registry entries (Block, Item). */
    abstract class Impl<T extends IForgeRegistryEntry<T>> implements IForgeRegistryEntry<T> {
        @Nullable
        private ResourceLocation registryName;

        @SuppressWarnings("unchecked")
        public final T setRegistryName(ResourceLocation name) {
            // Overwrites a set name; Forge throws instead.
            registryName = name;
            return (T) this;
        }

        @Nullable
        @Override
        public final ResourceLocation getRegistryName() {
            return registryName;
        }
    }
}

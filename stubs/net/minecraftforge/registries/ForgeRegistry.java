// Stand-in for Minecraft 1.12.2 / Forge: the registry implementation (a map by name), only the members the mod calls.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;

public class ForgeRegistry<V extends IForgeRegistryEntry<V>> implements IForgeRegistry<V> {
    private final Class<V> type;
    private final Map<ResourceLocation, V> entries = new HashMap<>();

    public ForgeRegistry(Class<V> type) {
        this.type = type;
    }

    @Override
    public void register(V value) {
        entries.put(Objects.requireNonNull(value.getRegistryName(), "registry name"), value);
    }

    @Nullable
    @Override
    public V getValue(ResourceLocation key) {
        return entries.get(key);
    }

    @Override
    public Class<V> getRegistrySuperType() {
        return type;
    }
}

// Stand-in for Minecraft 1.12.2 / Forge: a map-backed registry, only the members the mod calls.
package net.minecraft.util.registry;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

public class RegistrySimple<K, V> implements IRegistry<K, V> {
    protected final Map<K, V> registryObjects = new HashMap<>();

    @Nullable
    @Override
    public V func_82594_a(K key) {
        return registryObjects.get(key);
    }

    @Override
    public void func_82595_a(K key, V value) {
        registryObjects.put(key, value);
    }

    @Override
    public Set<K> func_148742_b() {
        // The key set can be changed here; Minecraft returns it unmodifiable.
        return registryObjects.keySet();
    }
}

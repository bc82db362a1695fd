// Stand-in for Minecraft 1.12.2 / Forge: a keyed registry (the model registry of ModelBakeEvent), only the members the mod calls.
package net.minecraft.util.registry;

import java.util.Set;

import javax.annotation.Nullable;

public interface IRegistry<K, V> {
    @Nullable
    V func_82594_a(K key);

    void func_82595_a(K key, V value);

    Set<K> func_148742_b();
}

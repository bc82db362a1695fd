// Stand-in for Minecraft 1.12.2 / Forge: an object saved to and loaded from NBT, only the members the mod calls.
package net.minecraftforge.common.util;

import net.minecraft.nbt.NBTBase;

public interface INBTSerializable<T extends NBTBase> {
    T serializeNBT();

    void deserializeNBT(T nbt);
}

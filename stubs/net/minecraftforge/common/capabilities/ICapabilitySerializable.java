// Stand-in for Minecraft 1.12.2 / Forge: capabilities whose state an item stack keeps when copied or saved, only the members the mod calls.
package net.minecraftforge.common.capabilities;

import net.minecraft.nbt.NBTBase;
import net.minecraftforge.common.util.INBTSerializable;

public interface ICapabilitySerializable<T extends NBTBase> extends ICapabilityProvider, INBTSerializable<T> {
}

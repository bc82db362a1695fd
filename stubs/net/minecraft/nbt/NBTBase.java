// Stand-in for Minecraft 1.12.2 / Forge: the base of NBT tags, only the members the mod calls.
package net.minecraft.nbt;

public abstract class NBTBase {

    /** getId: the tag type (1 byte, 2 short, 3 int, 4 long, 8 string, 9 list, 10 compound, 11 int array). */
    public abstract byte func_74732_a();

    /** copy: a deep copy. */
    public abstract NBTBase func_74737_b();
}

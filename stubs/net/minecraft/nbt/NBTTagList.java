// Stand-in for Minecraft 1.12.2 / Forge: a list of NBT tags, only the members the mod calls.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {

    private final List<NBTBase> tags = new ArrayList<>();

    /** appendTag */
    public void func_74742_a(NBTBase tag) {
        // Accepts any type here; Minecraft drops a tag whose type differs from the list's.
        tags.add(tag);
    }

    /** getCompoundTagAt: the compound at an index, or an empty one. */
    public NBTTagCompound func_150305_b(int index) {
        NBTBase tag = index >= 0 && index < tags.size() ? tags.get(index) : null;
        return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
    }

    /** tagCount */
    public int func_74745_c() {
        return tags.size();
    }

    /** getTagType: the type of the elements, 0 while empty. */
    public int func_150303_d() {
        return tags.isEmpty() ? 0 : tags.get(0).func_74732_a();
    }

    @Override
    public byte func_74732_a() {
        return 9;
    }

    @Override
    public NBTTagList func_74737_b() {
        NBTTagList copy = new NBTTagList();
        for (NBTBase tag : tags) {
            copy.tags.add(tag.func_74737_b());
        }
        return copy;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NBTTagList && tags.equals(((NBTTagList) other).tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }
}

// Stand-in for Minecraft 1.12.2 / Forge: a named map of NBT tags with the typed getters, only the members the mod calls.
package net.minecraft.nbt;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class NBTTagCompound extends NBTBase {

    /**
     * Keeps insertion order; Minecraft's map is a HashMap, so code must not rely on key order.
     */
    private final Map<String, NBTBase> tags = new LinkedHashMap<>();

    /** setTag */
    public void func_74782_a(String key, NBTBase tag) {
        tags.put(key, tag);
    }

    /** getTag, or null. */
    public NBTBase func_74781_a(String key) {
        return tags.get(key);
    }

    /** setBoolean: stored as a byte. */
    public void func_74757_a(String key, boolean value) {
        tags.put(key, new Value((byte) 1, (byte) (value ? 1 : 0)));
    }

    /** setInteger */
    public void func_74768_a(String key, int value) {
        tags.put(key, new Value((byte) 3, value));
    }

    /** setLong */
    public void func_74772_a(String key, long value) {
        tags.put(key, new Value((byte) 4, value));
    }

    /** setString */
    public void func_74778_a(String key, String value) {
        tags.put(key, new Value((byte) 8, value));
    }

    /** setIntArray */
    public void func_74783_a(String key, int[] value) {
        tags.put(key, new Value((byte) 11, value));
    }

    /** getInteger: any number under the key, 0 if none. */
    public int func_74762_e(String key) {
        return number(key).intValue();
    }

    /** getLong */
    public long func_74763_f(String key) {
        return number(key).longValue();
    }

    /** getBoolean */
    public boolean func_74767_n(String key) {
        return number(key).byteValue() != 0;
    }

    /** getString: "" if none. */
    public String func_74779_i(String key) {
        return func_150297_b(key, 8) ? (String) ((Value) tags.get(key)).value : "";
    }

    /** getIntArray: an empty array if none. */
    public int[] func_74759_k(String key) {
        return func_150297_b(key, 11) ? (int[]) ((Value) tags.get(key)).value : new int[0];
    }

    /** getCompoundTag: a new empty compound (not stored) if none. */
    public NBTTagCompound func_74775_l(String key) {
        return func_150297_b(key, 10) ? (NBTTagCompound) tags.get(key) : new NBTTagCompound();
    }

    /** getTagList: the list if its elements have the type (or it is empty), else a new empty one. */
    public NBTTagList func_150295_c(String key, int type) {
        if (func_150297_b(key, 9)) {
            NBTTagList list = (NBTTagList) tags.get(key);
            if (list.func_74745_c() == 0 || list.func_150303_d() == type) {
                return list;
            }
        }
        return new NBTTagList();
    }

    /** hasKey */
    public boolean func_74764_b(String key) {
        return tags.containsKey(key);
    }

    /** hasKey with a tag type; 99 accepts any number. */
    public boolean func_150297_b(String key, int type) {
        NBTBase tag = tags.get(key);
        if (tag == null) {
            return false;
        }
        int id = tag.func_74732_a();
        return id == type || type == 99 && id >= 1 && id <= 6;
    }

    /** getKeySet */
    public Set<String> func_150296_c() {
        return tags.keySet();
    }

    @Override
    public byte func_74732_a() {
        return 10;
    }

    @Override
    public NBTTagCompound func_74737_b() {
        NBTTagCompound copy = new NBTTagCompound();
        for (Map.Entry<String, NBTBase> entry : tags.entrySet()) {
            copy.tags.put(entry.getKey(), entry.getValue().func_74737_b());
        }
        return copy;
    }

    private Number number(String key) {
        return func_150297_b(key, 99) ? (Number) ((Value) tags.get(key)).value : 0;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NBTTagCompound && tags.equals(((NBTTagCompound) other).tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }

    /** Stand-in for the number, string and int array tag classes: a typed value. */
    private static final class Value extends NBTBase {
        private final byte id;
        private final Object value;

        Value(byte id, Object value) {
            this.id = id;
            this.value = value;
        }

        @Override
        public byte func_74732_a() {
            return id;
        }

        @Override
        public NBTBase func_74737_b() {
            return value instanceof int[] ? new Value(id, ((int[]) value).clone()) : this;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Value && id == ((Value) other).id
                    && Objects.deepEquals(value, ((Value) other).value);
        }

        @Override
        public int hashCode() {
            return value instanceof int[] ? Arrays.hashCode((int[]) value) : value.hashCode();
        }
    }
}

// Stand-in for Minecraft 1.12.2 / Forge: a stack of items with count, metadata, NBT and capabilities, only the members the mod calls.
package net.minecraft.item;

import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.init.Items;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public final class ItemStack implements ICapabilityProvider {
    public static final ItemStack field_190927_a = new ItemStack((Item) null);

    @Nullable
    private final Item item;
    private int count;
    private final int meta;
    @Nullable
    private NBTTagCompound tag;
    @Nullable
    private final ICapabilityProvider capabilities;

    public ItemStack(Block block) {
        this(block, 1, 0);
    }

    public ItemStack(Block block, int count, int meta) {
        this(Item.func_150898_a(block), count, meta);
    }

    public ItemStack(@Nullable Item item) {
        this(item, 1);
    }

    public ItemStack(@Nullable Item item, int count) {
        this(item, count, 0);
    }

    public ItemStack(@Nullable Item item, int count, int meta) {
        this.item = item;
        this.count = count;
        this.meta = Math.max(0, meta);
        this.capabilities = item == null ? null : item.initCapabilities(this, null);
    }

    /** Reads a stack written by {@link #func_77955_b}; the item is looked up in ForgeRegistries.ITEMS. */
    public ItemStack(NBTTagCompound nbt) {
        this(itemNamed(nbt.func_74779_i("id")), nbt.func_74762_e("Count"), nbt.func_74762_e("Damage"));
        tag = nbt.func_150297_b("tag", 10) ? nbt.func_74775_l("tag").func_74737_b() : null;
    }

    @Nullable
    private static Item itemNamed(String id) {
        Item air = Items.field_190931_a; // loads the vanilla items into the registry
        return id.isEmpty() ? air : ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
    }

    /** writeToNBT: id, Count, Damage and tag. */
    public NBTTagCompound func_77955_b(NBTTagCompound nbt) {
        ResourceLocation id = func_77973_b().getRegistryName();
        nbt.func_74778_a("id", id == null ? "" : id.toString());
        // Written as an int here; Minecraft writes Count as a byte and Damage as a short.
        nbt.func_74768_a("Count", count);
        nbt.func_74768_a("Damage", meta);
        if (tag != null) {
            nbt.func_74782_a("tag", tag.func_74737_b());
        }
        return nbt;
    }

    /** isEmpty: no item, air, or a count of 0 or less. */
    public boolean func_190926_b() {
        return item == null || item == Items.field_190931_a || count <= 0;
    }

    /** getItem: AIR when empty. */
    public Item func_77973_b() {
        return func_190926_b() ? Items.field_190931_a : item;
    }

    /** getCount: 0 when empty. */
    public int func_190916_E() {
        return func_190926_b() ? 0 : count;
    }

    /** setCount */
    public void func_190920_e(int size) {
        count = size;
    }

    /** grow */
    public void func_190917_f(int amount) {
        count += amount;
    }

    /** shrink */
    public void func_190918_g(int amount) {
        count -= amount;
    }

    /** getMetadata */
    public int func_77960_j() {
        return meta;
    }

    /** getMaxStackSize */
    public int func_77976_d() {
        return func_77973_b().getItemStackLimit(this);
    }

    /** copy: the same item, count, metadata and a copy of the tag. */
    public ItemStack func_77946_l() {
        if (func_190926_b()) {
            return field_190927_a;
        }
        ItemStack copy = new ItemStack(item, count, meta);
        copy.tag = tag == null ? null : tag.func_74737_b();
        return copy;
    }

    /** splitStack: takes up to {@code amount} off this stack into a new one. */
    public ItemStack func_77979_a(int amount) {
        int taken = Math.min(amount, func_190916_E());
        ItemStack split = func_77946_l();
        split.func_190920_e(taken);
        func_190918_g(taken);
        return split;
    }

    /** isItemEqual: same item and metadata. */
    public boolean func_77969_a(ItemStack other) {
        return !other.func_190926_b() && item == other.item && meta == other.meta;
    }

    /** areItemStackTagsEqual */
    public static boolean func_77970_a(ItemStack a, ItemStack b) {
        if (a.func_190926_b() || b.func_190926_b()) {
            return a.func_190926_b() && b.func_190926_b();
        }
        // Forge also requires compatible capabilities; this stub compares the tags only.
        return Objects.equals(a.tag, b.tag);
    }

    /** getSubCompound: the compound under {@code key} in the stack's tag, or null. */
    @Nullable
    public NBTTagCompound func_179543_a(String key) {
        return tag != null && tag.func_150297_b(key, 10) ? tag.func_74775_l(key) : null;
    }

    /** setTagInfo: sets {@code key} in the stack's tag, creating the tag. */
    public void func_77983_a(String key, NBTBase value) {
        if (tag == null) {
            tag = new NBTTagCompound();
        }
        tag.func_74782_a(key, value);
    }

    @Override
    public boolean hasCapability(Capability<?> capability, @Nullable EnumFacing facing) {
        return !func_190926_b() && capabilities != null && capabilities.hasCapability(capability, facing);
    }

    @Nullable
    @Override
    public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing) {
        return func_190926_b() || capabilities == null ? null : capabilities.getCapability(capability, facing);
    }
}

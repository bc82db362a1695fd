// Stand-in for Minecraft 1.12.2 / Forge: an item type, only the members the mod calls.
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Items;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Item extends IForgeRegistryEntry.Impl<Item> {
    /** The item of each block, filled by the ItemBlock constructor. */
    static final Map<Block, Item> BLOCK_TO_ITEM = new HashMap<>();

    private int maxStackSize = 64;

    /** getItemFromBlock: Items.AIR when the block has no item. */
    public static Item func_150898_a(Block block) {
        Item air = Items.field_190931_a; // loads the vanilla items, so their blocks are mapped
        return BLOCK_TO_ITEM.getOrDefault(block, air);
    }

    /** setUnlocalizedName: the stand-in names nothing by it. */
    public Item func_77655_b(String name) {
        return this;
    }

    /** setCreativeTab: the stand-in shows no tabs. */
    public Item func_77637_a(CreativeTabs tab) {
        return this;
    }

    /** setMaxStackSize */
    public Item func_77625_d(int size) {
        maxStackSize = size;
        return this;
    }

    /** Forge: the largest stack of this item. */
    public int getItemStackLimit(ItemStack stack) {
        return maxStackSize;
    }

    /** getMetadata: the block metadata an item damage places (none by default). */
    public int func_77647_b(int damage) {
        return 0;
    }

    /** Forge: what is left in a crafting grid or furnace when the item is used up (EMPTY by default). */
    public ItemStack getContainerItem(ItemStack stack) {
        return ItemStack.field_190927_a;
    }

    /** Forge: the capabilities of a new stack of this item, or null. */
    @Nullable
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable NBTTagCompound nbt) {
        return null;
    }
}

// Stand-in for Minecraft 1.12.2 / Forge: the smelting recipes, only the members the mod calls.
package net.minecraft.item.crafting;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class FurnaceRecipes {
    private static final FurnaceRecipes INSTANCE = new FurnaceRecipes();

    /** Input item to result; any metadata of the input smelts. */
    private final Map<Item, ItemStack> smeltingList = new LinkedHashMap<>();

    /** instance */
    public static FurnaceRecipes func_77602_a() {
        return INSTANCE;
    }

    /** addSmelting: every stack of {@code input} smelts into {@code result}; the experience is not kept. */
    public void func_151396_a(Item input, ItemStack result, float experience) {
        smeltingList.put(input, result);
    }

    /** getSmeltingResult: EMPTY when the stack does not smelt. */
    public ItemStack func_151395_a(ItemStack stack) {
        return smeltingList.getOrDefault(stack.func_77973_b(), ItemStack.field_190927_a);
    }
}

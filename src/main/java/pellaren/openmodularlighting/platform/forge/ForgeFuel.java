/*
 * Answers fuel questions through Forge: burn time from ForgeHooks for RecipeType.f_44108_, and the
 * crafting remainder from the stack. When m_41619_ is true, both return a neutral value, 0 or
 * ItemStack.f_41583_.
 */
package pellaren.openmodularlighting.platform.forge;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.common.ForgeHooks;

import pellaren.openmodularlighting.platform.Fuel;

public final class ForgeFuel implements Fuel {
    @Override
    public int burnTime(ItemStack stack) {
        // Negative values from ForgeHooks are raised to 0.
        return stack.m_41619_() ? 0 : Math.max(0, ForgeHooks.getBurnTime(stack, RecipeType.f_44108_));
    }

    @Override
    public ItemStack remainder(ItemStack stack) {
        return stack.m_41619_() ? ItemStack.f_41583_ : stack.getCraftingRemainingItem();
    }
}

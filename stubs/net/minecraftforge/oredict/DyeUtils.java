// Stand-in for Minecraft 1.12.2 / Forge: dye colours of item stacks by their ore names, only the members the mod calls.
package net.minecraftforge.oredict;

import java.util.Arrays;
import java.util.Optional;

import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.ItemStack;

public final class DyeUtils {

    /** The colour of a stack registered under a {@code dye<Colour>} ore name, if any. */
    public static Optional<EnumDyeColor> colorFromStack(ItemStack stack) {
        if (stack.func_190926_b()) {
            return Optional.empty();
        }
        for (int id : OreDictionary.getOreIDs(stack)) {
            int meta = Arrays.asList(OreDictionary.DYES).indexOf(OreDictionary.getOreName(id));
            if (meta >= 0) {
                return Optional.of(EnumDyeColor.func_176764_b(meta));
            }
        }
        return Optional.empty();
    }
}

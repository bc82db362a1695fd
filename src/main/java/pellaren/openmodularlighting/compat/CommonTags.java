package pellaren.openmodularlighting.compat;

import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

/**
 * Item groups shared with other mods, by ore dictionary name.
 */
public final class CommonTags {

    private static final String WRENCH = "toolWrench";

    private CommonTags() {
    }

    /** Whether the stack is a wrench: the ore dictionary name {@code toolWrench}. */
    public static boolean isWrench(ItemStack stack) {
        return hasOreName(stack, WRENCH);
    }

    /** Whether the stack is registered in the ore dictionary under {@code name}. */
    public static boolean hasOreName(ItemStack stack, String name) {
        // An empty stack is never matched.
        if (stack.func_190926_b()) {
            return false;
        }
        for (int id : OreDictionary.getOreIDs(stack)) {
            // A stack can carry several ore names; one match is enough.
            if (name.equals(OreDictionary.getOreName(id))) {
                return true;
            }
        }
        return false;
    }
}

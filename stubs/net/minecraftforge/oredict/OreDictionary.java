// Stand-in for Minecraft 1.12.2 / Forge: the ore dictionary with the vanilla wool and dye entries, only the members the mod calls.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public final class OreDictionary {
    /** A metadata matching every metadata of the item. */
    public static final int WILDCARD_VALUE = Short.MAX_VALUE;

    /** The dye names by colour metadata (WHITE first). */
    static final String[] DYES = {"dyeWhite", "dyeOrange", "dyeMagenta", "dyeLightBlue", "dyeYellow", "dyeLime",
            "dyePink", "dyeGray", "dyeLightGray", "dyeCyan", "dyePurple", "dyeBlue", "dyeBrown", "dyeGreen", "dyeRed",
            "dyeBlack"};

    private static final List<String> NAMES = new ArrayList<>();
    private static final List<List<ItemStack>> ORES = new ArrayList<>();

    static {
        registerOre("blockWool", new ItemStack(Blocks.field_150325_L, 1, WILDCARD_VALUE));
        for (EnumDyeColor color : EnumDyeColor.values()) {
            registerOre(DYES[color.func_176765_a()], new ItemStack(Items.field_151100_aR, 1, color.func_176767_b()));
        }
    }

    /** The id of a name, added when new. */
    public static int getOreID(String name) {
        int id = NAMES.indexOf(name);
        if (id < 0) {
            NAMES.add(name);
            ORES.add(new ArrayList<ItemStack>());
            id = NAMES.size() - 1;
        }
        return id;
    }

    public static String getOreName(int id) {
        return id >= 0 && id < NAMES.size() ? NAMES.get(id) : "Unknown";
    }

    /** The ids of every name an entry of which matches the stack's item and metadata. */
    public static int[] getOreIDs(ItemStack stack) {
        // An empty stack is scanned like any other here; Forge throws for it.
        List<Integer> ids = new ArrayList<>();
        for (int id = 0; id < ORES.size(); id++) {
            for (ItemStack ore : ORES.get(id)) {
                if (ore.func_77973_b() == stack.func_77973_b()
                        && (ore.func_77960_j() == WILDCARD_VALUE || ore.func_77960_j() == stack.func_77960_j())) {
                    ids.add(id);
                    break;
                }
            }
        }
        return ids.stream().mapToInt(Integer::intValue).toArray();
    }

    public static void registerOre(String name, Item item) {
        registerOre(name, new ItemStack(item));
    }

    /**
     * Posts no OreRegisterEvent, unlike Forge.
     */
    public static void registerOre(String name, ItemStack ore) {
        ORES.get(getOreID(name)).add(ore);
    }
}

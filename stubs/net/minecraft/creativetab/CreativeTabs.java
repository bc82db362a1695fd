// Stand-in for Minecraft 1.12.2 / Forge: a creative inventory tab, only the members the mod calls.
package net.minecraft.creativetab;

import net.minecraft.item.ItemStack;

public abstract class CreativeTabs {

    /** The label names the tab's translation key ({@code itemGroup.<label>}); the stand-in shows no tabs. */
    public CreativeTabs(String label) {
    }

    /** getTabIconItem */
    public abstract ItemStack func_78016_d();
}

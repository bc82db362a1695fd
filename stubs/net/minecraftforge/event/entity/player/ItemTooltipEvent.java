// Stand-in for Minecraft 1.12.2 / Forge: fired when an item's tooltip is built, only the members the mod calls.
package net.minecraftforge.event.entity.player;

import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.eventhandler.Event;

public class ItemTooltipEvent extends Event {
    private final ItemStack itemStack;
    private final List<String> toolTip;

    /** Stand-in constructor: the stack and its tooltip lines (the player and tooltip flag are left out). */
    public ItemTooltipEvent(ItemStack itemStack, List<String> toolTip) {
        this.itemStack = itemStack;
        this.toolTip = toolTip;
    }

    public ItemStack getItemStack() {
        return itemStack;
    }

    public List<String> getToolTip() {
        return toolTip;
    }
}

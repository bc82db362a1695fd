// Stand-in for Minecraft 1.12.2 / Forge: a player with inventory, open container and chat, only the members the mod calls.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;

public abstract class EntityPlayer extends EntityLivingBase {
    public InventoryPlayer field_71071_by = new InventoryPlayer();
    /** openContainer: null while no menu is open. */
    public Container field_71070_bA;
    private final List<ITextComponent> messages = new ArrayList<>();
    private int windowId;

    public EntityPlayer(World world) {
        super(world);
    }

    public abstract boolean func_175149_v();

    /** getHeldItemMainhand: the selected hotbar slot, the first. */
    public ItemStack func_184614_ca() {
        // Always slot 0 here; Minecraft reads the slot selected by inventory.currentItem.
        return field_71071_by.field_70462_a.get(0);
    }

    @Override
    public void setHeldItem(EnumHand hand, ItemStack stack) {
        if (hand == EnumHand.MAIN_HAND) {
            field_71071_by.field_70462_a.set(0, stack);
        } else {
            super.setHeldItem(hand, stack);
        }
    }

    /** sendStatusMessage: kept, in order, in {@link #getMessages()}. */
    public void func_146105_b(ITextComponent message, boolean actionBar) {
        // actionBar is ignored here; Minecraft shows those messages above the hotbar.
        messages.add(message);
    }

    /** Stand-in: the messages the player was sent. */
    public List<ITextComponent> getMessages() {
        return messages;
    }

    /**
     * Forge: on a server world, opens GUI {@code id} of {@code mod}: the handler's server container becomes the open
     * container with a new window id, and the client of this process, if any, opens its side.
     */
    public void openGui(Object mod, int id, World world, int x, int y, int z) {
        IGuiHandler handler = NetworkRegistry.INSTANCE.getGuiHandler(mod);
        if (world.field_72995_K || handler == null) {
            return;
        }
        Object element = handler.getServerGuiElement(id, this, world, x, y, z);
        if (!(element instanceof Container)) {
            return;
        }
        Container container = (Container) element;
        windowId = windowId % 100 + 1;
        container.field_75152_c = windowId;
        field_71070_bA = container;
        NetworkRegistry.ClientGuiOpener client = NetworkRegistry.INSTANCE.getClientGuiOpener();
        if (client != null) {
            client.open(handler, id, x, y, z, container);
        }
    }
}

// Stand-in for Minecraft 1.12.2 / Forge: the client (player, world, models, colours, screen; drawing recorded), only the members the mod calls.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.BlockRendererDispatcher;
import net.minecraft.client.renderer.color.BlockColors;
import net.minecraft.entity.Entity;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IContainerListener;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public EntityPlayerSP field_71439_g;
    public WorldClient field_71441_e;
    public GuiScreen field_71462_r;
    public final FontRenderer field_71466_p = new FontRenderer();
    /** Stand-in: what the drawing calls drew ("box ...", "rect ...", "text ..."), in order. */
    public final List<String> drawn = new ArrayList<>();
    private final BlockRendererDispatcher blockRenderer = new BlockRendererDispatcher();
    private final BlockColors blockColors = new BlockColors();

    private Minecraft() {
        NetworkRegistry.INSTANCE.setClientGuiOpener(this::openGui);
    }

    public static Minecraft func_71410_x() {
        return INSTANCE;
    }

    /** The camera: the client player. */
    public Entity func_175606_aa() {
        return field_71439_g;
    }

    public BlockRendererDispatcher func_175602_ab() {
        return blockRenderer;
    }

    public BlockColors func_184125_al() {
        return blockColors;
    }

    /**
     * Opens the client side of a GUI the server opened (when a client player and world are set): the handler's
     * screen, its container fed the server's window properties.
     */
    private void openGui(IGuiHandler handler, int id, int x, int y, int z, Container server) {
        if (field_71439_g == null || field_71441_e == null) {
            return;
        }
        final Object screen = handler.getClientGuiElement(id, field_71439_g, field_71441_e, x, y, z);
        if (!(screen instanceof GuiScreen)) {
            return;
        }
        field_71462_r = (GuiScreen) screen;
        // This stub opens the screen at a fixed 427 by 240, where Minecraft uses the scaled window
        // size.
        field_71462_r.open(this, 427, 240);
        if (screen instanceof GuiContainer) {
            final Container client = ((GuiContainer) screen).field_147002_h;
            client.field_75152_c = server.field_75152_c;
            field_71439_g.field_71070_bA = client;
            server.func_75132_a(new IContainerListener() {
                @Override
                public void func_71112_a(Container container, int property, int value) {
                    client.func_75137_b(property, (short) value);
                }
            });
            server.func_75142_b();
        }
    }
}

package pellaren.openmodularlighting.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;

import pellaren.openmodularlighting.Scene;

/** The client of a {@link Scene}: a client world linked to the scene's world, with the client player in it. */
final class ClientScene {
    private ClientScene() {
    }

    /**
     * The Minecraft instance is shared across tests, so each link replaces the world and the
     * player, closes any screen and clears the drawn lines. The player at (0.5, 64, 0.5) is the
     * camera that other tests' coordinates are measured from.
     */
    static Minecraft link(Scene scene) {
        Minecraft mc = Minecraft.func_71410_x();
        mc.field_71441_e = new WorldClient();
        mc.field_71439_g = new EntityPlayerSP(mc.field_71441_e);
        mc.field_71439_g.setPosition(0.5, 64, 0.5);
        mc.field_71462_r = null;
        mc.drawn.clear();
        scene.world.linkClient(mc.field_71441_e);
        return mc;
    }
}

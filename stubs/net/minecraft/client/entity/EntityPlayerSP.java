// Stand-in for Minecraft 1.12.2 / Forge: the client's own player, only the members the mod calls.
package net.minecraft.client.entity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class EntityPlayerSP extends EntityPlayer {
    /** Stand-in: the client player in a (client) world. */
    public EntityPlayerSP(World world) {
        super(world);
    }

    @Override
    public boolean func_175149_v() {
        return false;
    }
}

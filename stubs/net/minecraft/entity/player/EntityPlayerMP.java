// Stand-in for Minecraft 1.12.2 / Forge: a player on the server, only the members the mod calls.
package net.minecraft.entity.player;

import net.minecraft.world.World;

public class EntityPlayerMP extends EntityPlayer {

    public EntityPlayerMP(World world) {
        super(world);
    }

    /** isSpectator: a stand-in player plays in survival. */
    @Override
    public boolean func_175149_v() {
        // Fixed here; Minecraft checks for the spectator game type.
        return false;
    }
}

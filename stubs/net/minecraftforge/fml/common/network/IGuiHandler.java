// Stand-in for Minecraft 1.12.2 / Forge: a mod's GUI factory, only the members the mod calls.
package net.minecraftforge.fml.common.network;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public interface IGuiHandler {
    /** The server side of GUI {@code id}: a {@code Container}, or null. */
    @Nullable
    Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z);

    /** The client side of GUI {@code id}: a screen, or null. */
    @Nullable
    Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z);
}

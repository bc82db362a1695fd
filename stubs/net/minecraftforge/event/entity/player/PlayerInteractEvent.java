// Stand-in for Minecraft 1.12.2 / Forge: a player's interaction events, only the members the mod calls.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

public class PlayerInteractEvent extends Event {
    private final EntityPlayer player;
    private final EnumHand hand;
    private final BlockPos pos;
    private EnumActionResult cancellationResult = EnumActionResult.PASS;

    protected PlayerInteractEvent(EntityPlayer player, EnumHand hand, BlockPos pos) {
        this.player = player;
        this.hand = hand;
        this.pos = pos;
    }

    public EntityPlayer getEntityPlayer() {
        return player;
    }

    public EnumHand getHand() {
        return hand;
    }

    public BlockPos getPos() {
        return pos;
    }

    /** The player's world. */
    public World getWorld() {
        return player.field_70170_p;
    }

    /** What the interaction answers when a handler canceled it. */
    public EnumActionResult getCancellationResult() {
        return cancellationResult;
    }

    public void setCancellationResult(EnumActionResult result) {
        cancellationResult = result;
    }

    /** A right-click on a block; canceling it stops the block's own activation. */
    @Cancelable
    public static class RightClickBlock extends PlayerInteractEvent {
        /** Stand-in constructor: the face and hit vector are left out. */
        public RightClickBlock(EntityPlayer player, EnumHand hand, BlockPos pos) {
            super(player, hand, pos);
        }
    }
}

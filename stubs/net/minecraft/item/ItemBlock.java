// Stand-in for Minecraft 1.12.2 / Forge: the item of a block and its placement, only the members the mod calls.
package net.minecraft.item;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemBlock extends Item {
    protected final Block block;

    public ItemBlock(Block block) {
        this.block = block;
        BLOCK_TO_ITEM.put(block, this);
    }

    /** getBlock */
    public Block func_179223_d() {
        return block;
    }

    /**
     * Forge: places {@code newState}, then applies the stack's {@code BlockEntityTag}. False when the state could not be set.
     */
    public boolean placeBlockAt(ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumFacing side,
                                float hitX, float hitY, float hitZ, IBlockState newState) {
        if (!world.func_180501_a(pos, newState, 11)) {
            return false;
        }
        IBlockState state = world.func_180495_p(pos);
        if (state.func_177230_c() == block) {
            // Minecraft then also calls the block's onBlockPlacedBy; this stub does not.
            func_179224_a(world, player, pos, stack);
        }
        return true;
    }

    /**
     * setTileEntityNBT: merges the stack's {@code BlockEntityTag} into the tile entity at {@code pos} (keeping its
     * position). True when there was a tag and a tile entity.
     */
    public static boolean func_179224_a(World world, @Nullable EntityPlayer player, BlockPos pos, ItemStack stack) {
        NBTTagCompound settings = stack.func_179543_a("BlockEntityTag");
        TileEntity tile = world.func_175625_s(pos);
        if (settings == null || tile == null) {
            return false;
        }
        NBTTagCompound data = tile.func_189515_b(new NBTTagCompound());
        for (String key : settings.func_150296_c()) {
            data.func_74782_a(key, settings.func_74781_a(key).func_74737_b());
        }
        data.func_74768_a("x", pos.func_177958_n());
        data.func_74768_a("y", pos.func_177956_o());
        data.func_74768_a("z", pos.func_177952_p());
        tile.func_145839_a(data);
        tile.func_70296_d();
        return true;
    }
}

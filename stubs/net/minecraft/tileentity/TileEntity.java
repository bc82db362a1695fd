// Stand-in for Minecraft 1.12.2 / Forge: the data and behaviour of one block in a world, only the members the mod calls.
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;

public abstract class TileEntity {

    private static final Map<Class<? extends TileEntity>, ResourceLocation> IDS = new HashMap<>();

    /** world */
    @Nullable
    protected World field_145850_b;
    /** pos */
    protected BlockPos field_174879_c = new BlockPos(0, 0, 0);
    private boolean invalid;

    /** register: the id saved with tile entities of a class (GameRegistry.registerTileEntity calls it). */
    public static void func_190560_a(String id, Class<? extends TileEntity> type) {
        IDS.put(type, new ResourceLocation(id));
    }

    /** getWorld */
    @Nullable
    public World func_145831_w() {
        return field_145850_b;
    }

    /** setWorld */
    public void func_145834_a(World world) {
        field_145850_b = world;
    }

    /** getPos */
    public BlockPos func_174877_v() {
        return field_174879_c;
    }

    /** setPos */
    public void func_174878_a(BlockPos pos) {
        field_174879_c = pos;
    }

    /** markDirty: nothing is saved to disk here, so there is nothing to mark. */
    public void func_70296_d() {
    }

    /** isInvalid: removed from its world. */
    public boolean func_145837_r() {
        return invalid;
    }

    /** invalidate */
    public void func_145843_s() {
        invalid = true;
    }

    /** writeToNBT: the id and position; subclasses add their data. */
    public NBTTagCompound func_189515_b(NBTTagCompound tag) {
        return writeInternal(tag);
    }

    /** readFromNBT: the position. */
    public void func_145839_a(NBTTagCompound tag) {
        field_174879_c = new BlockPos(tag.func_74762_e("x"), tag.func_74762_e("y"), tag.func_74762_e("z"));
    }

    /** getUpdateTag: what a client gets when it loads the block; the id and position. */
    public NBTTagCompound func_189517_E_() {
        return writeInternal(new NBTTagCompound());
    }

    /** getUpdatePacket: the packet sent on block updates, none by default. */
    @Nullable
    public SPacketUpdateTileEntity func_189518_D_() {
        return null;
    }

    /** Forge: the client reads the update tag. */
    public void handleUpdateTag(NBTTagCompound tag) {
        func_145839_a(tag);
    }

    /** Forge: the client receives an update packet. */
    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity packet) {
    }

    /** Forge: its chunk unloads (never here: every chunk stays loaded). */
    public void onChunkUnload() {
    }

    /** Forge: whether a state change replaces this tile entity; any change does by default. */
    public boolean shouldRefresh(World world, BlockPos pos, IBlockState oldState, IBlockState newState) {
        // Forge replaces the tile entity only when the block changes; this stub also replaces it
        // on a state change of the same block.
        return oldState != newState;
    }

    /** Forge */
    public boolean hasCapability(Capability<?> capability, @Nullable EnumFacing facing) {
        return false;
    }

    /** Forge */
    @Nullable
    public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing) {
        return null;
    }

    private NBTTagCompound writeInternal(NBTTagCompound tag) {
        ResourceLocation id = IDS.get(getClass());
        // An unregistered class saves no id in this stub, unlike Minecraft, which throws.
        if (id != null) {
            tag.func_74778_a("id", id.toString());
        }
        tag.func_74768_a("x", field_174879_c.func_177958_n());
        tag.func_74768_a("y", field_174879_c.func_177956_o());
        tag.func_74768_a("z", field_174879_c.func_177952_p());
        return tag;
    }
}

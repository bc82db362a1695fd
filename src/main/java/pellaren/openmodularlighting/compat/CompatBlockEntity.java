package pellaren.openmodularlighting.compat;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * The base of the mod's tile entities: saving, loading and the client's share
 * of the data go through {@link #writeData}, {@link #readData} and
 * {@link #writeClientData}.
 */
public abstract class CompatBlockEntity extends TileEntity {

    /** Writes everything that is saved. */
    protected abstract void writeData(NBTTagCompound tag);

    /** Reads what {@link #writeData} or {@link #writeClientData} wrote. */
    protected abstract void readData(NBTTagCompound tag);

    /** Writes what the client needs. */
    protected abstract void writeClientData(NBTTagCompound tag);

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound tag) {
        // super writes the base data first, and the subclass adds its own to the same tag.
        super.func_189515_b(tag);
        writeData(tag);
        return tag;
    }

    @Override
    public void func_145839_a(NBTTagCompound tag) {
        super.func_145839_a(tag);
        readData(tag);
    }

    @Override
    public NBTTagCompound func_189517_E_() {
        // The client's share goes on top of super's update tag, so the position travels with it.
        NBTTagCompound tag = super.func_189517_E_();
        writeClientData(tag);
        return tag;
    }

    @Nullable
    @Override
    public SPacketUpdateTileEntity func_189518_D_() {
        // The packet carries the same tag as the chunk update tag. Both paths reach readData with
        // the client's share only, so readData must accept a tag without the saved-only fields.
        return new SPacketUpdateTileEntity(field_174879_c, 0, func_189517_E_());
    }

    @Override
    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity packet) {
        // Only readData runs here, without super, so the tile entity's position is left as it is.
        readData(packet.func_148857_g());
    }

    @Override
    public void handleUpdateTag(NBTTagCompound tag) {
        readData(tag);
    }

    /** Keeps the tile entity while the block stays the same (LIT or FACING changes). */
    @Override
    public boolean shouldRefresh(World world, BlockPos pos, IBlockState oldState, IBlockState newState) {
        // A change of state within the same block keeps the tile entity and its data; only a
        // different block replaces it.
        return oldState.func_177230_c() != newState.func_177230_c();
    }

    /** Saves and sends the client's share to the clients (server only). */
    protected void syncToClient() {
        // Marked dirty even on a client or without a world.
        func_70296_d();
        if (field_145850_b != null && !field_145850_b.field_72995_K) {
            IBlockState state = field_145850_b.func_180495_p(field_174879_c);
            // Old and new are the same state. Flag 3 includes sending the block to clients, which
            // brings the update packet.
            field_145850_b.func_184138_a(field_174879_c, state, state, 3);
        }
    }

    /** Redraws the block on a client world. */
    protected void remesh() {
        if (field_145850_b != null && field_145850_b.field_72995_K) {
            field_145850_b.func_175704_b(field_174879_c, field_174879_c);
        }
    }
}

// Stand-in for Minecraft 1.12.2 / Forge: a world: block states, tile entities, scheduled updates, redstone, entities and a linked client world, only the members the mod calls.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

/**
 * Every position within the build height (0-255) is loaded; air wherever no
 * state is set. A server world may have a client world linked to it, which
 * receives the states set with flag 2 and the tile entities' update data.
 */
public class World implements IBlockAccess {

    /** isRemote: a client world. */
    public final boolean field_72995_K;
    /** rand */
    public Random field_73012_v = new Random(0);
    /** loadedEntityList */
    public final List<Entity> field_72996_f = new ArrayList<>();
    /** loadedTileEntityList, in the order they were added. */
    public final List<TileEntity> field_147482_g = new ArrayList<>();

    private final Map<BlockPos, IBlockState> states = new HashMap<>();
    private final Map<BlockPos, TileEntity> tiles = new HashMap<>();
    private final Set<BlockPos> powered = new HashSet<>();
    private final Set<Scheduled> scheduled = new LinkedHashSet<>();
    private long totalTime;
    @Nullable
    private World client;

    /** Stand-in: a server world, or a client world when {@code isRemote}. */
    public World(boolean isRemote) {
        this.field_72995_K = isRemote;
    }

    // ---- stand-in host controls ----

    /**
     * Stand-in: one world tick. The time moves on, due scheduled updates run
     * (if their block is still there), then every ticking tile entity updates.
     */
    public void tick() {
        totalTime++;
        List<Scheduled> due = new ArrayList<>();
        for (Iterator<Scheduled> it = scheduled.iterator(); it.hasNext(); ) {
            Scheduled update = it.next();
            if (update.time <= totalTime) {
                due.add(update);
                it.remove();
            }
        }
        for (Scheduled update : due) {
            IBlockState state = func_180495_p(update.pos);
            if (state.func_177230_c() == update.block) {
                update.block.func_180650_b(this, update.pos, state, field_73012_v);
            }
        }
        for (TileEntity tile : new ArrayList<>(field_147482_g)) {
            if (tile instanceof ITickable && !tile.func_145837_r()) {
                ((ITickable) tile).func_73660_a();
            }
        }
    }

    /** Stand-in: sets whether a redstone signal reaches the position. */
    public void setPowered(BlockPos pos, boolean on) {
        if (on) {
            powered.add(pos);
        } else {
            powered.remove(pos);
        }
    }

    /** Stand-in: links a client world, which gets every block (and tile entity data) this world holds now. */
    public void linkClient(World clientWorld) {
        client = clientWorld;
        for (Map.Entry<BlockPos, IBlockState> entry : new ArrayList<>(states.entrySet())) {
            sendToClient(entry.getKey(), entry.getValue());
        }
    }

    // ---- blocks ----

    @Override
    public IBlockState func_180495_p(BlockPos pos) {
        IBlockState state = states.get(pos);
        return state != null ? state : Blocks.field_150350_a.func_176223_P();
    }

    /** isBlockLoaded: everything within the build height. */
    public boolean func_175667_e(BlockPos pos) {
        return !func_189509_E(pos);
    }

    /** isOutsideBuildHeight */
    public boolean func_189509_E(BlockPos pos) {
        return pos.func_177956_o() < 0 || pos.func_177956_o() >= 256;
    }

    /**
     * setBlockState. When the block changes, the old block's breakBlock runs
     * (on a client the tile entity simply goes); a tile entity whose
     * shouldRefresh says so is replaced by the new block's; a new block gets
     * onBlockAdded. Flag 1 notifies the neighbours, flag 2 sends the change to
     * the linked client.
     *
     * @return false outside the build height or when the state is already there
     */
    public boolean func_180501_a(BlockPos pos, IBlockState state, int flags) {
        IBlockState old = func_180495_p(pos);
        if (func_189509_E(pos) || old == state) {
            return false;
        }
        Block oldBlock = old.func_177230_c();
        Block block = state.func_177230_c();
        if (block == Blocks.field_150350_a) {
            states.remove(pos);
        } else {
            states.put(pos, state);
        }
        if (oldBlock != block) {
            if (field_72995_K) {
                func_175713_t(pos);
            } else {
                oldBlock.func_180663_b(this, pos, old);
            }
        }
        TileEntity tile = tiles.get(pos);
        if (tile != null && tile.shouldRefresh(this, pos, old, state)) {
            func_175713_t(pos);
        }
        if (!tiles.containsKey(pos) && block.hasTileEntity(state)) {
            func_175690_a(pos, block.createTileEntity(this, state));
        }
        if (oldBlock != block && !field_72995_K) {
            block.func_176213_c(this, pos, state);
        }
        if ((flags & 2) != 0) {
            if (!field_72995_K && client != null) {
                sendToClient(pos, state);
            }
            func_184138_a(pos, old, state, flags);
        }
        if ((flags & 1) != 0) {
            // This stub notifies on a client too and passes the new block; Minecraft notifies only
            // on a server and passes the old block.
            func_175685_c(pos, block, true);
        }
        return true;
    }

    /** setBlockState with flags 3. */
    public boolean func_175656_a(BlockPos pos, IBlockState state) {
        return func_180501_a(pos, state, 3);
    }

    /** setBlockToAir */
    public boolean func_175698_g(BlockPos pos) {
        return func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
    }

    /** destroyBlock: the drops (read while the tile entity is still there) spawn as items, then air with flags 3. */
    public boolean func_175655_b(BlockPos pos, boolean dropBlock) {
        IBlockState state = func_180495_p(pos);
        if (state.func_177230_c().isAir(state, this, pos)) {
            return false;
        }
        if (dropBlock) {
            state.func_177230_c().func_176226_b(this, pos, state, 0);
        }
        return func_175698_g(pos);
    }

    /** notifyNeighborsOfStateChange: neighborChanged on the six neighbours. */
    public void func_175685_c(BlockPos pos, Block block, boolean updateObservers) {
        // This stub goes down, up, north, south, west, east and skips observers; Minecraft
        // notifies west, east, down, up, north, south.
        for (EnumFacing side : EnumFacing.field_82609_l) {
            BlockPos neighbour = pos.func_177972_a(side);
            IBlockState state = func_180495_p(neighbour);
            state.func_177230_c().func_189540_a(state, this, neighbour, block, pos);
        }
    }

    /**
     * notifyBlockUpdate: on a server with a linked client, the tile entity's
     * update packet (if it makes one) goes to the client's tile entity.
     */
    public void func_184138_a(BlockPos pos, IBlockState oldState, IBlockState newState, int flags) {
        if (field_72995_K || client == null) {
            return;
        }
        TileEntity source = func_175625_s(pos);
        TileEntity target = client.func_175625_s(pos);
        SPacketUpdateTileEntity packet = source == null ? null : source.func_189518_D_();
        if (packet != null && target != null) {
            target.onDataPacket(null, packet);
        }
    }

    /** markBlockRangeForRenderUpdate: nothing is rendered here. */
    public void func_175704_b(BlockPos from, BlockPos to) {
    }

    /** scheduleUpdate: the block's updateTick runs after {@code delay} ticks; one pending update per block and position. */
    public void func_175684_a(BlockPos pos, Block block, int delay) {
        scheduled.add(new Scheduled(pos, block, totalTime + delay));
    }

    /** isBlockPowered: whether a redstone signal reaches the position (see {@link #setPowered}). */
    public boolean func_175640_z(BlockPos pos) {
        return powered.contains(pos);
    }

    /** getTotalWorldTime */
    public long func_82737_E() {
        return totalTime;
    }

    // ---- tile entities ----

    @Nullable
    @Override
    public TileEntity func_175625_s(BlockPos pos) {
        return tiles.get(pos);
    }

    /** setTileEntity: puts a new one where there is none. */
    public void func_175690_a(BlockPos pos, @Nullable TileEntity tile) {
        if (tile != null) {
            tile.func_145834_a(this);
            tile.func_174878_a(pos);
            // A tile entity already here is overwritten but stays valid and listed in this stub;
            // Minecraft's chunk invalidates it.
            tiles.put(pos, tile);
            field_147482_g.add(tile);
        }
    }

    /** removeTileEntity: removes and invalidates it. */
    public void func_175713_t(BlockPos pos) {
        TileEntity tile = tiles.remove(pos);
        if (tile != null) {
            field_147482_g.remove(tile);
            tile.func_145843_s();
        }
    }

    // ---- entities ----

    /** spawnEntity */
    public boolean func_72838_d(Entity entity) {
        field_72996_f.add(entity);
        return true;
    }

    /** getEntitiesWithinAABB: the spawned entities of the class whose box meets the given one. */
    public <T extends Entity> List<T> func_72872_a(Class<? extends T> type, AxisAlignedBB box) {
        List<T> found = new ArrayList<>();
        for (Entity entity : field_72996_f) {
            // Spectators are included in this stub; Minecraft leaves them out.
            if (type.isInstance(entity) && entity.getBoundingBox().func_72326_a(box)) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    /** The client's copy of a block: its own tile entity, filled with this one's update tag. */
    private void sendToClient(BlockPos pos, IBlockState state) {
        TileEntity before = client.func_175625_s(pos);
        client.func_180501_a(pos, state, 0);
        TileEntity made = client.func_175625_s(pos);
        TileEntity source = func_175625_s(pos);
        if (made != null && made != before && source != null) {
            made.handleUpdateTag(source.func_189517_E_());
        }
    }

    private static final class Scheduled {
        private final BlockPos pos;
        private final Block block;
        private final long time;

        Scheduled(BlockPos pos, Block block, long time) {
            this.pos = pos;
            this.block = block;
            this.time = time;
        }

        /** One pending update per block and position, whatever its time. */
        @Override
        public boolean equals(Object other) {
            return other instanceof Scheduled && ((Scheduled) other).pos.equals(pos) && ((Scheduled) other).block == block;
        }

        @Override
        public int hashCode() {
            return pos.hashCode() * 31 + block.hashCode();
        }
    }
}

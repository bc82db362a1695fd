package pellaren.openmodularlighting.blockentity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import pellaren.openmodularlighting.compat.CompatBlockEntity;
import pellaren.openmodularlighting.core.light.LightSources;
import pellaren.openmodularlighting.core.math.Pos;
import pellaren.openmodularlighting.world.PosArrays;
import pellaren.openmodularlighting.world.Positions;

/**
 * Base class for light block entities that track which light sources cover
 * their block.
 */
public abstract class LightBlockEntity extends CompatBlockEntity {

    private static final String SOURCES = "sources";
    private static final String ACTIVE_SOURCES = "active_sources";

    /**
     * Replaced as a whole by readData, never merged, so loading a tag discards whatever was
     * tracked before.
     */
    private LightSources sources = new LightSources();

    /** @return the light sources tracked by this block entity. */
    public LightSources sources() {
        return sources;
    }

    /**
     * Asks the light source block entity at every tracked source position to
     * recast its beam.
     */
    public void requestRecastOfSources() {
        // No world yet means no source can be looked up, so there is nothing to ask.
        World level = this.field_145850_b;
        if (level == null) {
            return;
        }
        for (Pos source : this.sources.sources()) {
            TileEntity tile = sourceAt(level, Positions.toBlockPos(source));
            if (tile instanceof LightSourceBlockEntity) {
                ((LightSourceBlockEntity) tile).requestRecast();
            }
        }
    }

    /**
     * Re-checks every tracked source - whether it is loaded, still there, still
     * covers this block and is on - and marks this block entity dirty.
     *
     * @return what the check found
     */
    public LightSources.Effect refresh() {
        // Without a world nothing is checked, and the entity is not marked dirty.
        World level = this.field_145850_b;
        if (level == null) {
            return LightSources.Effect.NONE;
        }
        LightSources.Effect effect = this.sources.refresh(source -> {
            BlockPos sourcePos = Positions.toBlockPos(source);
            // An unloaded source is reported as UNKNOWN rather than GONE, since its block entity
            // cannot be inspected.
            if (!level.func_175667_e(sourcePos)) {
                return LightSources.SourceStatus.UNKNOWN;
            }
            TileEntity tile = sourceAt(level, sourcePos);
            // A source that is still present but no longer covers this block counts as GONE, the
            // same as a missing one.
            if (tile instanceof LightSourceBlockEntity && ((LightSourceBlockEntity) tile).coversLightAt(this.field_174879_c)) {
                return ((LightSourceBlockEntity) tile).isLightOn() ? LightSources.SourceStatus.ON : LightSources.SourceStatus.OFF;
            }
            return LightSources.SourceStatus.GONE;
        });
        // Marked dirty after every check, even when the effect is NONE.
        func_70296_d();
        return effect;
    }

    /**
     * The block entity at a position, or {@code null} when that position is not
     * loaded.
     */
    @Nullable
    private static TileEntity sourceAt(World world, BlockPos pos) {
        return world.func_175667_e(pos) ? world.func_175625_s(pos) : null;
    }

    @Override
    protected void readData(NBTTagCompound tag) {
        // Built into a fresh set and assigned only at the end, so a read that throws leaves the
        // current sources in place.
        LightSources loaded = new LightSources();
        // An active position that is not also listed under SOURCES is ignored.
        Set<BlockPos> active = new HashSet<>(PosArrays.read(tag.func_74759_k(ACTIVE_SOURCES)));
        for (BlockPos source : PosArrays.read(tag.func_74759_k(SOURCES))) {
            loaded.add(Positions.toPos(source), active.contains(source));
        }
        this.sources = loaded;
    }

    @Override
    protected void writeData(NBTTagCompound tag) {
        // Two arrays are written: every source, and the active subset, which readData only uses as
        // a lookup.
        tag.func_74783_a(SOURCES, PosArrays.write(toBlockPositions(this.sources.sources())));
        tag.func_74783_a(ACTIVE_SOURCES, PosArrays.write(toBlockPositions(this.sources.activeSources())));
    }

    /**
     * Source tracking stays on the server: nothing is written for the client here.
     */
    @Override
    protected void writeClientData(NBTTagCompound tag) {
        // Nothing the client needs.
    }

    /**
     * Returns null, in line with writeClientData writing nothing.
     */
    @Override
    @Nullable
    public SPacketUpdateTileEntity func_189518_D_() {
        return null;
    }

    private static List<BlockPos> toBlockPositions(Set<Pos> positions) {
        List<BlockPos> result = new ArrayList<>(positions.size());
        for (Pos pos : positions) {
            result.add(Positions.toBlockPos(pos));
        }
        return result;
    }
}

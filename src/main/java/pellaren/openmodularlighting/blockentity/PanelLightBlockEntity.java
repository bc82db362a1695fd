package pellaren.openmodularlighting.blockentity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import pellaren.omlib.core.energy.EnergyAccess;
import pellaren.openmodularlighting.core.cluster.Cluster;
import pellaren.openmodularlighting.core.cluster.ClusterNode;
import pellaren.openmodularlighting.energy.ClusterEnergy;
import pellaren.openmodularlighting.energy.ElectricPower;

/**
 * A panel light: an electric floodlight that joins connected panels into a
 * cluster sharing their energy.
 */
public abstract class PanelLightBlockEntity extends FloodlightBlockEntity implements ClusterNode<PanelLightBlockEntity> {

    /**
     * How many ticks to wait before pulling energy again, after a pull found
     * nothing.
     */
    private static final int PULL_COOLDOWN = 10;

    @Nullable
    private Cluster<PanelLightBlockEntity> cluster;

    /**
     * Bound to this panel, so energy access on any accepted side goes through the cluster view.
     */
    private final ClusterEnergy.View clusterEnergy = new ClusterEnergy.View(this);

    /**
     * Counts down by one on each beforePower call while above zero.
     */
    private int pullCooldown;

    @Override
    protected boolean acceptsEnergyFrom(@Nullable EnumFacing side) {
        // Power comes in through the back, and only through the back.
        return side == null || side == facing().func_176734_d();
    }

    @Nullable
    @Override
    public EnergyAccess getEnergyAccess(@Nullable EnumFacing side) {
        // Energy goes through the cluster's shared view.
        return acceptsEnergyFrom(side) ? this.clusterEnergy : null;
    }

    @Override
    protected void beforePower(World world) {
        // Join a cluster lazily on the first tick.
        if (this.cluster == null) {
            // Cluster.join must set this panel's cluster through setCluster, or the refresh below
            // throws.
            Cluster.join(this);
        }
        this.cluster.refresh();
        // After a pull that finds nothing, the next ten calls skip pulling, so an empty panel
        // pulls once every 11 calls.
        if (this.pullCooldown > 0) {
            this.pullCooldown--;
        } else if (!ClusterEnergy.pull(this)) {
            // Nothing to draw: wait a while before asking again.
            this.pullCooldown = PULL_COOLDOWN;
        }
    }

    // --- cluster membership ---

    @Override
    public void func_145843_s() {
        super.func_145843_s();
        // Leaves the cluster on removal as well as on chunk unload, so a cluster never keeps a
        // panel that is gone.
        Cluster.leave(this);
    }

    @Override
    public void onChunkUnload() {
        super.onChunkUnload();
        Cluster.leave(this);
    }

    @Nullable
    @Override
    public Cluster<PanelLightBlockEntity> cluster() {
        return this.cluster;
    }

    @Override
    public void setCluster(@Nullable Cluster<PanelLightBlockEntity> cluster) {
        this.cluster = cluster;
    }

    @Override
    public Collection<PanelLightBlockEntity> neighbours() {
        List<PanelLightBlockEntity> result = new ArrayList<>(6);
        World world = this.field_145850_b;
        if (world == null) {
            return result;
        }
        for (EnumFacing side : EnumFacing.values()) {
            BlockPos neighbour = this.field_174879_c.func_177972_a(side);
            // Unloaded neighbours are skipped rather than looked up.
            if (world.func_175667_e(neighbour)) {
                TileEntity tile = world.func_175625_s(neighbour);
                if (tile instanceof PanelLightBlockEntity && !tile.func_145837_r() && connectsTo(side, (PanelLightBlockEntity) tile)) {
                    result.add((PanelLightBlockEntity) tile);
                }
            }
        }
        return result;
    }

    /**
     * Panels connect sideways - not along their facing axis - to panels facing
     * the same way, but never to cube lights.
     */
    protected boolean connectsTo(EnumFacing side, PanelLightBlockEntity other) {
        // For example, a panel facing north (Z axis) can join through east, west, up or down, but
        // never through north or south.
        return side.func_176740_k() != this.facing().func_176740_k()
                && !(other instanceof CubeLightBlockEntity)
                && other.facing() == this.facing();
    }

    public ElectricPower buffer() {
        // Throws NullPointerException with this message when electricPower() returns null.
        return Objects.requireNonNull(electricPower(), "panel lights are electric");
    }
}

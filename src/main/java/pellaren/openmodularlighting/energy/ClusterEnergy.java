package pellaren.openmodularlighting.energy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import pellaren.omlib.core.energy.EnergyAccess;
import pellaren.omlib.core.energy.EnergyStore;
import pellaren.openmodularlighting.blockentity.PanelLightBlockEntity;
import pellaren.openmodularlighting.core.cluster.Cluster;

/** Manages the shared electric buffers of a cluster of lights. Exposes a
 *  cluster as one energy buffer, and pulls stored power from the other
 *  members when a light runs short.
 */
public final class ClusterEnergy {

    /** Number of runs' worth of power a light pulls from its cluster. */
    private static final int PULL_TICKS = 20;

    private ClusterEnergy() {
    }

    /**
     * Fills a light's buffer from the other lights in its cluster that
     * hold energy, when it holds less than one run's cost.
     *
     * <p>Each donor gives at most half of its stored energy (rounding
     * up), so energy spreads across the cluster instead of draining
     * one block completely.</p>
     *
     * @return false only when a pull was needed and nothing was gained
     */
    public static boolean pull(PanelLightBlockEntity light) {
        Cluster<PanelLightBlockEntity> cluster = light.cluster();
        ElectricPower own = light.buffer();
        // A light with no cluster, or alone in one, has nobody to pull from. That is not a failed
        // pull, so it returns true.
        if (cluster == null || cluster.size() < 2) {
            return true;
        }

        long cost = own.cost();
        long stored = own.store().getAmount();
        // Zero cost needs no power, and a buffer already covering one run skips the pull.
        if (cost == 0 || stored >= cost) {
            return true;
        }

        // Aims for PULL_TICKS runs, capped at capacity. With cost 100, 30 stored and 50_000
        // capacity, wanted = min(50_000, 2_000) - 30 = 1_970.
        long wanted = Math.min(own.store().getCapacity(), cost * PULL_TICKS) - stored;
        List<PanelLightBlockEntity> donors = new ArrayList<>(cluster.members());
        donors.remove(light);
        // Richest first, so the loop can stop at the first empty donor.
        donors.sort(Comparator.comparingLong(ClusterEnergy::amount).reversed());

        long gained = 0;
        for (PanelLightBlockEntity donor : donors) {
            if (wanted <= 0) {
                break;
            }
            long available = amount(donor);
            if (available <= 0) {
                break; // sorted descending, so nothing further holds energy
            }
            // ceil(available / 2): keep at least half (rounding down) at home.
            long top = (available + 1) / 2;
            // With 7 stored a donor offers at most 4 and keeps 3. What drain returns is counted,
            // not what was asked for.
            long taken = donor.buffer().store().drain(Math.min(wanted, top));
            wanted -= taken;
            gained += taken;
        }

        // Donors are drained first, and the light is credited once with the total.
        own.store().generate(gained);
        return gained > 0;
    }

    private static long amount(PanelLightBlockEntity light) {
        return light.buffer().store().getAmount();
    }

    /**
     * One light's view of its whole cluster: inserts fill the least-full
     * block first (spreading charge evenly), extraction is disabled —
     * each block runs from its own buffer and cannot loan power away.
     */
    public static final class View implements EnergyAccess {

        private final PanelLightBlockEntity light;

        public View(PanelLightBlockEntity light) {
            this.light = light;
        }

        @Override
        public long insert(long maxAmount, boolean simulate) {
            // simulate is forwarded to each member store.
            return fill(maxAmount, (store, amount) -> store.insert(amount, simulate));
        }

        /** Inserts through a per-block strategy, least-full first. */
        public long fill(long maxAmount, StoreInserter inserter) {
            List<PanelLightBlockEntity> members = members();
            // Ascending by amount, so the least-full block is offered energy first.
            members.sort(Comparator.comparingLong(ClusterEnergy::amount));

            long inserted = 0;
            for (PanelLightBlockEntity member : members) {
                // Each member is offered only what is still unplaced of maxAmount.
                if (inserted >= maxAmount) {
                    break;
                }
                inserted += inserter.insert(member.buffer().store(), maxAmount - inserted);
            }
            return inserted;
        }

        public long extract(long maxAmount, boolean simulate) {
            return 0;
        }

        @Override
        public long getAmount() {
            // Recomputed over the members on every call, in long, so a large cluster does not
            // overflow int.
            long sum = 0;
            for (PanelLightBlockEntity member : members()) {
                sum += amount(member);
            }
            return sum;
        }

        @Override
        public long getCapacity() {
            long sum = 0;
            for (PanelLightBlockEntity member : members()) {
                sum += member.buffer().store().getCapacity();
            }
            return sum;
        }

        private List<PanelLightBlockEntity> members() {
            Cluster<PanelLightBlockEntity> cluster = light.cluster();
            // A fresh mutable list, because fill sorts it in place. Without a cluster the view
            // covers only this light.
            return cluster == null ? new ArrayList<>(Collections.singletonList(light)) : new ArrayList<>(cluster.members());
        }
    }

    /** Inserts into one store on behalf of a cluster. */
    @FunctionalInterface
    public interface StoreInserter {
        long insert(EnergyStore store, long amount);
    }
}

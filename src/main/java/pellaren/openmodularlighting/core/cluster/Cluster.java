package pellaren.openmodularlighting.core.cluster;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A set of connected nodes. Joining links a node's neighbours' clusters into one, leaving may split one. Nodes
 * without a cluster (left, or not joined yet) connect to nothing.
 */
public final class Cluster<T extends ClusterNode<T>> {

    /**
     * Insertion order decides which part rebuild keeps in this cluster, and the order refresh
     * checks members in.
     */
    private final Set<T> members = new LinkedHashSet<>();
    /** Each member's neighbours as last seen; refresh re-checks one member per call. */
    private final Map<T, Set<T>> links = new HashMap<>();
    /**
     * A snapshot for one pass of refresh. It is emptied on every membership change, so the next
     * call takes a fresh one.
     */
    private List<T> checkOrder = Collections.emptyList();
    private int nextCheck;

    /** Puts {@code node} in one cluster with everything connected to it. */
    public static <T extends ClusterNode<T>> void join(T node) {
        if (node.cluster() != null) {
            node.cluster().remove(node);
        }
        Cluster<T> cluster = new Cluster<>();
        cluster.members.add(node);
        // Must be set before rebuild. Rebuild calls remove on each node's current cluster, and
        // connected skips nodes without one.
        node.setCluster(cluster);
        // Pulls every clustered node reachable from node into this cluster, merging the
        // neighbours' clusters.
        cluster.rebuild();
    }

    /** Takes {@code node} out of its cluster, splitting what remains into its connected parts. */
    public static <T extends ClusterNode<T>> void leave(T node) {
        Cluster<T> cluster = node.cluster();
        if (cluster == null) {
            return;
        }
        cluster.remove(node);
        // Cleared before rebuild so connected does not reach the leaving node again through its
        // neighbours.
        node.setCluster(null);
        cluster.rebuild();
    }

    /**
     * Checks one member's neighbours against the last seen and, when they changed, rebuilds the cluster from its
     * members' neighbours. Cheap enough for every member to call each tick.
     */
    public void refresh() {
        if (nextCheck >= checkOrder.size()) {
            checkOrder = new ArrayList<>(members);
            nextCheck = 0;
            // An empty cluster has nothing to check.
            if (checkOrder.isEmpty()) {
                return;
            }
        }
        T node = checkOrder.get(nextCheck++);
        // A node never recorded has no links entry, so it compares unequal and triggers a rebuild.
        if (node.cluster() != this || !new HashSet<>(node.neighbours()).equals(links.get(node))) {
            rebuild();
        }
    }

    public int size() {
        return members.size();
    }

    public Set<T> members() {
        return Collections.unmodifiableSet(members);
    }

    private void remove(T node) {
        members.remove(node);
        links.remove(node);
        checkOrder = Collections.emptyList();
    }

    /** Regroups the members, and any clustered node they reach, by connected part; this cluster keeps the first. */
    private void rebuild() {
        Map<T, Set<T>> seen = new HashMap<>();
        List<Set<T>> parts = new ArrayList<>();
        for (T start : members) {
            if (!seen.containsKey(start)) {
                parts.add(connected(start, seen));
            }
        }
        // The first part stays here; each further part becomes a new cluster.
        for (int i = 0; i < parts.size(); i++) {
            Cluster<T> target = i == 0 ? this : new Cluster<T>();
            for (T node : parts.get(i)) {
                Cluster<T> old = node.cluster();
                if (old != target) {
                    // Parts hold only nodes with a cluster, so old is set. Removing the node there
                    // also drops its stale links.
                    old.remove(node);
                    target.members.add(node);
                    node.setCluster(target);
                }
                // Links are stored for nodes already here too, so refresh compares against this
                // rebuild.
                target.links.put(node, seen.get(node));
            }
            target.checkOrder = Collections.emptyList();
        }
    }

    /** The clustered nodes reachable from {@code start}, noting each one's neighbours in {@code seen}. */
    private static <T extends ClusterNode<T>> Set<T> connected(T start, Map<T, Set<T>> seen) {
        Set<T> part = new LinkedHashSet<>();
        Deque<T> queue = new ArrayDeque<>();
        part.add(start);
        queue.add(start);
        while (!queue.isEmpty()) {
            T node = queue.poll();
            Set<T> around = new HashSet<>(node.neighbours());
            seen.put(node, around);
            for (T next : around) {
                // Unclustered neighbours are neither added nor walked through. Nodes already in an
                // earlier part are skipped.
                if (next.cluster() != null && !seen.containsKey(next) && part.add(next)) {
                    queue.add(next);
                }
            }
        }
        return part;
    }
}

/*
 * Exercises Cluster's static join and leave and its refresh on a small graph of test nodes, each
 * holding its own link list and cluster reference. Linking only edits the lists, and a node gets a
 * cluster only through join. Joining a bridge node merges its neighbours' clusters, leaving splits
 * what remains, and refresh picks up link changes made without join or leave.
 */
package pellaren.openmodularlighting.core.cluster;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import org.junit.jupiter.api.Test;

class ClusterTest {

    /**
     * Minimal ClusterNode: neighbours returns the live link list, so link and unlink change what
     * Cluster sees without telling it.
     */
    private static final class Node implements ClusterNode<Node> {
        final List<Node> links = new ArrayList<>();
        Cluster<Node> cluster;

        @Override
        public Cluster<Node> cluster() {
            return cluster;
        }

        @Override
        public void setCluster(Cluster<Node> cluster) {
            this.cluster = cluster;
        }

        @Override
        public Collection<Node> neighbours() {
            return links;
        }
    }

    /**
     * Links are kept symmetric by adding each node to the other's list.
     */
    private static void link(Node a, Node b) {
        a.links.add(b);
        b.links.add(a);
    }

    private static void unlink(Node a, Node b) {
        a.links.remove(b);
        b.links.remove(a);
    }

    private final Node a = new Node();
    private final Node b = new Node();
    private final Node c = new Node();

    @Test
    void joiningLinksTheClustersOfItsNeighbours() {
        link(a, b);
        link(b, c);
        // a joins while b has no cluster yet and gets a one-member cluster of its own; c does the
        // same, so a and c stay apart until b joins.
        Cluster.join(a);
        assertEquals(1, a.cluster.size());
        Cluster.join(c);
        assertNotSame(a.cluster, c.cluster);

        Cluster.join(b);
        assertSame(a.cluster, b.cluster);
        assertSame(a.cluster, c.cluster);
        assertEquals(new HashSet<>(Arrays.asList(a, b, c)), a.cluster.members());
    }

    @Test
    void leavingSplitsWhatRemainsEvenWhileStillListedAsNeighbour() {
        link(a, b);
        link(b, c);
        Cluster.join(a);
        Cluster.join(b);
        Cluster.join(c);

        // b still sits in a's and c's link lists, yet after it leaves, a and c must end up in
        // separate one-member clusters.
        Cluster.leave(b);
        assertNull(b.cluster);
        assertNotSame(a.cluster, c.cluster);
        assertEquals(1, a.cluster.size());
        assertEquals(1, c.cluster.size());
    }

    @Test
    void refreshFollowsLinksThatChangedWithoutJoinOrLeave() {
        link(a, b);
        Cluster.join(a);
        Cluster.join(b);
        unlink(a, b);
        // The result is checked only after two refresh calls, so a change may take more than one
        // call to show.
        for (int i = 0; i < 2; i++) {
            a.cluster.refresh();
        }
        assertNotSame(a.cluster, b.cluster);

        // Relinking and then refreshing from b's side must merge the two nodes back into one
        // cluster of size 2.
        link(a, b);
        for (int i = 0; i < 2; i++) {
            b.cluster.refresh();
        }
        assertSame(a.cluster, b.cluster);
        assertEquals(2, b.cluster.size());
    }
}

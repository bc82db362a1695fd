package pellaren.openmodularlighting.core.cluster;

import java.util.Collection;

/** A member of a {@link Cluster}: it keeps its cluster and names the nodes it touches. */
public interface ClusterNode<T extends ClusterNode<T>> {

    Cluster<T> cluster();

    void setCluster(Cluster<T> cluster);

    /** The nodes connected to this one now. */
    Collection<T> neighbours();
}

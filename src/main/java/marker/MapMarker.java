package marker;

import cluster.ClusterItem;

/**
 * A marker on the map that the cluster algorithm can group with its neighbours.
 */
public interface MapMarker extends ClusterItem {
}

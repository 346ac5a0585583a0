package clustering;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import cluster.ClusterItem;
import marker.MapMarker;

/**
 * The shared marker grouping of the map presenters: the given markers as cluster items, in their
 * order, each marker equal under equals to an earlier one left out. It keeps no state; the
 * zoom-based grouping into clusters is clusteralgorithm.ClusterAlgorithm.
 */
public class ClusterAlgorithm {

    private static final ClusterAlgorithm INSTANCE = new ClusterAlgorithm();

    public static ClusterAlgorithm getInstance() {
        return INSTANCE;
    }

    public Set<ClusterItem> cluster(Collection<MapMarker> mapMarkers) {
        return new LinkedHashSet<ClusterItem>(mapMarkers);
    }
}

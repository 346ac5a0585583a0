package cluster;

import com.mapbox.mapboxsdk.geometry.LatLng;

/**
 * A map item the cluster algorithm can group: where it stands and whether it is selected.
 */
public interface ClusterItem {

    LatLng getPosition();

    boolean isSelected();
}

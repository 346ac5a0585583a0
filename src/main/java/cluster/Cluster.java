package cluster;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.Collection;

/**
 * A group of map items the cluster algorithm put together: where it stands, its items and how
 * many there are.
 */
public interface Cluster<T extends ClusterItem> {

    LatLng getPosition();

    Collection<T> getItems();

    int getSize();

    /** Whether one of its items is selected. */
    boolean isSelected();
}

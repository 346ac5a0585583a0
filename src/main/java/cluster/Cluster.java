package cluster;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.Collection;

/**
 * A group of map items drawn as one marker: where it stands, its items, how many they are and
 * whether one of them is selected.
 */
public interface Cluster<T extends ClusterItem> {

    LatLng getPosition();

    Collection<T> getItems();

    int getSize();

    /** Whether one of its items is selected. */
    boolean isSelected();
}

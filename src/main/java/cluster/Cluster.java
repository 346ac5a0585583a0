package cluster;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.Collection;

/**
 * A group of map items drawn as one marker: where it stands, its items and how many they are.
 */
public interface Cluster<T extends ClusterItem> {

    LatLng getPosition();

    Collection<T> getItems();

    int getSize();
}

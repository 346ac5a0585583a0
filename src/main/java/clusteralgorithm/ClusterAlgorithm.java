package clusteralgorithm;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import cluster.Cluster;
import cluster.ClusterItem;

/**
 * Distance based clustering: in item order, each item not yet taken becomes a cluster's centre
 * and takes the free items that stand within the zoom's span of it (a square of maxDistance
 * pixels, MAX_DISTANCE_AT_ZOOM unless set, of a 256 px tile world at that zoom).
 */
public class ClusterAlgorithm<T extends ClusterItem> {

    /** In pixels at the asked zoom. */
    public static final int MAX_DISTANCE_AT_ZOOM = 100;

    private int maxDistance = MAX_DISTANCE_AT_ZOOM;

    /** An item is added once; an equal item added later is ignored. */
    private final Set<T> items = new LinkedHashSet<>();

    public void addItem(T item) {
        synchronized (items) {
            items.add(item);
        }
    }

    public void addItems(Collection<T> newItems) {
        synchronized (items) {
            items.addAll(newItems);
        }
    }

    public void clearItems() {
        synchronized (items) {
            items.clear();
        }
    }

    public void setMaxDistanceBetweenClusteredItems(int maxDistance) {
        this.maxDistance = maxDistance;
    }

    public Set<Cluster<T>> getClusters(double zoom) {
        double span = maxDistance / Math.pow(2, (int) zoom) / 256;
        Set<Cluster<T>> clusters = new LinkedHashSet<>();
        List<T> free;
        synchronized (items) {
            free = new ArrayList<>(items);
        }
        List<double[]> points = new ArrayList<>();
        for (T item : free) {
            points.add(toWorld(item.getPosition()));
        }
        boolean[] taken = new boolean[free.size()];
        for (int i = 0; i < free.size(); i++) {
            if (taken[i]) {
                continue;
            }
            taken[i] = true;
            StaticCluster<T> cluster = new StaticCluster<>(free.get(i).getPosition());
            cluster.add(free.get(i));
            double[] centre = points.get(i);
            for (int j = i + 1; j < free.size(); j++) {
                double[] p = points.get(j);
                if (!taken[j] && Math.abs(p[0] - centre[0]) <= span / 2 && Math.abs(p[1] - centre[1]) <= span / 2) {
                    taken[j] = true;
                    cluster.add(free.get(j));
                }
            }
            clusters.add(cluster);
        }
        return clusters;
    }

    /** Spherical mercator on a world one unit wide. */
    private static double[] toWorld(LatLng latLng) {
        double x = latLng.getLongitude() / 360 + 0.5;
        double siny = Math.sin(Math.toRadians(latLng.getLatitude()));
        double y = 0.5 * Math.log((1 + siny) / (1 - siny)) / -(2 * Math.PI) + 0.5;
        return new double[]{x, y};
    }

    private static class StaticCluster<T extends ClusterItem> implements Cluster<T> {
        private final LatLng center;
        private final List<T> members = new ArrayList<>();

        StaticCluster(LatLng center) {
            this.center = center;
        }

        void add(T item) {
            members.add(item);
        }

        @Override
        public LatLng getPosition() {
            return center;
        }

        @Override
        public Collection<T> getItems() {
            return Collections.unmodifiableList(members);
        }

        @Override
        public int getSize() {
            return members.size();
        }

        @Override
        public boolean isSelected() {
            for (T item : members) {
                if (item.isSelected()) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof StaticCluster)) {
                return false;
            }
            return ((StaticCluster<?>) o).center.equals(center) && ((StaticCluster<?>) o).members.equals(members);
        }

        @Override
        public int hashCode() {
            return center.hashCode() + members.hashCode();
        }
    }
}

package cluster;

import com.google.gson.JsonObject;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import clusteralgorithm.ClusterAlgorithm;

/**
 * Groups map items into clusters for the camera's zoom and keeps two GeoJSON sources on the map:
 * one with the items standing alone, one with the clusters of two or more. Each feature takes its
 * properties from the given builders; a tapped feature leads back to its item or cluster. The
 * clusters are built again when the whole zoom level changes.
 */
public class ClusterManager<T extends ClusterItem> implements MapboxMap.OnCameraMoveListener {

    /** Builds the properties of one feature. */
    public interface PropertyBuilder<E> {
        JsonObject build(E element);
    }

    /** The features last built, with what each stands for; held as the lock while they change. */
    public static class FeatureStore<T extends ClusterItem> {
        private final List<Feature> itemFeatures = new ArrayList<>();
        private final List<Feature> clusterFeatures = new ArrayList<>();
        private final Map<String, T> itemsById = new HashMap<>();
        private final Map<String, Cluster<T>> clustersById = new HashMap<>();

        public List<Feature> getItemFeatures() {
            return itemFeatures;
        }

        public List<Feature> getClusterFeatures() {
            return clusterFeatures;
        }
    }

    private static int instances = 0;

    private final MapboxMap map;
    private final PropertyBuilder<Cluster<T>> clusterProperties;
    private final PropertyBuilder<T> itemProperties;
    private final ClusterAlgorithm<T> algorithm = new ClusterAlgorithm<>();
    private final FeatureStore<T> featureStore = new FeatureStore<>();
    private final String itemSourceId;
    private final String clusterSourceId;
    private GeoJsonSource itemSource;
    private GeoJsonSource clusterSource;
    private int lastZoom = -1;

    public ClusterManager(MapboxMap map, PropertyBuilder<Cluster<T>> clusterProperties, PropertyBuilder<T> itemProperties) {
        this.map = map;
        this.clusterProperties = clusterProperties;
        this.itemProperties = itemProperties;
        int n = instances++;
        this.itemSourceId = "cluster_item_source_" + n;
        this.clusterSourceId = "cluster_cluster_source_" + n;
    }

    public String getItemSourceId() {
        return itemSourceId;
    }

    public String getClusterSourceId() {
        return clusterSourceId;
    }

    public FeatureStore<T> getFeatureStore() {
        return featureStore;
    }

    /** In screen pixels: items nearer than this are drawn as one cluster. */
    public void setClusterDistance(int distance) {
        algorithm.setMaxDistanceBetweenClusteredItems(distance);
    }

    public void addItems(Collection<T> items) {
        algorithm.addItems(items);
    }

    public void clearItems() {
        algorithm.clearItems();
    }

    public T getItem(Feature feature) {
        synchronized (featureStore) {
            return feature == null ? null : featureStore.itemsById.get(feature.id());
        }
    }

    public Cluster<T> getCluster(Feature feature) {
        synchronized (featureStore) {
            return feature == null ? null : featureStore.clustersById.get(feature.id());
        }
    }

    /** Puts both sources into the map's current style (a new style has none) and clusters again. */
    public void rebuild() {
        Style style = map.getStyle();
        if (style != null) {
            if (style.getSource(itemSourceId) == null) {
                itemSource = new GeoJsonSource(itemSourceId);
                style.addSource(itemSource);
            }
            if (style.getSource(clusterSourceId) == null) {
                clusterSource = new GeoJsonSource(clusterSourceId);
                style.addSource(clusterSource);
            }
        }
        update();
    }

    /** Clusters the items for the camera's zoom and shows the result. */
    public void update() {
        int zoom = (int) map.getCameraPosition().zoom;
        lastZoom = zoom;
        synchronized (featureStore) {
            featureStore.itemFeatures.clear();
            featureStore.clusterFeatures.clear();
            featureStore.itemsById.clear();
            featureStore.clustersById.clear();
            int index = 0;
            for (Cluster<T> cluster : algorithm.getClusters(zoom)) {
                if (cluster.getSize() == 1) {
                    T item = cluster.getItems().iterator().next();
                    String id = "item_" + index++;
                    featureStore.itemFeatures.add(Feature.fromGeometry(toPoint(item.getPosition()), itemProperties.build(item), id));
                    featureStore.itemsById.put(id, item);
                } else {
                    String id = "cluster_" + index++;
                    featureStore.clusterFeatures.add(Feature.fromGeometry(toPoint(cluster.getPosition()), clusterProperties.build(cluster), id));
                    featureStore.clustersById.put(id, cluster);
                }
            }
        }
        refreshSources();
    }

    /** Shows the features as they stand now, with any properties changed since they were built. */
    public void refreshSources() {
        synchronized (featureStore) {
            if (itemSource != null) {
                itemSource.setGeoJson(FeatureCollection.fromFeatures(new ArrayList<>(featureStore.itemFeatures)));
            }
            if (clusterSource != null) {
                clusterSource.setGeoJson(FeatureCollection.fromFeatures(new ArrayList<>(featureStore.clusterFeatures)));
            }
        }
    }

    @Override
    public void onCameraMove() {
        if ((int) map.getCameraPosition().zoom != lastZoom) {
            update();
        }
    }

    public void destroy() {
        map.removeOnCameraMoveListener(this);
    }

    private static Point toPoint(LatLng latLng) {
        return Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude());
    }
}

/*
 * Shows a list of time map entries as clustered map markers. setTimeMaps copies the entries, has
 * the model cluster them and rebuilds the markers; it then shows the first entry's period and
 * centers the camera on the model's first cluster node. Tapping a marker clears the earlier
 * selection and selects its cluster. For a single entry the presenter reports that entry's index
 * to the view; otherwise it passes all of the cluster's entries.
 */
package app.timemap;

import com.mapbox.geojson.Feature;
import com.brimemex.dls.marble.ahcommon.util.time.AHDatePeriod;
import com.brimemex.dls.marble.moudle.preMap.pub.model.PreMapClusterModel;
import com.brimemex.dls.marble.moudle.preMap.single.bean.MapClusterNode;
import com.brimemex.dls.marble.moudle.preMap.single.bean.TimeMap;
import com.brimemex.dls.marble.moudle.preMap.single.bean.TimeMapClusterItem;

import app.annotation.AnnotationItem;
import app.map.CameraUpdate2;
import mapfeatures.MapFeatureFlags;
import app.premap.contract.PreMapContracts;
import app.premap.contract.TimeMapContracts;
import app.timemap.feature.TimeMapFeatures;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class TimeMapPresenter extends MapFeatureFlags<PreMapContracts.PreMapView, TimeMapContracts.TimeMapCallback> {

    public ArrayList<TimeMap> timeMaps;
    public List<MapClusterNode> clusters;
    /**
     * Set by onMapReady and cleared by refreshMarkers.
     */
    public boolean pendingRefresh = false;

    public TimeMapPresenter(TimeMapContracts.TimeMapCallback callback) {
        super(callback);
        model = new PreMapClusterModel();
    }

    /**
     * Reset marker selected state
     */
    public void resetSelection() {
        // The highlight is removed even when there are no clusters to reset.
        clearHighlight();

        if (clusters == null) {
            return;
        }

        for (MapClusterNode cluster : clusters) {
            cluster.setSelected(false);
            for (TimeMapClusterItem item : cluster.getCluster().getItems()) {
                item.setSelected(false);
            }
        }
    }

    /**
     * Refresh clusters and annotations
     */
    public void refreshMarkers() {
        clearMarkers();

        List<AnnotationItem> markers = new ArrayList<>();
        if (clusters != null) {
            // Clear mapping
            model.getMapNode_MarkerInfo_Mapping().clear();
            for (MapClusterNode cluster : clusters) {
                AnnotationItem marker = TimeMapFeatures.clusterToItem(cluster);
                model.getMapNode_MarkerInfo_Mapping().put(cluster, marker);

                markers.add(marker);
            }
        }

        // timeMaps must be set before this runs; the period shown comes from the first entry in
        // list order.
        if (timeMaps.size() > 0) {
            AHDatePeriod period = AHDatePeriod.with(timeMaps.get(0).getNode().getTime());
            showPeriod(period);
        }

        pendingRefresh = false;
        showMapItems(markers);

        // move camera
        MapClusterNode firstCluster = ((PreMapClusterModel) model).firstMapNode;
        if (firstCluster != null) {
            view.setMapListener(new CameraUpdate2.CameraUpdateBuilder().center(firstCluster.getPosition()).build());
        }
    }

    public void setTimeMaps(List<TimeMap> timeMaps) {
        // The entries are copied into a new list, so later changes to the caller's list do not
        // affect timeMaps or the index lookups in selectFeature.
        this.timeMaps = new ArrayList<>();
        this.timeMaps.addAll(timeMaps);

        // clusters must be assigned before refreshMarkers, which builds one marker per cluster
        // node.
        clusters = model.clusterTimeMaps(timeMaps);
        refreshMarkers();
    }

    public ArrayList<TimeMap> getTimeMaps() {
        return timeMaps;
    }

    public void selectFeature(Feature hitFeat) {
        // The feature must carry a MapClusterNode, because the result is used without a null
        // check.
        MapClusterNode selectedCluster = getFeatureData(hitFeat, MapClusterNode.class);

        // Reset marker selected state
        resetSelection();
        selectedCluster.setSelected(true);
        // This always centers the camera on the selected marker, unlike TimeMapPagePresenter,
        // which uses its autoCenter flag.
        selectMarker(selectedCluster, true);

        Collection<TimeMapClusterItem> items = selectedCluster.getCluster().getItems();
        if (items.size() == 1) {
            TimeMapClusterItem item = items.iterator().next();
            TimeMap timeMap = item.getTimeMap();
            // indexOf uses equals. An entry not found in timeMaps gives -1, and the view is not
            // called.
            int index = timeMaps.indexOf(timeMap);
            if (index >= 0) {
                view.onItemSelected(index);
            }
        } else {
            ArrayList<TimeMap> clusterTimeMaps = new ArrayList<>();
            for (TimeMapClusterItem item : items) {
                clusterTimeMaps.add(item.getTimeMap());
            }

            view.onTimeMapsLoaded(clusterTimeMaps);
        }
    }

    @Override
    public void onMapReady() {
        super.onMapReady();
        // Only the flag is set here; markers are not rebuilt.
        pendingRefresh = true;
    }
}

/*
 * Drives a map page of time map entries: it loads the entries and the intro title through the
 * model, turns cluster nodes into map markers, and keeps the selection flags on clusters, their
 * items and the highlighted marker in step with the view's list. A selection request that arrives
 * before onMapReady is held in currentIndex and replayed once onMapReady sets attached.
 * refreshMarkers clears attached, so until onMapReady runs again selectTimeMapIndex only stores
 * the index. Selecting an entry also draws its area and line geometries and shows its date period.
 */
package app.timemap;

import android.text.TextUtils;

import com.bratelor.dls.marble.basesdk.common.net.NetworkException;
import com.mapbox.geojson.Feature;
import com.brimemex.dls.marble.ahcommon.util.time.AHDatePeriod;
import com.brimemex.dls.marble.moudle.country.main.model.bean.net.Event;
import com.brimemex.dls.marble.moudle.country.main.model.bean.net.EventDetail;
import com.brimemex.dls.marble.moudle.entry.model.bean.EntryIntro;
import com.brimemex.dls.marble.moudle.media.image.model.bean.SingleImageInfo;
import com.brimemex.dls.marble.moudle.preMap.pub.model.PreMapClusterModel;
import com.brimemex.dls.marble.moudle.preMap.single.bean.MapClusterNode;
import com.brimemex.dls.marble.moudle.preMap.single.bean.MapKgs;
import com.brimemex.dls.marble.moudle.preMap.single.bean.TimeMap;
import com.brimemex.dls.marble.moudle.preMap.single.bean.TimeMapClusterItem;
import com.brimemex.dls.marble.moudle.timemap.map.helper.MapGeometry;

import app.annotation.AnnotationItem;
import com.trello.rxlifecycle3.LifecycleProvider;
import app.map.CameraUpdate2;
import mapfeatures.MapFeatureFlags;
import app.netrx.BaseObserver;
import app.netrx.RxViewUtils;
import app.premap.contract.PreMapContracts;
import app.timemap.feature.TimeMapFeatures;
import app.util.CollectionUtils;

import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class TimeMapPagePresenter extends MapFeatureFlags<PreMapContracts.PreMapView, PreMapContracts.PreMapViewCallback> {

    /**
     * Assigned only in loadMapKgs after a non-empty response; while it is null selectTimeMapIndex
     * does nothing.
     */
    public ArrayList<TimeMap> timeMaps;

    /**
     * Supplied through setClusters. Each node's cluster holds the TimeMapClusterItem objects that
     * selection searches.
     */
    public List<MapClusterNode> clusters;

    public String title;

    /**
     * Holds the index requested before the map was attached; onMapReady replays it, starting from
     * the first entry.
     */
    public int currentIndex = 0;

    /**
     * Passed to selectMarker as its centering flag. loadMapKgs turns it off when the data has a
     * special center, and nothing here turns it back on.
     */
    public boolean autoCenter = true;

    public boolean attached = false;


    public TimeMapPagePresenter(PreMapContracts.PreMapViewCallback callback) {
        super(callback);
        // The model keeps the time-map-to-cluster-item and cluster-node-to-marker mappings that
        // selection relies on.
        model = new PreMapClusterModel();
    }


    /**
     * Selects the time map at the given index; before the map is ready the index is kept for later.
     * @param index
     */
    public void selectTimeMapIndex(int index) {
        // Before onMapReady there are no markers to select, so only the index is remembered.
        if (!attached) {
            currentIndex = index;
            return;
        }

        if (timeMaps == null) {
            return;
        }

        // The index must lie within timeMaps; an out-of-range value throws
        // IndexOutOfBoundsException.
        TimeMap selectedTimeMap = timeMaps.get(index);
        // The entry must have a cluster item in the model's mapping, because its selected flag is
        // set below without a null check.
        TimeMapClusterItem timeMapClusterItem = model.getTimeMap_SingleClusterItem_Mapping().get(selectedTimeMap);

        // Selection is cleared first so that only one cluster and one item remain selected after
        // this call.
        clearSelection();

        // set selected status
        timeMapClusterItem.setSelected(true);

        // show area
        showTimeMapGeometry(selectedTimeMap);

        MapClusterNode selectedCluster = null;
        // If no cluster contains the item, the item stays selected and its geometry stays shown,
        // but no marker or period is updated.
        for (MapClusterNode cluster : clusters) {
            if (cluster.getCluster().getItems().contains(timeMapClusterItem)) {
                selectedCluster = cluster;
                break;
            }
        }

        if (selectedCluster == null) {
            return;
        }

        selectedCluster.setSelected(true);

        // update image in cluster
        AnnotationItem selectedMarkerInfo = model.getMapNode_MarkerInfo_Mapping().get(selectedCluster);
        // The cluster's marker takes the selected entry's icon, so a cluster of several entries
        // shows the chosen one.
        selectedMarkerInfo.setImageKey(selectedTimeMap.getIconImageResponse());

        // update marker selected status
        selectMarker(selectedCluster, autoCenter);

        AHDatePeriod period = AHDatePeriod.with(selectedTimeMap.getNode().getTime());
        showPeriod(period);
    }

    public void clearSelection() {

        // remove selected marker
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
     * Rebuilds the markers from the clusters
     */
    public void refreshMarkers() {
        // Old markers are removed before the node-to-marker mapping is rebuilt, so each mapping
        // entry refers to a marker that is shown.
        clearMarkers();

        List<AnnotationItem> markers = new ArrayList<>();
        if (clusters != null) {
            // The mapping is rebuilt from scratch so that markers of replaced clusters do not
            // linger. It is left untouched when clusters is null.
            model.getMapNode_MarkerInfo_Mapping().clear();
            for (MapClusterNode cluster : clusters) {
                AnnotationItem marker = TimeMapFeatures.clusterToItem(cluster);
                model.getMapNode_MarkerInfo_Mapping().put(cluster, marker);

                markers.add(marker);
            }
        }

        // Marks the map as not attached, so selection waits for the next onMapReady.
        attached = false;
        showMapItems(markers);
    }


    /**
     * highlight timeMap
     * @param index
     */
    public void showEventAt(int index) {
        // Unlike selectTimeMapIndex, this removes the cluster markers and shows a single marker
        // built from the entry as an Event.
        clearMarkers();
        if (timeMaps != null) {
            TimeMap timeMap = timeMaps.get(index);
            // An out-of-range index throws in get before this check is reached; the check only
            // covers a null element.
            if (timeMap == null) {
                return;
            }

            Event event = new Event();
            EventDetail detail = new EventDetail();
            detail.setTime(timeMap.getNode().getTime());
            detail.setTitle(timeMap.getNode().getTitle());
            detail.setDesc(timeMap.getNode().getDesc());
            detail.setImageIds(timeMap.getNode().getImageIds());
            detail.setLocation(timeMap.getNode().getLocation());

            SingleImageInfo image = new SingleImageInfo();
            List<TimeMap.ImageUrl> imageUrls = timeMap.getImages();
            String iri = timeMap.getIconImageResponse();

            // The icon image takes precedence over the image list. With neither, the event gets
            // one image with no URL set.
            if (!TextUtils.isEmpty(iri)) {
                image.setOriginalUrl(iri);
            } else if (!CollectionUtils.isCollectionEmpty(imageUrls)) {
                image.setOriginalUrl(imageUrls.get(0).getOriginalUrl());
            }
            List<SingleImageInfo> images = new ArrayList<>();
            images.add(image);
            event.setImages(images);
            event.setId(timeMap.getItemId() + timeMap.getId());
            event.setEventDetail(detail);

            // show area
            showTimeMapGeometry(timeMap);
            selectMarker(event, autoCenter);

            // go to the event's year
            int year = AHDatePeriod.getGarteRo(AHDatePeriod.with(timeMap.getNode().getTime()));
            view.onIndexSelectedAt(year);
        }
    }

    public void setClusters(List<MapClusterNode> clusters) {
        // Replacing the clusters always rebuilds the markers, which also resets attached.
        this.clusters = clusters;
        refreshMarkers();
    }

    public void loadIntro(String introId) {
        // The call is bound to the view's lifecycle, so a response after destroy is not delivered.
        // The view must implement LifecycleProvider or the cast throws.
        model.getIntro(introId)
                .compose(RxViewUtils.bindUntilDestroy((LifecycleProvider) view))
                .subscribe(new BaseObserver<EntryIntro>() {
                    @Override
                    public void onNext(EntryIntro entryIntro) {
                        // Only the title is stored; getTitle returns null until this response
                        // arrives.
                        title = entryIntro.getName();

                        view.onHideLoading();
                    }
                });
    }

    public void loadMapKgs(String mapId) {
        model.getMapKgs(mapId)
                .compose(RxViewUtils.bindUntilDestroy((LifecycleProvider) view))
                .subscribe(new BaseObserver<MapKgs>() {
                    @Override
                    public void onNext(@Nullable MapKgs mapKgs) {
                        // A missing response or an empty entry list shows the empty state and
                        // leaves timeMaps unchanged.
                        if (mapKgs == null || CollectionUtils.isCollectionEmpty(mapKgs.getTimeMap())) {
                            view.onShowEmpty();
                            return;
                        }

                        // with a special center set, selecting markers does not
                        // center the camera
                        if (mapKgs.getSpecCenter() != null) {
                            autoCenter = false;
                        }

                        // The cast requires the model to deliver an ArrayList; any other List type
                        // throws ClassCastException.
                        timeMaps = (ArrayList<TimeMap>) mapKgs.getTimeMap();
                        view.onTimeMapsReady(getTimeMaps());

                        // With a special center set, the camera is first fitted to the border
                        // immediately. A second update then centers on the view's point with the
                        // zoom raised by 1.
                        if (mapKgs.getSpecCenter() != null) {
                            view.setMapListener(new CameraUpdate2.CameraUpdateBuilder()
                                    .includes(mapKgs.getBorder())
                                    .duration(0)
                                    .build());

                            view.setMapListener(new CameraUpdate2.CameraUpdateBuilder()
                                    .center(view.getCenterPoint())
                                    .zoom(view.getCameraZoom() + 1.0)
                                    .build());
                        }
                    }

                    @Override
                    public void onError(NetworkException e) {
                        // A network failure shows the error state and changes no fields.
                        view.onShowError();
                    }
                });
    }

    /**
     * The earlier highlight is cleared first. Polygons and multipolygons are drawn in one call and
     * lines in another, and the two calls differ in their first numeric argument.
     */
    public final void showTimeMapGeometry(TimeMap timeMap) {
        clearHighlight();

        drawGeometry(TimeMapFeatures.filterGeometries(timeMap,
                MapGeometry.GeometryType.POLYGON,
                MapGeometry.GeometryType.MULTIPOLYGON), 0, 1);

        drawGeometry(TimeMapFeatures.filterGeometries(timeMap,
                MapGeometry.GeometryType.LINE), 1, 1);
    }

    public ArrayList<TimeMap> getTimeMaps() {
        return timeMaps;
    }

    public String getTitle() {
        return title;
    }

    public void selectFeature(Feature hitFeat) {
        // The feature must carry a MapClusterNode, because the result is used without a null
        // check.
        MapClusterNode selectedCluster = getFeatureData(hitFeat, MapClusterNode.class);

        clearSelection();
        selectedCluster.setSelected(true);

        selectMarker(selectedCluster, autoCenter);

        Collection<TimeMapClusterItem> items = selectedCluster.getCluster().getItems();
        // A single-entry cluster moves the view to that entry's index and shows its period and
        // area. An entry missing from timeMaps is only selected on the map.
        if (items.size() == 1) {
            TimeMapClusterItem item = items.iterator().next();
            TimeMap timeMap = item.getTimeMap();
            if (timeMaps.contains(timeMap)) {
                int index = timeMaps.indexOf(timeMap);
                view.onItemChanged(index);

                AHDatePeriod period = AHDatePeriod.with(timeMap.getNode().getTime());
                showPeriod(period);

                // show area
                showTimeMapGeometry(timeMap);
            }
        } else {
            // For a cluster of several entries, the view gets the cluster's entries and the first
            // entry's period is shown. No geometry is drawn, since clearSelection removed the
            // highlight.
            ArrayList<TimeMap> clusterTimeMaps = new ArrayList<>();
            for (TimeMapClusterItem item : items) {
                clusterTimeMaps.add(item.getTimeMap());
            }

            view.onTimeMapsLoaded(clusterTimeMaps);

            AHDatePeriod period = AHDatePeriod.with(clusterTimeMaps.get(0).getNode().getTime());
            showPeriod(period);
        }
    }

    @Override
    public void onMapReady() {
        super.onMapReady();

        // attached must be set before the index is replayed, or selectTimeMapIndex would only
        // store the index again.
        this.attached = true;

        // show default selected marker
        selectTimeMapIndex(currentIndex);
    }
}

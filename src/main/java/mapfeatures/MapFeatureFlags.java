package mapfeatures;

import com.brimemex.dls.marble.common.mvp.BasePresenter;
import com.brimemex.dls.marble.common.mvp.Presenter;
import com.brimemex.dls.marble.ahcommon.util.time.AHDatePeriod;
import com.mapbox.geojson.Feature;
import com.trello.rxlifecycle3.LifecycleProvider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.annotation.AnnotationItem;
import app.annotation.MapItem;
import app.geojson.FeatureBuilder;
import app.map.CameraUpdate2;
import app.netrx.BaseObserver;
import app.netrx.RxViewUtils;
import app.timemap.contract.TimeMapContract;
import app.timemap.feature.TimeMapFeatures;
import app.util.CollectionUtils;
import selector.MarkerInfo;

/**
 * Base of the map screens' presenters: draws annotation items on the view's map and finds the
 * data behind a map feature the user picked (its id is the item's unique id).
 */
public class MapFeatureFlags<M extends Presenter, V extends TimeMapContract.TimeMapView> extends BasePresenter<M, V> {
    private final Map<String, AnnotationItem> shownItems = new HashMap<>();
    protected AnnotationItem selectedItem;

    public MapFeatureFlags(V view) {
        super(view);
    }

    public void showMapItems(List<AnnotationItem> items) {
        for (AnnotationItem item : items) {
            shownItems.put(item.getAnnotation().getUniqueId(), item);
        }
        view.showPoints(items);
    }

    /** The data of the drawn item the feature stands for, or null when it is none of type. */
    public <T> T getFeatureData(Feature feature, Class<T> type) {
        if (feature == null || feature.id() == null) {
            return null;
        }
        AnnotationItem item = shownItems.get(feature.id());
        if (item == null || !type.isInstance(item.getAnnotation())) {
            return null;
        }
        return type.cast(item.getAnnotation());
    }

    /** Called once the view's map can show markers; brings the marker layers back on top. */
    public void onMapReady() {
        view.refreshMap();
    }

    /** Removes the drawn markers. */
    public void clearMarkers() {
        shownItems.clear();
        selectedItem = null;
        view.clearOverlays();
    }

    /** Unselects the selected marker and removes the drawn geometries. */
    public void clearHighlight() {
        if (selectedItem != null) {
            selectedItem.setPrimarySelected(false);
            selectedItem = null;
        }
        view.getMapOptions().clearAll(true);
    }

    /**
     * Selects the marker of the data; data not drawn yet gets its own markers. With center set,
     * the camera moves to the marker.
     */
    public void selectMarker(MapItem data, boolean center) {
        AnnotationItem item = shownItems.get(data.getUniqueId());
        if (item == null) {
            List<AnnotationItem> items = TimeMapFeatures.toItems(data, true);
            if (CollectionUtils.isCollectionEmpty(items)) {
                return;
            }
            showMapItems(items);
            item = items.get(0);
        }
        if (selectedItem != null && selectedItem != item) {
            selectedItem.setPrimarySelected(false);
        }
        item.setPrimarySelected(true);
        selectedItem = item;
        view.showPointDetail(item);
        if (center && item.getPoint() != null) {
            view.setMapListener(new CameraUpdate2.CameraUpdateBuilder().center(item.getPoint()).build());
        }
    }

    /** Moves the map to the territory year of the period. */
    public void showPeriod(AHDatePeriod period) {
        view.getMapOptions().dataSource.getTerritoryYear(period)
                .compose(RxViewUtils.bindUntilDestroy((LifecycleProvider) view))
                .subscribe(new BaseObserver<MarkerInfo>() {
                    @Override
                    public void onNext(MarkerInfo markerInfo) {
                        view.addOverlay(markerInfo);
                    }
                });
    }

    /** Draws the geometries on the map, by the geo and ui types of GisLayerManager.dispatchFeatures. */
    public void drawGeometry(List<FeatureBuilder> features, int geoType, int uiType) {
        view.getMapOptions().dispatchFeatures(features, geoType, uiType);
    }
}

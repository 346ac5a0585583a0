package mapfeatures;

import com.brimemex.dls.marble.common.mvp.BasePresenter;
import com.brimemex.dls.marble.common.mvp.Presenter;
import com.mapbox.geojson.Feature;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.annotation.AnnotationItem;
import app.timemap.contract.TimeMapContract;

/**
 * Base of the map screens' presenters: draws annotation items on the view's map and finds the
 * data behind a map feature the user picked (its id is the item's unique id).
 */
public class MapFeatureFlags<M extends Presenter, V extends TimeMapContract.TimeMapView> extends BasePresenter<M, V> {
    private final Map<String, AnnotationItem> shownItems = new HashMap<>();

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
}

/*
 * Callbacks through which the layer manager hands map data to a view. They carry feature
 * collections for points, lines and their selected variants, per-layer filter and paint maps for
 * fill and line styles, and notices when features, layers or filter styles are cleared.
 */
package app.gis.layer;

import com.mapbox.geojson.FeatureCollection;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.layers.PropertyValue;

import java.util.Map;

public interface GisLayerListener {
    /**
     * 添加选中点
     */
    void onSelectedPointsLoaded(FeatureCollection fc);

    void onFeaturesCleared();

    void onFillStylesChanged(Map<String, Expression> fillFilters, Map<String, PropertyValue[]> fillPaints);

    void onLineFeaturesLoaded(FeatureCollection fc);

    void onFilterStylesCleared(Map<String, Expression> fillFilters, Map<String, Expression> lineFilters);

    void onSelectedLinesLoaded(FeatureCollection fc);

    void onLayersCleared();

    void onSelectedPointsUpdated(FeatureCollection fc);

    void onLineStylesChanged(Map<String, Expression> lineFilters, Map<String, PropertyValue[]> linePaints);

    void onPointFeaturesUpdated(FeatureCollection fc);

    void onPointFeaturesLoaded(FeatureCollection fc);
}

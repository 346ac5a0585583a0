/*
 * Gathers map features and per-layer style expressions for a set of object ids and pushes them to
 * a weakly held GisLayerListener. loadLayerInfo asks the data source which layer each id belongs
 * to. Ids with a line or polygon layer become match-based filter and paint expressions, while ids
 * with no layer, or all ids when that request fails, are fetched as map objects, turned into
 * features and routed by geometry and UI type. Features and layer id info accumulate across calls
 * until clearAll empties them; reload clears without notifying and starts a new load.
 */
package app.gis.layer;

import app.geojson.FeatureBuilder;
import app.timemap.feature.TimeMapFeatures;
import disposable.DisposableManager;
import app.util.CollectionUtils;
import androidx.annotation.ColorInt;
import app.netrx.BaseObserver;
import app.layer.LayerInfo2;

import com.bratelor.dls.marble.basesdk.common.net.NetworkException;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.layers.PropertyValue;
import com.brimemex.dls.marble.moudle.preMap.pub.bean.MapObject;
import com.brimemex.dls.marble.moudle.timemap.timemap.model.OidGisTypeInfo;
import com.brimemex.dls.marble.moudle.timemap.timemap.model.TimeMapDataSource;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.mapbox.mapboxsdk.style.expressions.Expression.color;
import static com.mapbox.mapboxsdk.style.expressions.Expression.get;
import static com.mapbox.mapboxsdk.style.expressions.Expression.match;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillColor;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineCap;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineColor;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineDasharray;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineWidth;

public class GisLayerManager {
    /**
     * Colors are ARGB ints with alpha in the top byte, so 0x80 here is about half opaque.
     */
    @ColorInt
    public static final int HIGHLIGHT_HALO_COLOR = 0x80e9e9e9;
    @ColorInt
    public static final int FILL_SELECTED_COLOR = 0x66ff7963;
    @ColorInt
    public static final int LINE_HIGHLIGHT_COLOR = 0xffff7963;
    @ColorInt
    public static final int POINT_HIGHLIGHT_COLOR = 0xffff7963;
    /**
     * An alpha of 0x59 makes the default fill a mostly transparent white.
     */
    @ColorInt
    public static final int FILL_DEFAULT_COLOR = 0x59ffffff;
    @ColorInt
    public static final int LINE_DEFAULT_COLOR = 0xff0062a1;
    /**
     * Used both as the line width and as the gap entry of every dash array built in
     * buildLineStyles.
     */
    public static final float LINE_WIDTH = 2.0f;
    @ColorInt
    public static final int LINE_ALERT_COLOR = 0xffff0000;

    public TimeMapDataSource dataSource;
    /**
     * Each list holds features merged by id across responses, one list per combination of geometry
     * type and UI type.
     */
    public List<FeatureBuilder> pointFeatures = new ArrayList<>();
    public List<FeatureBuilder> lineFeatures = new ArrayList<>();
    public List<FeatureBuilder> selectedPointFeatures = new ArrayList<>();
    public List<FeatureBuilder> selectedLineFeatures = new ArrayList<>();


    /**
     * Keyed by map layer id; the build methods replace the entry for each layer they process, and
     * clearAll empties the maps.
     */
    public Map<String, Expression> fillFilters = new HashMap<>();
    public Map<String, PropertyValue[]> fillPaints = new HashMap<>();
    public Map<String, Expression> lineFilters = new HashMap<>();
    public Map<String, PropertyValue[]> linePaints = new HashMap<>();
    /**
     * Oid info accumulated per layer across loads; each response merges into these maps and the
     * styles are rebuilt from the whole merged map.
     */
    public Map<String, List<OidGisTypeInfo>> polygonLayerOids = new HashMap<>();
    public Map<String, List<OidGisTypeInfo>> lineLayerOids = new HashMap<>();

    /**
     * Held weakly so the manager does not keep the listener alive; each callback re-reads get()
     * and is skipped when the referent is gone.
     */
    public WeakReference<GisLayerListener> listener;


    public GisLayerManager(GisLayerListener listener) {
        this.listener = new WeakReference<>(listener);
        dataSource = new TimeMapDataSource();
    }

    /**
     * gisGeoType 0 goes to the point lists and 1 to the line lists; gisUiType 0 goes to the plain
     * list and 1 to the selected list. Empty results and any other values change nothing.
     */
    public void dispatchFeatures(List<FeatureBuilder> result, int gisGeoType, int gisUiType) {
        if (CollectionUtils.isCollectionEmpty(result)) {
            return;
        }
        switch (gisGeoType) {
            case 0:
                switch (gisUiType) {
                    case 0:
                        // The merged list replaces the field, and the listener receives the whole
                        // accumulated collection rather than only the new features.
                        pointFeatures = TimeMapFeatures.mergeById(pointFeatures, result);
                        FeatureCollection fc = TimeMapFeatures.toFeatureCollection(pointFeatures);
                        if (listener.get() != null) {
                            // Point collections trigger both the loaded and the updated callback,
                            // while line collections below trigger only the loaded one.
                            listener.get().onPointFeaturesLoaded(fc);
                            listener.get().onPointFeaturesUpdated(fc);
                        }
                        break;
                    case 1:
                        selectedPointFeatures = TimeMapFeatures.mergeById(selectedPointFeatures, result);
                        FeatureCollection selectedFc = TimeMapFeatures.toFeatureCollection(selectedPointFeatures);
                        if (listener.get() != null) {
                            listener.get().onSelectedPointsLoaded(selectedFc);
                            listener.get().onSelectedPointsUpdated(selectedFc);
                        }
                        break;
                }
                break;
            case 1:
                switch (gisUiType) {
                    case 0:
                        lineFeatures = TimeMapFeatures.mergeById(lineFeatures, result);
                        FeatureCollection lineFc = TimeMapFeatures.toFeatureCollection(lineFeatures);
                        if (listener.get() != null) {
                            listener.get().onLineFeaturesLoaded(lineFc);
                        }
                        break;
                    case 1:
                        selectedLineFeatures = TimeMapFeatures.mergeById(selectedLineFeatures, result);
                        FeatureCollection selectedLineFc = TimeMapFeatures.toFeatureCollection(selectedLineFeatures);
                        if (listener.get() != null) {
                            listener.get().onSelectedLinesLoaded(selectedLineFc);
                        }
                        break;
                }
                break;
        }
    }

    /**
     * layer and kind are reused as the geometry and UI type for any ids that end up fetched as map
     * objects.
     */
    public void loadLayerInfo(List<String> oids, int layer, int kind) {
        if (CollectionUtils.isCollectionEmpty(oids)) {
            return;
        }

        // The observer's tag is the same string that clearAll passes to DisposableManager.remove.
        dataSource.getLayerInfoByOids(oids, kind, 0)
                .subscribe(new BaseObserver<LayerInfo2>("getLayerInfoByOids") {
                    @Override
                    public void onNext(LayerInfo2 layerInfo) {
                        // Ids the server places in no layer are fetched as map objects and drawn
                        // as features instead of being styled by layer.
                        if (!CollectionUtils.isCollectionEmpty(layerInfo.getNoLayerOids())) {
                            fetchMapObjectsByOids(layerInfo.getNoLayerOids(), layer, kind);

                        }
                        if (!CollectionUtils.isMapEmpty(layerInfo.getLineLayerOidInfo())) {
                            // The merge result replaces the field, and styles are rebuilt for
                            // every layer in the merged map, not only the layers in this response.
                            lineLayerOids = TimeMapFeatures.mergeTypeMaps(lineLayerOids, layerInfo.getLineLayerOidInfo());
                            buildLineStyles(lineLayerOids);
                        }
                        if (!CollectionUtils.isMapEmpty(layerInfo.getPolygonLayerOidInfo())) {
                            polygonLayerOids = TimeMapFeatures.mergeTypeMaps(polygonLayerOids, layerInfo.getPolygonLayerOidInfo());
                            buildFillStyles(polygonLayerOids);
                        }
                    }

                    @Override
                    public void onError(NetworkException ne) {
                        // If the layer lookup fails, every requested id falls back to the
                        // map-object fetch.
                        fetchMapObjectsByOids(oids, layer, kind);
                    }
                });
    }

    public final void fetchMapObjectsByOids(List<String> oids, int geoType, int uiType) {
        if (CollectionUtils.isCollectionEmpty(oids)) {
            return;
        }
        dataSource.getMapObjectListByOids(oids)
                .subscribe(new BaseObserver<List<MapObject>>("addGISByOidsfromNet") {
                    @Override
                    public void onNext(List<MapObject> mapObjects) {
                        // The converted features are routed with the same type ints the caller
                        // gave to loadLayerInfo.
                        List<FeatureBuilder> result = TimeMapFeatures.objectsToFeatures(mapObjects);
                        dispatchFeatures(result, geoType, uiType);
                    }
                });
    }

    /**
     * For each line layer this builds a filter that admits only the listed oids, plus color, dash,
     * cap and width paints keyed on the "oid" property.
     */
    public final void buildLineStyles(Map<String, List<OidGisTypeInfo>> lineLayersOids) {
        if (CollectionUtils.isMapEmpty(lineLayersOids)) {
            return;
        }
        for (Map.Entry<String, List<OidGisTypeInfo>> entry : lineLayersOids.entrySet()) {
            String layerId = entry.getKey();
            // Example: a layer with oids a and b yields match(get("oid"), false, a→true, b→true),
            // so only those two features pass the filter.
            Expression.Stop[] idStops = new Expression.Stop[entry.getValue().size()];
            for (int i = 0; i < entry.getValue().size(); i++) {
                idStops[i] = Expression.stop(Expression.literal(entry.getValue().get(i).getOid()), Expression.literal(true));
            }
            Expression idExpression = Expression.match(Expression.get("oid"), Expression.literal(false), idStops);
            lineFilters.put(layerId, idExpression);

            Expression.Stop[] colorStops = new Expression.Stop[entry.getValue().size()];
            // Other geo types keep the color of the previous entry
            int color = POINT_HIGHLIGHT_COLOR;
            for (int i = 0; i < entry.getValue().size(); i++) {
                // Example: geo type 0 with UI type 0 gives LINE_DEFAULT_COLOR, geo type 1 with UI
                // type 0 gives LINE_ALERT_COLOR, and UI type 1 with either geo type gives
                // POINT_HIGHLIGHT_COLOR.
                switch (entry.getValue().get(i).getGIS_GEO_Type()) {
                    case 0:
                        if (entry.getValue().get(i).getGIS_UI_Type() != 1) {
                            color = LINE_DEFAULT_COLOR;
                        } else {
                            color = POINT_HIGHLIGHT_COLOR;
                        }
                        break;
                    case 1:
                        if (entry.getValue().get(i).getGIS_UI_Type() != 1) {
                            color = LINE_ALERT_COLOR;
                        } else {
                            color = POINT_HIGHLIGHT_COLOR;
                        }
                        break;
                }
                colorStops[i] = Expression.stop(Expression.literal(entry.getValue().get(i).getOid()), Expression.color(color));
            }


            Expression.Stop[] dasharrayStops = new Expression.Stop[entry.getValue().size()];
            for (int i = 0; i < entry.getValue().size(); i++) {
                // Geo type 0 gets the dash pair 0.1 and LINE_WIDTH; every other geo type gets 0.0
                // and LINE_WIDTH.
                if (entry.getValue().get(i).getGIS_GEO_Type() == 0) {
                    dasharrayStops[i] = Expression.stop(Expression.literal(entry.getValue().get(i).getOid()), new Float[]{0.1f, LINE_WIDTH});
                } else {
                    dasharrayStops[i] = Expression.stop(Expression.literal(entry.getValue().get(i).getOid()), new Float[]{0.0f, LINE_WIDTH});
                }
            }
            // Oids that are not listed fall to the color(0) default in the color match.
            PropertyValue[] paints = new PropertyValue[]{
                    lineColor(
                            match(get("oid"), color(0),
                                    colorStops)
                    ),
                    lineDasharray(Expression.match(get("oid"), new Expression(""),
                            dasharrayStops)),
                    lineCap("round"),
                    lineWidth(LINE_WIDTH)
            };
            // The new paints replace any earlier paints for the same layer id.
            linePaints.put(layerId, paints);
        }
        // One notification is sent after all layers are built, and it carries the complete filter
        // and paint maps.
        notifyLineStylesChanged();
    }

    public final void buildFillStyles(Map<String, List<OidGisTypeInfo>> polygonLayerInfos) {
        if (CollectionUtils.isMapEmpty(polygonLayerInfos)) {
            return;
        }
        for (Map.Entry<String, List<OidGisTypeInfo>> entry : polygonLayerInfos.entrySet()) {
            String layerId = entry.getKey();
            // Same oid filter as for line layers: listed oids map to true and the default is
            // false.
            Expression.Stop[] idStops = new Expression.Stop[entry.getValue().size()];
            for (int i = 0; i < entry.getValue().size(); i++) {
                idStops[i] = Expression.stop(Expression.literal(entry.getValue().get(i).getOid()), Expression.literal(true));
            }
            Expression idExpression = Expression.match(Expression.get("oid"), Expression.literal(false), idStops);
            fillFilters.put(layerId, idExpression);

            Expression.Stop[] colorStops = new Expression.Stop[entry.getValue().size()];
            for (int i = 0; i < entry.getValue().size(); i++) {
                // UI type 1 gets the selected fill color and any other value gets the default
                // fill.
                int color = entry.getValue().get(i).getGIS_UI_Type() == 1 ? FILL_SELECTED_COLOR : FILL_DEFAULT_COLOR;
                colorStops[i] = Expression.stop(Expression.literal(entry.getValue().get(i).getOid()), Expression.color(color));
            }
            PropertyValue[] paints = new PropertyValue[]{
                    fillColor(match(get("oid"), color(0),
                            colorStops)
                    )
            };
            // Only fill color is set for polygon layers, so each entry holds a single paint.
            fillPaints.put(layerId, paints);
        }
        notifyFillStylesChanged();


    }

    /**
     * With notify true, the filter maps go to the listener before they are emptied, so it receives
     * the filters that were in effect. Features and oid maps are cleared first, and the style maps
     * after the callbacks.
     */
    public void clearAll(boolean notify) {
        pointFeatures.clear();
        lineFeatures.clear();
        selectedPointFeatures.clear();
        selectedLineFeatures.clear();
        polygonLayerOids.clear();
        lineLayerOids.clear();
        if (notify && listener.get() != null) {
            listener.get().onFilterStylesCleared(fillFilters, lineFilters);
            listener.get().onLayersCleared();
            listener.get().onFeaturesCleared();
        }
        fillFilters.clear();
        fillPaints.clear();
        lineFilters.clear();
        linePaints.clear();
        // Removes the entries under the two tags that the layer-info and map-object observers are
        // created with.
        DisposableManager.getInstance().remove("getLayerInfoByOids");
        DisposableManager.getInstance().remove("addGISByOidsfromNet");
    }


    public void notifyLineStylesChanged() {
        // Unlike the other callback sites, this also checks the reference field itself for null.
        if (listener != null && listener.get() != null) {
            listener.get().onLineStylesChanged(lineFilters, linePaints);
        }
    }

    public void notifyFillStylesChanged() {
        if (listener != null && listener.get() != null) {
            listener.get().onFillStylesChanged(fillFilters, fillPaints);
        }
    }

    /**
     * Clears without notifying the listener, so the new data reaches it only when the fresh
     * responses arrive.
     */
    public void reload(List<String> oids, int layer, int kind) {
        clearAll(false);
        loadLayerInfo(oids, layer, kind);
    }
}

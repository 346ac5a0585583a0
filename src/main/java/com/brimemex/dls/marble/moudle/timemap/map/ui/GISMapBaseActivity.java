/*
 * Adds six GeoJSON-backed overlay layers on top of the base map activity and feeds them from GIS
 * layer callbacks: a fill polygon, a border line and a plain line for each of the two groups, pro
 * and nor. onMapReady sets each layer's paint once. onStyleChanged rebuilds or re-adds all six
 * whenever a new style is loaded. The data callbacks then replace or clear each layer's features.
 * Filter and paint maps keyed by layer id are applied to any matching layers already in the style,
 * and mapStyleHelper is notified after every style change.
 */
package com.brimemex.dls.marble.moudle.timemap.map.ui;

import com.mapbox.geojson.FeatureCollection;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.layers.FillLayer;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.Property;
import com.mapbox.mapboxsdk.style.layers.PropertyValue;

import app.gis.layer.GisLayerListener;
import app.gis.layer.GisLayerManager;
import app.mapstate.FillLayerHolder;
import app.mapstate.LineLayerHolder;
import androidx.viewbinding.ViewBinding;

import java.util.Map;

import static com.mapbox.mapboxsdk.style.expressions.Expression.get;
import static com.mapbox.mapboxsdk.style.expressions.Expression.literal;
import static com.mapbox.mapboxsdk.style.expressions.Expression.match;
import static com.mapbox.mapboxsdk.style.expressions.Expression.stop;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillColor;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineCap;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineColor;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineDasharray;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineWidth;

public abstract class GISMapBaseActivity<T extends ViewBinding> extends SimpleMapBaseActivity<T>
        implements GisLayerListener {
    /**
     * Holders for the pro group, each tied to a fixed layer id; onStyleChanged inserts these three
     * by hand relative to the textpoint_building label layer.
     */
    public FillLayerHolder proTerritoryPolygonLayer = new FillLayerHolder("LAYER_PRO_TERRITORY_POLYGON_ID");
    public LineLayerHolder proTerritoryBorderLayer = new LineLayerHolder("LAYER_PRO_TERRITORY_BORDER_ID");
    public LineLayerHolder proLineLayer = new LineLayerHolder("LAYER_PRO_LINE_ID");

    /**
     * Holders for the nor group, which onStyleChanged hands to mapController.addLayerHolder
     * instead of placing them by hand.
     */
    public FillLayerHolder norTerritoryPolygonLayer = new FillLayerHolder("LAYER_NOR_TERRITORY_POLYGON_ID");
    public LineLayerHolder norTerritoryBorderLayer = new LineLayerHolder("LAYER_NOR_TERRITORY_BORDER_ID");
    public LineLayerHolder norLineLayer = new LineLayerHolder("LAYER_NOR_LINE_ID");

    /**
     * Receives this activity, which implements GisLayerListener.
     */
    public GisLayerManager mapStyleHelper = new GisLayerManager(this);

    @Override
    public void onSelectedPointsLoaded(FeatureCollection featureCollection) {
        norTerritoryPolygonLayer.updateFeatures(featureCollection);
    }

    @Override
    public boolean onMapClick2(MapboxMap mapboxMap, LatLng latLng) {
        return false;
    }

    @Override
    public void onFeaturesCleared() {
        proLineLayer.clearFeatures();
        norLineLayer.clearFeatures();
    }

    @Override
    public void onMapReady(MapboxMap mapboxMap) {
        mapboxMap.setMaxZoomPreference(8);
        mapboxMap.setMinZoomPreference(0);
        // pro territory polygon
        proTerritoryPolygonLayer.setProperties(new PropertyValue[]{fillColor(0x59FFFFFF)});

        // pro territory border
        proTerritoryBorderLayer.setProperties(new PropertyValue[]{
                lineColor(0xFF0062A1),
                lineWidth(2f),
                lineCap(Property.LINE_CAP_ROUND)
        });

        // pro line
        proLineLayer.setProperties(new PropertyValue[]{
                lineColor(0xFFFF0000),
                lineWidth(2f)
        });

        // nor territory polygon
        norTerritoryPolygonLayer.setProperties(new PropertyValue[]{fillColor(0x66FF7963)});

        // nor territory border
        norTerritoryBorderLayer.setProperties(new PropertyValue[]{
                lineColor(0xFFFF7963),
                lineWidth(2f),
                lineDasharray(new Float[]{0.1f, 2f}),
                lineCap(Property.LINE_CAP_ROUND)
        });

        // nor line
        norLineLayer.setProperties(new PropertyValue[]{
                lineColor(0xFFFF7963),
                lineWidth(2f)
        });
    }

    @Override
    public void onFillStylesChanged(Map<String, Expression> fillLayerFilters, Map<String, PropertyValue[]> fillLayerPaints) {
        if (fillLayerFilters != null) {
            fillLayerFilters.size();
        }
        for (Map.Entry<String, Expression> entry : fillLayerFilters.entrySet()) {
            if (mapController.hasLayer(entry.getKey())) {
                try {
                    FillLayer fillLayer = (FillLayer) mapController.getStyle().getLayer(entry.getKey());
                    fillLayer.setFilter(entry.getValue());
                    PropertyValue[] paint = fillLayerPaints.get(entry.getKey());
                    if (paint != null) {
                        fillLayer.setProperties(paint);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onLineFeaturesLoaded(FeatureCollection featureCollection) {
        proLineLayer.updateFeatures(featureCollection);
    }

    @Override
    public void onFilterStylesCleared(Map<String, Expression> fillFilters, Map<String, Expression> lineFilters) {
        Expression filter = match(
                get("oid"),
                literal(false),
                stop(literal("0825"), literal(true))
        );
        for (String filterId : fillFilters.keySet()) {
            if (mapController.hasLayer(filterId)) {
                FillLayer fillLayer = (FillLayer) mapController.getStyle().getLayer(filterId);
                fillLayer.setFilter(filter);
            }
        }

        for (String filterId : lineFilters.keySet()) {
            if (mapController.hasLayer(filterId)) {
                LineLayer fillLayer = (LineLayer) mapController.getStyle().getLayer(filterId);
                fillLayer.setFilter(filter);
            }
        }
    }

    @Override
    public void onSelectedLinesLoaded(FeatureCollection featureCollection) {
        norLineLayer.updateFeatures(featureCollection);
    }

    @Override
    public void onLayersCleared() {
        proTerritoryPolygonLayer.clearFeatures();
        proTerritoryBorderLayer.clearFeatures();
        norTerritoryPolygonLayer.clearFeatures();
        norTerritoryBorderLayer.clearFeatures();
    }

    @Override
    public void onSelectedPointsUpdated(FeatureCollection featureCollection) {
        norTerritoryBorderLayer.updateFeatures(featureCollection);
    }

    @Override
    public void onStyleLoaded(Style style) {

    }

    @Override
    public void onImagesUpdated() {

    }

    @Override
    public void onLineStylesChanged(Map<String, Expression> lineLayerFilters, Map<String, PropertyValue[]> lineLayerPaints) {
        if (lineLayerFilters != null) {
            lineLayerFilters.size();
        }
        for (Map.Entry<String, Expression> entry : lineLayerFilters.entrySet()) {
            if (mapController.hasLayer(entry.getKey())) {
                try {
                    LineLayer lineLayer = (LineLayer) mapController.getStyle().getLayer(entry.getKey());
                    lineLayer.setFilter(entry.getValue());
                    PropertyValue[] paint = lineLayerPaints.get(entry.getKey());
                    if (paint != null) {
                        lineLayer.setProperties(paint);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onStyleChanged(Style style) {
        mapController.removeLayerById(proTerritoryPolygonLayer.getLayerId());
        mapController.addSourceHolder(proTerritoryPolygonLayer);
        proTerritoryPolygonLayer.buildLayer();
        if (mapController.hasLayer(textpointBuildingLayerId)) {
            style.addLayerBelow(proTerritoryPolygonLayer.getLayer(), textpointBuildingLayerId);
        } else {
            style.addLayer(proTerritoryPolygonLayer.getLayer());
        }

        mapController.removeLayerById(proTerritoryBorderLayer.getLayerId());
        mapController.addSourceHolder(proTerritoryBorderLayer);
        proTerritoryBorderLayer.buildLayer();
        if (mapController.hasLayer(textpointBuildingLayerId)) {
            style.addLayerBelow(proTerritoryBorderLayer.getLayer(), textpointBuildingLayerId);
        } else {
            style.addLayer(proTerritoryBorderLayer.getLayer());
        }

        mapController.removeLayerById(proLineLayer.getLayerId());
        mapController.addSourceHolder(proLineLayer);
        proLineLayer.buildLayer();
        if (mapController.hasLayer(textpointBuildingLayerId)) {
            style.addLayerBelow(proLineLayer.getLayer(), textpointBuildingLayerId);
        } else {
            style.addLayer(proLineLayer.getLayer());
        }

        // The nor layers are placed by mapController rather than positioned relative to the label
        // layer.
        mapController.addLayerHolder(norTerritoryPolygonLayer);
        mapController.addLayerHolder(norTerritoryBorderLayer);
        mapController.addLayerHolder(norLineLayer);

        // Runs last, once all six layers are in the new style; the style-change handlers above
        // skip any layer id that is not yet present.
        mapStyleHelper.notifyFillStylesChanged();
        mapStyleHelper.notifyLineStylesChanged();
    }

    @Override
    public void onPointFeaturesUpdated(FeatureCollection featureCollection) {
        proTerritoryBorderLayer.updateFeatures(featureCollection);
    }

    @Override
    public void onPointFeaturesLoaded(FeatureCollection featureCollection) {
        proTerritoryPolygonLayer.updateFeatures(featureCollection);
    }
}

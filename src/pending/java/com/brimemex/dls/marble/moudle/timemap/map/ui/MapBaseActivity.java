/*
 * Hosts a Mapbox map: it creates the map view and zoom buttons, and once the map is ready it
 * builds every symbol, fill and line style and adds the GeoJSON sources and layers that the
 * MapContract.MapController methods feed. Data setters cache each FeatureCollection next to its
 * source. That lets setupSourcesAndLayers rebuild sources, layers, the raster basemap and the
 * per-layer filters after loadStyle swaps the style, with loadStyle itself re-registering cached
 * icons first. Clustered points go through a ClusterManager whose rendered features are restyled
 * on selection. The normal marker set alternates between two buffered symbol layers with opacity
 * animations, and map taps reach subclass hooks by a fixed layer precedence. Most methods that
 * touch the map expect onMapReady to have run first.
 */
package com.brimemex.dls.marble.moudle.timemap.map.ui;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

import com.bratelor.dls.marble.R;
import com.google.gson.JsonObject;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.mapboxsdk.maps.UiSettings;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.layers.FillLayer;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.Property;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.PropertyValue;
import com.mapbox.mapboxsdk.style.layers.RasterLayer;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.mapboxsdk.style.sources.RasterSource;
import com.mapbox.mapboxsdk.style.sources.Source;
import com.mapbox.mapboxsdk.style.sources.TileSet;
import com.brimemex.dls.marble.common.util.BitmapUtils;
import app.util.CollectionUtils;
import app.util.ResUtils;
import com.brimemex.dls.marble.mapbox.cluster.Cluster;
import com.brimemex.dls.marble.mapbox.cluster.ClusterManager;
import com.brimemex.dls.marble.moudle.share.ui.ShareBaseActivity;
import com.brimemex.dls.marble.moudle.timemap.map.camera.MapFocusParams;
import com.brimemex.dls.marble.moudle.timemap.map.contract.MapContract;
import com.brimemex.dls.marble.moudle.timemap.map.marker.bean.MapMarker;
import com.brimemex.dls.marble.moudle.timemap.map.helper.bean.MapPoint;
import com.brimemex.dls.marble.moudle.timemap.map.marker.view.MarkerViewHolder;
import com.brimemex.dls.marble.moudle.timemap.timemap.entity.TimeRangeItem;
import com.brimemex.dls.marble.moudle.timemap.timemap.state.MapState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Subclasses supply the MapView layout id and the click and ready hooks; the contract methods
 * below are final so their shared state stays consistent.
 */
public abstract class MapBaseActivity extends ShareBaseActivity
        implements MapContract.MapController {

    /**
     * The fill is a translucent variant of the line hue; highlightLineColor and defaultLineColor
     * are parsed from the same string, so they are equal values used in different roles.
     */
    private static final int highlightFillColor = Color.parseColor("#66ff7963");
    private static final int highlightLineColor = Color.parseColor("#ffff7963");
    private static final int defaultLineColor = Color.parseColor("#ffff7963");

    /**
     * Pixel values converted once from 48dp and 16dp at class load, passed to addZoomButtons as
     * its margins.
     */
    protected static final int bottomMarginDp = ResUtils.dpToPxInt(48F);
    protected static final int rightMarginDp = ResUtils.dpToPxInt(16F);

    protected ImageView zoomInButton;
    protected ImageView zoomOutButton;

    /**
     * Created on the first setupSourcesAndLayers run and kept across style reloads; setMarkers,
     * selectMarker, selectCluster, refreshMarkerIcons and addIcon use it without a null check.
     */
    protected ClusterManager<MapMarker> clusterManager;

    /**
     * Max zoom passed to the raster basemap source; 0 or below keeps updateBasemap from adding any
     * basemap.
     */
    private int basemapMaxZoom;

    private MapView mapView;
    private MapboxMap mapboxMap;

    private RasterLayer basemapLayer;

    /**
     * The style arrays are built in onMapReady, so they are null until the map is ready and
     * setupSourcesAndLayers must not run earlier.
     */
    private PropertyValue[] textStyle;

    private PropertyValue[] markerStyle;

    private PropertyValue[] clusterStyle;

    /**
     * Each source pairs with a cached FeatureCollection below; when a source has to be recreated
     * after a style reload, the cached data seeds it.
     */
    private GeoJsonSource proPolygonSource;
    private GeoJsonSource proBorderSource;
    private GeoJsonSource proLineSource;

    private GeoJsonSource norPolygonSource;
    private GeoJsonSource norBorderSource;
    private GeoJsonSource norLineSource;

    private GeoJsonSource textSource;

    private PropertyValue[] proPolygonStyle;
    private PropertyValue[] proBorderStyle;
    private PropertyValue[] proLineStyle;

    private PropertyValue[] norPolygonStyle;
    private PropertyValue[] norBorderStyle;
    private PropertyValue[] norLineStyle;

    /**
     * Kept so each layer can be removed by object and recreated in the same stacking order on
     * every setupSourcesAndLayers run.
     */
    private FillLayer proPolygonLayer = null;
    private LineLayer proBorderLayer = null;
    private LineLayer proLineLayer = null;

    private FillLayer norPolygonLayer = null;
    private LineLayer norBorderLayer = null;
    private LineLayer norLineLayer = null;

    private SymbolLayer textLayer = null;

    /**
     * Last data pushed to each source; null until a setter or clear call runs, and used to refill
     * a recreated source.
     */
    private FeatureCollection proPolygonFeatures = null;
    private FeatureCollection proBorderFeatures = null;
    private FeatureCollection proLineFeatures = null;

    private FeatureCollection norPolygonFeatures = null;
    private FeatureCollection norBorderFeatures = null;
    private FeatureCollection norLineFeatures = null;

    private FeatureCollection textFeatures = null;

    /**
     * Keyed by the id of a layer that belongs to the loaded style, not to this class; kept so
     * filter and paint can be reapplied after a style reload, and emptied by clearFilters.
     */
    private Map<String, Expression> fillFilters = new HashMap<>();
    private Map<String, PropertyValue[]> fillStyles = new HashMap<>();

    private Map<String, Expression> lineFilters = new HashMap<>();
    private Map<String, PropertyValue[]> lineStyles = new HashMap<>();

    /**
     * Every image registered through addIcon, addIconIfEnabled or setMarkers, by name; loadStyle
     * re-registers them all because a newly loaded style does not hold them. Entries are never
     * removed.
     */
    private HashMap<String, Bitmap> bitmapCache = new HashMap<>();

    /**
     * basemapId changes on every accepted setBasemap call; previousBasemapId keeps the old id so
     * updateBasemap can remove that raster source when the new one is added.
     */
    private String basemapUrl = "";
    private String previousBasemapId = "";
    private String basemapId = "";

    /**
     * Every marker passed to setMarkers, accumulated across calls; deselectAllMarkers walks this
     * list.
     */
    private List<MapMarker> markers;

    protected MarkerViewHolder markerViewHolder = new MarkerViewHolder();

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);

        // With a map view id of 0 the screen runs without a map: mapView stays null, every
        // lifecycle forward is skipped and the map never becomes ready.
        if (getMapViewId() == 0){
            return;
        }
        mapView = (MapView) findViewById(getMapViewId());

        // The buttons exist before the map loads; their click handlers ignore taps until mapboxMap
        // is set.
        addZoomButtons(mapView, rightMarginDp, bottomMarginDp);

        mapView.setStyleUrl(getMapViewUrl());

        // MapView receives onCreate before getMapAsync; the other lifecycle events are forwarded
        // by the overrides further down.
        mapView.onCreate(savedInstanceState);


        // Everything in this callback runs once the map is ready; until then mapboxMap and all
        // style arrays are null.
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(final MapboxMap map) {
                mapboxMap = map;

                // Compass, logo, attribution and tilt and rotate gestures are turned off, so the
                // user cannot tilt or rotate the camera by gesture.
                UiSettings uiSettings = mapboxMap.getUiSettings();
                uiSettings.setCompassEnabled(false);
                uiSettings.setLogoEnabled(false);
                uiSettings.setTiltGesturesEnabled(false);
                uiSettings.setRotateGesturesEnabled(false);

                uiSettings.setAttributionEnabled(false);

                // Labels read the name_cn property of features in the text source; a label that
                // would overlap another is dropped rather than stacked.
                textStyle = new PropertyValue[]{
                        PropertyFactory.textField(Expression.toString(Expression.get("name_cn"))),
                        PropertyFactory.textFont(new String[]{"STHeiti-Regular"}),
                        PropertyFactory.textSize(20F),
                        PropertyFactory.textColor(Color.BLACK),
                        PropertyFactory.textMaxWidth(30F),
                        PropertyFactory.textHaloColor(Color.WHITE),
                        PropertyFactory.textHaloWidth(2F),
                        PropertyFactory.textPadding(2F),
                        PropertyFactory.textJustify(Property.TEXT_JUSTIFY_CENTER),
                        PropertyFactory.textAllowOverlap(false)
                };

                // The {icon} token takes each feature's icon property as the image name, and the
                // offset comes from its offset property; the cluster manager and
                // refreshMarkerIcons write both per marker. The cluster item layer, both marker
                // layers and both normal layers share this style.
                markerStyle = new PropertyValue[]{
                        PropertyFactory.iconImage("{icon}"),
                        PropertyFactory.iconAnchor(Property.ICON_ANCHOR_BOTTOM_LEFT),
                        PropertyFactory.iconAllowOverlap(true),
                        PropertyFactory.iconOffset(Expression.get("offset"))
                };

                // Counts above 999 are capped in the label: a cluster of 1500 shows "999+" at size
                // 10, while one of 42 shows "42" at size 13.
                Expression pointCount = Expression.get("point_count");
                Expression isLarge = Expression.gt(pointCount, 999);
                Expression textSize = Expression.switchCase(isLarge, Expression.literal(10f), Expression.literal(13f));
                Expression text = Expression.switchCase(isLarge, Expression.literal("999+"), Expression.toString(pointCount));

                // The count text is drawn over the cluster icon and moved up by textOffset, given
                // in ems; unlike markerStyle the icon offset here is fixed rather than read from
                // feature properties.
                clusterStyle = new PropertyValue[]{
                        PropertyFactory.iconImage("{icon}"),
                        PropertyFactory.iconAnchor(Property.ICON_ANCHOR_BOTTOM_LEFT),
                        PropertyFactory.iconAllowOverlap(true),
                        PropertyFactory.iconOffset(new Float[]{-25f, 10f}),
                        PropertyFactory.textField(text),
                        PropertyFactory.textSize(textSize),
                        PropertyFactory.textColor(Color.WHITE),
                        PropertyFactory.textIgnorePlacement(true),
                        PropertyFactory.textAllowOverlap(true),
                        PropertyFactory.textOffset(new Float[]{0f, -1.7692307f}),
                };

                // Styles for the pro and nor groups; the nor border is dashed through
                // lineDasharray while the pro border is solid.
                proPolygonStyle = new PropertyValue[]{
                        PropertyFactory.fillColor(0x4CFF0000)
                };

                proBorderStyle = new PropertyValue[]{
                        PropertyFactory.lineColor(Color.RED),
                        PropertyFactory.lineWidth(2F),
                        PropertyFactory.lineCap(Property.LINE_CAP_ROUND)
                };

                proLineStyle = new PropertyValue[]{
                        PropertyFactory.lineColor(Color.RED),
                        PropertyFactory.lineWidth(2F),
                };

                norPolygonStyle = new PropertyValue[]{
                        PropertyFactory.fillColor(highlightFillColor)
                };

                norBorderStyle = new PropertyValue[]{
                        PropertyFactory.lineColor(highlightLineColor),
                        PropertyFactory.lineWidth(2F),
                        PropertyFactory.lineDasharray(new Float[]{0.1F, 2F}),
                        PropertyFactory.lineCap(Property.LINE_CAP_ROUND)
                };

                norLineStyle = new PropertyValue[]{
                        PropertyFactory.lineColor(defaultLineColor),
                        PropertyFactory.lineWidth(2F),
                };

                // Needs mapboxMap and the style arrays built above; loadStyle calls it again after
                // each style change.
                setupSourcesAndLayers();

                // Layers are tested in a fixed precedence and the first hit wins; the
                // do/while(false) block lets each hit break out of the chain.
                map.setOnMapClickListener(new MapboxMap.OnMapClickListener() {
                    @Override
                    public void onMapClick(LatLng point) {
                        // queryRenderedFeatures takes a screen pixel, so the tapped coordinate is
                        // projected first.
                        final PointF pixel = map.getProjection().toScreenLocation(point);
                        List<Feature> features;
                        boolean handled = false;
                        do {
                            // Only one normal layer is queried: layer 1 whenever it exists,
                            // otherwise layer 2, so while both exist during a cross-fade layer 2
                            // is not tested.
                            if (normalLayer1 != null) {
                                features = map.queryRenderedFeatures(pixel, normalLayer1Id);
                            } else if (normalLayer2 != null) {
                                features = map.queryRenderedFeatures(pixel, normalLayer2Id);
                            } else {
                                features = null;
                            }

                            if (!CollectionUtils.isCollectionEmpty(features)) {
                                // The normal layer and the two marker layers hand the last
                                // returned feature to onFeatureClick; the cluster and item
                                // branches below use the first.
                                onFeatureClick(features.get(features.size() - 1));
                                handled = true;
                                break;
                            }

                            features = map.queryRenderedFeatures(pixel, "LAYER_NORMAL_MARKER_ID");
                            if (!CollectionUtils.isCollectionEmpty(features)) {
                                onFeatureClick(features.get(features.size() - 1));
                                handled = true;
                                break;
                            }

                            features = map.queryRenderedFeatures(pixel, "LAYER_SELECTED_MARKER_ID");
                            if (!CollectionUtils.isCollectionEmpty(features)) {
                                onFeatureClick(features.get(features.size() - 1));
                                handled = true;
                                break;
                            }

                            // Normal Clusters
                            features = map.queryRenderedFeatures(pixel, "LAYER_CLUSTER_CLUSTER_ID");
                            if (!CollectionUtils.isCollectionEmpty(features)) {
                                // The tapped cluster feature is resolved to its Cluster through
                                // the worker's index, and selectCluster restyles that cluster and
                                // its items.
                                selectCluster(features.get(0), clusterManager.worker.clusterIndex.getCluster(features.get(0)));
                                handled = true;
                                break;
                            }

                            // Normal Markers
                            features = map.queryRenderedFeatures(pixel, "LAYER_CLUSTER_ITEM_ID");
                            if (!CollectionUtils.isCollectionEmpty(features)) {
                                // The item feature maps back to its MapMarker through the cluster
                                // manager.
                                selectMarker(features.get(0), clusterManager.getItem(features.get(0)));
                                handled = true;
                                break;
                            }

                            // country and country_comb_con are layers of the loaded style, not
                            // added by this class; the second is queried only when the first has
                            // no hit.
                            features = map.queryRenderedFeatures(pixel, "country");
                            if (CollectionUtils.isCollectionEmpty(features)) {
                                features = map.queryRenderedFeatures(pixel, "country_comb_con");
                            }

                            if (!CollectionUtils.isCollectionEmpty(features)) {
                                // Unlike the branches above, handled comes from the subclass hook,
                                // which returns false by default, so the tap still reaches
                                // onMapClick2.
                                handled = onLayerFeatureClick(point, features.get(0));
                                break;
                            }
                        } while (false);

                        // Taps that hit nothing, or that onLayerFeatureClick declined, reach the
                        // generic click hook.
                        if (!handled) {
                            onMapClick2(point);
                        }
                    }
                });

                // These preferences bound user zooming and the range that moveCamera checks
                // against.
                map.setMaxZoomPreference(15.9);
                map.setMinZoomPreference(2);

                // The subclass hook runs last, after sources, layers and click routing exist.
                onMapReady2(map);
            }
        });
    }

    /**
     * Puts this class's sources and layers into the current style, both on map ready and after
     * loadStyle. Sources are recreated only when the stored object is no longer attached, and are
     * filled from the cached collections. Layers are always removed and re-added, so their
     * stacking order is the same on every run. The basemap, the normal marker buffer and the
     * stored fill and line filters are then reapplied.
     */
    private void setupSourcesAndLayers() {
        if (mapboxMap != null) {

            if (clusterManager == null) {
                // The two lambdas build the JSON properties of cluster features and item features;
                // the icon, offset and point_count values they write are what markerStyle and
                // clusterStyle read.
                clusterManager = new ClusterManager<>(mapboxMap, cluster -> {
                    boolean selected = cluster.isSelected();

                    JsonObject properties = new JsonObject();
                    properties.addProperty("selected", selected);
                    properties.addProperty("point_count", cluster.getSize());

                    if (selected) {
                        properties.addProperty("icon", "icon_cluster_selected");
                    } else {
                        properties.addProperty("icon", "icon_cluster_normal");
                    }

                    return properties;
                }, marker -> {
                    JsonObject properties = new JsonObject();
                    properties.addProperty("selected", marker.isSelected());
                    properties.addProperty("icon", marker.getIconId());
                    properties.add("offset", marker.getIconOffset());
                    return properties;
                });

                // Registered once as a camera move listener, and the grid size of 50 is set on its
                // algorithm only at creation.
                mapboxMap.addOnCameraMoveListener(clusterManager);
                clusterManager.algorithm.setGridSize(50);
            }

            // Renders on every run, including after a style reload, before the cluster layers are
            // checked and added back.
            clusterManager.renderer.render();

            // Cluster layers are added only when the style lacks them, so on a fresh style they go
            // in first and the layers added later stack above them.
            if (mapboxMap.getLayer("LAYER_CLUSTER_ITEM_ID") == null) {
                SymbolLayer layer = new SymbolLayer("LAYER_CLUSTER_ITEM_ID", ClusterManager.getClusterItemSourceId());
                layer.setProperties(markerStyle);
                mapboxMap.addLayer(layer);
            }

            if (mapboxMap.getLayer("LAYER_CLUSTER_CLUSTER_ID") == null) {
                SymbolLayer layer = new SymbolLayer("LAYER_CLUSTER_CLUSTER_ID", ClusterManager.getClusterSourceId());
                layer.setProperties(clusterStyle);
                mapboxMap.addLayer(layer);
            }

            // containsSource is false when the stored source is null or no longer attached; the
            // new source is seeded with the cached collection, which may still be null.
            if (!containsSource(proPolygonSource)) {
                proPolygonSource = new GeoJsonSource("SOURCE_PRO_TERRITORY_POLYGON_ID");
                proPolygonSource.setGeoJson(proPolygonFeatures);
                mapboxMap.addSource(proPolygonSource);
            }

            if (!containsSource(proBorderSource)) {
                proBorderSource = new GeoJsonSource("SOURCE_PRO_TERRITORY_BORDER_ID");
                proBorderSource.setGeoJson(proBorderFeatures);
                mapboxMap.addSource(proBorderSource);
            }

            if (!containsSource(proLineSource)) {
                proLineSource = new GeoJsonSource("SOURCE_PRO_LINE_ID");
                proLineSource.setGeoJson(proLineFeatures);
                mapboxMap.addSource(proLineSource);
            }

            if (!containsSource(textSource)) {
                textSource = new GeoJsonSource("SOURCE_TEXT_ID");
                textSource.setGeoJson(textFeatures);
                mapboxMap.addSource(textSource);
            }

            if (!containsSource(norPolygonSource)) {
                norPolygonSource = new GeoJsonSource("SOURCE_NOR_TERRITORY_POLYGON_ID");
                norPolygonSource.setGeoJson(norPolygonFeatures);
                mapboxMap.addSource(norPolygonSource);
            }

            if (!containsSource(norBorderSource)) {
                norBorderSource = new GeoJsonSource("SOURCE_NOR_TERRITORY_BORDER_ID");
                norBorderSource.setGeoJson(norBorderFeatures);
                mapboxMap.addSource(norBorderSource);
            }

            if (!containsSource(norLineSource)) {
                norLineSource = new GeoJsonSource("SOURCE_NOR_LINE_ID");
                norLineSource.setGeoJson(norLineFeatures);
                mapboxMap.addSource(norLineSource);
            }

            if (!containsSource(normalMarkerSource)) {
                normalMarkerSource = new GeoJsonSource("SOURCE_NORMAL_MARKER_ID");
                normalMarkerSource.setGeoJson(normalMarkerFeatures);
                mapboxMap.addSource(normalMarkerSource);
            }

            if (!containsSource(selectedMarkerSource)) {
                selectedMarkerSource = new GeoJsonSource("SOURCE_SELECTED_MARKER_ID");
                selectedMarkerSource.setGeoJson(selectedMarkerFeatures);
                mapboxMap.addSource(selectedMarkerSource);
            }

            // Each layer is removed before it is recreated, so a repeated run does not add the
            // same id twice and the order below is rebuilt from scratch.
            if (hasLayer("LAYER_PRO_TERRITORY_POLYGON_ID")) {
                mapboxMap.removeLayer(proPolygonLayer);
            }

            if (hasLayer("LAYER_PRO_TERRITORY_BORDER_ID")) {
                mapboxMap.removeLayer(proBorderLayer);
            }

            if (hasLayer("LAYER_PRO_LINE_ID")) {
                mapboxMap.removeLayer(proLineLayer);
            }

            if (hasLayer("LAYER_TEXT_ID")) {
                mapboxMap.removeLayer(textLayer);
            }

            if (hasLayer("LAYER_NOR_TERRITORY_POLYGON_ID")) {
                mapboxMap.removeLayer(norPolygonLayer);
            }

            if (hasLayer("LAYER_NOR_TERRITORY_BORDER_ID")) {
                mapboxMap.removeLayer(norBorderLayer);
            }

            if (hasLayer("LAYER_NOR_LINE_ID")) {
                mapboxMap.removeLayer(norLineLayer);
            }

            if (hasLayer("LAYER_NORMAL_MARKER_ID")) {
                mapboxMap.removeLayer(normalMarkerLayer);
            }

            if (hasLayer("LAYER_SELECTED_MARKER_ID")) {
                mapboxMap.removeLayer(selectedMarkerLayer);
            }

            proPolygonLayer = new FillLayer("LAYER_PRO_TERRITORY_POLYGON_ID", "SOURCE_PRO_TERRITORY_POLYGON_ID");
            proPolygonLayer.setProperties(proPolygonStyle);

            // Each layer placed with addLayerBelow goes directly under the style's
            // textpoint_building layer, so later ones stack above earlier ones: pro polygon, pro
            // border, pro line, then nor polygon, nor border, nor line. Without that layer they go
            // on top in the same order.
            if (hasLayer("textpoint_building")) {
                mapboxMap.addLayerBelow(proPolygonLayer, "textpoint_building");
            } else {
                mapboxMap.addLayer(proPolygonLayer);
            }

            proBorderLayer = new LineLayer("LAYER_PRO_TERRITORY_BORDER_ID", "SOURCE_PRO_TERRITORY_BORDER_ID");
            proBorderLayer.setProperties(proBorderStyle);

            if (hasLayer("textpoint_building")) {
                mapboxMap.addLayerBelow(proBorderLayer, "textpoint_building");
            } else {
                mapboxMap.addLayer(proBorderLayer);
            }

            proLineLayer = new LineLayer("LAYER_PRO_LINE_ID", "SOURCE_PRO_LINE_ID");
            proLineLayer.setProperties(proLineStyle);

            if (hasLayer("textpoint_building")) {
                mapboxMap.addLayerBelow(proLineLayer, "textpoint_building");
            } else {
                mapboxMap.addLayer(proLineLayer);
            }

            textLayer = new SymbolLayer("LAYER_TEXT_ID", "SOURCE_TEXT_ID");
            textLayer.setProperties(textStyle);

            // The text layer is added on top, above the cluster layers added earlier.
            mapboxMap.addLayer(textLayer);

            norPolygonLayer = new FillLayer("LAYER_NOR_TERRITORY_POLYGON_ID", "SOURCE_NOR_TERRITORY_POLYGON_ID");
            norPolygonLayer.setProperties(norPolygonStyle);

            if (hasLayer("textpoint_building")) {
                mapboxMap.addLayerBelow(norPolygonLayer, "textpoint_building");
            } else {
                mapboxMap.addLayer(norPolygonLayer);
            }

            norBorderLayer = new LineLayer("LAYER_NOR_TERRITORY_BORDER_ID", "SOURCE_NOR_TERRITORY_BORDER_ID");
            norBorderLayer.setProperties(norBorderStyle);

            if (hasLayer("textpoint_building")) {
                mapboxMap.addLayerBelow(norBorderLayer, "textpoint_building");
            } else {
                mapboxMap.addLayer(norBorderLayer);
            }

            norLineLayer = new LineLayer("LAYER_NOR_LINE_ID", "SOURCE_NOR_LINE_ID");
            norLineLayer.setProperties(norLineStyle);

            if (hasLayer("textpoint_building")) {
                mapboxMap.addLayerBelow(norLineLayer, "textpoint_building");
            } else {
                mapboxMap.addLayer(norLineLayer);
            }

            // The two marker layers are added last, selected above normal; the buffered normal
            // layers are later inserted directly below the selected one.
            normalMarkerLayer = new SymbolLayer("LAYER_NORMAL_MARKER_ID", "SOURCE_NORMAL_MARKER_ID");
            normalMarkerLayer.setProperties(markerStyle);

            mapboxMap.addLayer(normalMarkerLayer);

            selectedMarkerLayer = new SymbolLayer("LAYER_SELECTED_MARKER_ID", "SOURCE_SELECTED_MARKER_ID");
            selectedMarkerLayer.setProperties(markerStyle);

            mapboxMap.addLayer(selectedMarkerLayer);


            // Re-adds the raster basemap after a style reload; with none configured it only
            // removes an old basemap layer.
            updateBasemap();

            // After a style reload normalSource1Id is gone, so the latest normal features are
            // rebuilt into source 1 and layer 1 alone, source 2 and both old layers are dropped,
            // and normalLayer2 is cleared.
            if (normalFeatures != null && !hasSource(normalSource1Id)) {
                GeoJsonSource source = new GeoJsonSource(normalSource1Id, normalFeatures);
                mapboxMap.addSource(source);

                if (hasSource(normalSource2Id)) {
                    mapboxMap.removeSource(normalSource2Id);
                }

                if (hasLayer(normalLayer1Id)) {
                    mapboxMap.removeLayer(normalLayer1Id);
                }

                if (hasLayer(normalLayer2Id)) {
                    mapboxMap.removeLayer(normalLayer2Id);
                }

                normalLayer1 = new SymbolLayer(normalLayer1Id, normalSource1Id);
                normalLayer1.setProperties(markerStyle);

                normalLayer2 = null;
                // Here the layer is added at once rather than left for fadeSelectedMarkers, so
                // fadingLayer is cleared right after to keep it from being added a second time.
                fadingLayer = normalLayer1;

                mapboxMap.addLayerBelow(fadingLayer, "LAYER_SELECTED_MARKER_ID");

                // Re-applies a hide requested through hideMarkerLayers, since the rebuilt layer
                // starts without a filter.
                if (markersHidden) {
                    fadingLayer.setFilter(Expression.literal(false));
                }

                fadingLayer = null;
            }

            // Reapplies the stored fill and line filters and paint to the style's own layers,
            // which a new style loads without them.
            applyFillLayers(fillFilters, fillStyles);
            applyLineLayers(lineFilters, lineStyles);
        }
    }

    /**
     * Adds two 30dp square buttons at the map view's bottom end: zoom out sits at bottomMargin and
     * zoom in 42dp higher, leaving a 12dp gap. With the default 48dp margin, the zoom in button's
     * bottom edge is 90dp above the view's bottom.
     */
    protected void addZoomButtons(MapView mapView, int rightMargin, int bottomMargin) {
        zoomInButton = new ImageView(this);
        zoomOutButton = new ImageView(this);
        zoomInButton.setImageResource(R.drawable.map_zoom_in);
        zoomOutButton.setImageResource(R.drawable.map_zoom_out);
        zoomInButton.setScaleType(ImageView.ScaleType.CENTER);
        zoomOutButton.setScaleType(ImageView.ScaleType.CENTER);
        zoomInButton.setBackgroundColor(ResUtils.getColor(R.color.white));
        zoomOutButton.setBackgroundColor(ResUtils.getColor(R.color.white));
        ViewCompat.setElevation(zoomInButton, ResUtils.dpToPx(5));
        ViewCompat.setElevation(zoomOutButton, ResUtils.dpToPx(5));

        FrameLayout.LayoutParams zoomInParams = new FrameLayout.LayoutParams(ResUtils.roundDpToPx(30), ResUtils.roundDpToPx(30));
        FrameLayout.LayoutParams zoomOutParams = new FrameLayout.LayoutParams(ResUtils.roundDpToPx(30), ResUtils.roundDpToPx(30));
        zoomOutParams.bottomMargin = bottomMargin;
        zoomInParams.bottomMargin = bottomMargin + ResUtils.roundDpToPx(42);

        // API 17 added marginEnd and the END gravity, which follow right-to-left layouts; older
        // versions fall back to the right side.
        if (Build.VERSION.SDK_INT >= 17) {
            zoomInParams.setMarginEnd(rightMargin);
            zoomOutParams.setMarginEnd(rightMargin);
            zoomInParams.gravity = Gravity.END | Gravity.BOTTOM;
            zoomOutParams.gravity = Gravity.END | Gravity.BOTTOM;
        } else {
            zoomInParams.rightMargin = rightMargin;
            zoomOutParams.rightMargin = rightMargin;
            zoomInParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
            zoomOutParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        }
        mapView.addView(zoomInButton, zoomInParams);
        mapView.addView(zoomOutButton, zoomOutParams);
        zoomInButton.setOnClickListener(MapBaseActivity.this::zoomIn);
        zoomOutButton.setOnClickListener(MapBaseActivity.this::zoomOut);
    }

    /**
     * Eases the camera one zoom level in; the view argument only fits the click listener
     * signature, and taps before the map is ready do nothing.
     */
    private void zoomIn(View view) {
        if (mapboxMap != null) {
            CameraUpdate cameraUpdate = CameraUpdateFactory.zoomBy(1.0);
            mapboxMap.easeCamera(cameraUpdate);
        }
    }

    /**
     * Eases one zoom level out; the min zoom preference of 2 set in onMapReady bounds it.
     */
    private void zoomOut(View view) {
        if (mapboxMap != null) {
            CameraUpdate cameraUpdate = CameraUpdateFactory.zoomBy(-1.0);
            mapboxMap.easeCamera(cameraUpdate);
        }
    }

    /**
     * Replaces the raster basemap: the current basemap layer is always removed, and a new source
     * and layer are added only when a URL and a positive max zoom are set, so an empty URL just
     * clears the basemap.
     */
    private void updateBasemap() {
        if (mapboxMap == null) {
            return;
        }

        if (hasLayer("LAYER_BASEMAP_ID")) {
            mapboxMap.removeLayer(basemapLayer);
        }

        if (!TextUtils.isEmpty(basemapUrl) && basemapMaxZoom > 0) {
            // The previous source is removed only when a replacement is added; the new source uses
            // the fresh basemapId built in setBasemap.
            if (hasSource(previousBasemapId)) {
                mapboxMap.removeSource(previousBasemapId);
            }
            RasterSource source = new RasterSource(basemapId, new TileSet("tileset", basemapUrl), basemapMaxZoom);
            mapboxMap.addSource(source);
        }

        if (!TextUtils.isEmpty(basemapUrl) && basemapMaxZoom > 0) {
            basemapLayer = new RasterLayer("LAYER_BASEMAP_ID", basemapId);

            // The basemap goes just above the style's ADM_CON_S_NOW layer when that exists,
            // otherwise at index 0, beneath every other layer.
            if (hasLayer("ADM_CON_S_NOW")) {
                mapboxMap.addLayerAbove(basemapLayer, "ADM_CON_S_NOW");
            } else {
                mapboxMap.addLayerAt(basemapLayer, 0);
            }
        }
    }

    /**
     * Single selection: every known marker is cleared, this one flagged, and its icon image
     * requested if missing; then every rendered item and cluster feature gets fresh icon
     * properties and the renderer pushes them to its sources.
     */
    protected void selectMarker(Feature feature, MapMarker marker) {
        deselectAllMarkers();

        marker.setSelected(true);
        // The request is asynchronous; when the bitmap arrives, addIcon re-renders so features
        // naming that icon can draw it.
        loadMarkerIcon(marker);

        refreshMarkerIcons();
        clusterManager.renderer.updateSources();
    }

    /**
     * Rewrites properties on the renderer's current features in place; nothing changes on screen
     * until renderer.updateSources runs, which selectMarker does next. Every cluster gets the
     * normal icon, so a cluster selection is undone.
     */
    public final void refreshMarkerIcons(){
        // Normal Markers
        for (Feature feature : clusterManager.renderer.itemFeatures) {
            MapMarker marker = clusterManager.getItem(feature);
            feature.addStringProperty("icon", marker.getIconId());
            feature.addProperty("offset", marker.getIconOffset());
        }

        // Normal Clusters
        for (Feature feature : clusterManager.renderer.clusterFeatures) {
            feature.addStringProperty("icon", "icon_cluster_normal");
        }
    }

    /**
     * Marks every item of the tapped cluster as multi-selected and gives only that cluster the
     * selected icon, matched by feature id; every other cluster gets the normal icon.
     */
    protected void selectCluster(Feature clusterFeature, Cluster<MapMarker> cluster) {
        deselectAllMarkers();

        boolean first = true;
        for (MapMarker marker : cluster.getItems()) {
            marker.setMultiSelected(true);

            // Only the first item's icon image is requested.
            if (first) {
                loadMarkerIcon(marker);
                first = false;
            }
        }

        // Normal Markers
        for (Feature feature : clusterManager.renderer.itemFeatures) {
            // Unlike refreshMarkerIcons, this loop updates only the icon property, not the offset.
            feature.addStringProperty("icon", clusterManager.getItem(feature).getIconId());
        }

        // Normal Clusters
        for (Feature feature : clusterManager.renderer.clusterFeatures) {
            // Ids are compared with equals on the rendered feature, so every rendered cluster
            // feature must carry a non-null id.
            if (feature.id().equals(clusterFeature.id())) {
                feature.addStringProperty("icon", "icon_cluster_selected");
            } else {
                feature.addStringProperty("icon", "icon_cluster_normal");
            }
        }

        clusterManager.renderer.updateSources();
    }

    /**
     * Fits the camera to the point set when there is one, otherwise centers on params.center.
     * params.zoom is applied only when it lies inside the map's zoom range and the center is used;
     * out of range, the center move keeps the current zoom. A duration of 0 or less jumps, and a
     * positive one eases over that many milliseconds.
     */
    @Override
    public void moveCamera(MapFocusParams params) {
        if (params == null || mapboxMap == null) {
            return;
        }

        double zoom = params.zoom;
        Set<MapPoint> points = params.points;
        MapPoint center = params.center;
        int duration = params.duration;

        // Example: if the map reports the range 2 to 15.9, zoom 10 with only a center moves there
        // at zoom 10, while zoom 0 or 20 moves there at the current zoom.
        boolean zoomInRange = mapboxMap != null && zoom <= mapboxMap.getMaxZoomLevel() && zoom >= mapboxMap.getMinZoomLevel();

        if (zoomInRange) {
            if (!CollectionUtils.isCollectionEmpty(points)) {
                List<com.mapbox.mapboxsdk.geometry.LatLng> list = new ArrayList<>();

                for (MapPoint p : points) {
                    list.add(p.toMapBox());
                }

                // The bounds are padded per side by the params paddings; a single point gives a
                // zero-size box.
                LatLngBounds bounds = new LatLngBounds.Builder().includes(list).build();
                if (duration <= 0) {
                    mapboxMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, params.paddingLeft, params.paddingTop, params.paddingRight, params.paddingBottom));
                } else {
                    mapboxMap.easeCamera(CameraUpdateFactory.newLatLngBounds(bounds, params.paddingLeft, params.paddingTop, params.paddingRight, params.paddingBottom), duration, true);
                }

            } else if (center != null) {
                if (duration <= 0) {
                    mapboxMap.moveCamera(CameraUpdateFactory.newLatLngZoom(center.toMapBox(), zoom));
                } else {
                    mapboxMap.easeCamera(CameraUpdateFactory.newLatLngZoom(center.toMapBox(), zoom), duration, true);
                }
            }
        } else {
            // Out of range, the center alone is used only when there are no points; points still
            // fit the bounds, since fitting does not use zoom.
            if (CollectionUtils.isCollectionEmpty(points) && center != null) {
                if (duration <= 0) {
                    mapboxMap.moveCamera(CameraUpdateFactory.newLatLng(center.toMapBox()));
                } else {
                    mapboxMap.easeCamera(CameraUpdateFactory.newLatLng(center.toMapBox()), duration, true);
                }
            } else if (!CollectionUtils.isCollectionEmpty(points)) {
                List<com.mapbox.mapboxsdk.geometry.LatLng> list = new ArrayList<>();

                for (MapPoint p : points) {
                    list.add(p.toMapBox());
                }

                LatLngBounds bounds = new LatLngBounds.Builder().includes(list).build();
                if (duration <= 0) {
                    mapboxMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, params.paddingLeft, params.paddingTop, params.paddingRight, params.paddingBottom));
                } else {
                    mapboxMap.easeCamera(CameraUpdateFactory.newLatLngBounds(bounds, params.paddingLeft, params.paddingTop, params.paddingRight, params.paddingBottom), duration, true);
                }

            }
        }
    }

    /**
     * Far-left corner of the visible region, or null before the map is ready.
     */
    public final LatLng getVisibleFarLeft() {
        if (mapboxMap != null) {
            return mapboxMap.getProjection().getVisibleRegion().farLeft;
        }
        return null;
    }

    /**
     * Near-right corner of the visible region, or null before the map is ready.
     */
    public final LatLng getVisibleNearRight() {
        if (mapboxMap != null) {
            return mapboxMap.getProjection().getVisibleRegion().nearRight;
        }
        return null;
    }

    @Override
    public final void loadMarkerBitmap(final MapMarker marker, final MarkerViewHolder.BitmapCallback callback) {
        markerViewHolder.loadMarkerBitmap(this, marker, callback);
    }

    /**
     * Requests a bitmap only when the map holds no image under the marker's icon id; a null or
     * recycled bitmap from the callback is dropped and the icon stays missing.
     */
    public final void loadMarkerIcon(final MapMarker marker){
        if (marker == null) {
            return;
        }

        final String iconId = marker.getIconId();

        if (!hasImage(iconId)) {
            loadMarkerBitmap(marker, new MarkerViewHolder.BitmapCallback() {
                @Override
                public void onMarkerBitmapReady(Bitmap bitmap) {
                    if (bitmap == null || bitmap.isRecycled()) {
                        return;
                    }

                    addIcon(iconId, bitmap);
                }
            });
        }
    }

    @Override
    public final String addIcon(String name, Bitmap bitmap) {
        if (mapboxMap != null) {
            mapboxMap.addImage(name, bitmap);
            bitmapCache.put(name, bitmap);

            if (containsSource(normalMarkerSource) && normalMarkerFeatures != null) {
                normalMarkerSource.setGeoJson(normalMarkerFeatures);
            }

            if (containsSource(selectedMarkerSource) && selectedMarkerFeatures != null) {
                selectedMarkerSource.setGeoJson(selectedMarkerFeatures);
            }

            clusterManager.renderer.render();
            return name;
        } else {
            return null;
        }
    }

    /**
     * Fixed ids for the two buffered normal marker sources and layers that setNormalMarkers
     * alternates between.
     */
    final String normalLayer1Id = "normalLayer1Id";
    final String normalLayer2Id = "normalLayer2Id";
    final String normalSource1Id = "normalSource1Id";
    final String normalSource2Id = "normalSource2Id";

    /**
     * Latest collection passed to setNormalMarkers, kept so setupSourcesAndLayers can rebuild
     * layer 1 after a style reload.
     */
    FeatureCollection normalFeatures = null;
    /**
     * Never negative after setNormalMarkers; fadeSelectedMarkers reuses it for the fade-in.
     */
    private long animationDuration = 0;

    /**
     * normalLayer1 and normalLayer2 take turns holding the current normal markers; fadingLayer is
     * a layer built but not yet added, waiting for fadeSelectedMarkers(false) to add it and fade
     * it in.
     */
    SymbolLayer normalLayer1 = null,
            normalLayer2 = null,
            fadingLayer = null;

    private FeatureCollection normalMarkerFeatures = null;
    private GeoJsonSource normalMarkerSource = null;
    private SymbolLayer normalMarkerLayer = null;

    private FeatureCollection selectedMarkerFeatures = null;
    private GeoJsonSource selectedMarkerSource = null;
    private SymbolLayer selectedMarkerLayer = null;



    @Override
    public final void setNormalMarkers(FeatureCollection featureCollection, long animationDuration) {
        if (featureCollection == null) {
            return;
        }

        normalFeatures = featureCollection;
        this.animationDuration = animationDuration;

        // Example: -300 is stored as 0, so the fade completes immediately.
        if (this.animationDuration < 0) {
            this.animationDuration = 0;
        }

        if (normalLayer1 == null && normalLayer2 == null) {
            GeoJsonSource source = new GeoJsonSource(normalSource1Id, featureCollection);

            // mapboxMap is used without a null check, so this must run after the map is ready.
            mapboxMap.addSource(source);

            normalLayer1 = new SymbolLayer(normalLayer1Id, normalSource1Id);
            normalLayer1.setProperties(markerStyle);

            fadingLayer = normalLayer1;
            return;
        }

        if (normalLayer1 == null) {
            GeoJsonSource source = new GeoJsonSource(normalSource1Id, featureCollection);

            mapboxMap.addSource(source);

            normalLayer1 = new SymbolLayer(normalLayer1Id, normalSource1Id);
            normalLayer1.setProperties(markerStyle);

            fadingLayer = normalLayer1;

            // Float object values make getAnimatedValue return a Float, which the cast in the
            // update listener relies on; opacity runs from 1 to 0.
            ValueAnimator valueAnimator = new ValueAnimator();
            valueAnimator.setObjectValues(1f, 0f);
            valueAnimator.setDuration(this.animationDuration);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // While MapState.active is false every frame and the end step are skipped, so
                    // the old layer then keeps its opacity and stays on the map.
                    if (!MapState.active) {
                        return;
                    }

                    if (normalLayer2 != null) {
                        normalLayer2.setProperties(PropertyFactory.iconOpacity((Float) animation.getAnimatedValue()));
                    }
                }
            });

            valueAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!MapState.active) {
                        return;
                    }

                    // After the fade the old buffer's layer and source are removed and its field
                    // nulled, freeing that slot for the next call.
                    if (normalLayer2 != null) {
                        mapboxMap.removeLayer(normalLayer2);
                        mapboxMap.removeSource(normalSource2Id);
                        normalLayer2 = null;
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });

            valueAnimator.start();
            return;
        }

        // Mirror of the branch above with the buffers swapped: the new data goes into buffer 2 and
        // layer 1 fades out.
        if (normalLayer2 == null) {
            GeoJsonSource source = new GeoJsonSource(normalSource2Id, featureCollection);

            mapboxMap.addSource(source);

            normalLayer2 = new SymbolLayer(normalLayer2Id, normalSource2Id);
            normalLayer2.setProperties(markerStyle);

            fadingLayer = normalLayer2;

            ValueAnimator valueAnimator = new ValueAnimator();
            valueAnimator.setObjectValues(1f, 0f);
            valueAnimator.setDuration(this.animationDuration);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (!MapState.active) {
                        return;
                    }

                    if (normalLayer1 != null) {
                        normalLayer1.setProperties(PropertyFactory.iconOpacity((Float) animation.getAnimatedValue()));
                    }
                }
            });

            valueAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!MapState.active) {
                        return;
                    }

                    if (normalLayer1 != null) {
                        mapboxMap.removeLayer(normalLayer1);
                        mapboxMap.removeSource(normalSource1Id);
                        normalLayer1 = null;
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });

            valueAnimator.start();
        }
    }

    @Override
    public final String addIconIfEnabled(String name, Bitmap bitmap) {
        if (!MapState.active) {
            return null;
        }

        if (mapboxMap != null) {
            mapboxMap.addImage(name, bitmap);
            bitmapCache.put(name, bitmap);
            return name;
        } else {
            return null;
        }
    }


    /**
     * Set by hideMarkerLayers and cleared by showMarkerLayers; setupSourcesAndLayers reads it to
     * hide a rebuilt normal layer.
     */
    private boolean markersHidden = false;


    @Override
    public final void fadeSelectedMarkers(boolean hide) {
        if (!MapState.active) {
            return;
        }

        if (hide) {
            if (containsSource(selectedMarkerSource) && selectedMarkerFeatures != null) {
                selectedMarkerSource.setGeoJson(selectedMarkerFeatures);
            }
        } else {
            // The layer is captured before fadingLayer is cleared so the animator still reaches
            // it; when nothing was parked the animation still runs and onMarkersFaded still fires.
            final SymbolLayer addedLayer = fadingLayer;
            if (fadingLayer != null) {
                // Inserted directly under the selected marker layer, so selected markers stay
                // drawn above the normal set.
                mapboxMap.addLayerBelow(fadingLayer, "LAYER_SELECTED_MARKER_ID");
                fadingLayer = null;
            }

            ValueAnimator valueAnimator = new ValueAnimator();
            valueAnimator.setObjectValues(0f, 1f);
            valueAnimator.setDuration(animationDuration);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (!MapState.active) {
                        return;
                    }

                    if (addedLayer != null) {
                        addedLayer.setProperties(PropertyFactory.iconOpacity((Float) animation.getAnimatedValue()));
                    }
                }
            });

            valueAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // MapState.animating is reset before the active check, so it is cleared even
                    // when the end step is skipped.
                    MapState.animating = false;

                    if (!MapState.active) {
                        return;
                    }

                    onMarkersFaded();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });

            valueAnimator.start();
        }
    }

    /**
     * Hook called after the fade-in ends while MapState.active is true; empty by default.
     */
    public void onMarkersFaded() {

    }

    @Override
    public final void hideMarkerLayers() {
        if (normalLayer1 != null) {
            normalLayer1.setFilter(Expression.literal(false));
        }

        if (normalLayer2 != null) {
            normalLayer2.setFilter(Expression.literal(false));
        }

        if (selectedMarkerLayer != null) {
            selectedMarkerLayer.setFilter(Expression.literal(false));
        }

        markersHidden = true;
    }

    @Override
    public final void showMarkerLayers() {
        if (normalLayer1 != null) {
            normalLayer1.setFilter(Expression.literal(true));
        }

        if (normalLayer2 != null) {
            normalLayer2.setFilter(Expression.literal(true));
        }

        if (selectedMarkerLayer != null) {
            selectedMarkerLayer.setFilter(Expression.literal(true));
        }

        markersHidden = false;
    }

    @Override
    public final boolean hasImage(String name) {
        return mapboxMap != null
                & !TextUtils.isEmpty(name)
                && mapboxMap.getImage(name) != null;
    }

    @Override
    public final void setProPolygons(FeatureCollection features) {
        if (mapboxMap != null && features != null && containsSource(proPolygonSource)) {
            try {
                proPolygonSource.setGeoJson(features);
                proPolygonFeatures = features;
            } catch (Exception e) {

            }
        }
    }

    @Override
    public final void setProBorders(FeatureCollection features) {
        if (mapboxMap != null && features != null && containsSource(proBorderSource)) {
            try {
                proBorderSource.setGeoJson(features);
                proBorderFeatures = features;
            } catch (Exception e) {

            }
        }
    }

    @Override
    public final void setProLines(FeatureCollection features) {
        if (mapboxMap != null && features != null && containsSource(proLineSource)) {
            try {
                proLineSource.setGeoJson(features);
                proLineFeatures = features;
            } catch (Exception e) {

            }
        }
    }

    @Override
    public final void setNorPolygons(FeatureCollection features) {
        if (mapboxMap != null && features != null && containsSource(norPolygonSource)) {
            try {
                norPolygonSource.setGeoJson(features);
                norPolygonFeatures = features;
            } catch (Exception e) {

            }
        }
    }

    @Override
    public final void setNorBorders(FeatureCollection features) {
        if (mapboxMap != null && features != null && containsSource(norBorderSource)) {
            try {
                norBorderSource.setGeoJson(features);
                norBorderFeatures = features;
            } catch (Exception e) {

            }
        }
    }

    @Override
    public final void setNorLines(FeatureCollection features) {
        if (mapboxMap != null && features != null && containsSource(norLineSource)) {
            try {
                norLineSource.setGeoJson(features);
                norLineFeatures = features;
            } catch (Exception e) {

            }
        }
    }

    @Override
    public final void setNormalMarkerFeatures(FeatureCollection features) {
        if (mapboxMap != null && features != null && containsSource(normalMarkerSource)) {
            try {
                normalMarkerFeatures = features;
                normalMarkerSource.setGeoJson(features);
            } catch (Exception e) {

            }
        }
    }

    @Override
    public final void setSelectedMarkerFeatures(FeatureCollection features) {
        if (mapboxMap != null && features != null && containsSource(selectedMarkerSource)) {
            try {
                selectedMarkerFeatures = features;
                selectedMarkerSource.setGeoJson(features);
            } catch (Exception e) {

            }
        }
    }

    @Override
    public final void clearTerritories() {
        if (mapboxMap != null) {

            if (containsSource(proPolygonSource)) {
                proPolygonFeatures = FeatureCollection.fromFeatures(new ArrayList<Feature>());
                proPolygonSource.setGeoJson(proPolygonFeatures);
            }

            if (containsSource(proBorderSource)) {
                proBorderFeatures = FeatureCollection.fromFeatures(new ArrayList<Feature>());
                proBorderSource.setGeoJson(proBorderFeatures);
            }

            if (containsSource(norPolygonSource)) {
                norPolygonFeatures = FeatureCollection.fromFeatures(new ArrayList<Feature>());
                norPolygonSource.setGeoJson(norPolygonFeatures);
            }

            if (containsSource(norBorderSource)) {
                norBorderFeatures = FeatureCollection.fromFeatures(new ArrayList<Feature>());
                norBorderSource.setGeoJson(norBorderFeatures);
            }

        }
    }


    @Override
    public final void clearLines() {
        if (mapboxMap != null) {
            if (containsSource(proLineSource)) {
                proLineFeatures = FeatureCollection.fromFeatures(new ArrayList<Feature>());
                proLineSource.setGeoJson(proLineFeatures);
            }

            if (containsSource(norLineSource)) {
                norLineFeatures = FeatureCollection.fromFeatures(new ArrayList<Feature>());
                norLineSource.setGeoJson(norLineFeatures);
            }

        }
    }

    @Override
    public final void clearMarkers() {
        if (mapboxMap != null) {
            if (normalMarkerSource != null && containsSource(normalMarkerSource)) {
                normalMarkerFeatures = FeatureCollection.fromFeatures(new ArrayList<Feature>());
                normalMarkerSource.setGeoJson(normalMarkerFeatures);
            }

            if (selectedMarkerSource != null && containsSource(selectedMarkerSource)) {
                selectedMarkerFeatures = FeatureCollection.fromFeatures(new ArrayList<Feature>());
                selectedMarkerSource.setGeoJson(selectedMarkerFeatures);
            }
        }
    }

    /**
     * Style URL loaded into the map view in onCreate2.
     */
    private static String getMapViewUrl() {
        return "https://maptiles.example/styles/history-release/style.json";
    }

    /**
     * Loading a style drops the images, sources and layers this class added. So once the new style
     * loads, the cached bitmaps are re-registered through addIcon and setupSourcesAndLayers
     * rebuilds the rest. An empty URL, or a call before the map is ready, does nothing.
     */
    public final void loadStyle(String styleUrl) {
        if (TextUtils.isEmpty(styleUrl)) {
            return;
        }

        if (mapboxMap != null) {
            mapboxMap.setStyleUrl(styleUrl, new MapboxMap.OnStyleLoadedListener() {

                @Override
                public void onStyleLoaded(String style) {
                    if (!bitmapCache.isEmpty()) {
                        for (Map.Entry<String, Bitmap> entry : bitmapCache.entrySet()) {
                            // Images are registered before the layers that name them are rebuilt.
                            addIcon(entry.getKey(), entry.getValue());
                        }
                    }

                    setupSourcesAndLayers();
                }
            });

        }
    }

    /**
     * null counts as empty; an unchanged URL is ignored even when maxZoom differs. Each change
     * gets a source id made of the current time in milliseconds followed by the URL, for example
     * URL u at time 5000 gives "5000u", so the new source does not reuse the id of the one it
     * replaces.
     */
    public final void setBasemap(String url, int maxZoom) {
        url = url == null ? "" : url;

        if (basemapUrl.equals(url)) {
            return;
        }

        basemapUrl = url;
        basemapMaxZoom = maxZoom;

        previousBasemapId = basemapId;
        basemapId = System.currentTimeMillis() + url;

        updateBasemap();
    }

    /**
     * Linear scan of the style's layers by id; false for an empty name or before the map is ready.
     */
    private boolean hasLayer(String name) {
        if (mapboxMap != null & !TextUtils.isEmpty(name)) {
            List<Layer> layers = mapboxMap.getLayers();

            for (Layer layer : layers) {
                if (layer.getId().equals(name)) {
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * Linear scan of the style's sources by id, with the same false cases as hasLayer.
     */
    private boolean hasSource(String name) {
        if (mapboxMap != null & !TextUtils.isEmpty(name)) {
            List<Source> sources = mapboxMap.getSources();

            for (Source source : sources) {
                if (source.getId().equals(name)) {
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * Checks whether this source object is in the map's current source list; false for null or
     * before the map is ready. The setters and setupSourcesAndLayers use it to tell whether a
     * stored source is still attached.
     */
    private boolean containsSource(Source source) {
        if (mapboxMap != null && source != null) {
            return mapboxMap.getSources().contains(source);
        } else {
            return false;
        }
    }

    @Override
    public final void setMarkers(List<MapMarker> markers1) {
        if (markers == null) {
            // The list is created once, sized for the first batch; later batches are appended to
            // it.
            markers = new ArrayList<>(markers1.size());
        }

        markers.addAll(markers1);

        // Both cluster images come from the same inflated marker view with a different drawable in
        // its middle image, rendered to bitmaps, cached for style reloads and registered. Only the
        // normal one is checked because both are always stored together.
        if (bitmapCache.get("icon_cluster_normal") == null) {
            markerViewHolder.inflate(MapBaseActivity.this, 1);
            ((ImageView) markerViewHolder.midView.findViewById(R.id.riv_marker_mid_pic))
                    .setImageResource(R.drawable.shape_circle_orange);
            Bitmap cluster = BitmapUtils.createBitmapFromView(markerViewHolder.midView);

            markerViewHolder.inflate(MapBaseActivity.this, 1);
            ((ImageView) markerViewHolder.midView.findViewById(R.id.riv_marker_mid_pic))
                    .setImageResource(R.drawable.shape_circle_cluster_selected);
            Bitmap cluster2 = BitmapUtils.createBitmapFromView(markerViewHolder.midView);

            bitmapCache.put("icon_cluster_normal", cluster);
            bitmapCache.put("icon_cluster_selected", cluster2);

            mapboxMap.addImage("icon_cluster_normal", cluster);
            mapboxMap.addImage("icon_cluster_selected", cluster2);
        }

        ClusterManager<MapMarker> manager = clusterManager;
        // The algorithm's item set is changed only while the manager's write lock is held, and the
        // lock is released in finally even if addItems throws.
        manager.lock.writeLock().lock();
        try {
            manager.algorithm.addItems(markers1);
        } finally {
            manager.lock.writeLock().unlock();
        }
        clusterManager.cluster();
    }

    /**
     * Layout id of the MapView; returning 0 runs the screen without a map.
     */
    protected abstract int getMapViewId();

    @Override
    public void onStart() {
        super.onStart();
        if (mapView != null) {
            mapView.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mapView != null) {
            mapView.onStop();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapView != null) {
            mapView.onLowMemory();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }

        if (clusterManager != null) {
            clusterManager.worker.executor.shutdownNow();
            clusterManager.worker.handlerThread.quit();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    /**
     * Receives taps on the normal and marker symbol layers.
     */
    protected abstract void onFeatureClick(Feature feature);

    /**
     * Receives taps on the style's country layers; return true to keep the tap from reaching
     * onMapClick2.
     */
    protected boolean onLayerFeatureClick(LatLng point, Feature feature) {
        return false;
    }

    /**
     * Receives taps that no layer branch handled.
     */
    protected abstract void onMapClick2(LatLng latLng);

    protected abstract void onMapReady2(MapboxMap mapboxMap);

    /**
     * Clears the selected flag on every known marker; multi-selection flags set by selectCluster
     * are left as they are.
     */
    protected final void deselectAllMarkers() {
        if (markers != null) {
            for (MapMarker marker : markers) {
                marker.setSelected(false);
            }
        }
    }

    @Override
    public final void setFillStyles(Map<String, List<TimeRangeItem>> map) {
        if (CollectionUtils.isCollectionEmpty(map)) {
            return;
        }

        for (Map.Entry<String, List<TimeRangeItem>> entry : map.entrySet()) {
            String layerId = entry.getKey();

            Expression.Stop[] stops = new Expression.Stop[entry.getValue().size()];

            for (int i = 0; i < entry.getValue().size(); i++) {
                stops[i] = Expression.stop(Expression.literal(entry.getValue().get(i).oid), Expression.literal(true));
            }

            // match falls back to false for any unlisted oid, which hides that feature.
            Expression filter = Expression.match(Expression.get("oid"),
                    Expression.literal(false),
                    stops);

            fillFilters.put(layerId, filter);


            Expression.Stop[] stops2 = new Expression.Stop[entry.getValue().size()];

            for (int i = 0; i < entry.getValue().size(); i++) {
                int fillColor = entry.getValue().get(i).status == 1 ? highlightFillColor : 0x4CFF0000;

                stops2[i] = Expression.stop(Expression.literal(entry.getValue().get(i).oid), Expression.color(fillColor));
            }

            // Unlisted oids fall back to color 0, fully transparent, though the filter already
            // hides them.
            PropertyValue[] fillStyle = {
                    PropertyFactory.fillColor(Expression.match(Expression.get("oid"),
                            Expression.color(0),
                            stops2))
            };

            fillStyles.put(layerId, fillStyle);
        }

        applyFillLayers(fillFilters, fillStyles);
    }

    @Override
    public final void setLineStyles(Map<String, List<TimeRangeItem>> map) {
        if (CollectionUtils.isCollectionEmpty(map)) {
            return;
        }

        for (Map.Entry<String, List<TimeRangeItem>> entry : map.entrySet()) {
            String layerId = entry.getKey();

            Expression.Stop[] stops = new Expression.Stop[entry.getValue().size()];

            for (int i = 0; i < entry.getValue().size(); i++) {
                stops[i] = Expression.stop(Expression.literal(entry.getValue().get(i).oid), Expression.literal(true));
            }

            Expression filter = Expression.match(Expression.get("oid"),
                    Expression.literal(false),
                    stops);

            lineFilters.put(layerId, filter);


            Expression.Stop[] stops2 = new Expression.Stop[entry.getValue().size()];

            // Other types keep the color of the previous item
            int lineColor = defaultLineColor;

            // Example: items of type 0 status 1, type 2, then type 1 status 0 get
            // highlightLineColor, highlightLineColor again, then red; a list that starts with type
            // 2 starts from defaultLineColor.
            for (int i = 0; i < entry.getValue().size(); i++) {
                switch (entry.getValue().get(i).type) {
                    case 0:
                        lineColor = entry.getValue().get(i).status == 1 ? highlightLineColor : Color.RED;
                        break;
                    case 1:
                        lineColor = entry.getValue().get(i).status == 1 ? defaultLineColor : Color.RED;
                        break;
                    default:
                        break;
                }
                stops2[i] = Expression.stop(Expression.literal(entry.getValue().get(i).oid), Expression.color(lineColor));
            }

            Expression.Stop[] stops3 = new Expression.Stop[entry.getValue().size()];

            for (int i = 0; i < entry.getValue().size(); i++) {

                // Type 0 gets the {0.1, 2} pattern also used by norBorderStyle; every other type
                // gets {0, 2}.
                if (entry.getValue().get(i).type == 0) {
                    stops3[i] = Expression.stop(Expression.literal(entry.getValue().get(i).oid), new Float[]{0.1f, 2F});
                } else {
                    stops3[i] = Expression.stop(Expression.literal(entry.getValue().get(i).oid), new Float[]{0f, 2F});
                }

            }

            PropertyValue[] lineStyle = {
                    PropertyFactory.lineColor(Expression.match(Expression.get("oid"),
                            Expression.color(0),
                            stops2)),
                    PropertyFactory.lineDasharray(Expression.match(Expression.get("oid"),
                            new Expression(""),
                            stops3)),
                    PropertyFactory.lineCap(Property.LINE_CAP_ROUND)
            };

            lineStyles.put(layerId, lineStyle);
        }

        applyLineLayers(lineFilters, lineStyles);
    }

    @Override
    public final void clearFilters() {
        // Gives every tracked layer still in the style a filter that passes only features whose
        // oid equals the one listed literal. It then forgets all stored filters and styles, so
        // later rebuilds do not reapply them. Paint set earlier stays on the layers.
        Expression.Stop[] stops = new Expression.Stop[1];
        stops[0] = Expression.stop(Expression.literal("0825"), Expression.literal(true));

        Expression filter = Expression.match(Expression.get("oid"),
                Expression.literal(false),
                stops);

        for (String key : fillFilters.keySet()) {
            if (hasLayer(key)) {
                FillLayer layer = (FillLayer) mapboxMap.getLayer(key);
                layer.setFilter(filter);
            }
        }

        for (String key : lineFilters.keySet()) {
            if (hasLayer(key)) {
                LineLayer layer = (LineLayer) mapboxMap.getLayer(key);
                layer.setFilter(filter);
            }
        }

        fillFilters.clear();
        fillStyles.clear();
        lineFilters.clear();
        lineStyles.clear();
    }

    /**
     * Applies each stored filter, and its style when one exists, to the same-named layer of the
     * current style. Ids missing from the style are skipped, and any exception, such as the layer
     * not being a FillLayer, is swallowed so the remaining entries still apply.
     */
    private void applyFillLayers(Map<String, Expression> filters, Map<String, PropertyValue[]> styles) {
        for (Map.Entry<String, Expression> entry : filters.entrySet()) {
            if (hasLayer(entry.getKey())) {
                FillLayer layer;

                try {
                    layer = (FillLayer) mapboxMap.getLayer(entry.getKey());
                    layer.setFilter(entry.getValue());

                    PropertyValue[] style = styles.get(entry.getKey());
                    if (style != null) {
                        layer.setProperties(style);
                    }
                } catch (Exception e) {

                }
            }
        }
    }

    /**
     * Same as applyFillLayers, for LineLayer entries.
     */
    private void applyLineLayers(Map<String, Expression> filters, Map<String, PropertyValue[]> styles) {
        for (Map.Entry<String, Expression> entry : filters.entrySet()) {
            if (hasLayer(entry.getKey())) {
                LineLayer layer;

                try {
                    layer = (LineLayer) mapboxMap.getLayer(entry.getKey());
                    layer.setFilter(entry.getValue());

                    PropertyValue[] style = styles.get(entry.getKey());
                    if (style != null) {
                        layer.setProperties(style);
                    }
                } catch (Exception e) {

                }
            }
        }
    }
}

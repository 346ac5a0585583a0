/*
 * Extends the GIS map base activity with clickable point markers, clustered annotation points,
 * cross-fading point layers and zoom buttons, and serves as the map side of the time-map contract.
 * When the map is ready it adds zoom buttons, builds the shared symbol property arrays and lets
 * the subclass create its layers. Each style change re-adds the cluster layers, territory and line
 * layers, marker holders, overlays and the last point collection. Map clicks are tested against
 * layers in a fixed priority order and routed to the feature, cluster, item, country or empty-map
 * handlers. The static MapFeatureFlags.mapActive flag is set in onMapReady and cleared in
 * onDestroy, and it gates the animation callbacks and icon encoding.
 */
package com.brimemex.dls.marble.moudle.timemap.map.ui;

import static com.mapbox.mapboxsdk.style.expressions.Expression.get;
import static com.mapbox.mapboxsdk.style.expressions.Expression.literal;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconAllowOverlap;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconAnchor;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconImage;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconOffset;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconOpacity;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textAllowOverlap;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textColor;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textField;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textIgnorePlacement;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textOffset;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textSize;

import app.util.CollectionUtils;
import app.util.ResUtils;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import com.google.gson.JsonObject;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.layers.FillLayer;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.PropertyValue;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.brimemex.dls.marble.R;

import app.mapstate.SymbolLayerHolder;

import app.annotation.AnnotationItem;
import app.annotation.ClusterMarkerView;

import cluster.Cluster;
import cluster.ClusterManager;

import config.MapFeatureFlags;

import app.map.marker.MapSymbolMarker;

import selector.MarkerInfo;

import app.gis.layer.GisLayerManager;

import app.timemap.contract.TimeMapContract;

import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class ComplexMapBaseActivity<T extends ViewBinding> extends GISMapBaseActivity<T> implements TimeMapContract.TimeMapView {


    /**
     * Annotation item Symbol Layer
     */
    public static final String CLUSTER_ITEM_LAYER_ID = "LAYER_CLUSTER_ITEM_ID";
    /**
     * Layer ids for the cluster and cluster-item layers. addClusterLayers adds each layer only
     * when its id is missing from the style, and handleMapClick queries the layers by these ids.
     */
    public static final String CLUSTER_CLUSTER_LAYER_ID = "LAYER_CLUSTER_CLUSTER_ID";
    /**
     * Image names that showPoints registers for the cluster bitmaps. The cluster converter,
     * selectCluster and refreshClusterIcons write one of these names into each cluster feature's
     * "icon" property, which clusterProperties reads through "{icon}".
     */
    public static final String CLUSTER_SELECTED_ICON = "icon_cluster_selected";
    public static final String CLUSTER_NORMAL_ICON = "icon_cluster_normal";

    /**
     * Default margins that onMapReady passes to addZoomButtons. They are converted from dp to
     * pixels once, when the class is loaded.
     */
    public static final int BOTTOM_MARGIN = ResUtils.dpToPxInt(48f);
    public static final int END_MARGIN = ResUtils.dpToPxInt(16f);

    /**
     * Built by initMarkerStyles, so they stay null until onMapReady runs. addClusterLayers,
     * updateSource and onStyleChanged apply them to new layers and rely on that order.
     */
    public PropertyValue[] markerProperties;
    public PropertyValue[] clusterProperties;
    /**
     * Created on the first call to addClusterLayers. selectCluster, showPoints, clearOverlays,
     * hideMarkers and onImagesUpdated use it without a null check, so they assume a style has
     * already been loaded.
     */
    public ClusterManager<AnnotationItem> clusterManager;
    /**
     * Collects every list passed to showPoints, growing across calls until clearOverlays empties
     * it. clearItemSelection walks this list.
     */
    public List<AnnotationItem> clusterItems;
    // 普通marker的hold
    public final SymbolLayerHolder normalMarkers = new SymbolLayerHolder("LAYER_NORMAL_MARKER_ID");

    // 选中marker的hold
    public final SymbolLayerHolder selectedMarkers = new SymbolLayerHolder("LAYER_SELECTED_MARKER_ID");

    /**
     * Annotation icon loader.
     */
    public ClusterMarkerView iconLoader = new ClusterMarkerView();

    // Overlays attached to the map.
    public final List<MapSymbolMarker> overlays = new ArrayList<>();

    /**
     * Duration of the opacity animations in updateSource and setLoadingVisible. updateSource sets
     * it from its argument and clamps negative values to 0, which completes the animation at once.
     */
    public long animationDuration = 0; // 0 is without animation

    /**
     * The most recent non-null collection passed to updateSource. onStyleChanged uses it to
     * rebuild the point layer after the style is swapped.
     */
    public FeatureCollection lastCollection = null;

    /**
     * Two alternating slots for point layers, so a new layer can fade in while the old one fades
     * out. currentLayer is the newest layer, waiting for setLoadingVisible(false) to add it and
     * fade it in. onStyleChanged sets it back to null after re-adding the layer itself.
     */
    public SymbolLayer normalLayer1 = null;
    public SymbolLayer normalLayer2 = null;
    public SymbolLayer currentLayer = null;

    public final String normalLayer1Id = "normalLayer1Id";
    public final String normalLayer2Id = "normalLayer2Id";
    public final String normalSource1Id = "normalSource1Id";
    public final String normalSource2Id = "normalSource2Id";
    /**
     * Set by dismissDialog and cleared by refreshMap. When it is set, onStyleChanged re-applies
     * the always-false filter to the rebuilt point layer.
     */
    public boolean layersHidden = false;

    public ImageView zoomInButton;
    public ImageView zoomOutButton;
    /**
     * Kept as a single instance so that showZoomButtons can remove exactly the callback that
     * fadeOutZoomButtons posted.
     */
    private final Runnable hideZoomButtonsRunnable = this::hideZoomButtons;

    /**
     * Each marker takes its image name from the feature's "icon" property and its offset from the
     * feature's "offset" property, which are the same keys the cluster-item converter writes.
     * Cluster symbols use the same icon lookup, plus a fixed offset and a white point-count label
     * drawn above the icon.
     */
    private void initMarkerStyles() {
        markerProperties = new PropertyValue[]{
                iconImage("{icon}"),
                iconAnchor("bottom-left"),
                iconAllowOverlap(true),
                iconOffset(get("offset"))
        };
        normalMarkers.setProperties(markerProperties);
        selectedMarkers.setProperties(markerProperties);

// cluster text shows the point count, capped at "999+"
        Expression pointCountAbove999 = Expression.gt(Expression.get("point_count"), 999);

        // The label size and text both switch on point_count. With a point_count of 1500, the
        // label is "999+" at size 10. With a point_count of 42, the label is "42" at size 13.
        // offsetExpression holds the label text.
        Expression textSizeExpression = Expression.switchCase(pointCountAbove999,
                literal(10f), literal(13f));

        Expression offsetExpression = Expression.switchCase(pointCountAbove999,
                literal("999+"), Expression.toString(Expression.get("point_count")));

        clusterProperties = new PropertyValue[]{
                iconImage("{icon}"),
                iconAnchor("bottom-left"),
                iconAllowOverlap(true),
                iconOffset(new Float[]{-25f, 10f}),
                textField(offsetExpression),
                textSize(textSizeExpression),
                textColor(Color.WHITE),
                textIgnorePlacement(true),
                textAllowOverlap(true),
                textOffset(new Float[]{0f, -1.7692307f})
        };
    }

    /**
     * Converts the click to a screen point and queries layers in this order: the active point
     * layer, normal markers, selected markers, clusters, cluster items, then the country layers.
     * The first layer with a hit handles the click, and the method returns true. For point and
     * marker layers the last feature in the query result is used; for clusters and items the first
     * feature is used.
     */
    public final boolean handleMapClick(@NonNull MapboxMap mapboxMap, @NonNull LatLng latlng) {
        PointF screenLoc = mapboxMap.getProjection().toScreenLocation(latlng);

        List<Feature> features = null;
        // Only one point layer is queried. While both exist during a cross-fade, layer 1 takes
        // precedence.
        if (normalLayer1 != null) {
            features = mapboxMap.queryRenderedFeatures(screenLoc, normalLayer1Id);
        } else if (normalLayer2 != null) {
            features = mapboxMap.queryRenderedFeatures(screenLoc, normalLayer2Id);
        }
        if (!CollectionUtils.isCollectionEmpty(features)) {
            onFeatureClick(features.get(features.size() - 1));
            return true;
        }

        features = mapboxMap.queryRenderedFeatures(screenLoc, normalMarkers.getLayerId());
        if (!CollectionUtils.isCollectionEmpty(features)) {
            onFeatureClick(features.get(features.size() - 1));
            return true;
        }
        features = mapboxMap.queryRenderedFeatures(screenLoc, selectedMarkers.getLayerId());
        if (!CollectionUtils.isCollectionEmpty(features)) {
            onFeatureClick(features.get(features.size() - 1));
            return true;
        }

        features = mapboxMap.queryRenderedFeatures(screenLoc, CLUSTER_CLUSTER_LAYER_ID);
        // A hit counts as a cluster only if clusterManager resolves the feature to a cluster.
        // Otherwise the click falls through to the item layer.
        if (!CollectionUtils.isCollectionEmpty(features) && clusterManager.getCluster(features.get(0)) != null) {
            // we have cluster!
            selectCluster(features.get(0), clusterManager.getCluster(features.get(0)));
            return true;
        }

        features = mapboxMap.queryRenderedFeatures(screenLoc, CLUSTER_ITEM_LAYER_ID);
        if (!CollectionUtils.isCollectionEmpty(features)) {
            // we have cluster item.
            selectItem(features.get(0), clusterManager.getItem(features.get(0)));
            return true;
        }

        // The method returns onCountryClicked's result directly. With the default that returns
        // false, onMapClick2 then treats the click as a click on empty map.
        features = mapboxMap.queryRenderedFeatures(screenLoc, "country", "country_comb_con", "country_top");
        if (!CollectionUtils.isCollectionEmpty(features)) {
            return onCountryClicked(latlng, features.get(0));
        }
        return false;
    }

    /**
     * Both buttons fade to transparent over 300 ms. A hide runnable with the same delay is posted
     * on zoomInButton so that visibility becomes INVISIBLE once the fade ends, and showZoomButtons
     * can cancel it if the buttons are shown again first.
     */
    public void fadeOutZoomButtons() {
        if (zoomInButton == null || zoomOutButton == null) {
            return;
        }

        // 两个按钮同时淡出
        zoomInButton.animate()
                .alpha(0f)
                .setDuration(300);

        zoomOutButton.animate()
                .alpha(0f)
                .setDuration(300);

        // 等动画结束后隐藏掉
        zoomInButton.postDelayed(hideZoomButtonsRunnable, 300);
    }

    /**
     * Handles only layer ids that are keys of filterMap and exist in the current style. For each
     * one it sets the filter and, when propertyMap has an entry for the same id, also sets those
     * properties. Any exception, such as a ClassCastException when the id belongs to a non-line
     * layer, is swallowed, and the loop moves on to the next entry.
     */
    public final void applyLineLayerStyles(Map<String, Expression> filterMap, Map<String, PropertyValue[]> propertyMap) {
        for (Map.Entry<String, Expression> entry : filterMap.entrySet()) {
            if (!mapController.hasLayer(entry.getKey())) {
                continue;
            }
            try {
                LineLayer layer = (LineLayer) mapController.getStyle().getLayer(entry.getKey());
                layer.setFilter(entry.getValue());
                PropertyValue[] properties = propertyMap.get(entry.getKey());
                if (properties != null) {
                    layer.setProperties(properties);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Follows the same pattern as applyLineLayerStyles, but casts to FillLayer. Ids whose layer is
     * not a fill layer are skipped through the swallowed exception.
     */
    public final void applyFillLayerStyles(Map<String, Expression> filterMap, Map<String, PropertyValue[]> propertyMap) {
        for (Map.Entry<String, Expression> entry : filterMap.entrySet()) {
            if (!mapController.hasLayer(entry.getKey())) {
                continue;
            }
            try {
                FillLayer layer = (FillLayer) mapController.getStyle().getLayer(entry.getKey());
                layer.setFilter(entry.getValue());
                PropertyValue[] properties = propertyMap.get(entry.getKey());
                if (properties != null) {
                    layer.setProperties(properties);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Creates the cluster manager only once and registers it as a camera-move listener with a
     * cluster distance of 50, so clustering follows the camera. It then rebuilds the manager and
     * adds the item and cluster layers only when they are missing, which lets every style change
     * call this method again without creating duplicate layers.
     */
    public final void addClusterLayers(Style style) {
        // Setting an icon for all the individual items, and add the individual items to the cluster layer.
        if (clusterManager == null) {
            // The first converter turns a cluster into feature properties: a selected flag,
            // point_count for the label expressions, and an icon name chosen by selection. The
            // second converter turns an item into properties: its selected flag, its key as the
            // icon name, and its offset.
            clusterManager = new ClusterManager<>(mapController.getMapboxMap(), cluster -> {
                boolean selected = cluster.isSelected();
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("selected", selected);
                jsonObject.addProperty("point_count", cluster.getSize());
                if (selected) {
                    jsonObject.addProperty("icon", CLUSTER_SELECTED_ICON);
                } else {
                    jsonObject.addProperty("icon", CLUSTER_NORMAL_ICON);
                }
                return jsonObject;
            }, item -> {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("selected", item.isSelected());
                jsonObject.addProperty("icon", item.getKey());
                jsonObject.add("offset", item.getOffset());
                return jsonObject;
            });
            mapController.getMapboxMap().addOnCameraMoveListener(clusterManager);
            clusterManager.setClusterDistance(50);
        }

        // Add items to the cluster layers.
        clusterManager.rebuild();

        // Uses markerProperties so that cluster items read "icon" and "offset" the same way as
        // ordinary markers do.
        if (style.getLayer(CLUSTER_ITEM_LAYER_ID) == null) {
            SymbolLayer unclustered = new SymbolLayer(CLUSTER_ITEM_LAYER_ID, clusterManager.getItemSourceId());
            unclustered.setProperties(markerProperties);
            style.addLayer(unclustered);
        }

        // Added after the item layer, so clusters draw above the individual items.
        if (style.getLayer(CLUSTER_CLUSTER_LAYER_ID) == null) {
            Layer cluster = new SymbolLayer(CLUSTER_CLUSTER_LAYER_ID, clusterManager.getClusterSourceId());
            cluster.setProperties(clusterProperties);
            style.addLayer(cluster);
        }
    }

    public abstract void onFeatureClick(Feature feature);

    /**
     * Clicks that no layer handled go to the subclass through onEmptyMapClick.
     */
    @Override
    public boolean onMapClick2(@NonNull MapboxMap mapboxMap, @NonNull LatLng latlng) {
        if (!handleMapClick(mapboxMap, latlng)) {
            return onEmptyMapClick(latlng);
        }
        return true;
    }

    public abstract boolean onEmptyMapClick(@NonNull LatLng latlng);

    /**
     * When loading starts, the method only refreshes the selected-marker source. When loading
     * ends, it makes sure currentLayer is in the style below the selected markers and fades its
     * icon opacity from 0 to 1 over animationDuration. poiAnimating is held true for the length of
     * the fade, and resetCamera runs at the end if the map is still active.
     */
    @Override
    public void setLoadingVisible(boolean visible) {
        if (!MapFeatureFlags.mapActive) {
            return;
        }
        if (visible) {
            selectedMarkers.refreshSource();
            return;
        }
        if (currentLayer != null) {
            // updateSource creates currentLayer but never adds it to the style. This call is what
            // puts it on the map, placed below the selected-marker layer.
            if (mapController.getStyle() != null && mapController.getStyle().getLayer(currentLayer.getId()) == null) {
                mapController.getStyle().addLayerBelow(currentLayer, selectedMarkers.getLayerId());
            }
        }

        // create animator for icon.
        ValueAnimator animator = new ValueAnimator();
        // With an animationDuration of 0, the animator finishes immediately and the layer jumps
        // straight to full opacity.
        animator.setObjectValues(0f, 1f);
        animator.setDuration(animationDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (!MapFeatureFlags.mapActive) {
                    return;
                }
                if (currentLayer != null) {
                    Float f = (float) animation.getAnimatedValue();
                    currentLayer.setProperties(iconOpacity(f));
                }
            }
        });

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The flag is cleared before the mapActive check, so it does not stay true if the
                // map is destroyed mid-animation.
                MapFeatureFlags.poiAnimating = false;
                if (!MapFeatureFlags.mapActive) {
                    return;
                }
                resetCamera();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        MapFeatureFlags.poiAnimating = true;
        animator.start();
    }

    @Override
    public void resetCamera() {
    }

    /**
     * Creates two 30 dp white buttons with 5 dp elevation, anchored to the bottom-end corner of
     * the map view. The zoom-in button's bottom margin is 42 dp larger, which leaves a 12 dp gap.
     * With the default margins, zoom-out sits 48 dp from the bottom and zoom-in sits 90 dp from
     * the bottom, both 16 dp from the end.
     */
    public void addZoomButtons(MapView mapView, int endMargin, int bottomMargin) {
        zoomInButton = new ImageView(this);
        zoomOutButton = new ImageView(this);

        zoomInButton.setImageResource(R.drawable.map_zoom_in);
        zoomOutButton.setImageResource(R.drawable.map_zoom_out);

        zoomInButton.setScaleType(ImageView.ScaleType.CENTER);
        zoomOutButton.setScaleType(ImageView.ScaleType.CENTER);

        zoomInButton.setBackgroundColor(ResUtils.getColor(R.color.white));
        zoomOutButton.setBackgroundColor(ResUtils.getColor(R.color.white));

        ViewCompat.setElevation(zoomInButton, ResUtils.dpToPx(5f));
        ViewCompat.setElevation(zoomOutButton, ResUtils.dpToPx(5f));

        // 设置按钮大小，30x30dp
        FrameLayout.LayoutParams inParams = new FrameLayout.LayoutParams(ResUtils.roundDpToPx(30f), ResUtils.roundDpToPx(30f));
        FrameLayout.LayoutParams outParams = new FrameLayout.LayoutParams(ResUtils.roundDpToPx(30f), ResUtils.roundDpToPx(30f));
        inParams.bottomMargin = bottomMargin + ResUtils.roundDpToPx(42f);
        outParams.bottomMargin = bottomMargin;
        inParams.setMarginEnd(endMargin);
        outParams.setMarginEnd(endMargin);

        // 右下角对齐
        inParams.gravity = Gravity.BOTTOM | Gravity.END;
        outParams.gravity = Gravity.BOTTOM | Gravity.END;

        mapView.addView(zoomInButton, inParams);
        mapView.addView(zoomOutButton, outParams);

        // Each click changes the zoom by one level through an eased camera move.
        zoomInButton.setOnClickListener(this::zoomIn);
        zoomOutButton.setOnClickListener(this::zoomOut);
    }

    /**
     * Cancels any pending hide first, so an earlier fade-out cannot turn the buttons invisible
     * after they have been shown again. It then makes both buttons visible and fades them back to
     * full alpha over 300 ms.
     */
    public void showZoomButtons() {
        if (zoomInButton == null || zoomOutButton == null) {
            return;
        }
        zoomInButton.removeCallbacks(hideZoomButtonsRunnable);
        zoomInButton.setVisibility(View.VISIBLE);
        zoomOutButton.setVisibility(View.VISIBLE);

        zoomInButton.animate()
                .alpha(1f)
                .setDuration(300);

        zoomOutButton.animate()
                .alpha(1f)
                .setDuration(300);
    }

    /**
     * Runs through the runnable that fadeOutZoomButtons posts, which is posted only after both
     * buttons were checked to exist.
     */
    public final void hideZoomButtons() {
        zoomInButton.setVisibility(View.INVISIBLE);
        zoomOutButton.setVisibility(View.INVISIBLE);
    }

    /**
     * zoomBy adds 1 to the current zoom level. Nothing happens when mapController is null.
     */
    public final void zoomIn(View view) {
        if (mapController != null) {
            CameraUpdate cameraUpdate = CameraUpdateFactory.zoomBy(1.0);
            mapController.getMapboxMap().easeCamera(cameraUpdate);
        }
    }

    public final void zoomOut(View view) {
        if (mapController != null) {
            CameraUpdate cameraUpdate = CameraUpdateFactory.zoomBy(-1.0);
            mapController.getMapboxMap().easeCamera(cameraUpdate);
        }
    }

    /**
     * Feature collections go to the normal-marker holder, while cluster collections go to the
     * selected-marker holder.
     */
    @Override
    public void onFeaturesLoaded(FeatureCollection collection) {
        normalMarkers.setFeatures(collection);
    }

    @Override
    public void onClustersLoaded(FeatureCollection collection) {
        selectedMarkers.setFeatures(collection);
    }

    /**
     * Returns null while the map is inactive. Otherwise it registers the bitmap under the key with
     * the flag false and returns mapController's result. putIcon makes the same call with the flag
     * true.
     */
    @Override
    public String encodeMarkerIcon(String key, Bitmap bitmap) {
        if (!MapFeatureFlags.mapActive) {
            return null;
        }
        return mapController.addImage(key, bitmap, false);
    }

    /**
     * Clears primary selection on all items, then marks every item in the cluster as selected and
     * shows detail for the first item only. Item icons are reset to their keys, the clicked
     * cluster, matched by feature id, gets the selected icon and all other clusters get the normal
     * icon, and the sources are refreshed so the map redraws.
     */
    public void selectCluster(Feature feature, Cluster<AnnotationItem> cluster) {
        clearItemSelection();
        // attempt to show the first item detail.
        boolean first = true;
        for (AnnotationItem one : cluster.getItems()) {
            one.setSelectedState(true);
            if (first) {
                showPointDetail(one);
                first = false;
            }
        }
        for (Feature one : clusterManager.getFeatureStore().getItemFeatures()) {
            one.addStringProperty("icon", clusterManager.getItem(one).getKey());
        }
        for (Feature one : clusterManager.getFeatureStore().getClusterFeatures()) {
            if (one.id().equals(feature.id())) {
                one.addStringProperty("icon", CLUSTER_SELECTED_ICON);
            } else {
                one.addStringProperty("icon", CLUSTER_NORMAL_ICON);
            }
        }
        clusterManager.refreshSources();
    }

    /**
     * Makes this item the only primary selection and shows its detail. It then resets all item and
     * cluster icons to their unselected names and pushes the change to the map by refreshing the
     * sources.
     */
    public void selectItem(Feature feature, AnnotationItem item) {
        clearItemSelection();
        item.setPrimarySelected(true);
        showPointDetail(item);
        refreshClusterIcons();
        clusterManager.refreshSources();
    }

    /**
     * mapActive is set before the zoom buttons and styles are created, and initMarkerStyles runs
     * before initMapLayers so that the subclass finds the property arrays already built.
     */
    @Override
    public void onMapReady(MapboxMap mapboxMap) {
        super.onMapReady(mapboxMap);
        MapFeatureFlags.mapActive = true;
        addZoomButtons(mapController.getMapView(), END_MARGIN, BOTTOM_MARGIN);
        initMarkerStyles();
        initMapLayers(mapboxMap);
    }

    public abstract void initMapLayers(MapboxMap mapboxMap);

    /**
     * By default country clicks are not handled. Returning false makes onMapClick2 fall through to
     * onEmptyMapClick.
     */
    public boolean onCountryClicked(LatLng latLng, Feature feature) {
        return false;
    }

    @Override
    public void onStyleLoaded(Style style) {

    }

    /**
     * While holding the lock on the feature store, resets every item feature's icon to its key and
     * refreshes its offset, and gives every cluster the normal icon. It does not refresh the
     * sources itself, so callers such as selectItem call refreshSources afterwards.
     */
    public void refreshClusterIcons() {
        synchronized (clusterManager.getFeatureStore()) {

            for (Feature one : clusterManager.getFeatureStore().getItemFeatures()) {
                AnnotationItem item = clusterManager.getItem(one);
                one.addStringProperty("icon", item.getKey());
                one.addProperty("offset", item.getOffset());
            }
            for (Feature one : clusterManager.getFeatureStore().getClusterFeatures()) {
                one.addStringProperty("icon", CLUSTER_NORMAL_ICON);
            }
        }
    }

    /**
     * Refreshes both marker holders so that newly added images are drawn, and rebuilds the
     * clusters for the same reason.
     */
    @Override
    public void onImagesUpdated() {
        // refresh icons for markers.
        normalMarkers.refreshSource();
        selectedMarkers.refreshSource();
        // and also refresh clusters.
        clusterManager.rebuild();
    }

    /**
     * Clears both marker holders before detaching the controller.
     */
    @Override
    public void onReset() {
        // clear
        normalMarkers.clearFeatures();
        selectedMarkers.clearFeatures();
        mapController.detach();
    }

    /**
     * The always-false filter hides every feature of both point layers. The selected-marker holder
     * is re-added, and layersHidden records the state so that a style change keeps the points
     * hidden.
     */
    @Override
    public void dismissDialog() {
        if (normalLayer1 != null) {
            normalLayer1.setFilter(literal(false));
        }
        if (normalLayer2 != null) {
            normalLayer2.setFilter(literal(false));
        }
        mapController.addLayerHolder(selectedMarkers);
        layersHidden = true;
    }

    /**
     * The reverse of dismissDialog: the always-true filter shows all point features again, the
     * normal-marker holder is re-added, and the hidden flag is cleared.
     */
    @Override
    public void refreshMap() {
        if (normalLayer1 != null) {
            normalLayer1.setFilter(literal(true));
        }
        if (normalLayer2 != null) {
            normalLayer2.setFilter(literal(true));
        }
        mapController.addLayerHolder(normalMarkers);
        layersHidden = false;
    }

    @Override
    public void addOverlay(MarkerInfo marker) {
        mapEventHelper.showMarker(marker, true);
    }

    @Override
    public String putIcon(String key, Bitmap bitmap) {
        return mapController.addImage(key, bitmap, true);
    }

    /**
     * Ignores null items and items whose key is already present. Otherwise it renders the marker
     * bitmap through showRoute, and when the callback delivers a bitmap that is neither null nor
     * recycled, registers it under the item's key.
     */
    @Override
    public void showPointDetail(AnnotationItem item) {
        if (item == null) {
            return;
        }
        String key = item.getKey();
        if (hasFeature(key)) {
            // already in, do nothing.
            return;
        }
        showRoute(item, new ClusterMarkerView.BitmapCallback() {
            @Override
            public void onBitmapReady(Bitmap bitmap) {
                if (bitmap == null || bitmap.isRecycled()) {
                    return;
                }
                putIcon(key, bitmap);
            }
        });
    }

    /**
     * Ignores null. Otherwise it stores the collection and the clamped duration, puts the
     * collection into whichever slot is free as the new currentLayer, fades the old layer's icons
     * from 1 to 0, and then removes the old layer and its source. When both slots are still
     * occupied because an earlier fade has not finished, only the stored collection and duration
     * change. The new layer is added to the style later, by setLoadingVisible(false).
     */
    @Override
    public void updateSource(FeatureCollection collection, long t) {
        if (collection == null) {
            return;
        }
        lastCollection = collection;

        animationDuration = t;
        if (t < 0) {
            animationDuration = 0;
        }

        if (normalLayer1 == null && normalLayer2 == null) {
            // both are null, init first source.
            GeoJsonSource source = new GeoJsonSource(normalSource1Id, collection);
            mapController.addSource2(source);
            normalLayer1 = new SymbolLayer(normalLayer1Id, normalSource1Id);
            normalLayer1.setProperties(markerProperties);
            currentLayer = normalLayer1;
        } else if (normalLayer1 == null) {
            // normal1 is free, fade out normal2.
            GeoJsonSource source = new GeoJsonSource(normalSource1Id, collection);
            mapController.addSource2(source);
            normalLayer1 = new SymbolLayer(normalLayer1Id, normalSource1Id);
            normalLayer1.setProperties(markerProperties);
            currentLayer = normalLayer1;

            // create animator for icon.
            ValueAnimator animator = new ValueAnimator();
            // The old layer fades from full opacity to zero. For example, t = 300 gives a 300 ms
            // fade, while t = -5 is clamped to 0 and gives an instant one.
            animator.setObjectValues(1f, 0f);
            animator.setDuration(animationDuration);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (!MapFeatureFlags.mapActive) {
                        return;
                    }
                    if (normalLayer2 != null) {
                        Float f = (float) animation.getAnimatedValue();
                        normalLayer2.setProperties(iconOpacity(f));
                    }
                }
            });


            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    if (!MapFeatureFlags.mapActive) {
                        return;
                    }
                    if (normalLayer2 != null) {
                        // Removing the old layer and its source frees that slot for the next call
                        // to updateSource.
                        mapController.removeLayer(normalLayer2);
                        mapController.removeSource(normalSource2Id);
                        normalLayer2 = null;
                    }
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            animator.start();
        } else if (normalLayer2 == null) {
            // normal2 is free, fade out normal1.
            GeoJsonSource source = new GeoJsonSource(normalSource2Id, collection);
            mapController.addSource2(source);
            normalLayer2 = new SymbolLayer(normalLayer2Id, normalSource2Id);
            normalLayer2.setProperties(markerProperties);
            currentLayer = normalLayer2;

            // create animator for icon.
            ValueAnimator animator = new ValueAnimator();
            animator.setObjectValues(1f, 0f);
            animator.setDuration(animationDuration);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (!MapFeatureFlags.mapActive) {
                        return;
                    }
                    if (normalLayer1 != null) {
                        Float f = (float) animation.getAnimatedValue();
                        normalLayer1.setProperties(iconOpacity(f));
                    }
                }
            });
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    if (!MapFeatureFlags.mapActive) {
                        return;
                    }
                    if (normalLayer1 != null) {
                        mapController.removeLayer(normalLayer1);
                        mapController.removeSource(normalSource1Id);
                        normalLayer1 = null;
                    }
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            animator.start();
        }
    }

    /**
     * Empties both the manager and the accumulated list, then calls update so the map redraws
     * without the points.
     */
    @Override
    public void clearOverlays() {
        clusterManager.clearItems();
        if (clusterItems != null) {
            clusterItems.clear();
        }
        // update points.
        clusterManager.update();
    }

    /**
     * Appends the items to clusterItems, so the list keeps growing until clearOverlays is called.
     * Then it hands the items to the cluster manager and updates it.
     */
    @Override
    public void showPoints(List<AnnotationItem> items) {
        if (clusterItems == null) {
            clusterItems = new ArrayList<>(items.size());
        }
        clusterItems.addAll(items);

        // The two cluster bitmaps are registered together, so checking only the normal icon is
        // enough. Registration is skipped while no style is loaded.
        if (mapController.getImage(CLUSTER_NORMAL_ICON) == null && mapController.getStyle() != null) {
            Bitmap normal = iconLoader.createMidBitmap(this);
            Bitmap selected = iconLoader.createSelectedMidBitmap(this);
            mapController.addImage(CLUSTER_NORMAL_ICON, normal, false);
            mapController.addImage(CLUSTER_SELECTED_ICON, selected, false);
        }
        // update points.
        clusterManager.addItems(items);
        clusterManager.update();
    }

    @Override
    public void hideMarkers() {
        clusterManager.update();
    }

    /**
     * Resets only the primary-selected flag on each accumulated item. The selected state set by
     * selectCluster is not changed here.
     */
    public void clearItemSelection() {
        if (clusterItems != null) {
            for (AnnotationItem one : clusterItems) {
                one.setPrimarySelected(false);
            }
        }
    }

    @Override
    public void showRoute(AnnotationItem item, ClusterMarkerView.BitmapCallback callback) {
        iconLoader.renderMarker(this, item, callback);
    }

    @Override
    public GisLayerManager getMapOptions() {
        return mapStyleHelper;
    }

    /**
     * Runs on every style change and re-adds this activity's layers. Cluster layers come first.
     * The three pro layers are removed by id, rebuilt, and inserted below "textpoint_building"
     * when that layer exists, otherwise on top. Then the nor layer holders, the marker holders,
     * the overlays and the last point collection are added again, and the style helper re-sends
     * its fill and line styles.
     */
    @Override
    public void onStyleChanged(Style style) {
        addClusterLayers(style);

        // update layers
        mapController.removeLayerById(proTerritoryPolygonLayer.getLayerId());
        mapController.addSourceHolder(proTerritoryPolygonLayer);
        proTerritoryPolygonLayer.buildLayer();
        if (mapController.hasLayer("textpoint_building")) {
            style.addLayerBelow(proTerritoryPolygonLayer.getLayer(), "textpoint_building");
        } else {
            style.addLayer(proTerritoryPolygonLayer.getLayer());
        }

        mapController.removeLayerById(proTerritoryBorderLayer.getLayerId());
        mapController.addSourceHolder(proTerritoryBorderLayer);
        proTerritoryBorderLayer.buildLayer();
        if (mapController.hasLayer("textpoint_building")) {
            style.addLayerBelow(proTerritoryBorderLayer.getLayer(), "textpoint_building");
        } else {
            style.addLayer(proTerritoryBorderLayer.getLayer());
        }

        mapController.removeLayerById(proLineLayer.getLayerId());
        mapController.addSourceHolder(proLineLayer);
        proLineLayer.buildLayer();
        if (mapController.hasLayer("textpoint_building")) {
            style.addLayerBelow(proLineLayer.getLayer(), "textpoint_building");
        } else {
            style.addLayer(proLineLayer.getLayer());
        }

        // update layers
        mapController.addLayerHolder(norTerritoryPolygonLayer);
        mapController.addLayerHolder(norTerritoryBorderLayer);
        mapController.addLayerHolder(norLineLayer);

        // update normal markers.
        mapController.addLayerHolder(normalMarkers);
        mapController.addLayerHolder(selectedMarkers);

        // update overlays.
        for (MapSymbolMarker one : overlays) {
            one.addToMap(mapController.getMapboxMap());
        }

        // update markers.
        if (lastCollection != null && !mapController.hasSourceId(normalSource1Id)) {
            style.addSource(new GeoJsonSource(normalSource1Id, lastCollection));
            if (mapController.hasSourceId(normalSource2Id)) {
                style.removeSource(normalSource2Id);
            }
            if (mapController.hasLayer(normalLayer1Id)) {
                style.removeLayer(normalLayer1Id);
            }
            if (mapController.hasLayer(normalLayer2Id)) {
                style.removeLayer(normalLayer2Id);
            }
            normalLayer1 = new SymbolLayer(normalLayer1Id, normalSource1Id);
            normalLayer1.setProperties(markerProperties);
            normalLayer2 = null;
            currentLayer = normalLayer1;
            style.addLayerBelow(currentLayer, selectedMarkers.getLayerId());

            if (layersHidden) {
                currentLayer.setFilter(literal(false));
            }
            currentLayer = null;
        }

        // Re-sends the style helper's filter and paint maps to the new style's layers.
        mapStyleHelper.notifyFillStylesChanged();
        mapStyleHelper.notifyLineStylesChanged();
    }

    /**
     * Clearing mapActive turns pending animator callbacks and encodeMarkerIcon into no-ops. The
     * cluster manager is destroyed only if it was ever created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MapFeatureFlags.mapActive = false;
        if (clusterManager != null) {
            clusterManager.destroy();
        }
    }

    /* --------- Overlay Manager --------- */
    public final void addOverlayMarker(MapSymbolMarker overlay) {
        // The overlay is drawn now only if a style is loaded. It is always kept in the overlays
        // list, so onStyleChanged adds it to each new style.
        if (mapController.getStyle() != null) {
            overlay.addToMap(mapController.getMapboxMap());
        }
        overlays.add(overlay);
    }

    /**
     * Removes the overlay from the map when a style is loaded, and drops it from the list so that
     * later style changes no longer re-add it.
     */
    public final void removeOverlay(MapSymbolMarker overlay) {
        if (mapController.getStyle() != null) {
            overlay.removeFromMap(mapController.getMapboxMap());
        }
        overlays.remove(overlay);
    }
}

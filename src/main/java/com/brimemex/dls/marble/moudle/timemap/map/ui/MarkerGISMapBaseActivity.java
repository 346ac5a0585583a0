/*
 * Adds two clickable marker layers, normal and selected, on top of the GIS overlays and routes
 * taps on them to a subclass. Both layers share one icon style, set in onMapReady, that reads each
 * feature's icon and offset properties. After every style change both layers are re-added after
 * the GIS layers. Loaded features fill the normal layer and clusters fill the selected layer. Map
 * clicks query both layers, resolve a recommend node through recommendNodeHelper and pass one
 * feature to handleRecommendFeature.
 */
package com.brimemex.dls.marble.moudle.timemap.map.ui;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.Property;
import com.mapbox.mapboxsdk.style.layers.PropertyValue;
import com.brimemex.dls.marble.moudle.bigMap.pub.bean.recommend.TimeMapRecommendNode;

import app.annotation.AnnotationManager;
import app.annotation.MapDataCallback;
import app.mapstate.SymbolLayerHolder;
import recommendnode.TimeMapFeatureHelper;
import app.util.CollectionUtils;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

import static com.mapbox.mapboxsdk.style.expressions.Expression.get;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconAllowOverlap;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconAnchor;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconImage;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconOffset;

public abstract class MarkerGISMapBaseActivity<T extends ViewBinding> extends GISMapBaseActivity<T>
        implements MapDataCallback {

    public SymbolLayerHolder normalMarkerLayer = new SymbolLayerHolder("LAYER_NORMAL_MARKER_ID");
    public SymbolLayerHolder selectedMarkerLayer = new SymbolLayerHolder("LAYER_SELECTED_MARKER_ID");

    /**
     * Created in doCustomThingsBetweenDataAndView; onMapClick2 reads annotations from it, so
     * clicks rely on that setup having run.
     */
    public AnnotationManager recommendNodeHelper;

    private void buildMarkerIcon() {
        // iconImage("{icon}") takes the image name from each feature's icon property, and
        // iconOffset reads its offset property, so features need both. The named image must
        // already be registered, for example through putIcon. Overlap is allowed so markers are
        // not dropped when they collide.
        PropertyValue[] properties = new PropertyValue[]{
                iconImage("{icon}"),
                iconAnchor(Property.ICON_ANCHOR_BOTTOM_LEFT),
                iconAllowOverlap(true),
                iconOffset(get("offset"))
        };
        normalMarkerLayer.setProperties(properties);
        selectedMarkerLayer.setProperties(properties);
    }

    @Override
    public boolean onMapClick2(MapboxMap mapboxMap, LatLng point) {
        // Converts the tap to screen coordinates and asks only the two marker layers for features
        // rendered there.
        List<Feature> features = mapboxMap.queryRenderedFeatures(
                mapboxMap.getProjection().toScreenLocation(point),
                normalMarkerLayer.getLayerId(), selectedMarkerLayer.getLayerId());
        if (!CollectionUtils.isCollectionEmpty(features)) {
            // 优先取距离点击位置最近的推荐节点，没有则取最后一个要素
            List<TimeMapRecommendNode> payloadList = new ArrayList<>();
            for (Feature f : features) {
                if (recommendNodeHelper.getAnnotationOfType(f, TimeMapRecommendNode.class) != null) {
                    payloadList.add(recommendNodeHelper.getAnnotationOfType(f, TimeMapRecommendNode.class));
                }
            }
            // When a node is found, the subclass gets a new feature with no geometry or properties
            // that carries only the node's unique id as its feature id, so handleRecommendFeature
            // must resolve the node by that id.
            TimeMapRecommendNode node = TimeMapFeatureHelper.findNearestNode(payloadList, point);
            if (node == null) {
                return handleRecommendFeature(features.get(features.size() - 1));
            } else {
                return handleRecommendFeature(Feature.fromGeometry(null, null, node.getUniqueId()));
            }

        }
        // No marker under the tap, so the click is not consumed.
        return false;
    }

    @Override
    public void onFeaturesLoaded(FeatureCollection featureCollection) {
        normalMarkerLayer.setFeatures(featureCollection);
    }

    /**
     * Returns whether the tapped feature was handled; the result becomes onMapClick2's result.
     */
    public abstract boolean handleRecommendFeature(Feature feature);

    @Override
    public void onMapReady(MapboxMap mapboxMap) {
        // super applies the GIS paints first, then the shared marker style is set.
        super.onMapReady(mapboxMap);
        buildMarkerIcon();
    }

    @Override
    public String putIcon(String iconId, Bitmap icon) {
        // Registers icons as SDF images, which the map can tint when rendering.
        return mapController.addImage(iconId, icon, true);
    }

    @Override
    public void doCustomThingsBetweenDataAndView(Bundle savedInstanceState) {
        super.doCustomThingsBetweenDataAndView(savedInstanceState);
        recommendNodeHelper = new AnnotationManager(this);
    }

    @Override
    public void onImagesUpdated() {
        super.onImagesUpdated();
        normalMarkerLayer.refreshSource();
        selectedMarkerLayer.refreshSource();
    }

    @Override
    public void onReset() {
        normalMarkerLayer.clearFeatures();
        selectedMarkerLayer.clearFeatures();
        mapController.detach();
    }

    @Override
    public void onClustersLoaded(FeatureCollection featureCollection) {
        selectedMarkerLayer.setFeatures(featureCollection);
    }

    @Override
    public void onStyleChanged(Style style) {
        // super adds the GIS layers first and the marker holders follow them; the relay listener
        // then rebuilds the base map and island layers after this method returns.
        super.onStyleChanged(style);
        mapController.addLayerHolder(normalMarkerLayer);
        mapController.addLayerHolder(selectedMarkerLayer);
    }

}

/*
 * Hosts a map view for a view-binding activity. It builds a MapPresenter over the container view,
 * forwards the activity lifecycle to the MapView and relays map events to overridable callbacks.
 * On every style change, subclasses add their layers first; then the optional raster base map and
 * the island marker layers are rebuilt. setTileUrl switches the raster base map, giving each new
 * tile URL a fresh source id and removing the previous one. River layers, whose id list is fetched
 * once, show only without a raster base map, while a fixed list of layers is always filtered out.
 * Year selection reloads the style.
 */
package com.brimemex.dls.marble.moudle.timemap.map.ui;

import app.util.ResUtils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;

import app.core.MapUrlConfig;

import com.bratelor.dls.marble.basesdk.common.net.NetworkException;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.PropertyValue;
import com.mapbox.mapboxsdk.style.layers.RasterLayer;
import com.mapbox.mapboxsdk.style.sources.RasterSource;
import com.mapbox.mapboxsdk.style.sources.TileSet;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.base.BaseViewBindActivity;
import com.brimemex.dls.marble.moudle.timemap.map.helper.bean.MapPoint;
import com.brimemex.dls.marble.moudle.timemap.map.model.bean.Geometry;
import com.brimemex.dls.marble.moudle.timemap.timemap.model.TimeMapDataSource;

import androidx.annotation.NonNull;
import app.geojson.FeatureBuilder;
import app.map.CameraUpdate2;
import selector.MapBaseCallback;
import selector.MapEventHelper;
import selector.MarkerInfo;
import app.mapstate.AbstractMapView;
import app.mapstate.MapEventListener;
import app.mapstate.MapPresenter;
import app.mapstate.SymbolLayerHolder;
import app.netrx.BaseObserver;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

import static com.mapbox.mapboxsdk.style.layers.Property.ICON_ANCHOR_CENTER;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconAllowOverlap;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconAnchor;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconImage;

public abstract class SimpleMapBaseActivity<T extends ViewBinding> extends BaseViewBindActivity<T>
        implements MapEventListener, MapBaseCallback {
    /**
     * Both stay null when getMapContainerId() returns 0; the lifecycle forwarders check mapView,
     * but the helper methods below use mapController directly.
     */
    public MapView mapView;
    public MapPresenter mapController;
    /**
     * Image name shared by both island layers and registered with the style in addIslandLayers.
     */
    public static final String islandsIconName = "ICON_NAME_ISLANDS";
    public final SymbolLayerHolder islandsLayer25 = new SymbolLayerHolder("LAYER_ISLANDS_2_5");
    public final SymbolLayerHolder islandsLayer28 = new SymbolLayerHolder("LAYER_ISLANDS_2_8");
    public Bitmap islandBitmap;

    public MapEventHelper mapEventHelper = new MapEventHelper(this);
    // tile url of the current base map
    public String currentTileUrl = "";
    // source id of the previous base map tiles
    public String previousTileUrl = "";
    /**
     * Source id for currentTileUrl, built in setTileUrl from the switch time in milliseconds
     * followed by the URL.
     */
    public String tileSourceId = "";
    public RasterLayer basemapLayer;
    /**
     * Stored by setTileUrl; a raster base map is shown only when currentTileUrl is non-empty and
     * maxZoom is above 0.
     */
    public int maxZoom;

    public static final String basemapLayerId = "LAYER_BASEMAP_ID";
    public static final String adminLayerId = "ADM_CON_S_NOW";
    public static final String countryLayerId = "country";
    public static final String lakeLayerId = "lake";
    public static final String countryCombLayerId = "country_comb_con";
    public static final String countryTopLayerId = "country_top";
    public static final String textpointBuildingLayerId = "textpoint_building";
    /**
     * Static, so ids loaded by one activity are reused by later ones; null means not loaded yet,
     * and an empty array means the load failed.
     */
    public static String[] riverLayerIds;
    /**
     * Layer ids that applyHiddenLayerFilter always passes with show set to false.
     */
    public static final String[] hiddenLayerIds = {
            "county_line",
            "city_line",
            "state_line",
            "textpoint_moutain", "textpoint_heritage",
            "textpoint_religion",
            "textpoint_river_5_18", "textpoint_river_4_18", "textpoint_river_3_18",
            "textpoint_3_18_0","textpoint_4_18_0",
            "textpoint_6_18", "textpoint_7_18", "textpoint_8_18",
            "textpoint_hover_6_18", "textpoint_hover_7_18", "textpoint_hover_8_18",
            "river_line_3_18",
            "river_line_4_18",
            "river_line_5_18"
    };

    public final TimeMapDataSource timeMapModel = new TimeMapDataSource();
    /**
     * Returning 0 means no map: no presenter or MapView is created.
     */
    public abstract int getMapContainerId();

    /**
     * Forwards map events to this activity's own methods so that subclass overrides run. On a
     * style change, the subclass layers go in first, then the raster base map and the island
     * layers.
     */
    public final MapEventListener mapEventListener = new MapEventListener() {

        @Override
        public boolean onMapClick2(MapboxMap mapboxMap, LatLng point) {
            return SimpleMapBaseActivity.this.onMapClick2(mapboxMap, point);
        }

        @Override
        public void onMapReady(MapboxMap mapboxMap) {
            SimpleMapBaseActivity.this.onMapReady(mapboxMap);
        }

        @Override
        public void onStyleLoaded(Style style) {
            SimpleMapBaseActivity.this.onStyleLoaded(style);
        }

        @Override
        public void onImagesUpdated() {
            SimpleMapBaseActivity.this.onImagesUpdated();
        }

        @Override
        public void onStyleChanged(Style style) {
            SimpleMapBaseActivity.this.onStyleChanged(style);
            updateBasemapLayer();
            addIslandLayers();
        }
    };


    @Override
    public void doCustomThingsBetweenDataAndView(Bundle savedInstanceState) {
        super.doCustomThingsBetweenDataAndView(savedInstanceState);
        islandsLayer25.setProperties(new PropertyValue[]{
                iconImage(islandsIconName),
                iconAnchor(ICON_ANCHOR_CENTER),
                iconAllowOverlap(true)
        });
        islandsLayer28.setProperties(new PropertyValue[]{
                iconImage(islandsIconName),
                iconAnchor(ICON_ANCHOR_CENTER),
                iconAllowOverlap(true)
        });

        List<Feature> features = new ArrayList<>();
        FeatureBuilder builder25 = new FeatureBuilder();
        builder25.setGeometry(Geometry.fromPoint(123.475795235, 25.745907582));
        features.add(builder25.toFeature());
        FeatureBuilder builder251 = new FeatureBuilder();
        builder251.setGeometry(Geometry.fromPoint(123.682104406, 25.922094979));
        features.add(builder251.toFeature());
        islandsLayer25.setFeatures(FeatureCollection.fromFeatures(features));

        List<Feature> features2 = new ArrayList<>();
        FeatureBuilder builder28 = new FeatureBuilder();
        builder28.setGeometry(Geometry.fromPoint(124.558156909, 25.923657661));
        features2.add(builder28.toFeature());
        islandsLayer28.setFeatures(FeatureCollection.fromFeatures(features2));

        // The island icon is a square bitmap one dp wide and high, with the circle drawable drawn
        // across its full bounds.
        int radius = ResUtils.dpToPxInt(1.0F);
        islandBitmap = Bitmap.createBitmap(radius, radius, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(islandBitmap);
        Drawable circleDrawable = ResUtils.getDrawable(R.drawable.shape_circle_fffdf7);
        circleDrawable.setBounds(0, 0, radius, radius);
        circleDrawable.draw(canvas);

        // MapView.onCreate receives the saved state here, before any of the lifecycle forwarders
        // below reach the view.
        if (getMapContainerId() != 0) {
            mapController = new MapPresenter((AbstractMapView) findViewById(getMapContainerId()), getBaseMapUrl(), mapEventListener);
            mapView = mapController.getMapView();
            mapController.attach(this);
            mapEventHelper = new MapEventHelper(this);
            mapView.onCreate(savedInstanceState);
        }
    }

    public boolean hasFeature(final String iconId) {
        return mapController.hasImage(iconId);
    }

    public double getCameraZoom() {
        return mapController.getCameraZoom();
    }

    public String addImage(String iconId, Bitmap icon, boolean sdf) {
        return mapController.addImage(iconId, icon, sdf);
    }

    /**
     * On the first call the river ids are unknown, so only a load is started and the hidden filter
     * applied; loadRiverLayerInfo calls back here on success. Rivers show only without a raster
     * base map. With currentTileUrl equal to "", show is true; with a tile URL and maxZoom 256, it
     * is false.
     */
    public final void applyRiverLayerFilter() {
        if (riverLayerIds == null) {
            loadRiverLayerInfo();
        } else {
            MapPresenter mapPresenter = mapController;
            if (mapPresenter == null) {
                return;
            }
            boolean show = TextUtils.isEmpty(currentTileUrl) || maxZoom <= 0;
            mapPresenter.setLayersFilter(show, riverLayerIds);
        }
        applyHiddenLayerFilter();
    }


    public final void applyHiddenLayerFilter() {
        MapPresenter mapPresenter = mapController;
        if (mapPresenter == null) {
            return;
        }
        mapPresenter.setLayersFilter(false, hiddenLayerIds);
    }

    /**
     * Style URL handed to MapPresenter; subclasses may override it.
     */
    public String getBaseMapUrl() {
        return MapUrlConfig.getInstance().getTileUrlRelease();
    }

    @Override
    public void onMapTypeChanged(int type) {
        switch (type) {
            case 0:
                setTileUrl(null, 0);
                break;
            case 1:
                setTileUrl("https://server.arcgisonline.com/ArcGIS/rest/services/World_Imagery/MapServer/tile/{z}/{y}/{x}.png", 256);
                break;
            case 2:
                setTileUrl("https://server.arcgisonline.com/ArcGIS/rest/services/World_Terrain_Base/MapServer/tile/{z}/{y}/{x}.png", 256);
                break;
            case 3:
                setTileUrl("https://map.geoq.cn/ArcGIS/rest/services/ChinaOnlineCommunity/MapServer/tile/{z}/{y}/{x}", 256);
                break;
        }
    }

    // region life cycle
    @Override
    public void onDestroy() {
        // A MapView needs each activity lifecycle event forwarded to it; every forwarder skips the
        // call when no map was built.
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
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
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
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
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mapView != null) {
            mapView.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mapView != null) {
            mapView.onStop();
        }
    }

    // endregion

    @Override
    public void onMarkerClicked(MarkerInfo markerInfo) {

    }

    /**
     * Needs a built map, since mapController is not checked here.
     */
    public void onCameraUpdate(final CameraUpdate2 update) {
        mapController.emitCameraUpdate(update);
    }


    /**
     * Runs on each style change because a new style has neither the island icon nor the island
     * layers.
     */
    public final void addIslandLayers() {

        mapController.addImage(islandsIconName, islandBitmap, false);
        mapController.addLayerHolder(islandsLayer25);
        mapController.addLayerHolder(islandsLayer28);

        // zoom range in which the island markers are shown
        islandsLayer25.getLayer().setMinZoom(2);
        // A layer's maxZoom is exclusive in Mapbox, so islandsLayer25 shows from zoom 2 up to
        // below 5, and islandsLayer28 from zoom 2 up to below 8.
        islandsLayer25.getLayer().setMaxZoom(5);

        islandsLayer28.getLayer().setMinZoom(2);
        islandsLayer28.getLayer().setMaxZoom(8);
    }

    public MapPoint getCenterPoint() {
        return mapController.getCameraPosition();
    }

    /**
     * Without a style nothing can be changed, so this returns early. The old layer and source are
     * removed first. With a raster map, the new source is added if missing. The layer is then recreated so it points
     * at the current source id. It sits above adminLayerId, or at index 0 (the bottom) if that
     * layer is absent. The river filter is reapplied last because its visibility depends on the
     * raster map.
     */
    public final void updateBasemapLayer() {
        if (mapController == null || mapController.getStyle() == null) {
            return;
        }
        if (mapController.hasLayer(basemapLayerId)) {
            mapController.removeLayer(basemapLayer);
        }
        // The layer is removed before its source because Mapbox will not remove a source that a
        // layer still uses.
        if (mapController.hasSourceId(previousTileUrl)) {
            mapController.removeSource(previousTileUrl);
        }
        if (!TextUtils.isEmpty(currentTileUrl) && maxZoom > 0) {
            if (!mapController.hasSourceId(tileSourceId)) {
                RasterSource rasterSource = new RasterSource(tileSourceId, new TileSet("tileset", currentTileUrl), maxZoom);
                mapController.addSource2(rasterSource);
            }
            basemapLayer = new RasterLayer(basemapLayerId, tileSourceId);
            if (mapController.hasLayer(adminLayerId)) {
                mapController.getStyle().addLayerAbove(basemapLayer, adminLayerId);
            } else {
                mapController.getStyle().addLayerAt(basemapLayer, 0);
            }
        }
        applyRiverLayerFilter();
    }

    public final void setTileUrl(String tileUrl, int maxZoom) {
        // null and "" both mean no raster map. Setting the same URL again returns at once, so
        // source ids change only on a real switch. Because currentTileUrl starts as "", choosing
        // type 0 first does nothing.
        if (tileUrl == null) {
            tileUrl = "";
        }
        if (currentTileUrl.equals(tileUrl)) {
            return;
        }
        currentTileUrl = tileUrl;
        this.maxZoom = maxZoom;
        // The old source id moves into previousTileUrl so that updateBasemapLayer can remove it.
        // Because the new id starts with the current time, switching back to an earlier URL still
        // gets a fresh id. For example, switching from a tile URL to type 0 removes the layer and
        // the old source and adds nothing.
        previousTileUrl = tileSourceId;
        tileSourceId = System.currentTimeMillis() + tileUrl;
        updateBasemapLayer();
    }

    public final void loadRiverLayerInfo() {
        // On success the ids are stored and the filter reapplied; on error an empty array is
        // stored, so later calls filter no river layers instead of starting another load.
        timeMapModel.getRiverLayerInfo()
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<String[]>() {
                    @Override
                    public void onNext(String[] strings) {
                        riverLayerIds = strings;
                        applyRiverLayerFilter();
                    }

                    @Override
                    public void onError(NetworkException e) {
                        riverLayerIds = new String[0];
                    }
                });
    }

    @Override
    public void onResetYear() {
        // A reset loads the style for year 0, while a selection passes the chosen year.
        mapController.loadStyleForYear(0);
    }

    @Override
    public void onYearSelected(int year) {
        mapController.loadStyleForYear(year);
    }
}

/*
 * Shows a map that searches either by a list of time filters or by a latitude/longitude pair from
 * the launching intent, and lists the results in a bottom sliding panel. Setup is split across
 * initDatas (presenter and layer status), initViews (panel, drawer, year label controller, scale
 * bar) and onStyleLoaded, which waits for the year controller before it starts the search. For a
 * location search it also draws a marker and zooms the camera. SearchMapPresenter reports back
 * through the SearchMapView callbacks: the status callbacks raise the panel, and showSearchResults
 * fills the RecyclerView. Tapping a list row or a map feature converts the HistoryNode into a
 * BigMapResultNode and opens BigMapNodeInfoMapActivity.
 */
package com.brimemex.dls.marble.moudle.bigMap.filterOrLocation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratelor.dls.marble.R;
import com.google.gson.JsonArray;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.PropertyValue;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.bratelor.dls.marble.baseui.viewgroup.simpleSlidingPanel.SimpleSlidingPanel;
import com.brimemex.dls.marble.mapbox.scale.MapBoxScaleView;
import com.brimemex.dls.marble.moudle.bigMap.infoMap.ui.BigMapNodeInfoMapActivity;
import com.brimemex.dls.marble.moudle.bigMap.pub.bean.sug.BigMapResultNode;
import com.brimemex.dls.marble.moudle.bigMap.pub.bean.sug.EsLocation;
import com.brimemex.dls.marble.moudle.bigMap.pub.bean.sug.TimeMapNode;
import com.brimemex.dls.marble.moudle.country.main.ui.pub.MapLayersControl;
import com.brimemex.dls.marble.moudle.net.bean.AccuracyTime;
import com.brimemex.dls.marble.moudle.timemap.map.model.bean.Geometry;
import com.brimemex.dls.marble.moudle.timemap.timemap.ui.TimeMapBaseActivity;

import com.brimemex.dls.marble.moudle.bigMap.searchMap.SearchMapView;
import com.brimemex.dls.marble.moudle.bigMap.searchMap.SearchMapPresenter;
import core.app.base.impl.feature.search.filter.model.bean.TimeFilterItem;
import core.app.base.impl.feature.search.result.node.bean.HistoryNode;
import core.app.base.impl.feature.map.engine.state.CameraUpdate;
import core.app.base.impl.feature.map.engine.state.MapLayerStatus;
import core.app.base.impl.feature.map.engine.layer.UserLocationLayer;
import core.app.base.impl.feature.map.engine.layer.geo.GeoPoint;
import core.app.base.impl.feature.map.widget.year.YearLabelController;
import core.app.base.impl.feature.map.widget.year.YearController;
import app.util.ResUtils;
import image3.ImageRequestBuilder;
import image3.ImageLoader;
import core.app.base.impl.common.adapter.BaseViewHolder;
import core.app.base.impl.common.adapter.SimpleRecyclerAdapter;
import status.handler.StatusHandler;
import core.app.base.impl.common.status.FlowHolder;
import core.data.list.CoordinateList;
import core.ui.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class FilterOrLocationMapActivity extends TimeMapBaseActivity implements SearchMapView {

    @BindView(R.id.img_back)
    public ImageView img_back;
    @BindView(R.id.img_mapLayer)
    public ImageView img_mapLayer;
    @BindView(R.id.mapBoxScale)
    public MapBoxScaleView mapBoxScaleView;
    @BindView(R.id.mapLayersControl)
    public MapLayersControl mapLayersControl;
    @BindView(R.id.drawerLayout_searchmap)
    public DrawerLayout drawerLayout;
    @BindView(R.id.tv_gartero)
    public TextView tvGartero;

    /**
     * Created in initDatas and registered with addPresenter; it runs both kinds of search and
     * parses tapped map features.
     */
    public SearchMapPresenter searchPresenter;
    /**
     * Built in initDatas and handed to mapLayersControl in initViews.
     */
    public MapLayerStatus mapLayerStatus;
    /**
     * Built in initViews around tvGartero; onStyleLoaded and onYearChanged both depend on it being
     * set.
     */
    public YearController garteRoHelper;

    /**
     * Created in code rather than inflated, then placed inside panelContainer so the panel and the
     * status views share one parent.
     */
    public RecyclerView resultList;
    public FrameLayout panelContainer;

    /**
     * Read from the intent in onStyleLoaded. When it is non-null it wins over coordinates, both
     * for the first search and for the retry in createStatusHandler.
     */
    public ArrayList<TimeFilterItem> filters;
    /**
     * Set only when both coordinate extras are present, so it stays null for filter launches.
     */
    public LatLng userLatLng;

    @Override
    public int getContentViewID() {
        return R.layout.activity_searchmap;
    }

    @Override
    public int getTopbarID() {
        return 0;
    }

    @Override
    public void onDataRefresh() {
    }

    @Override
    public int getMapViewId() {
        return R.id.mapview_searchmap;
    }

    @Override
    public int getPanelLayoutId() {
        return R.id.ssp_searchmap;
    }

    @Override
    public void onMapViewReady() {
    }

    @Override
    public void onMapViewChanged(MapView mapView, int oldTop, int newTop) {

    }

    @Override
    public void onStyleLoaded(Style style) {
        // Null when the intent has no filter list, which sends control to the coordinate branch.
        filters = getIntent().getParcelableArrayListExtra("filters");
        // The search and the camera move are deferred until the year controller reports ready, so
        // nothing runs before that point.
        garteRoHelper.whenReady(new Function0() {
            @Override
            public Object invoke() {
                if (filters != null) {
                    searchPresenter.searchByFilters(filters);
                }
                else {
                    // 200 lies outside any valid coordinate and marks a missing extra
                    double lat = getIntent().getDoubleExtra("latitude", 200);
                    double lon = getIntent().getDoubleExtra("longitude", 200);
                    // Both extras must be present. A launch with neither filters nor coordinates
                    // starts no search here.
                    if (lat != 200 && lon != 200) {
                        userLatLng = new LatLng(lat, lon);
                        searchPresenter.searchByLocation(userLatLng);
                        Bitmap userLocImageBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_my_location);
                        // Builds a marker layer. The decoded icon bitmap is registered under
                        // imageId and referenced by iconImage, anchored at its bottom-left corner,
                        // allowed to overlap other symbols, and shifted by an offset divided by
                        // the screen density.
                        UserLocationLayer userLocationLayer = new UserLocationLayer();
                        JsonArray jsonArray = new JsonArray(2);
                        Float[] minLayerOffset = new Float[]{-40.5f / ResUtils.getDensity() , 14f / ResUtils.getDensity()};
                        jsonArray.add(14f);
                        userLocationLayer.imageId = "image_of_user_location";
                        userLocationLayer.properties = new PropertyValue[] {PropertyFactory.iconImage("image_of_user_location"),PropertyFactory.iconAnchor("bottom-left"), PropertyFactory.iconAllowOverlap(Boolean.TRUE),  PropertyFactory.iconOffset(minLayerOffset)};
                        userLocationLayer.image = userLocImageBitmap;
                        userLocationLayer.layerId = "user_location";
                        userLocationLayer.sourceId = "source_of_user_location";
                        Feature feature = Feature.fromGeometry(Point.fromLngLat(lon, lat));
                        userLocationLayer.feature = feature;
                        // The source is updated only if the layer already holds one; otherwise the
                        // point travels in the feature field.
                        GeoJsonSource source = userLocationLayer.source;
                        if (source != null) {
                            source.setGeoJson(feature);
                        }
                        // The layer is added to the map only when a style is present, but it is
                        // kept in customLayers either way.
                        if(mapHolder.style != null)
                            userLocationLayer.addTo(mapHolder.mapboxMap);
                        customLayers.add(userLocationLayer);
                        double distance = 200; //km
                        // The ratio of the wanted span (200 km) to the span the screen width
                        // covers now. For example, at 1000 m per pixel on a 1000 px wide screen
                        // the screen spans 1,000,000 m, so pixel = 200,000 / 1,000,000 = 0.2.
                        double pixel = distance * 1000 / (mapHolder.mapboxMap.getProjection().getMetersPerPixelAtLatitude(lat) * ResUtils.getScreenWidth());
                        // Equals the current zoom minus log2(pixel), because each zoom step halves
                        // the metres per pixel. With a current zoom of 5 and pixel 0.2, zoom = 5 +
                        // 2.32 = 7.32, so the screen width covers about 200 km around the point.
                        double zoom = Math.log(Math.pow(2, mapHolder.mapboxMap.getCameraPosition().zoom) / pixel) / Math.log(2);
                        CameraUpdate.Builder itemUpdateBuilder = new CameraUpdate.Builder();
                        itemUpdateBuilder.target = new GeoPoint(lat, lon);
                        itemUpdateBuilder.zoom = zoom;
                        CameraUpdate itemUpdate = new CameraUpdate(itemUpdateBuilder);
                        moveCamera(itemUpdate);
                    }
                }
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public boolean onMapClick(LatLng latLng) {
        // A map tap toggles the panel between states 1 and 2 and consumes the tap. In any other
        // state it returns false so the tap is handled further.
        if(slidingPanel.getPanelState() == 1) {
            slidingPanel.setPanelState(2, 200);
            return true;
        }
        else if(slidingPanel.getPanelState() == 2) {
            slidingPanel.setPanelState(1, 200);
            return true;
        }
        else
            return false;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Created before super.init so that createStatusHandler and initViews find a non-null
        // container.
        panelContainer = new FrameLayout(this);
        super.init(savedInstanceState);
    }

    @Override
    public StatusHandler createStatusHandler() {
        int height = 400;
        // The status holder shows its 400 dp views inside panelContainer. Its retry repeats
        // whichever search applies: filters if present, otherwise the stored location.
        FlowHolder flowHolder = new FlowHolder(ResUtils.roundDpToPx(height), panelContainer, v -> {
            if(filters != null)
                searchPresenter.searchByFilters(filters);
            else
                searchPresenter.searchByLocation(userLatLng);
        });
        return flowHolder;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        searchPresenter = new SearchMapPresenter(this);
        // The status object is shared: mapLayersControl reads and changes it, and the control's
        // listener forwards changes to layerManager.
        mapLayerStatus = MapLayerStatus.create(2);
        addPresenter(searchPresenter);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ScreenUtils.setImmersive(getWindow());
        // onStyleLoaded calls whenReady on this controller, so it must exist before the style
        // loads.
        garteRoHelper = new YearLabelController(tvGartero);
        slidingPanel.setPanelEnabled(false);
        slidingPanel.setPanelShadow(8);
        slidingPanel.setDescendedEnabled(true);
        slidingPanel.setPanelBackground(-1);

        resultList = new RecyclerView(this);
        // A width and height of -1 mean match-parent, so the list fills the container.
        panelContainer.addView(resultList, -1, -1);
        // The callback lets the panel scroll the list back to the top and read how far it has
        // scrolled.
        slidingPanel.setContentView(panelContainer, new SimpleSlidingPanel.ScrollCallback() {
            @Override
            public void scrollToTop() {
                resultList.smoothScrollToPosition(0);
            }

            @Override
            public float getScrollOffset() {
                return resultList.computeVerticalScrollOffset();
            }
        });
        slidingPanel.setPanelStateListener(new SimpleSlidingPanel.PanelStateListener() {
            @Override
            public void onPanelSlide(float slideOffset, int offsetPixels) {
                // Lifts the scale bar with the panel but no higher than the partial-state height.
                // For example, with slideOffset 0.5, a panel height of 1000 and a partial height
                // of 300, the result is min(500, 300) = 300, so the bar moves up 300 px.
                float offset = Math.min(slideOffset * slidingPanel.getHeight(), slidingPanel.getPanelPartialStateHeight());
                mapBoxScaleView.setTranslationY(-offset);
            }

            @Override
            public void onPanelStateChanged(int newState) {

            }
        });

        mapLayersControl.setOnLayerControlChangeListener(new MapLayersControl.OnLayerControlChangeListener() {
            @Override
            public void onLayerVisibilityChanged(boolean visible) {
                layerManager.setLayerVisible(visible);
            }

            @Override
            public void onLayerChanged(int statusLayer) {
                layerManager.setLayerStatus(statusLayer);
            }
        });
        mapLayersControl.setMapLayerStatus(mapLayerStatus);
        // The lock stops swipe gestures from opening the drawer; the layer button in onClick still
        // opens it in code.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.closeDrawers();
        // Links the scale bar to the map view so it can follow camera changes.
        mapBoxScaleView.attach(mapHolder.mapView);
    }

    /**
     * Starts the activity for a location search; both coordinate extras are written.
     */
    public static void actionStart(Context context, double latitude, double longitude) {
        Intent intent = new Intent(context, FilterOrLocationMapActivity.class);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        context.startActivity(intent);
    }

    /**
     * Starts the activity for a filter search; onStyleLoaded reads this list under the key
     * "filters".
     */
    public static void actionStart(Context context, ArrayList<TimeFilterItem> filters) {
        Intent intent = new Intent(context, FilterOrLocationMapActivity.class);
        intent.putParcelableArrayListExtra("filters", filters);
        context.startActivity(intent);
    }

    /**
     * Puts a "keyword" extra and plays a right-in/left-out slide transition after starting.
     */
    public static void actionStart(Activity activity, String keyword) {
        Intent searchIntent = new Intent(activity, FilterOrLocationMapActivity.class);
        searchIntent.putExtra("keyword", keyword);
        activity.startActivity(searchIntent);
        activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    @OnClick({R.id.img_back, R.id.img_mapLayer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // The back button behaves like the system back button.
                onBackPressed();
                break;

            case R.id.img_mapLayer:
                drawerLayout.openDrawer(5, true);
                break;

            default:
                break;
        }
    }

    @Override
    public void onYearChanged(int year) {
        // Maps the chosen year to a level through the year controller and applies it to the map
        // layers.
        int level = garteRoHelper.getGarteRo(year);
        layerManager.setYear(level, true);
    }

    @Override
    public void onReload() {
        // A reload request simply switches to the empty status view.
        showEmpty();
    }

    /**
     * Loading, empty and error callbacks all move the panel to state 2, which reveals the status
     * views inside panelContainer.
     */
    @Override
    public void onShowLoading() {
        slidingPanel.setPanelState(2, 200);
    }

    @Override
    public void onShowEmpty() {
        slidingPanel.setPanelState(2, 200);
    }

    @Override
    public void onShowError() {
        slidingPanel.setPanelState(2, 200);
    }

    @Override
    public void showSearchResults(List<HistoryNode> list) {
        slidingPanel.setPanelState(2, 200);
        // Each result delivery builds a new adapter and layout manager, replacing whatever the
        // list showed before.
        FilterResultAdapter adapter = new FilterResultAdapter();
        adapter.setData(list);
        resultList.setLayoutManager(new LinearLayoutManager(FilterOrLocationMapActivity.this));
        resultList.setAdapter(adapter);
    }

    @Override
    public void onItemClick(HistoryNode node) {
        // List rows and map features both end here, so both open the same detail screen.
        BigMapResultNode toInfoMapNode = toBigMapResultNode(node);
        BigMapNodeInfoMapActivity.actionStart(FilterOrLocationMapActivity.this, toInfoMapNode, true);
    }

    /**
     * Binds HistoryNode rows in the results list; an inner class so it can call onItemClick on the
     * activity.
     */
    public class FilterResultAdapter extends SimpleRecyclerAdapter {

        public FilterResultAdapter() {
            super(R.layout.item_bigmap_searchresult_entry);
        }

        @Override
        public void bindViewHolder(BaseViewHolder helper, Object item, int adapterPosition) {
            HistoryNode node = (HistoryNode) item;
            helper.setText(R.id.tv_title, node.getItemName());
            // INVISIBLE rather than GONE keeps the map-count view's space in the row layout.
            helper.setVisibility(R.id.tv_mapcount, View.INVISIBLE);
            String desc = node.getDesc();
            // Rows without a description show the string resource noIntro instead of a blank line.
            if(TextUtils.isEmpty(desc)) {
                desc = ResUtils.getString(R.string.noIntro);
            }
            helper.setText(R.id.tv_desc, desc);

            ImageRequestBuilder imageRequest = ImageLoader.newRequest(mContext);
            imageRequest.url(node.getImgUrl());
            imageRequest.setSize(ResUtils.roundDpToPx(65), ResUtils.roundDpToPx(65));
            // If the image fails to load, the loader draws fallback text built from the node's
            // title and id.
            imageRequest.errorText(node.getTitle(), node.getId());
            imageRequest.target = (ImageView) helper.getView(R.id.img_icon);
            imageRequest.start();
            View.OnClickListener listener = view -> {
                onItemClick(node);
            };
            helper.itemView.setOnClickListener(listener);
        }
    }

    @Override
    public void onFeatureClick(Feature feature) {
        // Features that cannot be parsed into a HistoryNode produce null and are ignored.
        HistoryNode node = searchPresenter.featureParser.fromFeature(feature, HistoryNode.class);
        if(node != null) {
            onItemClick(node);
        }
    }

    /**
     * Converts a search result into the node type that BigMapNodeInfoMapActivity takes. The
     * location becomes a single Point geometry in an EsLocation, the title and year go into a
     * TimeMapNode, and the id, name, description and image URL go onto the outer node, typed
     * "item".
     */
    public final BigMapResultNode toBigMapResultNode(HistoryNode node) {
        BigMapResultNode mapResultNode = new BigMapResultNode();
        TimeMapNode timeMapNode = new TimeMapNode();
        EsLocation esLocation = new EsLocation();
        ArrayList<Geometry> geometries = new ArrayList<>();
        Geometry geometry = new Geometry();
        CoordinateList coordinates = new CoordinateList();
        // All of the node's location coordinates are copied into one Point geometry.
        coordinates.addAll(node.getLocation());
        geometry.setCoordinates(coordinates);
        geometry.setType("Point");
        geometries.add(geometry);
        esLocation.setGeometries(geometries);
        esLocation.setDesc(node.getAddress());
        timeMapNode.setLocation(esLocation);
        timeMapNode.setNodeTitle(node.getTitle());
        AccuracyTime time = new AccuracyTime();
        // Start and end time are the same year, so the result is a single moment rather than a
        // range.
        time.setStartTime(node.getYear());
        time.setEndTime(node.getYear());
        timeMapNode.setTime(time);
        mapResultNode.setTimemapNode(timeMapNode);
        mapResultNode.setId(node.getItemId());
        mapResultNode.setType("item");
        mapResultNode.setDesc(node.getDesc());
        mapResultNode.setName(node.getItemName());
        mapResultNode.setImageUrl(node.getImgUrl());
        return mapResultNode;
    }

    @Override
    public void updateScaleOffset(MapboxMap mapboxMap) {
        // Uses the same min formula as onPanelSlide, but with the partial-state ratio instead of
        // the live slide offset, so the bar sits above a partially open panel.
        float offset = Math.min(slidingPanel.getPanelPartialStateRatio() * slidingPanel.getHeight(), slidingPanel.getPanelPartialStateHeight());
        mapBoxScaleView.setTranslationY(-offset);
    }
}

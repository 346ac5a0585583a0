/*
 * Shows the search results for a keyword as map markers plus a sliding panel that lists the
 * results. initDatas reads the keyword and creates the presenter. initViews wires the panel, the
 * layer drawer and the scale bar. initMapLayers receives the MapboxMap and starts the first search
 * through the scene controller's load callback. The presenter fills the panel through the
 * SearchMapView methods, and taps in the panel come back through the SearchResultListener methods
 * as paging requests. Tapping a non-spatial group expands the panel into a second list, and
 * lastPanelState and spatioCount hold what is needed to return from it.
 */
package com.brimemex.dls.marble.moudle.bigMap.searchMap;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.binding.ActivitySearchmapBinding;
import bigmap.MapListItem;
import app.map.MapLayerStatus;
import app.galnerel.GarteRoItem;
import app.galnerel.YearPresenter;
import app.util.BarUtils;
import app.util.DisplayUtils;
import app.util.ResUtils;
import app.util.ViewUtils;

import com.bratelor.dls.marble.baseui.viewgroup.simpleSlidingPanel.EmptySlidingPanelListener;
import com.bratelor.dls.marble.baseui.viewgroup.simpleSlidingPanel.SimpleSlidingPanel;
import com.mapbox.geojson.Feature;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.mapbox.scale.MapBoxScaleView;
import com.brimemex.dls.marble.moudle.bigMap.infoMap.ui.BigMapNodeInfoMapActivity;
import com.brimemex.dls.marble.moudle.country.main.ui.pub.MapLayersControl;
import com.brimemex.dls.marble.moudle.timemap.timemap.ui.TimeMapBaseActivity;

import java.util.List;

import kotlin.Unit;

/**
 * 大地图搜索地图结果
 */
public class SearchMapActivity extends TimeMapBaseActivity<ActivitySearchmapBinding> implements
        SearchMapContract.SearchMapView, BigMapSearchResultFragment.SearchResultListener {
    /**
     * Created in initDatas and used by the map, panel and back-navigation paths to fetch pages and
     * to redraw markers.
     */
    private SearchMapPresenter presenter;

    private MapBoxScaleView scaleView;
    private ImageView backButton;
    private TextView searchTitle;
    private YearPresenter sceneController;
    private MapLayersControl layersControl;
    private DrawerLayout drawerLayout;
    private TextView resultText;

    /**
     * Created with the activity and shown as the panel content; it gets the keyword in initDatas
     * and this activity as its listener in initViews.
     */
    private final BigMapSearchResultFragment resultsFragment = new BigMapSearchResultFragment();
    private static final int ANIM_DURATION = 120;

    /**
     * lastPanelState is the panel state to return to when leaving the non-spatial list; it starts
     * at 2 and is overwritten in showNoSpatioResults. spatioCount keeps the last spatial total so
     * restorePanelState can rewrite the header text.
     */
    private int lastPanelState = 2, spatioCount;
    private MapLayerStatus mapLayerStatus;

    @Override
    public int getTopbarID() {
        return 0;
    }

    /**
     * The keyword travels under the "keyword" extra, which initDatas reads back.
     */
    public static void actionStart(Activity activity, String keyword) {
        Intent intent = new Intent(activity, SearchMapActivity.class);
        intent.putExtra("keyword", keyword);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    @Override
    public int getMapContainerId() {
        return R.id.mapview_searchmap;
    }

    @Override
    public void addZoomButtons(MapView mapView, int marginRight, int marginBottom) {
        // nothing to do here
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        final String keyword = getIntent().getStringExtra("keyword");
        resultsFragment.setKeyword(keyword);
        presenter = new SearchMapPresenter(this, keyword);
        addPresenter(presenter);
        // The same status object is handed to the layer control in initViews.
        mapLayerStatus = MapLayerStatus.getMapLayerStatus(2);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        scaleView = bind.mapBoxScale;
        backButton = bind.topArea.imgBack;
        searchTitle = bind.topArea.tvGartero;
        layersControl = bind.mapLayersControl;
        drawerLayout = bind.drawerLayout;

        bind.topArea.imgMapLayer.setOnClickListener(this::onClick);
        bind.topArea.imgBack.setOnClickListener(this::onClick);

        BarUtils.makeStatusBarTransparent(getWindow());

        sceneController = new GarteRoItem(searchTitle);

        resultsFragment.setListener(this);
        // A TextView built in code serves as the panel header. It shows the spatial result count,
        // the non-spatial group total or the no-result message.
        resultText = new TextView(this);
        resultText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        resultText.setTextColor(ResUtils.getColor(R.color.text_9));
        resultText.setPadding(DisplayUtils.dpToPx(16), DisplayUtils.dpToPx(12), 0, 0);
        getSlidingPanel().setHeaderView(resultText, null);
        ViewUtils.setViewSize(resultText, DisplayUtils.dpToPx(40), -1);
        getSlidingPanel().setHeaderHeight(DisplayUtils.dpToPx(40));
        getSlidingPanel().setPanelBackground(-1, 8);
        getSlidingPanel().setDescendedEnabled(true);
        getSlidingPanel().setPanelBackground(-1);
        getSlidingPanel().setContentFragment(getSupportFragmentManager(), resultsFragment, resultsFragment.createSlidingPanelCallback());
        getSlidingPanel().addPanelStateListener(new SimpleSlidingPanel.PanelStateListener() {
            @Override
            public void onPanelSlide(float offset, int state) {
                // Keeps the scale bar above the rising panel. The offset times the panel height
                // gives the panel's rise, capped at the partial-state height. Example: offset 0.5
                // on an 800px panel gives 400, which becomes 300 if the partial height is 300.
                final float translationY = Math.min(offset * getSlidingPanel().getHeight(), getSlidingPanel().getPanelPartialStateHeight());
                scaleView.setTranslationY(-translationY);
            }

            @Override
            public void onPanelStateChanged(int newState) {

            }
        });

        // Drawer choices go straight to mapEventHelper, which comes from the base class.
        layersControl.setOnLayerControlChangeListener(new MapLayersControl.OnLayerControlChangeListener() {
            @Override
            public void onHistoryLayerChanged(boolean show) {
                mapEventHelper.setHistoryLayerChecked(show);
            }

            @Override
            public void onBaseMapLayerChanged(int index) {
                mapEventHelper.setBaseMapLayer(index);
            }
        });
        layersControl.setMapLayerStatus(mapLayerStatus);

        // Swipes cannot open the drawer; only the layer button in onClick opens it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.closeDrawers();
        scaleView.bindMapView(mapController.getHost());
    }

    @Override
    public void initMapLayers(MapboxMap mapboxMap) {
        // Uses the same scale-bar offset rule as onPanelSlide, but with the partial-state ratio,
        // because no slide event has arrived yet.
        final float translationY = Math.min(getSlidingPanel().getPanelPartialStateRatio() * getSlidingPanel().getHeight(), getSlidingPanel().getPanelPartialStateHeight());
        scaleView.setTranslationY(-translationY);
        // The first search starts only once sceneController calls back into loadSpatioResults.
        sceneController.load(this::loadSpatioResults);
    }

    /**
     * Returns Unit.INSTANCE so the method reference fits the Kotlin function type that load takes.
     */
    private Unit loadSpatioResults() {
        presenter.loadSpatioPage();
        return Unit.INSTANCE;
    }

    @Override
    public void onFeatureClick(Feature feature) {
        presenter.onFeatureSelected(feature);
    }

    @Override
    public boolean onEmptyMapClick(LatLng latLng) {
        // Returning false leaves taps on empty map areas unhandled here.
        return false;
    }

    @Override
    public void clearResults() {
        // Only the fragment's non-spatial items are cleared.
        resultsFragment.clearNoSpatioItems();
    }

    @Override
    public void appendResults(List<MapListItem> items, int pageSize) {
        resultsFragment.addGeneralItems(items, pageSize);
    }

    @Override
    public void onEntrySelected(MapListItem item) {
        // Opens the detail screen for the tapped item and passes whether the item has spatial
        // data.
        BigMapNodeInfoMapActivity.actionStart(this, item.getItem(), item.isHaveSpatio());

    }

    @Override
    public void collapsePanel() {
        // The presenter calls this when the first search subscribes. It puts the panel into its
        // loading state and does not move the panel.
        getSlidingPanel().showLoading();
    }

    @Override
    public void showLoadMoreError() {
        resultsFragment.showLoadMoreFailed();
    }

    @Override
    public void hideLoading() {
        getSlidingPanel().hideLoading();
    }

    @Override
    public int getPanelLayoutId() {
        return R.id.ssp_searchmap;
    }

    @Override
    public void showSpatioResults(int spatioCount, List<MapListItem> items) {
        this.spatioCount = spatioCount;

        // Counts the items without spatial data, because spatioCount covers only spatial ones.
        int noSpatio = 0;
        for (MapListItem item : items) {
            if (!item.isHaveSpatio())
                noSpatio++;
        }
        final int total = spatioCount + noSpatio;
        // Example: spatioCount 50 with 3 non-spatial items in a 30-item page gives total 53 and
        // itemSum 31. With spatioCount 5 and 7 items (2 non-spatial), total is 7, so itemSum is 7.
        final int itemSum = items.size() < total ? items.size() + 1 : items.size();
        resultsFragment.showGeneralResults();
        resultText.setText(ResUtils.getFormattedString(R.string.spatioResultSum, spatioCount));
        resultsFragment.updateGeneralItems(items, itemSum);
    }

    @Override
    public void appendNoSpatioResults(List<MapListItem> items, int pageSize) {
        resultsFragment.appendNoSpatioItems(items, pageSize);
    }

    @Override
    public void showEmptyResult() {
        resultText.setText(ResUtils.getString(R.string.noRelatedResult));
        resultsFragment.onShowEmpty();
        getSlidingPanel().hideLoading();
    }

    @Override
    public void onGarteRoChanged(int year) {
        // The map receives the value returned by sceneController.selectYear, not the raw year.
        int garteRo = sceneController.selectYear(year);
        mapEventHelper.setYear(garteRo, true);
    }

    @Override
    public void onBackPressed() {
        // A fragment state value of 1 makes back restore the saved panel layout instead of closing
        // the screen. The back button in onClick follows the same rule.
        if (resultsFragment.getStateValue() == 1)
            restorePanelState();
        else
            finish();
    }

    @Override
    public void refreshLayers() {

    }

    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.img_mapLayer) {
            drawerLayout.openDrawer(GravityCompat.END);
        } else if (id == R.id.img_back) {
            if (resultsFragment.getStateValue() == 1)
                restorePanelState();
            else
                finish();
        }
    }

    public void restorePanelState() {
        // Animates back to the state saved in showNoSpatioResults. The header, descending and
        // general list are restored only when the animation ends.
        getSlidingPanel().setPanelState(lastPanelState, getSlidingPanel().getPanelPartialStateRatio(), SimpleSlidingPanel.ANIM_SWAP, ANIM_DURATION, new EmptySlidingPanelListener() {
            @Override
            public void onAnimationEnd() {
                resultText.setText(ResUtils.getFormattedString(R.string.spatioResultSum, spatioCount));
                getSlidingPanel().setDescendedEnabled(true);
                resultsFragment.showGeneralResults();
            }

            @Override
            public void onAnimationStart() {

            }
        });
        // Redraws the markers that showNoSpatioResults cleared, using the presenter's cached
        // results.
        presenter.showResultsIfAny();
    }

    public void showNoSpatioResults(List<MapListItem> items, int pageSize) {
        // The markers are cleared and the current panel state saved before expanding the panel;
        // restorePanelState relies on that saved state.
        clearOverlays();
        lastPanelState = getSlidingPanel().getPanelState();
        // Resets the non-spatial paging so that the next loadMoreNoSpatio requests page 2.
        presenter.resetNoSpatioPage();
        // pageSize is the group's full total. Example: 12 of 30 items give 13; 30 of 30 give 30.
        final int itemSum = items.size() < pageSize ? items.size() + 1 : items.size();
        // The header and list content change only after the expand animation ends, so the old list
        // stays visible while the panel moves.
        getSlidingPanel().setPanelState(SimpleSlidingPanel.STATE_EXPANDED, getSlidingPanel().getPanelPartialStateRatio(), SimpleSlidingPanel.ANIM_SWAP, ANIM_DURATION, new EmptySlidingPanelListener() {
            @Override
            public void onAnimationEnd() {
                // The header shows the group's full total, not the number of items loaded.
                resultText.setText(ResUtils.getFormattedString(R.string.sumOfNoSpatioResult, pageSize));
                resultsFragment.updateNoSpatioItems(items, itemSum);
                getSlidingPanel().setDescendedEnabled(true);
                resultsFragment.showNoSpatioResults();
            }

            @Override
            public void onAnimationStart() {

            }
        });
    }

    @Override
    public void showEmpty3() {

    }

    /**
     * A tapped group brings its first items and its full total, and both are passed to
     * showNoSpatioResults.
     */
    @Override
    public void onNoSpatioGroupClick(List<MapListItem> items, int pageSize) {
        showNoSpatioResults(items, pageSize);
    }

    @Override
    public void onNoSpatioMoreClick() {
        // The next grouped page arrives through appendNoSpatioResults, or a failure through
        // showLoadMoreError.
        presenter.loadMoreNoSpatio();
    }

    @Override
    public void onGeneralMoreClick() {
        // The next general page arrives through appendResults, or a failure through
        // showLoadMoreError.
        presenter.loadMoreResults();
    }

}

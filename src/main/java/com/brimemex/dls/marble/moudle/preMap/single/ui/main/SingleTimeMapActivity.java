/*
 * Shows one item's time maps on a map screen with a sliding bottom panel, a year timeline, map
 * layer controls, sharing and a purchase lock. initDatas reads the intent extras and creates the
 * presenter and view model. doCustomThingsBetweenDataAndView and initViews then wire the views,
 * the panel and the time-map fragment. initMapLayers loads the years, and onYearLoaded asks the
 * presenter for the title and map data, whose callbacks fill the panel's fragments. Separately,
 * the view model's purchased situation drives the cover and lock views, and it is refreshed after
 * login, logout, payment and redeem results.
 */
package com.brimemex.dls.marble.moudle.preMap.single.ui.main;

import app.binding.ChronologyProductItemBinding;
import app.binding.PanelChronologyPurchaseBinding;
import app.binding.TimemapSinglemapBinding;
import app.core.UserSession;
import app.drawer.DrawerPopup;
import kotlin.Unit;
import app.map.MapLayerStatus;
import app.galnerel.GarteRoItem;
import app.galnerel.YearPresenter;
import com.brimemex.dls.marble.moudle.payment.model.bean.PayResult;
import app.popup2.PopupWindowHelper;
import app.premap.contract.PreMapContracts;
import app.share.ShareRequest;
import app.share.ShareUrls;
import app.share2.ShareDialogBuilder;
import share.SharePanel;
import timemap.singlecluster.TimeMapSingleClusterFragment;
import app.timemap.single.SingleNodeTimeMapFragment;
import app.timemap.TimeMapPagePresenter;
import app.util.BarUtils;
import app.util.ResUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.core.view.ViewKt;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter;
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.bratelor.dls.marble.baseui.viewgroup.simpleSlidingPanel.SimpleSlidingPanel;
import com.mapbox.geojson.Feature;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.analysis.AnalysisApi;
import com.brimemex.dls.marble.common.base.PersistentLiveData;
import com.brimemex.dls.marble.common.extensions.AnalyticsExtensionsKt;
import com.brimemex.dls.marble.common.extensions.ImageViewExtensionsKt;
import com.brimemex.dls.marble.mapbox.scale.MapBoxScaleView;
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity;
import com.brimemex.dls.marble.moudle.chronology.model.bean.PurchasedSituation;
import com.brimemex.dls.marble.moudle.country.main.ui.pub.MapLayersControl;
import com.brimemex.dls.marble.moudle.payment.model.bean.RedeemCodeListResult;
import com.brimemex.dls.marble.moudle.payment.ui.PaymentActivity;
import com.brimemex.dls.marble.moudle.preMap.single.bean.MapClusterNode;
import com.brimemex.dls.marble.moudle.preMap.single.bean.TimeMap;
import com.brimemex.dls.marble.moudle.report.ContentType;
import com.brimemex.dls.marble.moudle.share.social.media.ShareMedia;
import com.brimemex.dls.marble.moudle.timemap.timemap.ui.TimeMapBaseActivity;
import com.brimemex.dls.marble.moudle.user.person.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the view side for the presenter, which is built with this activity, and as the click
 * and scroll callback for the panel fragments. Most methods share timeMapFragment, the sliding
 * panel and the inherited mapEventHelper.
 */
public class SingleTimeMapActivity extends TimeMapBaseActivity<TimemapSinglemapBinding> implements PreMapContracts.PreMapViewCallback, PreMapContracts.ClusterViewCallback<ScrollView>, PreMapContracts.IndexListener {

    /**
     * Milliseconds used for the back button fade, the panel offset animation and the delay before
     * the back button is hidden.
     */
    public static final int ANIM_DURATION = 300;

    /**
     * Header of the sliding panel, inflated in initViews; it and its two text views stay null
     * before that.
     */
    public View itemNameView = null;
    public TextView itemNameText = null;
    /**
     * Starts INVISIBLE and is shown only once onTimeMapsReady delivers data.
     */
    public TextView viewAllText = null;

    /**
     * Created in setupTimeMapFragment; onShowLoading2, onIndexChanged and onActivityResult use it
     * without a null check, so they rely on initViews having run.
     */
    public SingleNodeTimeMapFragment timeMapFragment = null;
    /**
     * Replaced by a new instance on every onTimeMapsLoaded call.
     */
    public TimeMapSingleClusterFragment nodesListFragment = null;

    /**
     * Non-null only while the layer popup from showLayersPopup is open; confirm and dismiss both
     * reset it and layersView.
     */
    public PopupWindowHelper layersPopup = null;
    public View layersView = null;

    public FragmentManager fragmentManager;

    public TimeMapPagePresenter presenter;

    public DrawerLayout drawerLayout;
    public MapLayersControl mapLayersControl;
    public MapBoxScaleView scaleView;

    public ImageView backButton;
    /**
     * One Runnable instance is kept so refreshLayers can cancel the delayed hide posted by
     * showEmpty3; removeCallbacks only matches the same object.
     */
    private final Runnable hideBackButtonRunnable = this::hideBackButton;

    public String itemId;      // 上级主知识条id
    /**
     * May be null; onTimeMapsReady uses it to choose the first page to show.
     */
    public String nodeId;      // 时空地图节点id
    public String entryName;   // 主知识条名字
    public TextView yearText;
    /**
     * Built in doCustomThingsBetweenDataAndView around yearText, so it exists before initMapLayers
     * loads the years.
     */
    public YearPresenter garteRoController;

    public SimpleSlidingPanel slidingPanel;
    public ImageView mapLayerButton;

    /**
     * Taken in initDatas with the history layer on and base layer 0; syncLayerControls copies it
     * into mapEventHelper.
     */
    public MapLayerStatus mapLayerStatus;
    public com.brimemex.dls.marble.moudle.bigMap2.vm.MapRightViewModel viewModel;

    /**
     * Returns the same view id that doCustomThingsBetweenDataAndView looks up for slidingPanel.
     */
    @Override
    public int getPanelLayoutId() {
        return R.id.timemap_basecontent_panel;
    }

    @Override
    public int getMapContainerId() {
        return R.id.timemap_basecontent_mapview;
    }

    public boolean shouldShowTopbar() {
        return false;
    }

    @Override
    public int getTopbarID() {
        return 0;
    }

    public void onMapViewLayout(MapView mMapView, int width, int height) {
    }

    /**
     * Toggles the current mode between 1 and 2, for example mode 2 becomes 1; any other mode stays
     * as it is. It returns true in every case.
     */
    @SuppressLint("SwitchIntDef")
    @Override
    public boolean onEmptyMapClick(LatLng latLng) {
        switch (getCurrentMode()) {
            case 2:
                setCurrentMode(1);
                break;
            case 1:
                setCurrentMode(2);
                break;
        }
        return true;
    }

    @Override
    public void onFeatureClick(Feature feature) {
    }

    /**
     * Lifts the scale view above the panel. In state 1 it uses the handle height; in state 2 it
     * uses the smaller of ratio times panel height and the partial-state height; otherwise it uses
     * 0. Example: ratio 0.55, height 2000 and partial height 900 give min(1100, 900) = 900, so
     * translationY is -900. The year loading comes last, and its callbacks decide the later steps.
     */
    @Override
    public void initMapLayers(MapboxMap map) {
        float translation = 0;
        switch (getSlidingPanel().getPanelState()) {
            case 1:
                translation = getSlidingPanel().getHandleHeight();
                break;
            case 2:
                translation = Math.min(getSlidingPanel().getPanelPartialStateRatio() * getSlidingPanel().getHeight(), getSlidingPanel().getPanelPartialStateHeight());
                break;
        }
        scaleView.setTranslationY(-translation);

        showZoomButtons();

        // 设置时间轴
        garteRoController.withOnError(() -> onYearLoadError()).load(() -> onYearLoaded());
    }

    /**
     * Returns Unit because the year controller takes Kotlin function callbacks.
     */
    public final Unit onYearLoadError() {
        onShowError();
        return Unit.INSTANCE;
    }

    /**
     * A non-empty entryName from the intent is used as the title directly; otherwise the presenter
     * loads the intro. Map data is requested only when itemId is non-empty and the presenter
     * exists.
     */
    public final Unit onYearLoaded() {
        if (entryName != null && !entryName.isEmpty()) {
            itemNameText.setText(entryName);
        } else {
            presenter.loadIntro(itemId);
        }
        if (!TextUtils.isEmpty(itemId) && presenter != null) {
            presenter.loadMapKgs(itemId);
        }
        return Unit.INSTANCE;
    }

    /**
     * Lowers the panel from state 1 to state 2 over 200 ms; other states are left alone.
     */
    @Override
    public void onHide() {
        if (getSlidingPanel().getPanelState() == 1) {
            getSlidingPanel().setPanelState(2, 200);
        }
    }

    /**
     * Before the fragment exists, the call is passed to showTimeMaps, which acts only on an added
     * fragment. Otherwise the fragment is put back into the panel if another fragment, such as the
     * node list, replaced it. The page is then selected, mode 2 changes to 1, and the panel opens
     * to state 2.
     */
    @Override
    public void onItemChanged(int index) {
        if (timeMapFragment == null) {
            showTimeMaps(index, presenter.getTimeMaps());
        } else {
            if (!timeMapFragment.isVisible()) {
                getSlidingPanel().setContentFragment(fragmentManager, timeMapFragment, null);
            }
            timeMapFragment.selectPageAndScroll(index);
            if (getCurrentMode() == 2) {
                setCurrentMode(1);
            }
            getSlidingPanel().setPanelState(2, 200);
        }
    }

    @Override
    public void onIndexSelectedAt(int index) {
        // The presenter passes the event's year; the year controller turns it into the closest
        // year it has, and the map moves to that year.
        int year = garteRoController.selectYear(index);
        mapEventHelper.showYear(year, true);
    }

    /**
     * The presenter is updated first, then the time-map fragment is restored as panel content with
     * the current inner scroll sensor, then the page is selected.
     */
    @Override
    public void onIndexChanged(int index) {
        presenter.selectTimeMapIndex(index);
        getSlidingPanel().setContentFragment(fragmentManager, timeMapFragment, getSlidingPanel().getInnerScrollSensor());
        timeMapFragment.selectPageAndScroll(index);
    }

    /**
     * A new node list is built each time with all maps plus the selected subset. This activity
     * handles its clicks, and it takes over the panel content in state 2.
     */
    @Override
    public void onTimeMapsLoaded(ArrayList<TimeMap> maps) {
        nodesListFragment = new TimeMapSingleClusterFragment();
        nodesListFragment.setAllTimeMaps(presenter.getTimeMaps());
        nodesListFragment.setSelectedTimeMaps(maps);
        nodesListFragment.setClickListener(this);

        if (getCurrentMode() == 2) {
            setCurrentMode(1);
        }
        getSlidingPanel().setPanelState(2, 200);
        getSlidingPanel().setContentFragment(fragmentManager, nodesListFragment, nodesListFragment.getPanelCallback());
    }

    /**
     * Picks the first map whose id equals nodeId, or index 0 when nodeId is null or not found.
     * Example: a match at the third entry gives index 2. The list must be an ArrayList, or the
     * cast throws. This call also re-enables the panel that setupTimeMapFragment and
     * onShowLoading2 disabled.
     */
    @Override
    public void onTimeMapsReady(List<TimeMap> timeMaps) {
        if (viewAllText != null) {
            viewAllText.setVisibility(View.VISIBLE);
        }
        getSlidingPanel().setPanelEnabled(true);
        int i = 0;
        if (nodeId != null) {
            for (int j = 0; j < timeMaps.size(); j++) {
                TimeMap timeMap = timeMaps.get(j);
                if (nodeId.equals(timeMap.getId())) {
                    i = j;
                    break;
                }
            }
        }
        showTimeMaps(i, (ArrayList<TimeMap>) timeMaps);
    }

    /**
     * The clusters are handed to the presenter before onMapReady, so they are in place when it
     * runs.
     */
    @Override
    public void onClustersLoaded(List<MapClusterNode> clusters) {
        presenter.setClusters(clusters);
        presenter.onMapReady();
    }

    /**
     * A negative index skips showing an event. Each call resets the scroll to the top and replaces
     * the panel's inner scroll sensor with one bound to this ScrollView. The panel can then read
     * its offset and scroll it back to the top.
     */
    @Override
    public void bindView(int index, ScrollView scrollView) {
        if (index >= 0) {
            presenter.showEventAt(index);
        }
        scrollView.smoothScrollTo(0, 0);
        getSlidingPanel().setInnerScrollSensor(new SimpleSlidingPanel.InnerScrollSensor() {
            @Override
            public void scrollToTop() {
                scrollView.smoothScrollTo(0, 0);
            }

            @Override
            public float getScrollOffset() {
                return scrollView.getScrollY();
            }
        });
    }

    /**
     * Disables the panel while loading; onTimeMapsReady, onShowEmpty and onShowError enable it
     * again.
     */
    @Override
    public void onShowLoading2() {
        presenter.loadMapKgs(itemId);
        timeMapFragment.showLoading();
        getSlidingPanel().setPanelEnabled(false);
    }

    /**
     * itemNameText is null-checked because it is only set in initViews.
     */
    @Override
    public void onHideLoading() {
        if (itemNameText != null) {
            itemNameText.setText(presenter.getTitle());
        }
    }

    /**
     * Moves the panel to state 3 with the same 0.55 ratio used at setup. The fragment is told only
     * if it is attached.
     */
    @Override
    public void onShowEmpty() {
        getSlidingPanel().setPanelEnabled(true);
        getSlidingPanel().setPanelState(3, 0.55f, 0, 0, null);
        if (timeMapFragment != null && timeMapFragment.isAdded()) {
            timeMapFragment.showEmpty();
        }
    }

    @Override
    public void onShowError() {
        getSlidingPanel().setPanelEnabled(true);
        if (timeMapFragment != null && timeMapFragment.isAdded()) {
            timeMapFragment.showError();
        }
    }

    /**
     * The purchased state is tied to the user, so login and logout both reload it.
     */
    @Override
    public void onUserLogin(UserInfo info) {
        viewModel.refreshPurchasedStatus();
    }

    @Override
    public void onUserLogout() {
        viewModel.refreshPurchasedStatus();
    }

    /**
     * Any request code is accepted when the result is OK and carries data; a missing position
     * extra selects page 0.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            int position = data.getIntExtra("selectedNodePosition", 0);
            timeMapFragment.selectPageAndScroll(position);
        }
    }

    /**
     * Starts without a nodeId, so onTimeMapsReady opens the first page. The slide transition is
     * applied only when the context is an Activity, since overridePendingTransition belongs to
     * Activity.
     */
    public static void actionStart(Context context, String id, String entryName) {
        Intent intent = new Intent(context, SingleTimeMapActivity.class);
        intent.putExtra("itemId", id);
        intent.putExtra("entryName", entryName);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.right_in, R.anim.left_out);
        }
    }

    /**
     * Passes nodeId so the page with that id is selected once the maps are ready.
     */
    public static void actionStart(Context context, String id, String nodeId, String entryName) {
        Intent intent = new Intent(context, SingleTimeMapActivity.class);
        intent.putExtra("itemId", id);
        intent.putExtra("nodeId", nodeId);
        intent.putExtra("entryName", entryName);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.right_in, R.anim.left_out);
        }
    }

    /**
     * Looks up the views and builds the year controller here, before initMapLayers needs them. The
     * drawer is locked closed so a swipe cannot open it; onMapLayerButtonClick opens it in code.
     */
    @Override
    public void doCustomThingsBetweenDataAndView(Bundle savedInstanceState) {
        super.doCustomThingsBetweenDataAndView(savedInstanceState);
        drawerLayout = findViewById(R.id.drawerLayout_timemap_basecontent);
        mapLayersControl = findViewById(R.id.mapLayersControl);
        scaleView = findViewById(R.id.mapBoxScale);
        slidingPanel = findViewById(R.id.timemap_basecontent_panel);
        backButton = findViewById(R.id.img_back);
        yearText = findViewById(R.id.tv_gartero);
        garteRoController = new GarteRoItem(yearText);
        mapLayerButton = findViewById(R.id.img_mapLayer);
        BarUtils.makeStatusBarTransparent(getWindow());
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.closeDrawers();

        mapLayerButton.setOnClickListener(this::onMapLayerButtonClick);

        // Changes in the drawer's layer control are forwarded straight to mapEventHelper.
        mapLayersControl.setOnLayerControlChangeListener(new MapLayersControl.OnLayerControlChangeListener() {
            @Override
            public void onHistoryLayerChanged(boolean histroyLayerChecked) {
                mapEventHelper.setHistoryLayerChecked(histroyLayerChecked);
            }

            @Override
            public void onBaseMapLayerChanged(int category) {
                mapEventHelper.setBaseMapLayer(category);
            }
        });

        // While the panel slides, the scale view follows it using the same min formula as
        // initMapLayers.
        getSlidingPanel().setPanelStateListener(new SimpleSlidingPanel.PanelStateListener() {

            @Override
            public void onPanelStateChanged(int state) {
            }

            @Override
            public void onPanelSlide(float panelPartialStateRatio, int currentState) {
                float translation = Math.min(panelPartialStateRatio * getSlidingPanel().getHeight(), getSlidingPanel().getPanelPartialStateHeight());
                scaleView.setTranslationY(-translation);
            }
        });
        backButton.setOnClickListener(this::onBackClick);
        //图层控制按钮
        syncLayerControls();

        // Applies the panel's starting look and state.
        setupSlidingPanel(getSlidingPanel());
    }

    /**
     * Descending and the descended handle are turned off, and the panel starts in state 2 at ratio
     * 0.55.
     */
    public void setupSlidingPanel(SimpleSlidingPanel simpleSlidingPanel) {
        simpleSlidingPanel.setDescendedEnabled(false);
        simpleSlidingPanel.setHandleAppearOrNotWhenDescended(false);
        simpleSlidingPanel.setPanelBackground(0xCCFFFFFF, 5.f);
        simpleSlidingPanel.setPanelState(2, 0.55f, 0, 0, null);
    }

    /**
     * Opens the drawer from the end edge, which the lock in doCustomThingsBetweenDataAndView still
     * allows from code.
     */
    public final void onMapLayerButtonClick(View view) {
        drawerLayout.openDrawer(GravityCompat.END);
    }

    /**
     * nodeId and entryName may be absent from the intent and stay null. The layer status is reset
     * on every start to history on and base layer 0. The purchase state is requested at once, so
     * the cover can reflect it.
     */
    @Override
    public void initDatas(Bundle savedInstanceState) {
        itemId = getIntent().getStringExtra("itemId");
        nodeId = getIntent().getStringExtra("nodeId");
        entryName = getIntent().getStringExtra("entryName");
        presenter = new TimeMapPagePresenter(this);
        mapLayerStatus = MapLayerStatus.getMapLayerStatus(0);
        mapLayerStatus.setHistoryLayerChecked(true);
        mapLayerStatus.setBaseMapLayer(0);
        viewModel = new ViewModelProvider(this).get(com.brimemex.dls.marble.moudle.bigMap2.vm.MapRightViewModel.class);
        viewModel.refreshPurchasedStatus();
    }

    /**
     * Pay results and the persistent "redeem_result" value are observed with this activity as
     * lifecycle owner, so updates stop when it is destroyed. Both refresh the purchase state.
     */
    @SuppressLint("InflateParams")
    @Override
    public void initViews(Bundle savedInstanceState) {
        PaymentActivity.getResultLiveData().observe(this, this::onPayResult);
        PersistentLiveData.createTyped("redeem_result", RedeemCodeListResult.RedeemResult.class).observe(this, this::onRedeemResult);
        fragmentManager = getSupportFragmentManager();
        itemNameView = LayoutInflater.from(this).inflate(R.layout.layout_singletimemap_itemname, null);
        itemNameText = itemNameView.findViewById(R.id.txt_singleTimeMap_itemName);
        viewAllText = itemNameView.findViewById(R.id.txt_singleTimeMap_viewAll);
        viewAllText.setVisibility(View.INVISIBLE);
        viewAllText.setOnClickListener(this::onViewAllClick);
        getSlidingPanel().setHeaderView(itemNameView, null);
        setupTimeMapFragment();
        // This is the same view id that mapLayerButton looks up. It gets the share icon, and
        // whichever setOnClickListener runs on it last decides what a click does.
        ImageView shareButton = findViewById(R.id.img_mapLayer);
        shareButton.setImageResource(R.drawable.icon_func_board);
        shareButton.setOnClickListener(v -> onShareButtonClick(v));
        // The scale view needs the map host from mapController to follow zoom changes.
        scaleView.bindMapView(mapController.getHost());
        viewModel.getPurchasedSituation().observe(this, this::onPurchasedSituationChanged);
        bind.cover.setOnClickListener(view -> onCoverClick(view));
    }

    private void onViewAllClick(View view) {
        onDismiss();
    }

    /**
     * Opens the full node list with the presenter's current time maps and the entry name.
     */
    @Override
    public void onDismiss() {
        SingleAllNodesListActivity.actionStart(this, ResUtils.getString(R.string.timeMap), entryName, presenter.getTimeMaps());
    }

    private void onShareButtonClick(View view) {
        showShareDialog();
    }

    /**
     * The title falls back to the presenter's title when entryName is null, and the link is built
     * from itemId. The dialog is anchored at mapLayerButton, and its extra action opens the layer
     * popup through onShareAction.
     */
    public final void showShareDialog() {
        final ShareMedia media = ShareMedia.builder(ShareMedia.TYPE.WEB)
                .title(String.format(ResUtils.getString(R.string.share_allhistory_timemap), entryName == null ? presenter.getTitle() : entryName))
                .text(ResUtils.getString(R.string.share_string_timemap))
                .musicUrl(ShareUrls.getMapDetailUrl(itemId))
                .image(ResUtils.getBitmap(R.drawable.share_timemap_logo))
                .description("https://pic.example/T1iyLCBmhT1RCvBVdK.png")
                .build();
        ShareRequest request = new ShareRequest(media);
        ShareDialogBuilder.forActivity(this)
                .addShareChannels(request)
                .addContentWithTitle(ContentType.TIME_MAP, itemId, entryName)
                .addAction((iconView, nameView, shareType) -> onShareAction(iconView, nameView, shareType))
                .showAtWithFlag(mapLayerButton, true);

    }

    /**
     * Ignores its argument and reads the latest value from the view model in updateLockState.
     */
    public final void onPurchasedSituationChanged(PurchasedSituation purchasedSituation) {
        updateLockState();
    }

    /**
     * A null situation counts as not usable, so the cover and lock are shown until a value arrives
     * that allows use.
     */
    private void updateLockState() {
        PurchasedSituation purchasedSituation = viewModel.getPurchasedSituation().getValue();
        boolean canUsed = purchasedSituation != null ? purchasedSituation.isCanUsed() : false;
        ViewKt.setVisible(bind.cover, !canUsed);
        ViewKt.setVisible(bind.lock, !canUsed);
    }

    public final void onCoverClick(View view) {
        showPurchasedPanel();
    }

    /**
     * Does nothing until a purchased situation has loaded. The first product flagged as default is
     * preselected; if none is flagged, selectedProduct stays null.
     */
    private void showPurchasedPanel() {
        PurchasedSituation purchasedSituation = viewModel.getPurchasedSituation().getValue();
        if (purchasedSituation == null) {
            return;
        }
        PanelChronologyPurchaseBinding panelBinding = PanelChronologyPurchaseBinding.inflate(getLayoutInflater(), bind.getRoot(), false);
        // Keeps the panel clear of the navigation bar, with at least 1 px even when the cached
        // height is 0.
        panelBinding.bottomMargin.getLayoutParams().height = Math.max(BarUtils.getCachedNavigationBarHeight(), 1);
        panelBinding.txtTitle.setText(purchasedSituation.getTitle());
        panelBinding.txtIntroduction.setText(purchasedSituation.getIntroduction());
        ProductAdapter productAdapter = new ProductAdapter();
        List<PurchasedSituation.Products> products = purchasedSituation.getProducts();
        if (products != null) {
            for (PurchasedSituation.Products product : products) {
                if (product.isDefaulted()) {
                    productAdapter.selectedProduct = product;
                    break;
                }
            }
        }
        productAdapter.updateAll(products);
        panelBinding.recyclerview.setAdapter(productAdapter);
        panelBinding.txtBuy.setOnClickListener(v -> onBuyClick(panelBinding, v));
        DrawerPopup drawerPopup = new DrawerPopup(panelBinding.getRoot(), Gravity.BOTTOM, true, true);
        drawerPopup.setFocusable(true);
        drawerPopup.showDrawer();
        // The close button is the single dismiss path used by the panel code, including
        // onBuyClick.
        panelBinding.close.setOnClickListener(v -> drawerPopup.dismiss());
        AnalyticsExtensionsKt.trackLifecycle(AnalysisApi.Companion, drawerPopup, "purchasedWindow");
    }

    /**
     * A logged-in user with a selected product goes to payment with the product id as a string; a
     * logged-out user goes to login. The panel is closed in every case, and the payment result
     * later arrives through onPayResult.
     */
    public final void onBuyClick(PanelChronologyPurchaseBinding panelBinding, View v) {
        AnalyticsExtensionsKt.trackItem(AnalysisApi.Companion, "purchasedWindow", "buyGoods");
        if (UserSession.getInstance().isLoggedIn()) {
            ProductAdapter productAdapter = (ProductAdapter) panelBinding.recyclerview.getAdapter();
            if (productAdapter != null && productAdapter.selectedProduct != null) {
                PaymentActivity.actionStartByProductId(this, String.valueOf(productAdapter.selectedProduct.getId()));
            }
        } else {
            AuthActivity.actionStartToAuth(this);
        }
        panelBinding.close.performClick();
    }

    /**
     * Fades the back button out over 300 ms and then makes it INVISIBLE through the posted
     * runnable, so it can no longer be clicked. It also offsets the panel and fades the zoom
     * buttons.
     */
    @Override
    public void showEmpty3() {
        setPanelOffset(ANIM_DURATION);
        backButton.animate().alpha(0.f).setDuration(ANIM_DURATION).start();
        backButton.postDelayed(hideBackButtonRunnable, ANIM_DURATION);
        fadeOutZoomButtons();
    }

    /**
     * Reverses showEmpty3: the panel animates back, a pending hide is cancelled, and the back
     * button and zoom buttons return.
     */
    @Override
    public void refreshLayers() {
        animateSlidingPanel(ANIM_DURATION);
        // The button is made visible before the fade in, because hideBackButton left it INVISIBLE.
        backButton.removeCallbacks(hideBackButtonRunnable);
        backButton.setVisibility(View.VISIBLE);
        backButton.animate().alpha(1.f).setDuration(ANIM_DURATION).start();
        showZoomButtons();
    }

    /**
     * Plays the reverse of the slide used by actionStart.
     */
    @Override
    public void onFinish() {
        super.onFinish();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    /**
     * The page view is reported on every resume, including a return from payment or login.
     */
    @Override
    public void onResume() {
        super.onResume();
        AnalysisApi.showPage(this, "characterTimeMap");
    }

    public final void onBackClick(View view) {
        finish();
    }

    public final void hideBackButton() {
        backButton.setVisibility(View.INVISIBLE);
    }

    public MapLayerStatus getMapLayerStatus() {
        return mapLayerStatus;
    }

    /**
     * Does nothing unless the fragment is attached; otherwise it sets the data with the start
     * index and switches to content.
     */
    public final void showTimeMaps(int index, ArrayList<TimeMap> timeMaps) {
        if (timeMapFragment != null && timeMapFragment.isAdded()) {
            timeMapFragment.setData(timeMaps, index);
            timeMapFragment.showContent();
        }
    }

    /**
     * Creates the time-map fragment, places it in the panel and keeps the panel disabled until
     * data arrives.
     */
    public final void setupTimeMapFragment() {
        timeMapFragment = new SingleNodeTimeMapFragment();
        Bundle bundle = new Bundle();
        // Argument read by the fragment at start; its value is passed as it stands.
        bundle.putInt("initStatus", 1470587053);
        timeMapFragment.setArguments(bundle);
        timeMapFragment.setScrollCallback(this);
        getSlidingPanel().setContentFragment(fragmentManager, timeMapFragment, null);
        getSlidingPanel().addPanelStateListener(new SimpleSlidingPanel.PanelStateListener() {

            @Override
            public void onPanelStateChanged(int state) {
            }

            // Maps the slide position to a fragment offset: 1 at the partial ratio, 0 at 4 dp
            // below full height. Example: partial 0.55, height 2000 and 4 dp = 12 px give
            // halfRatio 0.994. A slide of 0.772 then gives (0.994 - 0.772) / (0.994 - 0.55) = 0.5.
            // Below the partial ratio, 1 is used.
            @Override
            public void onPanelSlide(float panelPartialStateRatio, int currentState) {
                float partialRatio = getSlidingPanel().getPanelPartialStateRatio();
                float halfRatio = 1.f - ResUtils.dpToPx(4.f) / getSlidingPanel().getHeight();
                if (panelPartialStateRatio >= partialRatio) {
                    float ratio = (halfRatio - panelPartialStateRatio) / (halfRatio - partialRatio);
                    getTimeMapFragment(SingleTimeMapActivity.this).applyScrollOffset(ratio);
                } else {
                    getTimeMapFragment(SingleTimeMapActivity.this).applyScrollOffset(1.f);
                }
            }
        });
        getSlidingPanel().setPanelEnabled(false);
    }

    /**
     * A finished payment may change what is unlocked, so the purchase state is reloaded.
     */
    public final void onPayResult(PayResult it) {
        viewModel.refreshPurchasedStatus();
    }

    public final void onRedeemResult(RedeemCodeListResult.RedeemResult it) {
        viewModel.refreshPurchasedStatus();
    }

    /**
     * Static accessor used by the anonymous panel listener to reach the current fragment.
     */
    public static SingleNodeTimeMapFragment getTimeMapFragment(SingleTimeMapActivity singleTimeMapActivity) {
        return singleTimeMapActivity.timeMapFragment;
    }

    /**
     * The share panel is dismissed without animation before the layer popup opens.
     */
    public final void onShareAction(ImageView iconView, TextView nameView, SharePanel panel) {
        panel.setAnimationEnabled(false);
        panel.dismiss();
        showLayersPopup();
    }

    /**
     * layersView is assigned before the performClick calls because each option handler reads it.
     * Clicking the holder for the current base layer highlights it and sets the same layer again;
     * a value outside 0 to 3 leaves nothing highlighted. The switch is set after its listener, so
     * history visibility is written once more with its current value.
     */
    @SuppressLint("InflateParams")
    public final void showLayersPopup() {
        layersView = LayoutInflater.from(this).inflate(R.layout.view_maplayerscontrol_horizontal, null, false);
        View simpleHolder = layersView.findViewById(R.id.maplayerscontrol_ll_simpleholder);
        View satelliteHolder = layersView.findViewById(R.id.maplayerscontrol_ll_satelliteholder);
        View terrainHolder = layersView.findViewById(R.id.maplayerscontrol_ll_terrainholder);
        View streetHolder = layersView.findViewById(R.id.maplayerscontrol_ll_streetholder);
        Switch historyLayerSwitch = layersView.findViewById(R.id.maplayerscontrol_switch_historylayer);
        TextView confirmButton = layersView.findViewById(R.id.txt_maplayerscontrol_confirm);
        simpleHolder.setOnClickListener(v -> onSimpleLayerClick(v));
        satelliteHolder.setOnClickListener(v -> onSatelliteLayerClick(v));
        terrainHolder.setOnClickListener(v -> onTerrainLayerClick(v));
        streetHolder.setOnClickListener(v -> onStreetLayerClick(v));
        historyLayerSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onHistoryLayerSwitchChanged(buttonView, isChecked));
        confirmButton.setOnClickListener(v -> onLayersConfirmClick(v));
        switch (mapEventHelper.getBaseMapLayer()) {
            case 0:
                simpleHolder.performClick();
                break;
            case 1:
                satelliteHolder.performClick();
                break;

            case 2:
                terrainHolder.performClick();
                break;
            case 3:
                streetHolder.performClick();
                break;
        }
        historyLayerSwitch.setChecked(mapEventHelper.isHistoryLayerChecked());
        layersPopup = new PopupWindowHelper.Builder(this, -1, -2)
                .setContentView(layersView)
                .setSimpleMode(true)
                .setAnimationStyle(R.style.sharePopupwindow)
                .setDismissListener(() -> onLayersPopupDismissed())
                .build().showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0, false);
    }

    /**
     * Applies the switch state to the map at once, without waiting for confirm.
     */
    public final void onHistoryLayerSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        mapEventHelper.setHistoryLayerChecked(isChecked);
    }

    /**
     * Confirm keeps the changes already applied and drops both references after allowing the popup
     * to be dismissed.
     */
    public final void onLayersConfirmClick(View v) {
        if (layersPopup != null) {
            layersPopup.enableDismissible();
            layersPopup = null;
            layersView = null;
        }
    }

    /**
     * Clearing layersView here makes resetLayerOptions return early if an option handler runs
     * after the popup is gone.
     */
    public final void onLayersPopupDismissed() {
        layersPopup = null;
        layersView = null;
    }

    /**
     * Each option handler clears all four highlights, marks its own image and text, then sets its
     * base layer: 0 simple, 1 satellite, 2 terrain and 3 street, matching the switch in
     * showLayersPopup.
     */
    public final void onSimpleLayerClick(View v) {
        resetLayerOptions();
        layersView.findViewById(R.id.img_maplayerscontrol_simple).setSelected(true);
        ((TextView) layersView.findViewById(R.id.maplayerscontrol_txt_simple)).setTextColor(0xffff7963);
        mapEventHelper.setBaseMapLayer(0);
    }

    public final void onSatelliteLayerClick(View v) {
        resetLayerOptions();
        layersView.findViewById(R.id.img_maplayerscontrol_satellite).setSelected(true);
        ((TextView) layersView.findViewById(R.id.maplayerscontrol_txt_satellite)).setTextColor(0xffff7963);
        mapEventHelper.setBaseMapLayer(1);
    }

    public final void onTerrainLayerClick(View v) {
        resetLayerOptions();
        layersView.findViewById(R.id.img_maplayerscontrol_terrain).setSelected(true);
        ((TextView) layersView.findViewById(R.id.maplayerscontrol_txt_terrain)).setTextColor(0xffff7963);
        mapEventHelper.setBaseMapLayer(2);
    }

    public final void onStreetLayerClick(View v) {
        resetLayerOptions();
        layersView.findViewById(R.id.img_maplayerscontrol_street).setSelected(true);
        ((TextView) layersView.findViewById(R.id.maplayerscontrol_txt_street)).setTextColor(0xffff7963);
        mapEventHelper.setBaseMapLayer(3);
    }

    /**
     * Returns early when no popup view exists.
     */
    public final void resetLayerOptions() {
        if (layersView == null) {
            return;
        }
        layersView.findViewById(R.id.img_maplayerscontrol_simple).setSelected(false);
        layersView.findViewById(R.id.img_maplayerscontrol_satellite).setSelected(false);
        layersView.findViewById(R.id.img_maplayerscontrol_terrain).setSelected(false);
        layersView.findViewById(R.id.img_maplayerscontrol_street).setSelected(false);
        ((TextView) layersView.findViewById(R.id.maplayerscontrol_txt_simple)).setTextColor(0xff333333);
        ((TextView) layersView.findViewById(R.id.maplayerscontrol_txt_satellite)).setTextColor(0xff333333);
        ((TextView) layersView.findViewById(R.id.maplayerscontrol_txt_terrain)).setTextColor(0xff333333);
        ((TextView) layersView.findViewById(R.id.maplayerscontrol_txt_street)).setTextColor(0xff333333);
    }

    /**
     * Copies the saved layer status into mapEventHelper; it is skipped while the status is null.
     */
    public void syncLayerControls() {
        if (getMapLayerStatus() != null) {
            mapEventHelper.setHistoryLayerChecked(getMapLayerStatus().isHistoryLayerChecked());
            mapEventHelper.setBaseMapLayer(getMapLayerStatus().getBaseMapLayer());
        }
    }

    /**
     * Lists the purchasable products in the purchase panel. selectedProduct is compared by
     * reference with each item to mark the chosen row.
     */
    public static class ProductAdapter extends PreloadingRecyclerAdapter<PurchasedSituation.Products> {

        public PurchasedSituation.Products selectedProduct = null;

        public ProductAdapter() {
            super(R.layout.item_chronology_product);
        }

        @SuppressLint({"DefaultLocale", "SetTextI18n", "NotifyDataSetChanged"})
        @Override
        public void viewBindData(RecyclerViewHolder holder, PurchasedSituation.Products item, int position) {
            ChronologyProductItemBinding binding = ChronologyProductItemBinding.bind(holder.itemView);
            binding.txtName.setText(item.getName());
            ImageViewExtensionsKt.loadImageWithPlaceholder(binding.imgTag, item.getSaleIcon(), new ColorDrawable());
            binding.txtSalePrice.setText(String.format("%.2f", item.getSalePrice() / 100.f));
            String unit = "";
            switch (item.getProductTime()) {
                case 1:
                    unit = "/周";
                    break;
                case 2:
                    unit = "/月";
                    break;
                case 3:
                    unit = "/季";
                    break;
                case 4:
                    unit = "/年";
                    break;
            }
            binding.txtProductTime.setText(unit);
            if (item.isHasDiscount()) {
                binding.groupOriginPrice.setVisibility(View.VISIBLE);
                binding.txtOriginPrice.setText("¥" + String.format("%.2f", item.getOriginPrice() / 100.f));
                // The strike-through flag is OR'ed in so the paint's other flags are kept.
                binding.txtOriginPrice.getPaint().setFlags(binding.txtOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                binding.groupOriginPrice.setVisibility(View.GONE);
            }
            binding.getRoot().setSelected(item == selectedProduct);
            binding.getRoot().setOnClickListener(v -> onProductClick(item, v));
        }

        /**
         * A click on the already selected row does nothing. Otherwise the choice is tracked and
         * stored, and every row is rebound so the old row loses its highlight.
         */
        private void onProductClick(PurchasedSituation.Products item, View v) {
            if (!v.isSelected()) {
                AnalyticsExtensionsKt.trackItem(AnalysisApi.Companion, "purchasedWindow", "mapGoods", "productId", String.valueOf(item.getId()));
                selectedProduct = item;
                notifyDataSetChanged();
            }
        }

    }
}

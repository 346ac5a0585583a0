/*
 * Shows one country's history on a map screen: a sliding panel at the bottom holds either an
 * outline fragment (mode 0) or an event fragment (mode 1), and a horizontal period list sits in
 * the panel header. The activity acts as the view for CountryPeriodPresenter: it forwards user
 * actions (tab clicks, map feature clicks, retries) to the presenter and shows what the presenter
 * calls back with (periods, overviews, events, map points, the country name). A floating tab view
 * and a country-name view ride on the panel's edge and fade as it slides. A purchase cover and
 * product panel, fed by MapRightViewModel, gate content and are refreshed after payment, redeem,
 * login or logout.
 */
package com.brimemex.dls.marble.moudle.country.main.ui;

import app.binding.ChronologyProductItemBinding;
import app.binding.PanelChronologyPurchaseBinding;
import app.binding.TimemapBaseContentBinding;
import app.core.UserSession;
import app.country.event.CountryEventFragment;
import app.country.period.PeriodAnimation;
import app.country.period.PeriodListAdapter;
import app.dradaren.DradaRenFragment;
import drawer.DrawerPanel;
import app.map.CameraUpdate2;
import app.map.MapLayerStatus;
import selector.MarkerInfo;
import com.brimemex.dls.marble.moudle.payment.model.bean.PayResult;
import app.util.BarUtils;
import app.util.CollectionUtils;
import app.util.DisplayUtils;
import app.util.ResUtils;

import country.CountryContract;
import country.period.CountryPeriodPresenter;

import status.handler.StatusHandler;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewKt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter;
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.bratelor.dls.marble.baseui.viewgroup.simpleSlidingPanel.EmptySlidingPanelListener;
import com.bratelor.dls.marble.baseui.viewgroup.simpleSlidingPanel.SimpleSlidingPanel;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.mapbox.geojson.Feature;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.analysis.AnalysisApi;
import com.brimemex.dls.marble.common.base.PersistentLiveData;
import com.brimemex.dls.marble.common.extensions.AnalyticsExtensionsKt;
import com.brimemex.dls.marble.common.extensions.ImageViewExtensionsKt;
import com.brimemex.dls.marble.common.status_handler.EmptyView;
import com.brimemex.dls.marble.common.status_handler.ErrorView;
import com.brimemex.dls.marble.common.status_handler.ErrorViewWithTopBar;
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity;
import com.brimemex.dls.marble.moudle.bigMap2.vm.MapRightViewModel;
import com.brimemex.dls.marble.moudle.chronology.model.bean.PurchasedSituation;
import com.brimemex.dls.marble.moudle.country.main.model.bean.net.PeriodChannelInfo;
import com.brimemex.dls.marble.moudle.country.main.model.bean.net.CountryInfo2;
import com.brimemex.dls.marble.moudle.country.main.model.bean.net.Event;
import com.brimemex.dls.marble.moudle.country.main.model.bean.net.Period;
import com.brimemex.dls.marble.moudle.country.main.model.bean.net.PeriodSummary;
import com.brimemex.dls.marble.moudle.country.politics.FigureActivity;
import com.brimemex.dls.marble.moudle.country.rigme.AllRigmeAcitivty;
import com.brimemex.dls.marble.moudle.payment.model.bean.RedeemCodeListResult;
import com.brimemex.dls.marble.moudle.payment.ui.PaymentActivity;
import com.brimemex.dls.marble.moudle.timemap.map.helper.bean.MapPoint;
import com.brimemex.dls.marble.moudle.user.person.bean.UserInfo;

import java.util.List;

/**
 * The presenter is the only source of the current mode and period, so most methods here read them
 * from it instead of keeping their own copy.
 */
public class CountryActivity extends BaseContentActivity implements CountryContract.CountryMapView, CountryContract.CountryLoadView {
    /**
     * Passed as the duration to both panel swap animations in showEventPanel and showOutlinePanel.
     */
    private static final int animDuration = 120;

    /**
     * Stays null when the intent carries no country id; several methods guard against that, while
     * others call it directly and so need a non-empty id.
     */
    private CountryPeriodPresenter countryPresenter;

    /**
     * Created in showLeaders; showZoomState skips the selection update until then.
     */
    private PeriodListAdapter periodAdapter = null;
    private MapLayerStatus mapLayerStatus;
    private String countryId;
    /**
     * Read once from the intent; it picks the starting tab and panel and, in showLeaders, whether
     * the selected period loads events or an overview.
     */
    private boolean showEvent;
    /**
     * Inflated in setupTopArea; showSelectedCountry does nothing while it is null.
     */
    private View countryNameView = null;
    private View tabView = null;
    /**
     * Held as one instance so refreshLayers can cancel the delayed hide posted by showEmpty3; a
     * fresh lambda would not match in removeCallbacks.
     */
    private final Runnable hideTabViewRunnable = this::hideTabView;
    /**
     * Built in doCustomThingsAfterView and used as the sliding panel's header; showLeaders gives
     * it a layout manager and adapter.
     */
    private RecyclerView periodRecyclerView = null;
    private MapRightViewModel mapViewModel;

    /**
     * Both fragments are created lazily, once, and reused each time the user switches tabs, so
     * their state survives the swaps.
     */
    private DradaRenFragment outlineFragment = null;
    private CountryEventFragment eventFragment = null;

    /**
     * Opens the screen on the outline tab; the period id is passed on as the presenter's initial
     * selection.
     */
    public static void actionStart(Context context, String countryId, String periodId, String countryName) {
        Intent intent = new Intent(context, CountryActivity.class);
        intent.putExtra("countryId", countryId);
        intent.putExtra("selectedPeriodId", periodId);
        intent.putExtra("countryName", countryName);
        context.startActivity(intent);
    }

    /**
     * Same as actionStart, but the showEvent extra makes the screen start on the event tab.
     */
    public static void actionStartToEvent(Context context, String countryId, String periodId, String countryName) {
        Intent intent = new Intent(context, CountryActivity.class);
        intent.putExtra("countryId", countryId);
        intent.putExtra("showEvent", true);
        intent.putExtra("selectedPeriodId", periodId);
        intent.putExtra("countryName", countryName);
        context.startActivity(intent);
    }

    @Override
    public boolean isYearDropdownEnabled() {
        return true;
    }

    /**
     * Adds a full-size empty view with a not-found tip to the status handler built by the base
     * class.
     */
    @Override
    public StatusHandler createStatusHandler() {
        StatusHandler sh = super.createStatusHandler();
        EmptyView emptyView = new EmptyView(this);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        emptyView.setEmptyTip(ResUtils.getString(R.string.res_not_found));
        sh.setEmptyView(emptyView);
        return sh;
    }

    /**
     * Shows the current territory only when the chosen value equals the presenter's getYear2();
     * any other choice clears the map.
     */
    @Override
    public void selectYear(int bearding) {
        super.selectYear(bearding);
        if (bearding == countryPresenter.getYear2()) {
            countryPresenter.showCurrentTerritory();
        } else {
            countryPresenter.clearMap();
        }
    }

    /**
     * Runs once the map is ready: the tab is placed at the panel's partial height, then the period
     * list is requested.
     */
    @Override
    public void initMapLayers(MapboxMap mapboxMap) {
        super.initMapLayers(mapboxMap);

        if (tabView != null) {
            int height = getSlidingPanel().getHeight();
            float ratio = getSlidingPanel().getPanelPartialStateRatio();
            // Negative so the tab sits above the panel's top edge, e.g. ratio 0.4 and height 1000
            // px give a shift of -400 px.
            float y = -(ratio * height);
            tabView.setTranslationY(y);
        }

        // Without a presenter (no country id) nothing is loaded.
        if (null != countryPresenter) {
            countryPresenter.loadPeriods();
        }
    }


    /**
     * The caller's scale value is ignored and replaced by 122 dp converted to pixels.
     */
    @Override
    public void addZoomButtons(MapView mapView, int i, int scale) {
        scale = ResUtils.dpToPxInt(18 + 104);
        super.addZoomButtons(mapView, i, scale);
    }

    /**
     * Allows the panel to descend below its partial state without showing its handle there.
     */
    @Override
    public void setupSlidingPanel(SimpleSlidingPanel slidingPanel) {
        slidingPanel.setDescendedEnabled(true);
        slidingPanel.setHandleAppearOrNotWhenDescended(false);
        slidingPanel.setPanelShadow(7.0F);
    }

    /**
     * Adds the country name view to the main layout, anchored below the top area so it follows the
     * top bar.
     */
    @Override
    public void setupTopArea(LinearLayout topArea) {
        super.setupTopArea(topArea);

        // Inflated with the main layout as parent but not attached, so its params are
        // RelativeLayout params that can take the BELOW rule.
        countryNameView = LayoutInflater.from(this).inflate(R.layout.layout_country_name, getMainLayout(), false);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) countryNameView.getLayoutParams();
        lp.addRule(RelativeLayout.BELOW, topArea.getId());
        getMainLayout().addView(countryNameView, lp);
    }

    /**
     * Both branches pass the marker on to the base class unchanged.
     */
    @Override
    public void addOverlay(MarkerInfo mi) {
        if (countryPresenter.getPeriod().getTerritory() != null && countryPresenter.getMode() == 0) {
            super.addOverlay(mi);
        } else {
            super.addOverlay(mi);
        }
    }

    @Deprecated
    @Override
    public void setupTopbar(TopbarLayout tl) {

    }

    /**
     * Reads the launch extras, creates the presenter and map layer state, and starts the purchase
     * status request; initViews relies on mapViewModel set here.
     */
    @Override
    public void initDatas(Bundle savedInstanceState) {
        countryId = getIntent().getStringExtra("countryId");
        String countryName = getIntent().getStringExtra("countryName");
        showEvent = getIntent().getBooleanExtra("showEvent", false);
        String selectedPeriodId = getIntent().getStringExtra("selectedPeriodId");
        // An empty or missing country id leaves countryPresenter null.
        if (!TextUtils.isEmpty(countryId)) {
            countryPresenter = new CountryPeriodPresenter(countryId, countryName, selectedPeriodId, this);
        }
        // Starts with the history layer checked and base map layer 0.
        mapLayerStatus = MapLayerStatus.getMapLayerStatus(0);
        mapLayerStatus.setHistoryLayerChecked(true);
        mapLayerStatus.setBaseMapLayer(0);

        mapViewModel = new ViewModelProvider(this).get(MapRightViewModel.class);
        mapViewModel.refreshPurchasedStatus();
    }

    /**
     * Wires result listeners, builds the bottom-right tab view, hooks panel movement, and sets up
     * the error view and purchase cover.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        // A payment result or a redeem result both lead to a fresh purchase status request.
        PaymentActivity.getResultLiveData().observe(this, this::onPaymentResult);
        PersistentLiveData.createTyped("redeem_result", RedeemCodeListResult.RedeemResult.class).observe(this, this::onRedeemResult);
        removeAllFragments();

        // The tab view is added to the main layout, aligned to the bottom right, and moved with
        // the panel in onPanelSlide.
        tabView = LayoutInflater.from(this).inflate(R.layout.layout_country_tab, getMainLayout(), false);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tabView.getLayoutParams();
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        getMainLayout().addView(tabView, lp);

        TextView tvTabOutline = tabView.findViewById(R.id.tv_tab_outline);
        TextView tvTabEvent = tabView.findViewById(R.id.tv_tab_event);
        // The initial tab selection mirrors the showEvent extra so it matches the panel shown in
        // doCustomThingsAfterView.
        if (showEvent) {
            tvTabOutline.setSelected(false);
            tvTabEvent.setSelected(true);
        } else {
            tvTabOutline.setSelected(true);
            tvTabEvent.setSelected(false);
        }

        // Tab clicks only change the presenter's mode; panel switching follows from the
        // presenter's callbacks.
        tvTabOutline.setOnClickListener(v -> countryPresenter.setMode(0));
        tvTabEvent.setOnClickListener(this::onEventTabClick);

        // Keeps the tab and country name glued to the panel and fades them out as the panel nears
        // the top.
        getSlidingPanel().addPanelStateListener(new SimpleSlidingPanel.PanelStateListener() {
            @Override
            public void onPanelSlide(float slideOffset, int n) {
                // Translation follows slideOffset, e.g. offset 0.5 on a 1000 px panel moves the
                // tab up 500 px.
                final int height = getSlidingPanel().getHeight();
                final float partialRatio = getSlidingPanel().getPanelPartialStateRatio();
                final float y = -(slideOffset * height);
                tabView.setTranslationY(y);

                // The fade ends 4 dp below the top; e.g. if 4 dp is 8 px on a 1000 px panel, this
                // ratio is 1 - 8/1000 = 0.992.
                float maxAvailableRatio = 1 - ResUtils.dpToPx(4) / getSlidingPanel().getHeight();
                // At or below the partial position both views are fully opaque.
                if (slideOffset <= partialRatio) {
                    tabView.setAlpha(1f);
                    countryNameView.setAlpha(1f);
                } else {
                    // Linear fade from 1 at the partial ratio to 0 at maxAvailableRatio, e.g.
                    // partial 0.5 and offset 0.746 give (0.992-0.746)/(0.992-0.5) = 0.5.
                    float alpha = (maxAvailableRatio - slideOffset) / (maxAvailableRatio - partialRatio);
                    tabView.setAlpha(alpha);
                    countryNameView.setAlpha(alpha);
                }
            }

            // In panel state 3 the tabs stop taking clicks; every other state makes them clickable
            // again.
            @Override
            public void onPanelStateChanged(int n) {
                if (n == 3) {
                    tabView.findViewById(R.id.tv_tab_outline).setClickable(false);
                    tabView.findViewById(R.id.tv_tab_event).setClickable(false);
                } else {
                    tabView.findViewById(R.id.tv_tab_outline).setClickable(true);
                    tabView.findViewById(R.id.tv_tab_event).setClickable(true);
                }

                // Zoom buttons show in state 8, and in state 1 only when the outline mode (0) is
                // active; all other cases fade them out.
                if (n == 8) {
                    showZoomButtons();
                } else if (n == 1) {
                    if (countryPresenter.getMode() == 0) {
                        showZoomButtons();
                    } else {
                        fadeOutZoomButtons();
                    }
                } else {
                    fadeOutZoomButtons();
                }

            }
        });

        // Zoom buttons start hidden until the panel reports a state that shows them.
        fadeOutZoomButtons();

        // A retry from the error view reloads the period list.
        ErrorView view = new ErrorViewWithTopBar(this);
        view.setLoadingListener(this::onRetryClick);
        setErrorView(view);

        // Each new purchase situation updates the cover and lock; tapping the cover opens the
        // product panel.
        mapViewModel.getPurchasedSituation().observe(this, this::onPurchasedSituationChanged);
        ((TimemapBaseContentBinding) bind).cover.setOnClickListener(this::onPurchasedPanelClick);
    }

    /**
     * Payment and redeem results are used only as a trigger; their content is not read.
     */
    private void onPaymentResult(PayResult payResult) {
        mapViewModel.refreshPurchasedStatus();
    }

    private void onRedeemResult(RedeemCodeListResult.RedeemResult redeemResult) {
        mapViewModel.refreshPurchasedStatus();
    }

    private void onPurchasedPanelClick(View view) {
        showPurchasedPanel();
    }

    private void onEventTabClick(View view) {
        countryPresenter.setMode(1);
    }

    private void onRetryClick(View view) {
        countryPresenter.loadPeriods();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reports a page view with the country id on every resume, not just the first.
        AnalysisApi.showPage(this, "countryLanding", "countryID", countryId);
    }

    /**
     * Sets the starting mode and panel without animation, then installs the period list as the
     * panel header.
     */
    @Override
    public void doCustomThingsAfterView() {
        resetPresenter();
        // The event path shows the event fragment straight away, while the outline path also calls
        // showContent2, which disables the panel until content arrives.
        if (showEvent) {
            if (null != countryPresenter) {
                countryPresenter.setMode(1);
            }
            showEventPanel(true);
        } else {
            if (null != countryPresenter) {
                countryPresenter.setMode(0);
            }
            showOutlinePanel(true);

            showContent2();
        }

        // The list is created here, but it stays empty until showLeaders delivers periods.
        periodRecyclerView = new RecyclerView(this);
        periodRecyclerView.setItemAnimator(new PeriodAnimation());
        // A hardware layer keeps the PeriodAnimation item animations smooth during panel moves.
        periodRecyclerView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        periodRecyclerView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        // White at about 90% opacity (alpha 0xE6) so the map shows faintly behind the header.
        periodRecyclerView.setBackgroundColor(0xE6FFFFFF);
        getSlidingPanel().setHeaderView(periodRecyclerView, getSlidingPanel().getInnerScrollSensor());
    }

    @Override
    public MapLayerStatus getMapLayerState() {
        return mapLayerStatus;
    }

    /**
     * Reloads only in outline mode with a selected period; in event mode or with no period it does
     * nothing.
     */
    @Override
    public void reload() {
        if (countryPresenter.getMode() == 0) {
            if (countryPresenter.getPeriod() == null) {
                return;
            }
            showContent2();
            countryPresenter.loadPeriodOverview(countryPresenter.getPeriod());
        }
    }

    /**
     * Asks the presenter for the country name; without a presenter nothing happens.
     */
    private void resetPresenter() {
        if (null != countryPresenter) {
            countryPresenter.loadCountryName();
        }
    }

    private void showEventTab() {
        showEventPanel(false);
    }

    /**
     * Shows the event fragment either at once (initial screen) or through a swap animation when
     * switching tabs.
     */
    private void showEventPanel(boolean immediate) {
        if (eventFragment == null) {
            eventFragment = new CountryEventFragment();
            eventFragment.setSelectionListener(this);
            Bundle bundle = new Bundle();
            bundle.putString("countryName", null != countryPresenter ? countryPresenter.getCountryNameOrEmpty() : "");
            eventFragment.setArguments(bundle);
        }
        // The event panel keeps a 152 dp gap at the top, larger than the outline's 48 dp.
        getSlidingPanel().setTopGap(DisplayUtils.dpToPx(152.0F));
        // Posting defers setting the fragment until the panel has been through a layout pass.
        if (immediate) {
            slidingPanel.post(CountryActivity.this::showEventFragment);
        } else {
            // Animates to the collapsed state at ratio 0.45; onSwapContent runs mid-animation and
            // onAnimationEnd after it.
            slidingPanel.setPanelState(
                    SimpleSlidingPanel.STATE_COLLAPSED,
                    0.45f,
                    SimpleSlidingPanel.ANIM_SWAP,
                    animDuration,
                    new EmptySlidingPanelListener() {
                        // Swaps in the event fragment showing a loading state and hides the top
                        // area.
                        @Override
                        public void onSwapContent() {
                            slidingPanel.setContentFragment(getSupportFragmentManager(), eventFragment, null);
                            eventFragment.showLoading();
                            topArea.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationEnd() {
                            countryPresenter.loadPeriodEvents(countryPresenter.getPeriod(), 0, true);
                            slidingPanel.setPanelEnabled(false);
                        }
                    });

        }
    }

    /**
     * Used by the posted path; unlike the animated path it starts no event request, which comes
     * from showLeaders instead.
     */
    private void showEventFragment() {
        slidingPanel.setContentFragment(getSupportFragmentManager(), eventFragment, null);
        eventFragment.showLoading();
    }

    /**
     * Reverse of showEventPanel: re-enables dragging, uses a 48 dp top gap and puts the outline
     * fragment back.
     */
    private void showOutlinePanel(boolean immediate) {
        slidingPanel.setPanelEnabled(true);
        if (outlineFragment == null) {
            outlineFragment = new DradaRenFragment();
            outlineFragment.setCallback(this);
        }
        getSlidingPanel().setTopGap(DisplayUtils.dpToPx(48.0F));
        // The animated path moves to the partial state at ratio 0.5, shows the top area on swap
        // and requests the overview after the animation.
        if (!immediate) {
            slidingPanel.setPanelState(
                    SimpleSlidingPanel.STATE_PARTIAL,
                    0.5f,
                    SimpleSlidingPanel.ANIM_SWAP,
                    animDuration,
                    new EmptySlidingPanelListener() {
                        @Override
                        public void onSwapContent() {
                            slidingPanel.setContentFragment(getSupportFragmentManager(), outlineFragment, outlineFragment.getSlidingPanelListener());
                            topArea.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd() {
                            countryPresenter.loadPeriodOverview(countryPresenter.getPeriod());
                        }
                    });
        } else {
            // The immediate path only installs the fragment; its overview is loaded once
            // showLeaders picks a period.
            slidingPanel.setContentFragment(getSupportFragmentManager(), outlineFragment, outlineFragment.getSlidingPanelListener());
        }
    }

    @Override
    public void onUserLogin(UserInfo userInfo) {
        mapViewModel.refreshPurchasedStatus();
    }

    @Override
    public void onUserLogout() {
        mapViewModel.refreshPurchasedStatus();
    }

    /**
     * Despite its name, the count picks a tab: 0 selects the outline tab and animates to its
     * panel, 1 does the same for events, and any other value is ignored.
     */
    @Override
    public void showLoadingCount(int count) {
        View v = tabView;
        if (v == null) {
            return;
        }
        TextView outlineView = v.findViewById(R.id.tv_tab_outline);
        TextView eventView = tabView.findViewById(R.id.tv_tab_event);

        // Does nothing until initViews has created tabView.
        switch (count) {
            case 0:
                outlineView.setSelected(true);
                eventView.setSelected(false);
                showOutlinePanel(false);
                break;
            case 1:
                outlineView.setSelected(false);
                eventView.setSelected(true);
                showEventTab();
                break;
            default:
                break;
        }
    }

    /**
     * Matches the title against localized strings to open the regime list or the leader screen;
     * any other title is ignored.
     */
    @Override
    public void showNameAndCode(String key, String title) {
        // An empty title becomes a single space so the equals checks below have a non-null value
        // to compare.
        if (TextUtils.isEmpty(title)) {
            title = " ";
        }
        // Opening the regime list returns at once; without a presenter it falls through to the
        // leader check.
        if (ResUtils.getString(R.string.nationalpage_outline_regime).equals(title)) {
            if (countryPresenter != null) {
                AllRigmeAcitivty.actionStart(this, countryPresenter.getCountryId(), countryPresenter.getCurrentPeriodId(), countryPresenter.getCurrentPeriodName());
                return;
            }
        }
        if (ResUtils.getString(R.string.nationalpage_outline_leader).equals(title)) {
            FigureActivity.actionStart(this, "CountryActivity", ResUtils.getString(R.string.nationalpage_outline_leader), null, null, countryPresenter.getCountryId(), countryPresenter.getCurrentPeriodId(), null);
        }
    }

    /**
     * Moves the camera so every point fits between the status bar area and the panel's partial
     * height; an empty or null list leaves the camera as it is.
     */
    @Override
    public void showMapPoints(List<MapPoint> points) {
        if (CollectionUtils.isCollectionEmpty(points)) {
            return;
        }
        // Top padding is the status bar plus 37 dp and bottom padding is the partial panel height,
        // so no point hides under the panel; duration 0 jumps with no animation.
        CameraUpdate2.CameraUpdateBuilder builder = new CameraUpdate2.CameraUpdateBuilder()
                .paddingTop(BarUtils.getStatusBarHeight(this) + DisplayUtils.dpToPx(37.0F))
                .paddingBottom(getSlidingPanel().getPanelPartialStateHeight())
                .duration(0);
        for (MapPoint point : points) {
            builder.include(point);
        }
        onCameraUpdate(builder.build());
    }

    /**
     * Re-enables panel dragging in mode 0 or 1, undoing the disable done by showContent2 or
     * showPeriodDetail while content loads.
     */
    @Override
    public void onResume2() {
        super.onResume2();
        int mode = countryPresenter.getMode();
        switch (mode) {
            case 0:
                getSlidingPanel().setPanelEnabled(true);
                break;

            case 1:
                getSlidingPanel().setPanelEnabled(true);
                break;
            default:
                break;
        }
    }

    /**
     * Shows an overview only when the outline fragment is attached; otherwise the data is dropped.
     */
    @Override
    public void showPeriodInfo(CountryInfo2 countryInfo) {
        // Replaces the period name in the response with the presenter's current period name before
        // display.
        if (countryInfo != null) {
            countryInfo.getPeriod().setName(countryPresenter.getCurrentPeriodName());
        }
        Fragment fragment = outlineFragment;
        // Calls onResume2 first so the panel can be dragged again once content is ready.
        if (fragment != null && fragment.isAdded()) {
            CountryActivity.this.onResume2();
            outlineFragment.showCountryInfo(countryInfo);
        }
    }

    @Override
    public void showPeriodSummary(PeriodSummary bean, boolean fromCache) {

    }

    /**
     * Locks the panel and requests events for the given period and index.
     */
    @Override
    public void showPeriodDetail(Period p, int period) {
        if (null != countryPresenter) {
            slidingPanel.setPanelEnabled(false);
            countryPresenter.loadPeriodEvents(p, period, true);
        }
    }

    /**
     * Passes the event page, including neighbouring periods and paging flags, to the event
     * fragment, but only if it is attached.
     */
    @Override
    public void showEventsForPeriod(Period period, List<Event> events, int eventIndex, Period prevPeriod, Period nextPeriod, boolean hasPrevious, boolean hasNext) {
        Fragment fragment = eventFragment;
        if (fragment != null && fragment.isAdded()) {
            CountryActivity.this.onResume2();
            eventFragment.showEvents(period, events, eventIndex, prevPeriod, nextPeriod, hasPrevious, hasNext);
        }
    }

    /**
     * Needs the outline fragment to exist; the title is handed to it as the web content to load.
     */
    @Override
    public void showEventHeader(String countryId, String sEvent, String title) {
        outlineFragment.loadWebContent(title);
    }

    @Override
    public void showChannels(PeriodChannelInfo event) {
    }

    /**
     * Scrolls to the event only when the event fragment is attached.
     */
    @Override
    public void showEvent(Event event) {
        if (null != eventFragment && eventFragment.isAdded()) {
            eventFragment.scrollToEvent(event);
        }
    }

    /**
     * Fills the header list with periods and loads content for the selected one, so it starts the
     * first load of either panel.
     */
    @Override
    public void showLeaders(List<Period> data, int selected, int subSelected) {
        // Each call builds a new horizontal layout manager and adapter, then scrolls to the
        // adapter's selected row.
        periodRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        periodAdapter = new PeriodListAdapter(data, selected, subSelected);
        periodRecyclerView.setAdapter(periodAdapter);
        periodRecyclerView.scrollToPosition(periodAdapter.getSelectedPosition());

        // An empty or null list shows the bar but loads nothing.
        if (!CollectionUtils.isCollectionEmpty(data)) {
            try {
                Period period = data.get(selected);
                // A subSelected of 0 or more picks that sub-period inside the selected period; a
                // negative value keeps the top-level period.
                if (subSelected >= 0) {
                    period = period.getSubPeriods().get(subSelected);
                }
                if (showEvent) {
                    countryPresenter.loadPeriodEvents(period, 0, true);
                } else {
                    countryPresenter.loadPeriodOverview(period);
                }
            } catch (Exception e) {
                // An index out of range or a missing sub-period list is caught and logged, leaving
                // the panel without a request.
                e.printStackTrace();
            }
        }
    }

    public void onMarkSelected(String markId) {

    }

    /**
     * Moves the header highlight only once showLeaders has built the adapter.
     */
    @Override
    public void showZoomState(int selected, int subSelected, boolean isShowBack) {
        if (periodAdapter != null) {
            periodAdapter.selectPeriod(selected, subSelected, isShowBack);
        }
    }

    /**
     * The message text is not shown; any message makes the presenter reload period content.
     */
    @Override
    public void showMessage(String message) {
        if (null != countryPresenter) {
            countryPresenter.loadPeriodContent();
        }
    }

    @Override
    public void onError(Throwable e) {
        showError();
    }

    /**
     * Fades the tab out over 250 ms, then hides it once the fade is done.
     */
    @Override
    public void showEmpty3() {
        super.showEmpty3();
        tabView.animate().alpha(0.0f).setDuration(250).start();
        // Delayed by the same 250 ms as the fade so the view turns INVISIBLE only after reaching
        // alpha 0.
        tabView.postDelayed(hideTabViewRunnable, 250);
    }

    /**
     * Puts the current panel into a loading state and locks dragging; showPeriodInfo or
     * showEventsForPeriod later re-enable it through onResume2.
     */
    @Override
    public void showContent2() {
        getSlidingPanel().setPanelEnabled(false);
        // Mode 0 shows the base content and hides the outline's scroll area, mode 1 shows the
        // event fragment's loading view, and other modes only lock the panel.
        int mode = countryPresenter.getMode();
        switch (mode) {
            case 0:
                super.showContent2();
                if (outlineFragment != null) {
                    outlineFragment.setScrollVisibility(View.INVISIBLE);
                }
                break;

            case 1:
                if (eventFragment != null) {
                    eventFragment.showLoading();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onFeatureClick(Feature feature) {
        if (null != feature && null != countryPresenter) {
            countryPresenter.onFeatureSelected(feature);
        }
    }

    /**
     * Sets the country name text, with a larger size for short names.
     */
    @Override
    public void showSelectedCountry(String name) {
        // Returns quietly if called before setupTopArea has built the view.
        if (countryNameView == null) {
            return;
        }
        TextView nameTv = countryNameView.findViewById(R.id.tv_country_name);
        if (nameTv != null) {
            nameTv.setText(name);
            if (name.length() <= 2) { // 国家名不多于2字时放大字号，保持美观
                nameTv.setTextSize(28);
            } else {
                nameTv.setTextSize(23);
            }
        }
    }

    /**
     * Undoes showEmpty3: the pending hide is cancelled first so a refresh within 250 ms does not
     * leave the tab invisible.
     */
    @Override
    public void refreshLayers() {
        super.refreshLayers();
        tabView.removeCallbacks(hideTabViewRunnable);
        tabView.setVisibility(View.VISIBLE);
        tabView.animate().alpha(1.0f).setDuration(250).start();
    }

    private void hideTabView() {
        tabView.setVisibility(View.INVISIBLE);
    }

    /**
     * After any returning activity the layer control is synced again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        syncLayerControl();
    }

    /**
     * Builds a drawer with the purchase title, introduction and product list; nothing opens until
     * a purchase situation has arrived.
     */
    private void showPurchasedPanel() {
        PurchasedSituation purchasedSituation = mapViewModel.getPurchasedSituation().getValue();
        if (purchasedSituation == null) {
            return;
        }
        PanelChronologyPurchaseBinding binding = PanelChronologyPurchaseBinding.inflate(getLayoutInflater(), bind.getRoot(), false);

        // The bottom spacer takes the cached navigation bar height, but at least 1 px.
        ViewGroup.LayoutParams lp = binding.bottomMargin.getLayoutParams();
        lp.height = Math.max(BarUtils.getCachedNavigationBarHeight(), 1);

        binding.txtTitle.setText(purchasedSituation.getTitle());
        binding.txtIntroduction.setText(purchasedSituation.getIntroduction());

        // The first product flagged as default becomes the pre-selected one; later defaults are
        // skipped by the break.
        ProductAdapter adapter = new ProductAdapter();
        List<PurchasedSituation.Products> products = purchasedSituation.getProducts();
        if (products != null) {
            for (PurchasedSituation.Products product : products) {
                if (product.isDefaulted()) {
                    adapter.selectedProduct = product;
                    break;
                }
            }
        }
        adapter.updateAll(products);
        binding.recyclerview.setAdapter(adapter);

        // The buy handler reads the selection from the adapter at click time, so it follows the
        // user's last choice.
        binding.txtBuy.setOnClickListener(v -> onBuyClick(binding, v));

        // The drawer's close button dismisses it, and onBuyClick closes it by clicking that
        // button.
        DrawerPanel bluePanelViewModel = new DrawerPanel(binding.getRoot(), null, 0);
        bluePanelViewModel.setFocusable(true);
        bluePanelViewModel.show();
        binding.close.setOnClickListener(v -> bluePanelViewModel.dismiss());

        // Links the drawer's show and dismiss to analytics under the purchasedWindow name.
        AnalyticsExtensionsKt.trackLifecycle(AnalysisApi.Companion, bluePanelViewModel, "purchasedWindow");
    }

    /**
     * Logged-in users go to payment for the selected product (nothing if none is selected); others
     * go to login; the drawer closes in both cases.
     */
    private void onBuyClick(PanelChronologyPurchaseBinding binding, View v) {
        AnalyticsExtensionsKt.trackItem(AnalysisApi.Companion, "purchasedWindow", "buyGoods");

        if (UserSession.getInstance().isLoggedIn()) {
            ProductAdapter adapter = (ProductAdapter) binding.recyclerview.getAdapter();
            if (adapter != null) {
                PurchasedSituation.Products product = adapter.selectedProduct;
                if (product != null) {
                    PaymentActivity.actionStartByProductId(this, String.valueOf(product.getId()));
                }
            }
        } else {
            AuthActivity.actionStartToAuth(this);
        }

        // Simulated click so the close path is the same as a manual close.
        binding.close.performClick();
    }

    /**
     * Shows the cover and lock whenever the content is not usable, including before any purchase
     * situation has arrived.
     */
    private void updateBuyButtonState() {
        PurchasedSituation purchasedSituation = mapViewModel.getPurchasedSituation().getValue();
        boolean isPurchased = false;
        if (purchasedSituation != null) {
            isPurchased = purchasedSituation.isCanUsed();
        }

        ViewKt.setVisible(((TimemapBaseContentBinding) bind).cover, !isPurchased);
        ViewKt.setVisible(((TimemapBaseContentBinding) bind).lock, !isPurchased);
    }

    /**
     * The situation argument is ignored; updateBuyButtonState reads the current LiveData value
     * itself.
     */
    private void onPurchasedSituationChanged(PurchasedSituation situation) {
        updateBuyButtonState();
    }

    /**
     * Binds purchase products into rows and tracks a single selection for the buy button.
     */
    public static class ProductAdapter extends PreloadingRecyclerAdapter<PurchasedSituation.Products> {
        /**
         * Compared by reference in viewBindData, so it must be one of the objects in the bound
         * list for a row to show as selected.
         */
        public PurchasedSituation.Products selectedProduct = null;

        public ProductAdapter() {
            super(R.layout.item_chronology_product);
        }

        @SuppressLint({"DefaultLocale", "SetTextI18n", "NotifyDataSetChanged"})
        @Override
        public void viewBindData(RecyclerViewHolder viewHolder, PurchasedSituation.Products products, int type) {
            ChronologyProductItemBinding binding = ChronologyProductItemBinding.bind(viewHolder.itemView);

            binding.txtName.setText(products.getName());
            ImageViewExtensionsKt.loadImageWithPlaceholder(binding.imgTag, products.getSaleIcon(), new ColorDrawable());
            // Prices are divided by 100 and shown with two decimals, e.g. 1990 becomes "19.90".
            binding.txtSalePrice.setText(String.format("%.2f", products.getSalePrice() / 100f));

            String productTimeText = "";
            // Product time codes 1 to 4 each pick a period suffix; any other code leaves the
            // suffix empty.
            switch (products.getProductTime()) {
                case 1:
                    productTimeText = "/周";
                    break;
                case 2:
                    productTimeText = "/月";
                    break;
                case 3:
                    productTimeText = "/季";
                    break;
                case 4:
                    productTimeText = "/年";
                    break;
                default:
                    break;
            }
            binding.txtProductTime.setText(productTimeText);

            // The original price with a strike-through appears only for discounted products.
            boolean hasDiscount = products.isHasDiscount();
            if (hasDiscount) {
                binding.groupOriginPrice.setVisibility(View.VISIBLE);
                binding.txtOriginPrice.setText("¥" + String.format("%.2f", products.getOriginPrice() / 100f));
                // The strike flag is OR-ed into the existing paint flags so other text flags stay
                // set.
                binding.txtOriginPrice.getPaint().setFlags(binding.txtOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                binding.groupOriginPrice.setVisibility(View.GONE);
            }

            // Each bind resets the click handler and selected state, so recycled rows reflect the
            // current selection.
            binding.getRoot().setSelected(products == selectedProduct);
            binding.getRoot().setOnClickListener(v -> selectProduct(products, v));
        }

        /**
         * Clicking an already selected row does nothing; a new choice is tracked, stored, and
         * every row is rebound.
         */
        private void selectProduct(PurchasedSituation.Products products, View v) {
            if (!v.isSelected()) {
                AnalyticsExtensionsKt.trackItem(
                        AnalysisApi.Companion,
                        "purchasedWindow",
                        "mapGoods",
                        "productId",
                        String.valueOf(products.getId())
                );

                selectedProduct = products;
                // A full refresh is needed because the previously selected row must also lose its
                // selected state.
                notifyDataSetChanged();
            }
        }
    }
}

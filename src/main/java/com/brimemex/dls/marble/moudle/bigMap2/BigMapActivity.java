/*
 * Drives a full-screen historical map screen where a time ruler and a year selector set the map
 * year, taps on the queried map layers select a territory whose summary opens in a sliding panel,
 * and recommended points for the visible region are fetched and drawn as annotations. Intent
 * extras pick the mode, which decides how onMapReady places the camera and whether onPause saves
 * year, zoom, centroid and map state for the next visit. The view models report recommendation
 * lists, node selections, area summaries and purchase status back through LiveData observers
 * registered in initViews. Purchase status gates search, sharing and a map cover shown outside a
 * fixed year range, opening a product drawer whose adapter tracks the chosen product. Panel state,
 * the recommendation refresh flag and the skip-next-camera-move flag are shared fields that
 * several callbacks read and write.
 */
package com.brimemex.dls.marble.moudle.bigMap2;

import app.core.UserSession;
import activity.ActivityTracker;
import androidx.annotation.Nullable;
import app.binding.BigMapBinding;
import app.binding.ChronologyProductItemBinding;
import app.binding.MapShareNewBinding;
import app.binding.PanelChronologyPurchaseBinding;
import app.binding.RightsToolDialogBinding;
import app.annotation.AnnotationItem;
import app.map.CameraUpdate2;
import channel.entrance.ChannelEntranceManager;
import app.drawer.DrawerPopup;
import kotlin.Unit;
import app.livedata.ViewState;
import app.loading.LoadingDialogManager;
import app.galnerel.YearPresenter;
import com.brimemex.dls.marble.moudle.payment.model.bean.PayResult;
import app.popup2.PopupWindowHelper;
import shareitem.ActionItem;
import app.share2.ShareDialogBuilder;
import share.SharePanel;
import app.share.ShareRequest;
import timemap.TerritoryRecord;
import timemap.YearArea;
import territoryinfo.TerritoryInfoFragment;
import timemap2.TimeMapPresenter;
import app.util.BarUtils;
import app.util.CollectionUtils;
import app.util.DisplayUtils;
import app.util.ResUtils;
import app.util.PrefsUtils;
import app.util.ViewUtils;
import app.mapstate.AbstractMapView;
import com.brimemex.dls.marble.moudle.timemap.map.helper.mapbase.AbstractMapState;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArraySet;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.SnapshotLongStateKt;
import androidx.core.view.ViewKt;
import androidx.lifecycle.ViewModelProvider;

import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter;
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.bratelor.dls.marble.baseui.viewgroup.simpleSlidingPanel.EmptySlidingPanelListener;
import com.bratelor.dls.marble.baseui.viewgroup.simpleSlidingPanel.SimpleSlidingPanel;
import com.google.gson.JsonElement;
import com.mapbox.geojson.Feature;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.PropertyValue;
import com.brimemex.dls.marble.AppConstants;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils;
import com.brimemex.dls.marble.common.analysis.AnalysisApi;
import com.brimemex.dls.marble.common.base.PersistentLiveData;
import com.brimemex.dls.marble.common.extensions.AnalyticsExtensionsKt;
import com.brimemex.dls.marble.common.extensions.ImageViewExtensionsKt;
import com.brimemex.dls.marble.common.extensions.ViewExtensionsKtKt;
import com.brimemex.dls.marble.mapbox.scale.MapBoxScaleView;
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity;
import com.brimemex.dls.marble.moudle.bigMap.infoMap.ui.BaseInfoFragment;
import com.brimemex.dls.marble.moudle.bigMap.infoMap.ui.TimeMapInfoFragment;
import com.brimemex.dls.marble.moudle.bigMap.pub.bean.recommend.TimeMapRecommendNode;
import com.brimemex.dls.marble.moudle.bigMap2.vm.BigMapViewModel;
import com.brimemex.dls.marble.moudle.bigMap2.vm.MapRightViewModel;
import com.brimemex.dls.marble.moudle.chronology.model.bean.PurchasedSituation;
import com.brimemex.dls.marble.moudle.homepage.channels.bean.ChannelEnum;
import com.brimemex.dls.marble.moudle.payment.model.bean.RedeemCodeListResult;
import com.brimemex.dls.marble.moudle.payment.ui.PaymentActivity;
import com.brimemex.dls.marble.moudle.report.ContentType;
import com.brimemex.dls.marble.moudle.search.pub.model.db.SearchRelatedInfo;
import com.brimemex.dls.marble.moudle.share.social.media.ShareMedia;
import com.brimemex.dls.marble.moudle.timemap.map.helper.bean.MapPoint;
import com.brimemex.dls.marble.moudle.timemap.map.ui.MarkerGISMapBaseActivity;
import com.brimemex.dls.marble.moudle.user.person.bean.UserInfo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * TimeMapInfoFragment gets this activity as its loading callback in showRecommendFragment;
 * showLoadingIndicator and hideLoading forward to the sliding panel.
 */
public class BigMapActivity extends MarkerGISMapBaseActivity<BigMapBinding> implements BaseInfoFragment.LoadingCallback {


    /**
     * Values held in panelState; updatePanelState collapses the panel only when the current value
     * matches one passed to it.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PanelState{
        int PARTIAL = 1; // 区域信息面板
        int FULL = 2; // 推荐点信息面板
        int HIDDEN = 0; // 隐藏
    }

    /**
     * Set in initViews from the intent extras: NONE when oid, name and year are all missing,
     * SEARCH when all three are present, RESULT for any mix.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MapMode{
        int NONE = 3; // 默认地图
        int SEARCH = 1; // 搜索->地图 寻址
        int RESULT = 2; // 搜索结果->地图 寻址
    }


    @Retention(RetentionPolicy.SOURCE)
    public @interface ButtonAction{
        int SHOW = 1;
        int HIDE = 2;
        int CHANGE = 3;
        int SEARCH = 4;
        int SHARE = 5;
    }

    public final String tag = "BigMapActivity";

    /**
     * Holds pixels, converted once from 20 dp when the class initializes; used as the edge padding
     * when fitting a territory envelope.
     */
    public static final int PADDING_DP = DisplayUtils.dpToPx(20);

    public BigMapViewModel viewModel;
    /**
     * Source of the purchase situation that gates search, share, the map cover and the trial bar.
     */
    public MapRightViewModel purchaseViewModel;
    // 地图相关元素
    public ViewGroup mapContainer;
    public View contentView;
    public TimeRulerView2 timeRulerView;
    public YearSelectorView yearSelector;

    public MapBoxScaleView scaleView;
    public TextView infoTipView;
    public ViewGroup mapTipContainer;
    public TextView yearTipText;
    public SimpleSlidingPanel slidingPanel;
    public ImageView backImage;

    /**
     * Territory currently shown in the panel; null means no selection, which turns the close
     * button into plain back and drops the area from share titles.
     */
    public TerritoryRecord selectedArea;
    /**
     * Holds the popup last opened by showAreaPicker so onRecommendAreaClicked can dismiss it after
     * a pick.
     */
    public PopupWindowHelper rightsDialog = null;
    /**
     * Last enabled first-button function, kept while the map style disables recommendations and
     * put back when they are enabled again.
     */
    public ButtonGroup.ButtonFunction savedPart1Func = ButtonGroup.ButtonFunction.RECOMMEND_HIDE_ENABLE;

    public ButtonGroup buttonGroup;


    @MapMode public int mode = MapMode.NONE;

    /**
     * Year from the intent; 0 means none was passed, and initYearFromDefault then falls back to
     * the last saved year.
     */
    public int year = 0;
    /**
     * Intent area id; also sent with result-map page events in onResume.
     */
    public String oid = "";
    public String areaName;
    /**
     * Built in initViews with updateYearTip as its range callback; applyYearTargets target 4 maps
     * a requested year through its selectYear before setting the map.
     */
    public YearPresenter yearRangeDebouncer;
    public ArrayList<SearchRelatedInfo> searchResults;
    /**
     * One fragment instance reused every time an area panel opens; showAreaPanel attaches it and
     * binds the selected area.
     */
    public final TerritoryInfoFragment recommendHelper = new TerritoryInfoFragment();
    /**
     * The message what carries the year, but the callback reads the ruler's current year instead;
     * it runs 2 s after the last scheduleYearChange and logs against the selected area when there
     * is one, otherwise against the bottom bar.
     */
    public final Handler handler = new Handler(msg -> {
        TimeRulerView2 view = timeRulerView;
        // Integer.MIN_VALUE is treated as no selected year, so nothing is logged.
        if(view != null && view.getSelectedYear() != Integer.MIN_VALUE){
            if(selectedArea != null){
                AnalysisApi.clickModItem(
                        BigMapActivity.this,
                        "mapArea",
                        "timeAxis",
                        "areaID",
                        selectedArea.getOid(),
                        "mapID",
                        String.valueOf(timeRulerView.getSelectedYear())
                );
            }else{
                AnalysisApi.clickModItem(
                        BigMapActivity.this,
                        "bottomBar",
                        "timeAxis",
                        "yearID",
                        String.valueOf(timeRulerView.getSelectedYear())
                );
            }
        }
        return true;
    });
    /**
     * 试玩权倒计时
     */
    public final MutableLongState trialCountdown = SnapshotLongStateKt.mutableLongStateOf(0L);

    /**
     * 是否按当前可视区域刷新推荐数据
     */
    public boolean canRefresh = true;
    /**
     * 位置变更时，是否忽略 oncameramove，跳过一次
     */
    public boolean skipNextCameraMove = false;
    /**
     * showAreaPanel sets PARTIAL, showRecommendFragment sets FULL, and updatePanelState resets it
     * to HIDDEN when it collapses the panel.
     */
    @PanelState public int panelState = PanelState.HIDDEN;
    /**
     * Passed on map taps and when clearing an area, so those collapse the panel only when it is
     * showing an area.
     */
    public final int initialPanelState = PanelState.PARTIAL;

    /**
     * Each case rewrites the button functions, so the next tap on the same button lands on a
     * different case.
     */
    public final ButtonGroup.OnFunctionClickListener buttonListener = new ButtonGroup.OnFunctionClickListener() {

        @Override
        public void onFunctionClick(ButtonGroup.ButtonFunction function) {
            switch (function) {
                case RECOMMEND_SHOW_ENABLE:
                    // Refresh is turned off first so a camera-idle event cannot re-request points
                    // that the next line clears.
                    canRefresh = false;
                    recommendNodeHelper.clear();
                    // Collapses the panel only if it currently holds a recommendation, because
                    // updatePanelState acts just on a matching state.
                    updatePanelState(PanelState.FULL);
                    showHideRecommendToast();
                    buttonGroup.setFunctions(
                            ButtonGroup.ButtonFunction.RECOMMEND_HIDE_ENABLE,
                            ButtonGroup.ButtonFunction.RECOMMEND_CHANGE_DISABLE);
                    viewModel.reset();
                    break;
                case RECOMMEND_HIDE_ENABLE:
                    // Must be set before requestVisibleData, which returns early while the flag is
                    // false.
                    canRefresh = true;
                    showMapRecommendToast();
                    buttonGroup.setPart1Func(ButtonGroup.ButtonFunction.RECOMMEND_SHOW_ENABLE);
                    requestVisibleData();
                    break;
                case RECOMMEND_CHANGE_ENABLE:
                    showRefreshAlreadyToast();
                    // The next page comes back through the recommend list observer, which clears
                    // and reloads the annotations.
                    viewModel.nextPage();
                    updatePanelState(PanelState.FULL);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Receives hot-word suggestions from loadRecommendList; the list is handed to
     * BigMapSearchActivity when search is allowed.
     */
    public final void setSearchResults(ArrayList<SearchRelatedInfo> result) throws Exception {
        this.searchResults = result;
    }

    /**
     * Style listener set in initViews. Disabling saves the current first function unless it is
     * already a disabled variant, so repeated disables keep the last enabled one. Example:
     * HIDE_ENABLE is saved and shown as HIDE_DISABLE; a second disable sees HIDE_DISABLE and
     * leaves HIDE_ENABLE saved; enabling restores HIDE_ENABLE.
     */
    public final Unit updateRecommendState(Boolean enabled){
        if(!enabled){
            buttonGroup.setPart2Func(ButtonGroup.ButtonFunction.RECOMMEND_CHANGE_DISABLE);
            ButtonGroup.ButtonFunction currentPart1Func = buttonGroup.getPart1Func();
            if(currentPart1Func != ButtonGroup.ButtonFunction.RECOMMEND_SHOW_DISABLE
                    && currentPart1Func != ButtonGroup.ButtonFunction.RECOMMEND_HIDE_DISABLE){
                savedPart1Func = currentPart1Func;
            }
            // Only a saved SHOW_ENABLE maps to SHOW_DISABLE; any other saved function is shown as
            // HIDE_DISABLE.
            if(savedPart1Func == ButtonGroup.ButtonFunction.RECOMMEND_SHOW_ENABLE){
                buttonGroup.setPart1Func(ButtonGroup.ButtonFunction.RECOMMEND_SHOW_DISABLE);
            }else{
                buttonGroup.setPart1Func(ButtonGroup.ButtonFunction.RECOMMEND_HIDE_DISABLE);
            }
        }else{
            buttonGroup.setPart1Func(savedPart1Func);
        }
        return null;
    }

    /**
     * Driven by the multi-node LiveData; ignored until the map host reports it is fully loaded, so
     * the change button keeps whatever state it had.
     */
    public final void updateRecommendButton(Boolean recommendEnable) {
        if(!mapController.getHost().isFullyLoaded())return;
        if(recommendEnable){
            buttonGroup.setPart2Func(ButtonGroup.ButtonFunction.RECOMMEND_CHANGE_ENABLE);
        }else{
            buttonGroup.setPart2Func(ButtonGroup.ButtonFunction.RECOMMEND_CHANGE_DISABLE);
        }
    }

    @Override
    public int getTopbarID() {
        return 0;
    }

    public boolean hasPendingRecommend = false;
    /**
     * Old annotations are cleared first so a new page or region replaces the previous markers
     * rather than adding to them.
     */
    public final void updateRecommendList(List<AnnotationItem> list) {
        recommendNodeHelper.clear();
        recommendNodeHelper.loadAnnotations(list);
    }

    /**
     * Opens the info fragment for the node, highlights its annotation and, unless the camera
     * already sits on it, recenters the map on it.
     */
    public final void onRecommendNodeSelected(TimeMapRecommendNode recommendNode) {
        if (recommendNode != null) {
            showRecommendFragment(recommendNode);
            recommendNodeHelper.refreshAnnotation(recommendNode,true,true);
            AnalysisApi.clickModItem(this, "mapArea", "point", "pointID", recommendNode.getId());
            MapPoint position = recommendNode.getPosition();
            if(position == null)return;
            // Returning here avoids setting skipNextCameraMove when no camera move will come to
            // consume it.
            if(position.equals(mapController.getCameraPosition())){
                return;
            }
            // The move below ends in an idle event; without this flag onCameraIdle would call
            // requestVisibleData, which clears every annotation including the one just
            // highlighted.
            skipNextCameraMove = true;
            mapController.emitCameraUpdate(
                    new CameraUpdate2.CameraUpdateBuilder()
                            .paddingTop(mapContainer.getMeasuredHeight() + BarUtils.getStatusBarHeight(BigMapActivity.this))
                            .paddingBottom(slidingPanel.getHeight())
                            .center(recommendNode.getPosition())
                            .build()
            );

        }
    }

    /**
     * Runs when the view model reports a cleared node: collapses the panel if it held a
     * recommendation and toggles that node's annotation.
     */
    public final void showRecommendNode(TimeMapRecommendNode recommendNode) {
        if (recommendNode != null) {
            updatePanelState(PanelState.FULL);
            recommendNodeHelper.toggleAnnotation(recommendNode, true);
        }
    }

    /**
     * Records the channel click before launching. An empty oid, a null name or year 0 all count as
     * missing when initViews picks the mode.
     */
    public static void actionStart(Context context, String oid, String name, int year) {
        ChannelEntranceManager.INSTANCE.recordClick(ChannelEnum.SpaceTimeMAp);
        Intent intent = new Intent(context, BigMapActivity.class);
        intent.putExtra("oid", oid);
        intent.putExtra("name", name);
        intent.putExtra("year", year);
        context.startActivity(intent);
    }

    /**
     * Needs viewModel from initDatas; every observer is tied to this activity's lifecycle.
     */
    public final void observeViewModel() {
        viewModel.getRecommendListLiveData().observe(this, this::updateRecommendList);
        viewModel.getMultiNodeLiveData().observe(this, this::updateRecommendButton);
        viewModel.getSelectedNodeLiveData().observe(this, this::onRecommendNodeSelected);
        viewModel.getClearedNodeLiveData().observe(this, this::showRecommendNode);
    }

    @Override
    public void initDatas(@Nullable Bundle savedInstanceState) {
        // Both view models come from the same provider scoped to this activity.
        viewModel = new ViewModelProvider(this).get(BigMapViewModel.class);
        purchaseViewModel = new ViewModelProvider(this).get(MapRightViewModel.class);
        // Fetched early so the purchase observer registered in initViews can gate search, share
        // and the cover as soon as the result arrives.
        purchaseViewModel.refreshPurchasedStatus();
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // A finished payment or redeem only triggers a status refresh; the screen then updates
        // through onPurchaseChanged.
        PaymentActivity.getResultLiveData().observe(this, this::onPaymentResult);
        PersistentLiveData.createTyped("redeem_result", RedeemCodeListResult.RedeemResult.class)
                .observe(this, this::onRedeemResult);

        mapContainer = bind.topbar;
        contentView = bind.groupSearch;
        timeRulerView = bind.timeRulerView;
        yearSelector = bind.yearSelectorView;
        scaleView = bind.mapBoxScale;
        infoTipView = bind.tvReferenceTip;
        mapTipContainer = bind.containerScaleviewReferenceTip;
        yearTipText = bind.tvNoMapTip;
        slidingPanel = bind.sspBigmap;
        backImage = bind.imgClose;
        buttonGroup = bind.buttonGroupRecommend;
        // Close, search and share share one handler that tells them apart by view id.
        backImage.setOnClickListener(this::onViewClicked);
        bind.searchLayout.setOnClickListener(this::onViewClicked);
        bind.imgFunc.setOnClickListener(this::onViewClicked);
        BarUtils.makeStatusBarTransparent(getWindow());
        // Posted so the position is computed after layout, when getLocationOnScreen reports real
        // coordinates.
        mapTipContainer.post(this::updateTipPosition);
        // Fixes the tip width to the text formatted with -2000 for both years, then hides it until
        // updateYearTip has a real range.
        yearTipText.setText(ResUtils.getFormattedString(R.string.noYearMapShowYearMap, -2000, -2000));
        int textWidth = ViewUtils.measureWidth(yearTipText);
        ViewUtils.setViewWidth(yearTipText, textWidth);
        yearTipText.setVisibility(View.INVISIBLE);
        yearRangeDebouncer = new YearPresenter(this::updateYearTip);
        timeRulerView.setTimeRulerListener(
                new TimeRulerView2.TimeRulerListener() {
                    @Override
                    public void onPrevious() {

                    }

                    @Override
                    public void onCenterYearChanged(int year) {

                    }

                    @Override
                    public void onYearSelected(int year) {
                        // A ruler pick already moved the ruler, so only the map year (target 4)
                        // and the selector (target 5) are set, then refresh and delayed analytics
                        // follow.
                        applyYearTargets(year,true,4,5);
                        scheduleYearChange(year);
                    }

                    @Override
                    public void onNext() {

                    }
                }
        );
        // Missing string extras read as null and a missing year as 0; TextUtils.isEmpty treats
        // null and empty alike.
        oid = getIntent().getStringExtra("oid");
        areaName = getIntent().getStringExtra("name");
        year = getIntent().getIntExtra("year", 0);
        // Example: oid and name set with year 0 gives RESULT; all three set gives SEARCH; none set
        // gives NONE.
        if (TextUtils.isEmpty(oid) && TextUtils.isEmpty(areaName) && year == 0) {
            mode = MapMode.NONE;
        } else {
            if (TextUtils.isEmpty(oid) || TextUtils.isEmpty(areaName) || year == 0) {
                mode = MapMode.RESULT;
            } else {
                mode = MapMode.SEARCH;
            }
        }

        slidingPanel.addPanelStateListener(new SimpleSlidingPanel.PanelStateListener(){
            @Override
            public void onPanelSlide(float offset, int anchorPoint) {
                // The panel adds at most its partial height. Example: offset 0.5 on an 800 px
                // panel gives 400, capped at a 300 px partial height; with the tip 200 px above
                // the screen bottom the larger 300 wins and 4 dp is added.
                float position = Math.min(offset*slidingPanel.getHeight(),
                        slidingPanel.getPanelPartialStateHeight());
                // info bar 的绝对坐标
                int[] loc = new int[2];
                yearTipText.getLocationOnScreen(loc);
                int screenHeight = ResUtils.getScreenHeight();
                // Distance from the tip's top edge to the bottom of the screen.
                float bottomMargin = screenHeight - loc[1];
                float height = Math.max(position, bottomMargin);
                float tipMargin = ResUtils.roundDpToPx(4);
                height += tipMargin;
                mapTipContainer.setTranslationY(-height);
            }

            @Override
            public void onPanelStateChanged(int position) {
                // 面板已收起
                if(position == 1){
                    // Clears the recommendation node and the area; passing true also logs the
                    // cancel event when an area was selected.
                    viewModel.clearSelectedNode();
                    clearAreaSelection(true);
                }
            }
        });
        buttonGroup.setOnClickListener(buttonListener);
        // Starting functions; the listener expects SHOW_ENABLE on the first button before any tap.
        buttonGroup.setFunctions(ButtonGroup.ButtonFunction.RECOMMEND_SHOW_ENABLE,ButtonGroup.ButtonFunction.RECOMMEND_CHANGE_DISABLE);


        yearSelector.setYearSelectorListener(new YearSelectorView.YearSelectorListener() {


            @Override
            public void onPrevious() {

                // Stepping skips year 0: previous from 1 gives -1, and next from -1 gives 1.
                int year = timeRulerView.getSelectedYear();
                year -= 1;
                if(year == 0)year -= 1;
                // Targets run in the order given: animate the ruler, set the map year through
                // selectYear, then update the selector text.
                applyYearTargets(year,true,2,4,5);
                AnalysisApi.clickModItem(BigMapActivity.this, "bottomBar", "changeTime");
            }

            @Override
            public void onNext() {


                int year = timeRulerView.getSelectedYear();
                year += 1;
                if(year == 0)year += 1;
                applyYearTargets(year,true,2,4,5);
                AnalysisApi.clickModItem(BigMapActivity.this, "bottomBar", "changeTime");
            }

            @Override
            public void onYearClick() {
                // The listener is set after show; the dialog stays open on invalid input and
                // onYearInput dismisses it only after a valid year is applied.
                YearInputDialog dialog = new YearInputDialog(BigMapActivity.this);
                dialog.setYear(timeRulerView.getSelectedYear());
                dialog.show();
                dialog.setListener(year -> onYearInput(dialog, year));
                AnalysisApi.clickModItem(BigMapActivity.this, "bottomBar", "inputTime");
            }

            public final void onYearInput(YearInputDialog dialog,int year){
                // Rejects years outside the selector limits and year 0 with a toast. Example: with
                // limits -3000 to 2000, 1500 passes while 0 and 2500 fail.
                if(year < yearSelector.getMinYear()
                        || year > yearSelector.getMaxYear()
                        || year == 0
                ){
                    AHToastUtils.showPlainToast(ResUtils.getString(R.string.invalidYear));
                    return;
                }
                // Typed years are applied without animation, so the ruler jumps straight to the
                // target.
                applyYearTargets(year,false,2,4,5);

                dialog.dismiss();
            }
        });

        // Limits arrive through static LiveData and are applied to both the ruler and the
        // selector.
        BigMapViewModel.yearLiveData.observe(this, this::setMinYearLimit);
        BigMapViewModel.intLiveData.observe(this, this::setMaxYearLimit);
        // The summary observer is registered before any area request so results reach
        // onAreaSelected.
        loadSummary();
        observeViewModel();
        // Failures are ignored, leaving searchResults null until a load succeeds.
        loadRecommendList();
        if (mode == MapMode.SEARCH || mode ==MapMode.RESULT || mode == MapMode.NONE) {
            backImage.setImageResource(R.drawable.back_bigmap);
        }
        scaleView.bindMapView(mapController.getHost());
        // The listeners are crossed: when the scale bar hides the info tip is shown, and when it
        // shows the tip is hidden.
        scaleView.setOnHideListener(this::showBottomBar);
        scaleView.setOnShowListener(this::hideBottomBar);
        // The host reports whether recommendations are available for the current style, and
        // updateRecommendState enables or disables the buttons to match.
        mapController.getHost().setStyleListener(this::updateRecommendState);


        purchaseViewModel.getPurchasedSituation().observe(this,this::onPurchaseChanged);

        // The trial bar reads trialCountdown and calls refreshPurchaseStatus as its refresh
        // action.
        BigMapComposeKt.trialBarInit(bind.trialBar,trialCountdown, this::refreshPurchaseStatus);

        bind.mapCover.setOnClickListener(this::onMaskLayerClicked);
    }

    private void showPurchasePanel() {
        PurchasedSituation value = purchaseViewModel.getPurchasedSituation().getValue();
        if(value == null)return;
        PanelChronologyPurchaseBinding panelBind = PanelChronologyPurchaseBinding.inflate(getLayoutInflater(), bind.getRoot(), false);
        // The bottom spacer takes the navigation bar height, never less than 1 px.
        panelBind.bottomMargin.getLayoutParams().height = Math.max(BarUtils.getCachedNavigationBarHeight(),1);

        panelBind.txtTitle.setText(value.getTitle());
        panelBind.txtIntroduction.setText(value.getIntroduction());
        ProductAdapter adapter = new ProductAdapter();
        List<PurchasedSituation.Products> products = value.getProducts();
        if(products != null){
            // Preselects the first product flagged as default; if none is flagged, nothing is
            // selected and Buy launches no payment.
            for(PurchasedSituation.Products p:products){
                if(p.isDefaulted()){
                    adapter.selectedProduct = p;
                    break;
                }
            }
        }
        adapter.updateAll(products);
        panelBind.recyclerview.setAdapter(adapter);
        panelBind.txtBuy.setOnClickListener(v -> {
            onBuyClicked(panelBind,v);
        });
        // Bottom drawer made focusable so it takes input while shown.
        DrawerPopup drawerPopup = new DrawerPopup(panelBind.getRoot(), Gravity.BOTTOM, true, true);
        drawerPopup.setFocusable(true);
        drawerPopup.showDrawer();
        panelBind.close.setOnClickListener(v -> {
            drawerPopup.hideDrawer();
        });
        AnalyticsExtensionsKt.trackWindowShow(AnalysisApi.Companion, drawerPopup, "purchasedWindow");
    }

    /**
     * Logged-in users go to payment with the selected product id, others go to login; either way
     * the drawer closes by clicking its close button.
     */
    public final void onBuyClicked(PanelChronologyPurchaseBinding panelBind, View v) {
        AnalyticsExtensionsKt.trackClick(AnalysisApi.Companion,"purchasedWindow","buyGoods");
        if(UserSession.getInstance().isLoggedIn()){
            ProductAdapter adapter = (ProductAdapter)panelBind.recyclerview.getAdapter();
            if(adapter != null){
                PurchasedSituation.Products product = adapter.selectedProduct;
                if(product != null){
                    PaymentActivity.actionStartByProductId(this,String.valueOf(product.getId()));
                }
            }
        }else{
            AuthActivity.actionStartToAuth(this);
        }
        panelBind.close.performClick();
    }

    /**
     * Called once yearRangeDebouncer finishes loading. Year 0 falls back to the last saved year;
     * the map year is set through selectYear first, then the ruler scrolls and the selector
     * updates.
     */
    public final Unit initYearFromDefault() {
        if (year == 0) {
            year = BigMapViewModel.loadLastYear();
        }
        applyYearTargets(year,false,4,2,5);
        return Unit.INSTANCE;
    }

    /**
     * Styles both marker layers the same way, then applies the year, restores the camera and map
     * state by mode and installs the idle listener.
     */
    @Override
    public void onMapReady(MapboxMap mapboxMap) {
        super.onMapReady(mapboxMap);
        // The {icon} token and the offset expression read each feature's icon and offset
        // properties, so annotation features need both.
        PropertyValue<String> iconImage = PropertyFactory.iconImage("{icon}");
        PropertyValue<String> iconAnchor = PropertyFactory.iconAnchor("top-right");
        PropertyValue<Boolean> iconAllowOverlap = PropertyFactory.iconAllowOverlap(true);
        PropertyValue<Expression> iconOffset = PropertyFactory.iconOffset(Expression.get("offset"));
        final PropertyValue[] props = new PropertyValue[]{iconImage, iconAnchor, iconAllowOverlap,iconOffset};
        normalMarkerLayer.setProperties(props);
        selectedMarkerLayer.setProperties(props);
        // The default year is applied only after the year range load completes.
        yearRangeDebouncer.load(this::initYearFromDefault);
        switch (mode){
            case MapMode.SEARCH:
                // SEARCH and RESULT show the intent year on the ruler and selector at once; only
                // SEARCH also loads the area.
                applyYearTargets(year,false,2,5);
                loadAreaData(oid, areaName);
                break;
            case MapMode.RESULT:
                applyYearTargets(year,false,2,5);
                break;
        }
        // Idle events drive recommendation refreshes through onCameraIdle.
        this.mapController.getHost().setMapIdleListener(this::onCameraIdle);
        // 设置视角
        double zoom = BigMapViewModel.loadLastZoom();

        // The saved zoom is clamped to the map's range. Example: a saved 25 with a maximum of 22
        // becomes 22; only the RESULT update below uses it.
        if(zoom < mapController.getMapboxMap().getMinZoomLevel()){
            zoom = mapController.getMapboxMap().getMinZoomLevel();
        }else if(zoom > mapController.getMapboxMap().getMaxZoomLevel()){
            zoom = mapController.getMapboxMap().getMaxZoomLevel();
        }

        switch (mode){
            case MapMode.NONE:
                // Restores the state that onPause saved under the same key.
                mapController.getHost().setMapState((AbstractMapState) PrefsUtils.getObjectFromHex("BigMapActivityAbstractMapView", AbstractMapView.MAP_STATE_KEY));
                break;
            case MapMode.RESULT:
                // RESULT first moves to the saved centroid at the clamped zoom, then, falling
                // through, the SEARCH steps move to the same centroid at zoom 5 and restore the
                // saved map state.
                mapController.emitCameraUpdate(
                        new CameraUpdate2.CameraUpdateBuilder()
                                .center(BigMapViewModel.loadLastCentroid())
                                .zoom(zoom)
                                .duration(0)
                                .build()
                );
                // 继续执行 SEARCH 的逻辑
            case MapMode.SEARCH:
                mapController.emitCameraUpdate(
                        new CameraUpdate2.CameraUpdateBuilder()
                                .center(BigMapViewModel.loadLastCentroid())
                                .zoom(5)
                                .duration(0)
                                .build()
                );
                mapController.getHost().setMapState((AbstractMapState) PrefsUtils.getObjectFromHex("BigMapActivityAbstractMapView", AbstractMapView.MAP_STATE_KEY));
                break;
        }
    }

    /**
     * The argument, not the field of the same name, decides whether to refresh, while
     * requestVisibleData still returns early when the field is false. The first idle after a
     * recommendation recenter is consumed without a refresh.
     */
    public final Unit onCameraIdle(Boolean canRefresh){
        if(skipNextCameraMove){
            skipNextCameraMove = false;
            return null;
        }
        if(canRefresh)requestVisibleData();

        return null;
    }

    /**
     * Pending messages are dropped so only the last year chosen within 2 s is logged; the message
     * what is the year. Recommendations and the cover update immediately.
     */
    public final void scheduleYearChange(int year) {
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessageDelayed(year, 2000);
        requestVisibleData();
        updateFuncButtonVisibility();
    }

    /**
     * The cover shows when the user lacks rights and the map year is outside 700 to 800 inclusive.
     * Example: 750 hides it and 1200 shows it; with rights it is always hidden. No loaded
     * situation counts as no rights.
     */
    private void updateFuncButtonVisibility () {
        PurchasedSituation value = purchaseViewModel.getPurchasedSituation().getValue();
        boolean canUse = false;
        if(value != null)canUse = value.isCanUsed();
        int year = mapEventHelper.getYear();
        ViewKt.setVisible(
                bind.groupMapCover,
                !canUse && (year < 700 || year > 800)
        );
    }

    /**
     * Applies the year to each listed target in the order given: 1 sets the map year directly, 4
     * sets it through selectYear, 2 scrolls the ruler (the only target that uses animate) and 5
     * updates the selector. Other values are ignored.
     */
    public final void applyYearTargets(int year, boolean animate, int ...targets) {
        for (int t : targets) {
            switch (t) {
                case 1:
                    // 直接设置地图年份
                    mapEventHelper.setYear(year,true);
                    break;

                case 4:
                    // 经年份选择器换算后设置地图年份
                    int garteRo = yearRangeDebouncer.selectYear(year);
                    mapEventHelper.setYear(garteRo, true);
                    break;

                case 2:
                    timeRulerView.scrollToYear(year, animate);
                    break;

                case 5:
                    yearSelector.setYear(year);
                    break;
            }
        }
    }

    /**
     * Result of a summary request. Focus and highlight happen only when the area has data for the
     * current map year; the panel opens and area data refreshes either way.
     */
    public final void onAreaSelected(TerritoryRecord selectedArea) {
        if (selectedArea == null) return;
        this.selectedArea = selectedArea;
        int year = mapEventHelper.getYear();
        // 若有该年数据，执行聚焦 + 选中高亮
        List<Integer> years = selectedArea.getYears();
        if (years != null && years.contains(year)) {
            // Reapplies the current year to the map and the ruler without animation.
            applyYearTargets(year,false,4,2);

            // 定位到该 year 的区域数据，并执行面聚焦 + 选中高亮
            YearArea target = null;
            // The first YearArea matching the year is used.
            for (YearArea ya : selectedArea.getYearAndAreas()) {
                if (ya.getYear() == year) {
                    target = ya;
                    break;
                }
            }
            if (target != null) {
                // Old highlights are cleared before loading this year's polygon oids (second
                // argument 0) and line oids (1).
                mapStyleHelper.clearAll(false);
                mapStyleHelper.loadLayerInfo(target.getPolygonOids(), 0, 0);
                mapStyleHelper.loadLayerInfo(target.getLineOids(), 1, 0);
                // Fits the envelope with edge padding, adding the partial panel height at the
                // bottom so the area stays above the panel.
                mapController.emitCameraUpdate(
                            new CameraUpdate2.CameraUpdateBuilder()
                                    .includes(target.getEnvelope())
                                    .paddingLeft(PADDING_DP)
                                    .paddingRight(PADDING_DP)
                                    .paddingBottom(PADDING_DP
                                            + slidingPanel.getPanelPartialStateHeight())
                                    .paddingTop(PADDING_DP)
                                    .build()
                );
            }

        }

        showAreaPanel();
        backImage.setImageResource(R.drawable.back_bigmap);
        refreshDefaultData();
    }

    /**
     * Shows the trial bar with the remaining milliseconds only while the situation reports a
     * trial; no situation yet counts as no trial.
     */
    public final void updateTrialCountdown(){
        PurchasedSituation value = purchaseViewModel.getPurchasedSituation().getValue();
        boolean isTrial = false;
        long trialTime = 0;
        if(value != null){
            isTrial = value.isTrial();
            trialTime = value.getRemainTrialTimeMills();
        }
        if(isTrial){
            bind.trialBar.setVisibility(View.VISIBLE);
            trialCountdown.setLongValue(trialTime);
        }else{
            bind.trialBar.setVisibility(View.GONE);
        }
    }

    /**
     * Listens to the summaries requested by loadAreaData: the loading dialog covers the request,
     * data selects the area, and empty or error shows a toast and clears the selection.
     */
    public final void loadSummary(){
        viewModel.getEntryIntroState().observeAll(this,new ViewState.StatusListener<TerritoryRecord>(){

            @Override
            public void onLoading() {
                LoadingDialogManager.show();
            }

            @Override
            public void onHidden() {
                LoadingDialogManager.hide();
            }

            @Override
            public void onData(TerritoryRecord data) {
                onAreaSelected(data);
            }

            @Override
            public void onEmpty() {
                AHToastUtils.showFormattedResToast(R.string.noSummary);
                clearAreaSelection(true);
            }

            @Override
            public void onError() {
                AHToastUtils.showFormattedResToast(R.string.noSummary);
                clearAreaSelection(true);
            }

            @Override
            public void onSuccess() {

            }
        });
    }

    /**
     * Highlights are cleared before the request; the reply arrives through the loadSummary
     * observer.
     */
    private void loadAreaData(String oid, String name) {
        mapStyleHelper.clearAll(true);
        viewModel.requestEntryIntro(oid,name);
    }

    /**
     * Logs the area with the current map year, then loads it; reached from single-area taps and
     * from the area picker.
     */
    public void selectArea(String oid, String name) {
        AnalysisApi.clickModItem(this, "mapArea", "area", "areaID", oid, "mapID", String.valueOf(mapEventHelper.getYear()));
        loadAreaData(oid, name);
    }

    public final void setMaxYearLimit(Integer maxYear) {
        timeRulerView.setMaxYear(maxYear);
        yearSelector.setMaxYear(maxYear);
    }

    public final Unit hideBottomBar() {
        infoTipView.setVisibility(View.INVISIBLE);
        return null;
    }

    public final Unit showBottomBar() {
        infoTipView.setVisibility(View.VISIBLE);
        return null;
    }

    public final void setMinYearLimit(Integer minYear) {
        timeRulerView.setMinYear(minYear);
        yearSelector.setMinYear(minYear);
    }


    /**
     * Tap order: a tap the base class handles clears highlights; a tap while a recommendation is
     * shown only closes it; otherwise an open area panel collapses and the layers under the tap
     * decide the selection.
     */
    @Override
    public boolean onMapClick2(MapboxMap mapboxMap, LatLng point) {
        if (super.onMapClick2(mapboxMap,point)) {
            mapStyleHelper.clearAll(true);
            return true;
        }

        // 当前最大地图页，点击其他地方关闭
        if (panelState == PanelState.FULL) {
            // Collapses the panel, because the current state equals the one passed.
            updatePanelState(panelState);
            return true;
        }
        updatePanelState(initialPanelState);

        // queryRenderedFeatures needs screen pixels, and the picker uses the same point for
        // placement.
        PointF position = mapboxMap.getProjection().toScreenLocation(point);
        List<Feature> features = mapboxMap.queryRenderedFeatures(position,
                "country",
                "country_comb_con",
                "country_top"
        );
        if (!CollectionUtils.isCollectionEmpty(features)) {
            // ArraySet removes duplicates through AreaItem.equals, which compares oid only.
            // Example: two features with one oid from different layers yield one item.
            ArraySet<AreaItem> areas = new ArraySet<>();
            for (Feature feature : features) {
                JsonElement oidElement = feature.getProperty("oid");
                JsonElement titleElement = feature.getProperty("title");
                String oid = oidElement != null ? oidElement.getAsString() : null;
                String name = titleElement != null ? titleElement.getAsString() : null;
                // Features missing either property are dropped.
                if (!TextUtils.isEmpty(oid) && !TextUtils.isEmpty(name)) {
                    areas.add(new AreaItem(oid, name));
                }
            }

            // No area left clears the selection, one selects it directly, and several open the
            // picker at the tap point.
            if (CollectionUtils.isCollectionEmpty(areas)) {
                clearAreaSelection(true);
            } else if (areas.size() == 1) {
                selectArea(AreaItem.getOid(areas.valueAt(0)), AreaItem.getName(areas.valueAt(0)));
            } else {
                showAreaPicker(areas, (int) position.x, (int) position.y);
            }
            return true;
        }
        clearAreaSelection(true);
        return true;
    }

    /**
     * Resolves a tapped annotation to its recommendation node and hands it to the view model,
     * which feeds onRecommendNodeSelected. The tap counts as handled even when no node matches.
     */
    @Override
    public boolean handleRecommendFeature(Feature feature) {
        TimeMapRecommendNode node = recommendNodeHelper.getAnnotationOfType(feature, TimeMapRecommendNode.class);
        if(node != null){
            viewModel.selectNode(node);
        }
        return true;
    }

    /**
     * Builds a vertical list of area names on a rounded card and shows it as a popup centered
     * horizontally on the tap point.
     */
    public final void showAreaPicker(ArraySet<AreaItem> areas, int xInPx, int yInPx) {
        int padding = DisplayUtils.dpToPx(9);
        LinearLayout container = new LinearLayout(this);
        container.setOrientation(LinearLayout.VERTICAL);

        final ViewGroup.MarginLayoutParams containerLP = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // 设置外边距 (left, top, right, bottom)
        containerLP.setMargins(0, 0, 0, 0);
        // 将 LayoutParams 赋值给 LinearLayout
        container.setLayoutParams(containerLP);
        // 设置圆角背景
        Drawable roundBg = ResUtils.getDrawable(R.drawable.background_roundcorners_4dp_white);
        container.setBackground(roundBg);
        container.setGravity(Gravity.CENTER_HORIZONTAL);
        container.setMinimumWidth(DisplayUtils.dpToPx(44));

        // A divider follows every row except the last, so three areas give two dividers.
        for (int i = 0; i < areas.size(); i++) {
            String oid = AreaItem.getOid(areas.valueAt(i));
            String name = AreaItem.getName(areas.valueAt(i));

            TextView tv = new TextView(this);
            tv.setMaxLines(1);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            // Names stay on one line of at most 10 ems with a trailing ellipsis.
            tv.setMaxEms(10);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            tv.setTextColor(ResUtils.getColor(R.color.text_3));
            tv.setPadding(padding, padding, padding, padding);
            tv.setText(name);
            tv.setOnClickListener(v -> onRecommendAreaClicked(oid, name,v));
            container.addView(tv,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );

            // 分割线(最后一个不加)
            if (i != areas.size() - 1) {
                View divider = new View(this);
                divider.setBackgroundColor(Color.LTGRAY);
                divider.setPadding(padding, 0, padding, 0);
                ViewGroup.MarginLayoutParams divLP = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        DisplayUtils.dpToPx(0.5f)
                );
                divLP.setMargins(padding, 0, padding, 0);
                container.addView(divider, divLP);
            }
        }

        // Measured before showing so the popup can be shifted left by half its width.
        int popupWidth = ViewUtils.measureWidth(container);
        rightsDialog = new PopupWindowHelper.Builder(this, -2, -2)
                .setContentView(container)
                .setTouchable(true)
                .setDimAlpha(1.0f)
                .build()
                .showAtLocation(getWindow().getDecorView(), Gravity.TOP,
                        xInPx  - popupWidth / 2,
                        yInPx);
    }

    /**
     * Picking an area loads it and dismisses the picker if it is still showing.
     */
    public final void onRecommendAreaClicked(String areaOid, String name, View v) {
        selectArea(areaOid,name);
        if(rightsDialog != null && rightsDialog.isShowing()){
            rightsDialog.handleDismiss();
        }
    }

    @Override
    public void showLoadingIndicator() {
        slidingPanel.showLoading();
    }

    /**
     * Expands the panel, and only when the slide animation ends attaches the shared area fragment
     * and binds selectedArea and the map year as they are at that moment.
     */
    public void showAreaPanel() {
        slidingPanel.setPanelState(SimpleSlidingPanel.STATE_EXPANDED, 1f, SimpleSlidingPanel.ANIM_SLIDE,
                120L, new EmptySlidingPanelListener(){

                    @Override
                    public void onAnimationEnd() {
                        slidingPanel.setContentFragment(
                                getSupportFragmentManager(),
                                recommendHelper,
                                recommendHelper.createPanelCallback()
                        );
                        recommendHelper.bindArea(selectedArea,mapEventHelper.getYear());
                    }
                });
        // Set at once, before the animation finishes.
        panelState = PanelState.PARTIAL;
        refreshViewModel();
    }

    /**
     * Skipped in SEARCH mode. Otherwise saves the map year, the map state under the key onMapReady
     * restores, the zoom unless it is 0 and the camera centroid unless it is null.
     */
    @Override
    public void onPause() {
        super.onPause();
        if(mode != MapMode.SEARCH){
           BigMapViewModel.saveYear(mapEventHelper.getYear());
            AbstractMapState mapState = new AbstractMapState();
            mapController.getHost().applyMapState(mapState);
            PrefsUtils.putObjectAsHex("BigMapActivityAbstractMapView", AbstractMapView.MAP_STATE_KEY, mapState);
            if(mapController.getCameraZoom() != 0D){
                BigMapViewModel.saveZoom(mapController.getCameraZoom());
            }
            MapPoint point = mapController.getCameraPosition();
            if(point != null){
                BigMapViewModel.saveCentroid(point);
            }
        }
    }

    /**
     * The page event depends on the mode; SEARCH and RESULT include the intent oid and year.
     */
    @Override
    public void onResume() {
        super.onResume();
        switch (mode) {
            case MapMode.NONE:
                AnalysisApi.pageEvent(this, "timeMap");
                break;

            case MapMode.SEARCH:
            case MapMode.RESULT:
                AnalysisApi.pageEvent(this, "resultMap", "areaID", oid, "mapID", String.valueOf(year));
                break;
        }
    }


    /**
     * Unlike showAreaPanel, the fragment is attached before the expand animation and panelState
     * becomes FULL at once.
     */
    public void showRecommendFragment(TimeMapRecommendNode recommendNode) {
        if(recommendNode == null)return;
        TimeMapInfoFragment timeMapInfoFragment = TimeMapInfoFragment.newRecommendInstance(recommendNode);
        timeMapInfoFragment.setCallback(this);
        slidingPanel.setContentFragment(
                getSupportFragmentManager(),
                timeMapInfoFragment,
                timeMapInfoFragment.createPanelCallback()
        );
        slidingPanel.setPanelState(SimpleSlidingPanel.STATE_EXPANDED, 1f,
                SimpleSlidingPanel.ANIM_SLIDE, 120L, null);
        panelState = PanelState.FULL;

    }

    @Override
    public int getMapContainerId() {
        return R.id.mapview_bigmap;
    }

    /**
     * Requests recommendations for the map region between the bottom-left corner of the top bar
     * and the top-right corner of the time ruler, for the ruler's selected year. Does nothing
     * while finishing or while refresh is off.
     */
    public final void requestVisibleData() {
        if(isFinishing())return;
        if(!canRefresh)return;
        Rect rect = new Rect();
        mapContainer.getGlobalVisibleRect(rect);
        // Screen points are turned into coordinates through the map projection; latitude and
        // longitude are narrowed to float for the request.
        PointF pointTopright = new PointF(rect.left, rect.bottom);
        LatLng northWest = mapController.getMapboxMap().getProjection().fromScreenLocation(pointTopright);
        timeRulerView.getGlobalVisibleRect(rect);
        PointF pointBottomLeft = new PointF(rect.right, rect.top);
        LatLng southEast = mapController.getMapboxMap().getProjection().fromScreenLocation(pointBottomLeft);
        mapController.getMapView().getGlobalVisibleRect(rect);
        // Annotations are cleared before the request; the reply reloads them through
        // updateRecommendList.
        recommendNodeHelper.clear();
        viewModel.requestRecommendNodes(
                timeRulerView.getSelectedYear(),
                (float) northWest.getLatitude(),
                (float) northWest.getLongitude(),
                (float) southEast.getLatitude(),
                (float) southEast.getLongitude()
        );
    }

    /**
     * bindToLifecycle ties the subscription to the activity, and errors are swallowed.
     */
    public final void loadRecommendList() {
        new TimeMapPresenter().loadHotWordSuggestions()
                .compose(bindToLifecycle())
                .subscribe(this::setSearchResults, throwable -> { });
    }

    /**
     * Renders an offscreen share card with a year title, the selected area's name and summary when
     * there is one, and a map snapshot. Returns null when there is no map helper or the year is 0.
     */
    @SuppressLint("SetTextI18n")
    private Bitmap createShareBitmap() {
        // 1.1 判空
        if (mapEventHelper == null || mapEventHelper.getYear() == 0) {
            return null;
        }

        // 1.2 加载分享视图
        MapShareNewBinding shareBinding = MapShareNewBinding.inflate(
                getLayoutInflater(),
                bind.getRoot(),
                false
        );

        // 1.3 设置标题
        if (selectedArea == null) {
            // Without an area the summary text is hidden and the default summary group shown; with
            // one, the reverse.
            shareBinding.txtTitle.setText("当前为" + mapEventHelper.getYear() + "年地图");
            shareBinding.txtSummary.setVisibility(View.GONE);
            shareBinding.groupSummaryDefault.setVisibility(View.VISIBLE);
        } else {
            shareBinding.txtTitle.setText(
                    "当前为" + mapEventHelper.getYear() + "年地图（" + selectedArea.getTerritoryName() + "）"
            );
            shareBinding.txtSummary.setVisibility(View.VISIBLE);
            shareBinding.txtSummary.setText(selectedArea.getEntrySummary());
            shareBinding.groupSummaryDefault.setVisibility(View.GONE);
        }

        // 1.4 将地图快照添加到视图
        shareBinding.mapSnapshot.setImageBitmap(mapController.getHost().getSnapshot());

        // 1.5 转换为分享的Bitmap
        return ViewExtensionsKtKt.createViewBitmap(shareBinding.getRoot());
    }

    @Override
    public void hideLoading() {
        slidingPanel.hideLoading();
    }

    /**
     * Rights are fetched again on login and on logout.
     */
    @Override
    public void onUserLogin(UserInfo userInfo) {
        purchaseViewModel.refreshPurchasedStatus();
    }

    @Override
    public void onUserLogout() {
        purchaseViewModel.refreshPurchasedStatus();
    }



    /**
     * One handler for the close, search and share views, told apart by id.
     */
    public void onViewClicked(View v) {
        if (v.getId() == R.id.img_close) {

            // With an area selected, close clears it without the panel cancel event and logs a top
            // bar cancel instead; otherwise it acts as back.
            if (selectedArea != null) {
                AnalysisApi.clickModItem(this, "topBar", "cancel", "areaID", selectedArea.getOid(), "mapID", String.valueOf(mapEventHelper.getYear()));
                clearAreaSelection(false);
            } else {
                AnalysisApi.clickModItem(this, "topBar", "back");
                onBackPressed();
            }
        } else if (v.getId() == R.id.searchLayout) {
            AnalysisApi.clickModItem(this, "topBar", "search");
            PurchasedSituation situation = purchaseViewModel.getPurchasedSituation().getValue();
            boolean canUsed = false;
            if(situation != null)canUsed = situation.isCanUsed();
            // Search needs rights; without them, or before the status loads, the purchase panel
            // opens.
            if(!canUsed){
                showPurchasePanel();
            }else{
                // Passes request code 11 and the hot-word list.
                BigMapSearchActivity.actionStart(this, 11, searchResults);
            }
        } else if (v.getId() == R.id.img_func) {
            AnalysisApi.exposeEvent(this, "topBar", "sharePanel");
            PurchasedSituation situation = purchaseViewModel.getPurchasedSituation().getValue();
            boolean canUsed = false;
            if(situation != null)canUsed = situation.isCanUsed();
            int year = mapEventHelper.getYear();
            // Share follows the cover rule: without rights only years 700 to 800 can be shared.
            if(!canUsed && (year < 700 || year > 800)){
                showPurchasePanel();
            }else{
                // Copied into a final local because canUsed is reassigned above and the anonymous
                // item can capture only effectively final variables.
                final boolean canUsedStatus = canUsed;
                Bitmap bitmap = createShareBitmap();
                ShareMedia media = ShareMedia.builder(ShareMedia.TYPE.IMAGE).bitmap(bitmap).build();
                ShareRequest shareRequest = new ShareRequest(media);
                // The content title joins the area name, empty when none, with the year and no
                // separator.
                ShareDialogBuilder.forActivity(this)
                        .addContentWithTitle(ContentType.TERRITORY_TIMEMAP, "", (selectedArea == null ? "" : selectedArea.getTerritoryName()) + mapEventHelper.getYear())
                        .addShareChannels(shareRequest, "areaID", selectedArea == null ? "" : selectedArea.getOid(), "mapID", String.valueOf(mapEventHelper.getYear()))
                        .addImageItem(AppConstants.StoragePaths.publicDir, String.valueOf(System.currentTimeMillis()), bitmap)
                        .addItem(new ActionItem() {

                            @Override
                            public int getIconRes() {
                                return R.drawable.icon_chronology_rights_bubble;
                            }

                            @Override
                            public void onBindView(ImageView icon, TextView title, SharePanel panel) {
                            }

                            @Override
                            public void onClick(View itemView, SharePanel panel) {

                                // Status is 1 when the user had rights as the share panel opened,
                                // 0 otherwise.
                                String status = "0";
                                if(canUsedStatus){
                                    status = "1";
                                }

                                AnalyticsExtensionsKt.trackClick(AnalysisApi.Companion, "", "myRights", "status", status);
                                // Only logged-in users get the rights dialog; others are sent to
                                // login and the share panel is not dismissed here.
                                if (UserSession.getInstance().isLoggedIn()) {
                                    panel.dismiss();
                                    showRightsDialog();
                                } else {
                                    AuthActivity.actionStartToAuth(BigMapActivity.this);
                                }
                            }

                            @Override
                            public String getTitle() {
                                return ResUtils.getString(R.string.my_rights);
                            }

                            @Override
                            public int getType() {
                                return 1;
                            }
                        })
                        .showAtWithFlag(bind.imgFunc, true);
            }
        }
    }

    /**
     * A cover tap is logged and opens the purchase panel.
     */
    private void onMaskLayerClicked(View v) {
        AnalysisApi.clickModItem(this, "map", "maskLayer");
        showPurchasePanel();
    }

    /**
     * Full-screen popup with the privilege text, left blank when no situation is loaded; outside
     * touch is turned off and the close button dismisses it.
     */
    public final void showRightsDialog() {
        RightsToolDialogBinding binding = RightsToolDialogBinding.inflate(getLayoutInflater(), bind.getRoot(), false);
        PurchasedSituation value = purchaseViewModel.getPurchasedSituation().getValue();
        if(value != null){
            binding.txt.setText(value.getPrivilegeText());
        }
        PopupWindowHelper helper = new PopupWindowHelper.Builder(this, -1, -1)
                .setContentView(binding.getRoot())
                .setFocusable3(true)
                .setOutsideTouchable(false)
                .setDimAlpha(1f)
                .build();
        helper.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        binding.close.setOnClickListener(v -> {
            helper.handleDismiss();
        });
    }

    /**
     * Back is handled by the proxy with the purchase view model, and super is not called here.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    public void onBackPressed() {
        BigMapComposeKt.onBackPressedProxy(this,purchaseViewModel);
    }

    /**
     * Resets camera padding to zero at the current center and zoom first. A null array collapses
     * unconditionally; otherwise the panel collapses only if the current state equals a given one.
     * Example: with PARTIAL current, passing FULL leaves it open and passing PARTIAL collapses it
     * to HIDDEN.
     */
    public void updatePanelState(@PanelState int ...states){
        mapController.emitCameraUpdate(
                new CameraUpdate2.CameraUpdateBuilder()
                        .center(mapController.getCameraPosition())
                        .zoom(mapController.getCameraZoom())
                        .paddingLeft(0)
                        .paddingRight(0)
                        .paddingBottom(0)
                        .paddingTop(0)
                        .build()
        );
        // Only an explicit null array reaches this branch; a call with no arguments gives an empty
        // array and changes nothing but the padding.
        if(states == null){
            slidingPanel.setPanelState(SimpleSlidingPanel.STATE_COLLAPSED, 1f, SimpleSlidingPanel.ANIM_SLIDE,
                    120L, null);

            panelState = PanelState.HIDDEN;
            return;
        }
        for(int s:states){
            if(panelState == s){
                slidingPanel.setPanelState(SimpleSlidingPanel.STATE_COLLAPSED, 1f, SimpleSlidingPanel.ANIM_SLIDE,
                        120L, null);

                panelState = PanelState.HIDDEN;
                return;
            }
        }
    }

    /**
     * Outside SEARCH mode both this screen and the search screen are closed through the tracker;
     * in SEARCH mode only this activity finishes.
     */
    public void finishOrCloseSearch() {
        if (mode != MapMode.SEARCH) {
            ActivityTracker.getInstance().finishActivity(BigMapSearchActivity.class);
            ActivityTracker.getInstance().finishActivity(BigMapActivity.class);
        } else {
            finish();
        }
    }

    public final void refreshViewModel() {
        viewModel.refreshAll();
    }

    /**
     * Refresh action handed to the trial bar.
     */
    public final Unit refreshPurchaseStatus(){
        purchaseViewModel.refreshPurchasedStatus();
        return null;
    }

    public final void refreshDefaultData() {
        viewModel.refreshArea();
    }

    /**
     * Does nothing when no area is selected. Otherwise clears highlights, resets the back icon and
     * collapses an area panel; the flag only decides whether the cancel event is logged.
     */
    public final void clearAreaSelection(boolean callback) {
        if (selectedArea != null) {
            if (callback) {
                AnalysisApi.clickModItem(this, "mapArea", "cancel", "areaID", selectedArea.getOid(), "mapID", String.valueOf(mapEventHelper.getYear()));
            }
            selectedArea = null;
            mapStyleHelper.clearAll(true);
            backImage.setImageResource(R.drawable.back_bigmap);
            updatePanelState(initialPanelState);
        }
    }

    public final void showHideRecommendToast() {
        AHToastUtils.showFormattedResToast(R.string.hideMapRecommendTip);
    }

    public final void showMapRecommendToast() {
        AHToastUtils.showFormattedResToast(R.string.showMapRecommendTip);
    }

    public final void showRefreshAlreadyToast() {
        AHToastUtils.showFormattedResToast(R.string.mapRecommendRefreshAlready);
    }

    /**
     * Each status change re-evaluates the map cover and the trial bar.
     */
    public final void onPurchaseChanged(PurchasedSituation data) {
        updateFuncButtonVisibility();
        updateTrialCountdown();
    }


    /**
     * Pending delayed analytics are dropped so the handler callback cannot run after destroy.
     */
    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public final void onPaymentResult(PayResult payResult){
        purchaseViewModel.refreshPurchasedStatus();
    }

    public final void onRedeemResult(RedeemCodeListResult.RedeemResult redeemResult){
        purchaseViewModel.refreshPurchasedStatus();
    }

    @Override
    public void onMapTypeChanged(int zoom) {
        super.onMapTypeChanged(zoom);
    }

    /**
     * Lifts the tip container just above the tip text plus 4 dp, the same result onPanelSlide
     * gives when the panel adds nothing.
     */
    public final void updateTipPosition() {
        // anchor view 的绝对坐标
        int[] loc = new int[2];
        yearTipText.getLocationOnScreen(loc);
        int screenHeight = ResUtils.getScreenHeight();
        float bottomMargin = screenHeight - loc[1];
        float tipMargin = ResUtils.roundDpToPx(4);
        float height =  bottomMargin + tipMargin;
        mapTipContainer.setTranslationY(-height);
    }


    /**
     * Range callback of yearRangeDebouncer. Example: 1200 and 1250 show the formatted range, while
     * 1200 and 1200 hide the tip.
     */
    public final Unit updateYearTip(Integer minYear,Integer maxYear){
        if(minYear.equals(maxYear)) {
            yearTipText.setVisibility(View.INVISIBLE);
        }else {
            yearTipText.setVisibility(View.VISIBLE);
            yearTipText.setText(ResUtils.getFormattedString(R.string.noYearMapShowYearMap, minYear, maxYear));
        }
        return Unit.INSTANCE;
    }


    /**
     * Area candidate from a map tap; equality and hash use oid only, so an ArraySet keeps the
     * first name seen for each oid.
     */
    public static class AreaItem {
        public final String oid;
        public final String name;

        public static String getName(AreaItem item) {
            return item.name;
        }

        public static String getOid(AreaItem item) {
            return item.oid;
        }

        public AreaItem(String oid, String name) {
            this.oid = oid;
            this.name = name;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof AreaItem)) return false;
            AreaItem that = (AreaItem) o;
            return Objects.equals(oid, that.oid);
        }

        @Override
        public int hashCode() {
            // A null oid hashes to 0, matching equals, where two null oids are equal.
            return oid != null ? oid.hashCode() : 0;
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface TimeAxisType {
        int YEAR = 1;
        int MONTH = 2;
    }

    /**
     * Product rows in the purchase drawer; selectedProduct is compared by reference to mark the
     * chosen row.
     */
    public static class ProductAdapter extends PreloadingRecyclerAdapter<PurchasedSituation.Products> {

        public PurchasedSituation.Products selectedProduct = null;

        public ProductAdapter() {
            super(R.layout.item_chronology_product);
        }

        @SuppressLint({"DefaultLocale", "SetTextI18n", "NotifyDataSetChanged"})
        @Override
        public void viewBindData(RecyclerViewHolder viewHolder, PurchasedSituation.Products data, int position) {
            ChronologyProductItemBinding itemBind = ChronologyProductItemBinding.bind(viewHolder.itemView);
            itemBind.txtName.setText(data.getName());

            ImageViewExtensionsKt.loadImageWithPlaceholder(itemBind.imgTag, data.getSaleIcon(), new ColorDrawable());
            // The price is divided by 100 and shown with two decimals, so 1990 becomes 19.90.
            itemBind.txtSalePrice.setText(String.format("%.2f",data.getSalePrice()/100.0F));

            String time;
            // Codes 1 to 4 add a per-week, per-month, per-quarter or per-year suffix; any other
            // code adds none.
            switch (data.getProductTime()){
                case 1:
                    time = "/周";
                    break;
                case 2:
                    time = "/月";
                    break;
                case 3:
                    time = "/季";
                    break;
                case 4:
                    time = "/年";
                    break;
                default:
                    time = "";
            }
            itemBind.txtProductTime.setText(time);

            if(data.isHasDiscount()){
                itemBind.groupOriginPrice.setVisibility(View.VISIBLE);
                itemBind.txtOriginPrice.setText("¥" + String.format("%.2f",data.getOriginPrice()/100.0F));
                // ORs in the strike-through flag so the paint's other flags are kept.
                itemBind.txtOriginPrice.getPaint().setFlags(itemBind.txtOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }else{
                itemBind.groupOriginPrice.setVisibility(View.GONE);
            }

            // Selection is by reference, so only the exact object in selectedProduct is marked.
            itemBind.getRoot().setSelected(data == selectedProduct);

            itemBind.getRoot().setOnClickListener(v -> {
                onProductClicked(data,v);
            });
        }

        /**
         * Clicks on the selected row are ignored; otherwise the choice is logged and stored, and
         * every row is rebound so the old row loses its mark.
         */
        public final void onProductClicked(PurchasedSituation.Products p, View v){
            if(v.isSelected())return;
            AnalyticsExtensionsKt.trackClick(
                    AnalysisApi.Companion,
                    "purchasedWindow",
                    "mapGoods",
                    "productId",
                    String.valueOf(p.getId())
            );
            selectedProduct = p;
            notifyDataSetChanged();
        }

    }

}

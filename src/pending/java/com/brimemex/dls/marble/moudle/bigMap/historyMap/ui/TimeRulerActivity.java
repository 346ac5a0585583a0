/*
 * Hosts a map screen with a time ruler, a sliding bottom panel, a search menu and a right-hand
 * drawer for filters and map layers, and loads history nodes for the part of the map the controls
 * leave uncovered. Callers enter through actionStart or actionStartFromBottom; the startMode and
 * isFromBottom extras they set are read back in initDatas and decide the layer status, the visible
 * buttons, the back icon and the exit animation. initDatas also creates the TimeRulerPresenter,
 * and the click, feature and camera callbacks here read and change its fields: current year, node
 * lists, selected node and last camera position. Camera idle events (mode 1 only) and scheduleSync
 * both lead to requestVisibleNodes, which turns two screen corners into a lat/lng box. Tapping a
 * node opens NodeEntryFragment in the panel, and tapping a territory loads TerritoryInfo into that
 * same panel.
 */
package com.brimemex.dls.marble.moudle.bigMap.historyMap.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratelor.dls.marble.R;
import com.mapbox.geojson.Feature;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.bratelor.dls.marble.baseui.viewgroup.simpleSlidingPanel.SimpleSlidingPanel;
import com.brimemex.dls.marble.mapbox.scale.MapBoxScaleView;
import com.brimemex.dls.marble.moudle.bigMap.filterOrLocation.FilterOrLocationMapActivity;
import com.brimemex.dls.marble.moudle.bigMap.historyMap.customView.TimeRulerLayout;
import com.brimemex.dls.marble.moudle.bigMap.historyMap.ui.subUI.SearchMenu;
import com.brimemex.dls.marble.moudle.bigMap.historyMap.ui.subUI.TImeRulerFilterFragment;
import com.brimemex.dls.marble.moudle.bigMap.historyMap.ui.subUI.TerritoryInfoFragment;
import com.brimemex.dls.marble.moudle.bigMap.infoMap.ui.NodeEntryFragment;
import com.brimemex.dls.marble.moudle.country.main.ui.pub.MapLayersControl;
import com.brimemex.dls.marble.moudle.timemap.timemap.ui.TimeMapBaseActivity;

import app.helper.AppUtils;
import app.main.lib.core.common.anim.listener.AnimationCallback;
import com.brimemex.dls.marble.common.analysis.Analytics;
import app.util.ResUtils;
import com.bratelor.dls.marble.basesdk.utils.softinput.KeyboardStatusDetector;
import app.main.lib.core.module.map.history.data.entity.FilterGroup;
import app.main.lib.core.module.map.history.data.entity.TerritoryInfo;
import app.main.lib.core.module.map.history.presenter.AreaNodesObserver;
import app.main.lib.core.module.map.history.presenter.TerritoryInfoObserver;
import app.main.lib.core.module.map.history.presenter.TimeRulerPresenter;
import app.main.lib.core.module.map.history.view.LocationPermissionCallback;
import app.main.lib.core.module.map.history.view.YearChangeListener;
import app.main.lib.core.module.map.history.view.panel.TerritoryPanelCallback;
import app.main.lib.core.module.map.info.contract.NodeEntryContract;
import app.main.lib.core.module.map.shared.HistoryMapView;
import app.main.lib.core.module.map.shared.MapDataSource;
import app.main.lib.core.module.map.shared.model.node.HistoryNode;
import app.main.lib.core.module.mapkit.engine.camera.CameraOptions;
import app.main.lib.core.module.mapkit.engine.camera.MapLayerStatus;
import app.main.lib.core.module.mapkit.engine.model.entity.MapEntity;
import app.main.lib.core.module.mapkit.engine.model.geo.GeoPoint;
import app.main.lib.core.module.mapkit.ui.presenter.BaseMapPresenter;
import app.main.lib.core.module.mapkit.ui.widget.TextYearSwitcher;
import app.main.lib.core.module.mapkit.ui.widget.YearSwitcher;
import app.main.lib.core.module.stats.ActionRecorder;
import app.main.lib.core.module.task.queue.QueueTask;
import app.main.lib.core.module.task.queue.TaskQueue;

import java.util.List;
import java.util.concurrent.BlockingQueue;

import s2.l.a.i;
import s2.l.a.r;

/**
 * 包含地图、时光尺。
 */
@Deprecated
public class TimeRulerActivity extends TimeMapBaseActivity implements HistoryMapView, NodeEntryContract.Host {

    /**
     * Created in initViews around tvGartero; onMapReady attaches its YearChangeListener without a
     * null check, so initViews must have run first.
     */
    public YearSwitcher yearController; // 年切换控件

    @BindView(R.id.img_back)
    public ImageView img_back; // 返回之前界面按钮
    @BindView(R.id.img_all_screen)
    public ImageView imgAllScreen; // 全屏按钮
    @BindView(R.id.img_location)
    public ImageView imgLocation; // 定位按钮
    @BindView(R.id.img_refresh)
    public ImageView imgRefresh; // 刷新按钮
    @BindView(R.id.tv_garteRo)
    public TextView tvGartero; // 年切换数字

    /**
     * The bottom edge of this bar is the upper edge of the area searched for nodes (see
     * getUpperLeftLatLng), and its measured height feeds getTopBarOffset.
     */
    @BindView(R.id.layout_topArea)
    public ViewGroup layout_topArea; // 上面一条边的View.
    @BindView(R.id.layout_bottomArea)
    public ViewGroup layout_bottomArea;

    @BindView(R.id.mapbox_scale)
    public MapBoxScaleView mapBoxScaleView;

    /**
     * Content panel that holds either the node entry or the territory info fragment; state 1 is
     * the one collapsePanel requests, and state 2 is used when content is shown.
     */
    @BindView(R.id.ssp_timeruler)
    public SimpleSlidingPanel ssp;
    @BindView(R.id.dl_historymap)
    public DrawerLayout drawerLayout;
    @BindView(R.id.searchMenu)
    public SearchMenu searchMenu;
    @BindView(R.id.view_search_menu_mock)
    public View vSearchMenuMock;
    /**
     * Its status follows the existing comments in handleMapTap: 0 fully expanded, 1 half expanded,
     * 2 fully folded (set by the full-screen button).
     */
    @BindView(R.id.timeruler_layout)
    public TimeRulerLayout timeRulerLayout;
    @BindView(R.id.history_map_layers)
    public MapLayersControl mapLayersControl;
    /**
     * Looked up from the layout in initViews; its confirmListener decides whether to open
     * FilterOrLocationMapActivity.
     */
    public TImeRulerFilterFragment timeFilterFragment;
    public KeyboardStatusDetector keyboardDetector;
    /**
     * Assigned in initDatas; some methods null-check it, while commitPendingNodes, onFeatureClick,
     * onPause and onMapReady dereference it directly.
     */
    public TimeRulerPresenter presenter = null;
    /**
     * One instance is reused: it is put into the panel in initViews and put back each time
     * showTerritoryInfo finishes its panel animation.
     */
    public TerritoryInfoFragment territoryInfoFragment = new TerritoryInfoFragment();
    /**
     * Derived from startMode in initDatas: mode 0 gives MapLayerStatus.create(1), and any other
     * mode gives create(2). It is then handed to mapLayersControl.
     */
    public MapLayerStatus mapLayerStatus;

    /**
     * Only 0 and 1 change the button visibility in initViews and the page name in pageShow; any
     * other value leaves the layout defaults and tracks nothing.
     */
    public int startMode; // 开启模式 0=过滤模式  1=时光尺操作模式.
    /**
     * Chooses the back icon in initViews and which exit animation onFinish plays.
     */
    public boolean fromBottom;

    /**
     * When false, the next camera idle event only sets it to true and loads nothing. This skips
     * the first idle after start and the idle that follows the camera move in showNodeEntry.
     */
    public boolean cameraReady = false;
    /**
     * Makes scheduleSync drop repeat calls until the queued task has run.
     */
    public boolean syncPending = false; // 是否已提交区域数据加载任务

    /**
     * Panel state recorded by the full-screen button, restored in handleMapTap when the ruler
     * leaves the fully folded status.
     */
    public int savedPanelState;

    // 按当前可见区域加载节点
    private void requestVisibleNodes() {
        // Does nothing when the presenter is missing. Otherwise the box is taken from the two
        // corner LatLngs, each narrowed to float, and passed with the current year to the data
        // source; results go to AreaNodesObserver, bound to the presenter view's lifecycle.
        TimeRulerPresenter presenter = this.presenter;
        if (presenter != null) {
            float top = (float) getUpperLeftLatLng().getLatitude();
            float left = (float) getUpperLeftLatLng().getLongitude();
            float bottom = (float) getLowerRightLatLng().getLatitude();
            float right = (float) getLowerRightLatLng().getLongitude();
            // For this one map type value no area load is made; the refresh button checks the same
            // value and shows a toast instead.
            if (presenter.mapType != 784334851) {
                ((MapDataSource) presenter.model).loadNodesInArea(presenter.currentYear, top, left, bottom, right)
                        .i(AppUtils.bindLifecycle(presenter.view))
                        .e(new AreaNodesObserver(presenter));
            }
        }
    }

    /**
     * Fades the top bar, the three right-hand buttons, the search menu and the scale bar to alpha
     * 0 over the given milliseconds; fadeControls is the reverse.
     */
    private void hideControls(int duration) {
        ViewGroup layout_topArea = this.layout_topArea;
        long durationMs = duration;
        AppUtils.animateAlpha(layout_topArea, 0.0F, durationMs);
        AppUtils.animateAlpha(imgAllScreen, 0.0F, durationMs);
        AppUtils.animateAlpha(imgLocation, 0.0F, durationMs);
        AppUtils.animateAlpha(imgRefresh, 0.0F, durationMs);
        AppUtils.animateAlpha(searchMenu, 0.0F, durationMs);
        AppUtils.animateAlpha(mapBoxScaleView, 0.0F, durationMs);
    }

    /**
     * Slide-in entry; the transition override needs an Activity, so from any other Context the
     * activity starts with the default animation. onFinish plays the matching left_in/right_out
     * exit.
     */
    public static void actionStart(Context context, int mode) {
        Intent intent = new Intent(context, TimeRulerActivity.class);
        intent.putExtra("startMode", mode);
        intent.putExtra("isFromBottom", false);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.right_in, R.anim.left_out);
        }
    }

    /**
     * Same extras, but isFromBottom is true, so the screen slides up and later leaves with
     * bottom_out and shows the cancel icon.
     */
    public static void actionStartFromBottom(Context context, int mode) {
        Intent intent = new Intent(context, TimeRulerActivity.class);
        intent.putExtra("startMode", mode);
        intent.putExtra("isFromBottom", true);
        context.startActivity((intent));
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.bottom_in, R.anim.donothing);
        }
    }

    @Override
    public int getContentViewID() {
        return R.layout.activity_historymap;
    }

    @Override
    public int getTopbarID() {
        // Returns 0 in place of a top bar view id.
        return 0;
    }

    @Override
    public int getMapViewId() {
        return R.id.mapview_historymap;
    }

    @Override
    public int getPanelLayoutId() {
        return R.id.ssp_timeruler;
    }

    @Override
    public int getTopBarOffset() {
        // Measured height of the top bar plus the status bar height; for example 120 px + 72 px
        // gives 192. It is only meaningful after layout, because the measured height is 0 before
        // that.
        return layout_topArea.getMeasuredHeight() + AppUtils.getStatusBarHeight(this);
    }

    /**
     * The screen point uses the left edge of the refresh button as x and the top edge of the time
     * ruler as y, so the area ends above the ruler and left of the button column. It is projected
     * through the map, which must already be loaded.
     */
    public LatLng getLowerRightLatLng() {
        Rect rectf = new Rect();
        timeRulerLayout.getGlobalVisibleRect(rectf);
        // Despite the local names, these hold screen pixel coordinates: y here, x below. The same
        // Rect is reused for the second view.
        int latitude = rectf.top;

        imgRefresh.getGlobalVisibleRect(rectf);
        int longitude = rectf.left;

        PointF point = new PointF(longitude, latitude);
        return mapHolder.map.getProjection().fromScreenLocation(point);
    }

    /**
     * Projects the bottom-left corner of the top bar, so the searched area starts just under the
     * bar.
     */
    public LatLng getUpperLeftLatLng() {
        Rect rectf = new Rect();
        layout_topArea.getGlobalVisibleRect(rectf);
        int latitude = rectf.bottom;
        int longitude = rectf.left;
        PointF point = new PointF(longitude, latitude);
        return mapHolder.map.getProjection().fromScreenLocation(point);
    }

    /**
     * The keyboard is hidden before a new NodeEntryFragment replaces the panel content; the
     * fragment reports back to this activity through its listener.
     */
    @Override
    public void showNodeEntry(HistoryNode historyNode) {
        AppUtils.hideSoftInput(ssp.getWindowToken());

        NodeEntryFragment entryFragment = NodeEntryFragment.newInstance(historyNode);
        entryFragment.listener = this;
        ssp.setContentFragment(getSupportFragmentManager(), entryFragment,
                new NodeEntryFragment.PanelCallback(entryFragment));
        // Same duration as fadeControls(120), so the panel opens while the controls come back.
        ssp.setPanelState(2, 0.5f, 286331153, 120L, null);
        fadeControls(120);
        // A fully folded ruler (status 2) is brought back to half expanded, so the panel and ruler
        // are not left in full-screen mode.
        if (timeRulerLayout.getTimeRulerStatus() == 2) {
            timeRulerLayout.setTimeRulerStatus(1);
        }
        // Cleared before the 400 ms move, so the camera idle that ends this move is swallowed by
        // onCameraIdle and no area reload replaces the nodes while the entry is shown.
        cameraReady = false;
        CameraOptions.Builder builder = new CameraOptions.Builder();
        builder.target = historyNode.getPosition();
        builder.duration = 400;
        moveCamera(new CameraOptions(builder));
    }

    /**
     * Animates every control that hideControls fades back to full opacity over the given
     * milliseconds.
     */
    public final void fadeControls(int duration) {
        ViewGroup layout_topArea = this.layout_topArea;
        long durationMs = duration;
        AppUtils.animateAlpha(layout_topArea, 1.0F, durationMs);
        AppUtils.animateAlpha(imgAllScreen, 1.0F, durationMs);
        AppUtils.animateAlpha(imgLocation, 1.0F, durationMs);
        AppUtils.animateAlpha(imgRefresh, 1.0F, durationMs);
        AppUtils.animateAlpha(searchMenu, 1.0F, durationMs);
        AppUtils.animateAlpha(mapBoxScaleView, 1.0F, durationMs);
    }

    @Override
    public void resetFilter() {
        // Clears the selection on slidingPanel by passing index -1.
        slidingPanel.setSelection(-1);
    }


    @Override
    public void showTerritoryInfo(TerritoryInfo info) {
        // The territory fragment and its data are put in only in onAnimationEnd, once the panel
        // has reached state 2.
        ssp.setPanelState(2, 0.5f, 286331153, 120L, new AnimationCallback() {
            @Override
            public void onAnimationStart() {

            }

            @Override
            public void onAnimationEnd() {
                ssp.setContentFragment(getSupportFragmentManager(), territoryInfoFragment,
                        new TerritoryPanelCallback(territoryInfoFragment));
                territoryInfoFragment.setTerritoryInfo(info);
            }
        });
        fadeControls(120);
        if (timeRulerLayout.getTimeRulerStatus() == 2) {
            timeRulerLayout.setTimeRulerStatus(1);
        }
    }

    @Override
    public void showRefreshing() {
        // Refresh feedback puts slidingPanel into state 1 over 200 ms.
        slidingPanel.setPanelState(1, 200L);
    }

    @Override
    public void setTimeRulerProgress(int progress) {
        timeRulerLayout.setProgress(progress, false);
    }

    @Override
    public void collapsePanel() {
        ssp.setPanelState(1, 0.5f, 286331153, 120L, null);
    }

    @Override
    public void hideTimeline() {
        slidingPanel.hide();
    }

    @Override
    public void commitPendingNodes() {
        // Applies a batch that the refresh button held back while rendering. A null pendingNodes
        // means nothing is waiting; otherwise the rendered nodes are cleared before the new list
        // is drawn.
        TimeRulerPresenter presenter = this.presenter;
        List<HistoryNode> pendingNodes = presenter.pendingNodes;
        if (pendingNodes != null) {
            presenter.nodes = pendingNodes;
            presenter.pendingNodes = null;
            presenter.clearRenderedNodes();
            presenter.renderNodes();
        }
    }

    @Override
    public boolean handleMapTap(LatLng position) {
        if (ssp.getPanelState() != 1) {
            ssp.setPanelState(1, 0.5f, 286331153, 120L, null);
        } else {
            int status = timeRulerLayout.getTimeRulerStatus();
            switch (status) {
                case 0:// 全展开
                    timeRulerLayout.setTimeRulerStatus(1);
                    break;
                case 1:// 半展开
                    BaseMapPresenter presenter = this.presenter;
                    if (presenter != null) {
                        presenter.resetSelection();
                    }
                    break;
                case 2:// 全折叠
                    // Leaving full screen restores the panel state saved by the full-screen
                    // button.
                    slidingPanel.setPanelState(savedPanelState, 200L);
                    timeRulerLayout.setTimeRulerStatus(1);
                    break;
            }
        }
        return true;
    }

    @Override
    public int getPartialPanelHeight() {
        return ssp.getPanelPartialStateHeight();
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        startMode = getIntent().getIntExtra("startMode", 0);
        fromBottom = getIntent().getBooleanExtra("isFromBottom", false);
        if (startMode == 0) {
            mapLayerStatus = MapLayerStatus.create(1);
        } else {
            mapLayerStatus = MapLayerStatus.create(2);
        }
        presenter = new TimeRulerPresenter(this);
        addPresenter(presenter);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The filter fragment declared in the layout under fragment_filter is fetched from the
        // support fragment manager and cast.
        timeFilterFragment = (TImeRulerFilterFragment) getSupportFragmentManager().b(R.id.fragment_filter);
        // flag stays true while every group so far has no values; the first group with values sets
        // it false for good. For example, [empty, {a}] opens FilterOrLocationMapActivity and
        // [empty, empty] does not. The drawer closes in every case, including an empty list.
        timeFilterFragment.confirmListener = list -> {
            if (!list.isEmpty()) {
                boolean flag = true;
                for (Object item : list) {
                    FilterGroup filterInfo = (FilterGroup) item;
                    if (flag && filterInfo.getValues().isEmpty()) {
                        continue;
                    }
                    flag = false;
                }
                if (!flag) {
                    FilterOrLocationMapActivity.actionStart(TimeRulerActivity.this, list);
                }
            }
            drawerLayout.closeDrawer(Gravity.RIGHT);
        };
        yearController = new TextYearSwitcher(tvGartero);
        // The filter fragment goes through a fragment transaction here; onDrawerClosed repeats the
        // same transaction each time the drawer closes.
        i fragmentManager = (i) getSupportFragmentManager();
        r transaction = new s2.l.a.a(fragmentManager);
        transaction.k(timeFilterFragment);
        transaction.h();
        // init views
        mapBoxScaleView.setVisibility(View.INVISIBLE);
        // The status bar is made transparent, which is why getTopBarOffset adds the status bar
        // height.
        AppUtils.setupTransparentStatusBar(getWindow());
        // Screens opened from the bottom get a cancel icon; the others get a back arrow.
        img_back.setImageResource(fromBottom ? R.drawable.cancle_solid : R.drawable.back_black_square);
        // mapLayerControlListener Init.
        mapLayersControl.setOnLayerControlChangeListener(new MapLayersControl.OnLayerControlChangeListener() {
            @Override
            public void onSwitchChanged(boolean value) {
                layerManager.setLayerEnabled(value);
            }

            @Override
            public void onLayerSelected(int value) {
                layerManager.setLayerType(value);
            }
        });
        mapLayersControl.setMapLayerStatus(mapLayerStatus);
        // The detector is shared with the time ruler layout.
        keyboardDetector = AppUtils.createKeyboardDetector(this, null);
        timeRulerLayout.setKeyboardStatusDetector(keyboardDetector);
        // 禁止右边滑动.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // A fully expanded ruler is folded to half when the drawer opens.
                if (timeRulerLayout.getTimeRulerStatus() == 0) {
                    timeRulerLayout.setTimeRulerStatus(1);
                }
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // The layer control is shown by the map-layer button and hidden again here.
                mapLayersControl.setVisibility(View.INVISIBLE);
                i fragmentManager = (i) getSupportFragmentManager();
                r transaction = new s2.l.a.a(fragmentManager);
                transaction.k(timeFilterFragment);
                transaction.h();
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
        timeRulerLayout.setListener(new TimeRulerLayout.Listener() {
        });
        ssp.setContentFragment(getSupportFragmentManager(), territoryInfoFragment,
                new TerritoryPanelCallback(territoryInfoFragment));
        ssp.setPanelStateListener(new SimpleSlidingPanel.PanelStateListener() {
            @Override
            public void onPanelSlide(float slideOffset, int panelState) {
                // The panel's visible height is capped at its partial height. The scale bar's room
                // is the parent height minus its bottom, that height and 16 dp. For example, 1000
                // - 950 - 200 - 48 = -198 moves it up 198 px. A positive result is clamped to 0,
                // so the bar never moves down.
                float partialHeight = (float) ssp.getPanelPartialStateHeight();
                float panelHeight = (slideOffset * ssp.getHeight() > partialHeight) ? partialHeight :
                        (slideOffset * (float) ssp.getHeight());
                float paddingBottom = ResUtils.roundDpToPx(16f);
                float top = (float) ((View) mapBoxScaleView.getParent()).getHeight()
                        - (float) (mapBoxScaleView.getBottom()) - panelHeight - paddingBottom;
                float translation = Math.min(0f, top);
                mapBoxScaleView.setTranslationY(translation);
            }

            @Override
            public void onPanelStateChanged(int panelState) {
                // Once the panel reaches state 1, the selected node and its highlight are cleared,
                // unless the ruler is fully folded.
                if (panelState == 1) {
                    if (timeRulerLayout.getTimeRulerStatus() != 2) {
                        if (presenter != null) {
                            TimeRulerPresenter timeRulerPresenter = presenter;
                            timeRulerPresenter.selectedNode = null;
                            timeRulerPresenter.featureHelper.clearHighlight();
                            presenter.resetSelection();
                        }
                    }
                }
            }
        });
        searchMenu.setListener(new SearchMenu.Listener() {
        });
        // A covering view is shown while the search menu is open, and a tap on it collapses the
        // menu.
        searchMenu.setListenerShow(flag -> {
            if (flag) {
                vSearchMenuMock.setVisibility(View.VISIBLE);
            } else {
                vSearchMenuMock.setVisibility(View.INVISIBLE);
            }
        });
        vSearchMenuMock.setOnClickListener(
                (View view) -> searchMenu.collapse());

        drawerLayout.closeDrawers();

        // Mode 0 hides search and the three right-hand buttons, and mode 1 shows them; other
        // values keep the layout's own visibility.
        switch (startMode) {
            case 0:
                searchMenu.setVisibility(View.GONE);
                imgAllScreen.setVisibility(View.GONE);
                imgLocation.setVisibility(View.GONE);
                imgRefresh.setVisibility(View.GONE);
                break;
            case 1:
                searchMenu.setVisibility(View.VISIBLE);
                imgAllScreen.setVisibility(View.VISIBLE);
                imgLocation.setVisibility(View.VISIBLE);
                imgRefresh.setVisibility(View.VISIBLE);
                break;
        }

        // The scale bar is bound to the map view but stays invisible until it is shown elsewhere.
        mapBoxScaleView.bindMap(mapHolder.mapView);
    }

    /**
     * Only mode 1 positions the camera and listens for camera idle, so in mode 0 nodes are never
     * loaded by panning.
     */
    @Override
    public void onMapReady(MapboxMap map) {
        // 所有view准备好了
        yearController.setOnYearChangeListener(new YearChangeListener(this));
        if (startMode == 1) {
            CameraPosition lastPosition = presenter.lastCameraPosition;
            if (lastPosition == null) {
                CameraOptions.Builder builder = new CameraOptions.Builder();
                // With no earlier position from this presenter, the camera jumps instantly
                // (duration 0) to latitude 34.5, longitude 105.0.
                GeoPoint latLng = new GeoPoint(34.5, 105.0);
                builder.target = latLng;
                builder.duration = 0;
                moveCamera(new CameraOptions(builder));
            } else {
                map.setCameraPosition(lastPosition);
            }
            // 监听区域改变，调整数据.
            map.addOnCameraIdleListener(new MapboxMap.OnCameraIdleListener() {
                @Override
                public void onCameraIdle() {
                    // isRunning is cleared in onFinish, so idle events after leaving the screen do
                    // nothing, not even saving the position.
                    if (!BaseMapPresenter.isRunning) {
                        return;
                    }
                    if (cameraReady) {
                        requestVisibleNodes();
                    } else {
                        cameraReady = true;
                    }
                    // Saved on every idle, including skipped ones, and used as the start position
                    // the next time onMapReady runs with this presenter.
                    presenter.lastCameraPosition = map.getCameraPosition();
                }
            });
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        handleMapTap(latLng);
    }

    @Override
    public void onMapViewChanged(MapView view, int status, int changeReason) {

    }

    /**
     * In full screen a feature tap acts like a map tap. Otherwise tapping the already selected
     * node deselects it and collapses the panel, and tapping a new node selects it and opens its
     * entry.
     */
    @Override
    public void onFeatureSelected(Feature feature) {
        if (timeRulerLayout.getTimeRulerStatus() == 2) {
            handleMapTap(null);
            return;
        }
        if (presenter != null) {
            presenter.resetSelection();
            HistoryNode node = presenter.featureHelper.fromFeature(feature, HistoryNode.class);
            if (node != null) {
                if (node.equals(presenter.selectedNode)) {
                    // 用户再次点击已经选中的节点时，取消选中
                    presenter.selectedNode = null;
                    presenter.view.collapsePanel();
                    presenter.featureHelper.clearHighlight();
                } else {
                    presenter.selectedNode = node;
                    presenter.view.showNodeEntry(node);
                    MapEntity selectedNode = presenter.selectedNode;
                    if (selectedNode != null) {
                        presenter.featureHelper.featureMap.containsKey(selectedNode.getUniqueId());
                    }
                }
            }
        }
    }

    /**
     * Returning false while the ruler is fully folded leaves the click unhandled. Otherwise the
     * oid and title properties drive a territory load, and partial tells the observer whether the
     * panel was just collapsed by this click.
     */
    @Override
    public boolean onFeatureClick(LatLng point, Feature feature) {
        if (timeRulerLayout.getTimeRulerStatus() == 2) {
            return false;
        } else if (timeRulerLayout.getTimeRulerStatus() == 0) {
            timeRulerLayout.setTimeRulerStatus(1);
        }

        boolean partial = false;
        if (ssp.getPanelState() != 1) {
            partial = true;
            ssp.setPanelState(1,
                    0.5f, 286331153, 120L, null);
        }
        TimeRulerPresenter presenter = this.presenter;
        String oid = feature.getStringProperty("oid");
        String title = feature.getStringProperty("title");
        ActionRecorder.record();
        presenter.resetSelection();
        ((MapDataSource) presenter.model).loadTerritoryInfo(oid, title)
                .i(AppUtils.bindLifecycle(presenter.view))
                .e(new TerritoryInfoObserver(presenter, oid, feature, partial, point));
        return true;
    }

    /**
     * The camera target and zoom are stored as floats with the year under the time_ruler
     * preferences, but only once the presenter has a non-zero year.
     */
    @Override
    public void onPause() {
        super.onPause();
        // 保存地图上次的位置
        MapboxMap map = mapHolder.map;
        if (map != null) {
            CameraPosition cameraPosition = map.getCameraPosition();
            TimeRulerPresenter timeRulerPresenter = presenter;
            double latitude = cameraPosition.target.getLatitude();
            double longitude = cameraPosition.target.getLongitude();
            double zoom = cameraPosition.zoom;
            int year = timeRulerPresenter.currentYear;
            if (year != 0) {
                AppUtils.putInt("time_ruler",
                        "time_ruler_year", year);
                AppUtils.putFloat("time_ruler",
                        "time_ruler_lat", (float) latitude);
                AppUtils.putFloat("time_ruler",
                        "time_ruler_lng", (float) longitude);
                AppUtils.putFloat("time_ruler",
                        "time_ruler_zoom", (float) zoom);
            }
        }
    }

    /**
     * At most one task is queued at a time. It posts requestVisibleNodes to the main thread, is
     * not retried, and is offered only when the shared queue exists.
     */
    @Override
    public void scheduleSync() {
        if (syncPending) {
            return;
        }
        syncPending = true;
        TaskQueue taskQueue = TaskQueue.getInstance();
        QueueTask task = new QueueTask() {
            @Override
            public void execute() {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        requestVisibleNodes();
                    }
                });
                // The flag is cleared right after posting, on the queue's thread, so a new sync
                // can be queued before the posted load has run.
                syncPending = false;
            }

            @Override
            public boolean shouldRetry() {
                return false;
            }
        };
        BlockingQueue<QueueTask> queue = taskQueue.queue;
        if (queue != null) {
            queue.offer(task);
        }
    }

    @Override
    public void onPanelStateReset() {

    }

    /**
     * The static presenter flags are cleared before the base finish, so later camera idle
     * callbacks return early. The exit animation matches the entry chosen by fromBottom.
     */
    @Override
    public void onFinish() {
        AppUtils.hideSoftInput(timeRulerLayout.getWindowToken());
        BaseMapPresenter.isRendering = false;
        BaseMapPresenter.isRunning = false;
        super.onFinish();
        if (fromBottom) {
            overridePendingTransition(R.anim.donothing, R.anim.bottom_out);
        } else {
            overridePendingTransition(R.anim.left_in, R.anim.right_out);
        }
    }

    @Override
    public void onMapUnloaded() {

    }

    @OnClick({R.id.img_all_screen, R.id.img_back, R.id.img_location, R.id.img_mapLayer, R.id.img_refresh})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_all_screen:
                // Full screen folds the ruler, remembers the current panel state for handleMapTap,
                // and collapses the panel over 200 ms.
                timeRulerLayout.setTimeRulerStatus(2);
                savedPanelState = slidingPanel.getPanelState();
                slidingPanel.setPanelState(1, 200L);
                break;
            case R.id.img_location:
                // The location action runs through LocationPermissionCallback once fine location
                // permission is handled.
                requestPermission(new LocationPermissionCallback(this), "android.permission.ACCESS_FINE_LOCATION");
                break;
            case R.id.img_mapLayer:
                // opt panels
                if (timeRulerLayout.getTimeRulerStatus() == 0) {
                    timeRulerLayout.setTimeRulerStatus(1);
                }
                // The drawer can only be opened here because swiping is locked, and the layer
                // control is shown with it.
                drawerLayout.openDrawer(Gravity.RIGHT, true);
                mapLayersControl.setVisibility(View.VISIBLE);
                break;
            case R.id.img_refresh:
                final TimeRulerPresenter presenter = this.presenter;
                if (presenter != null) {
                    // This map type value refuses a refresh with a toast, as requestVisibleNodes
                    // refuses area loads.
                    if (presenter.mapType == 784334851) {
                        AppUtils.showToast(ResUtils.getString(R.string.do_not_hid));
                        return;
                    }
                    presenter.view.showRefreshing();
                    // The refresh feedback is shown even when there is no node source to page
                    // through.
                    if (presenter.nodeSource == null) {
                        return;
                    }
                    // refreshIndex moves on before nextBatch. If a render is running, the batch
                    // waits in pendingNodes for commitPendingNodes; otherwise it replaces nodes
                    // and is drawn now.
                    presenter.refreshIndex++;
                    List<HistoryNode> result = presenter.nextBatch();
                    if (BaseMapPresenter.isRendering) {
                        presenter.pendingNodes = result;
                    } else {
                        presenter.nodes = result;
                        presenter.pendingNodes = null;
                        presenter.renderNodes();
                    }
                }
                break;
        }
    }

    /**
     * Page name depends on startMode; modes other than 0 and 1 track nothing.
     */
    @Override
    public void pageShow() {
        if (startMode == 0) {
            Analytics.trackPage("countrise-historyDomain");
        } else if (startMode == 1) {
            Analytics.trackPage("mainPage-timeMap");
        }
    }

    /**
     * Same mode split as pageShow, for the error page.
     */
    @Override
    public void pageShowError() {
        if (startMode == 0) {
            Analytics.trackPage("historyDom,ain-errorPage");
        } else if (startMode == 1) {
            Analytics.trackPage("mainTimeMap-errorPage");
        }
    }
}

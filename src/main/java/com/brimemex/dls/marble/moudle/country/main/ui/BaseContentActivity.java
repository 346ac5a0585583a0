/*
 * Hosts a time-map screen that combines a map, a right-side layer drawer, a scale bar, a sliding
 * bottom panel, a back button and a year selector. doCustomThingsBetweenDataAndView must run
 * first: it binds every view field, wires the listeners, and then calls the subclass hooks. Layer
 * choices made in MapLayersControl and years picked in the popup are all passed on to
 * mapEventHelper. The scale bar's vertical offset follows the sliding panel, both while it is
 * dragged and when the map first loads. The back button fades in through refreshLayers and fades
 * out through showEmpty3, and both share a single delayed hide task.
 */
package com.brimemex.dls.marble.moudle.country.main.ui;

import app.util.BarUtils;

import app.binding.TimemapBaseContentBinding;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter;
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.bratelor.dls.marble.baseui.viewgroup.simpleSlidingPanel.SimpleSlidingPanel;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.mapbox.scale.MapBoxScaleView;
import com.brimemex.dls.marble.moudle.country.main.ui.pub.MapLayersControl;
import com.brimemex.dls.marble.moudle.timemap.timemap.ui.TimeMapBaseActivity;
import app.popup2.PopupManager;
import selector.MarkerInfo;
import app.map.MapLayerStatus;

import java.util.List;

public abstract class BaseContentActivity extends TimeMapBaseActivity<TimemapBaseContentBinding> {

    /**
     * Used both as the fade length and as the delay before the back button is hidden, so it turns
     * invisible just as its fade-out ends.
     */
    public static final int ANIMATION_DURATION_MS = 300;

    public RelativeLayout mainLayout;

    // 图层控制
    public ImageView mapLayerIcon;
    public DrawerLayout drawerLayout;
    public MapLayersControl mapLayersControl;

    public MapBoxScaleView scaleView;

    // BaseContent
    public SimpleSlidingPanel slidingPanel3;
    public LinearLayout topArea;
    public ImageView backButton;

    /**
     * Kept as one instance so refreshLayers can cancel a hide that showEmpty3 has already posted.
     */
    private final Runnable hideBackButtonRunnable = new Runnable() {
        @Override
        public void run() {
            backButton.setVisibility(View.INVISIBLE);
        }
    };

    public ViewGroup yearLayout;
    public TextView yearText;
    public ImageButton yearDropdownButton;


    @Override
    public void doCustomThingsBetweenDataAndView(Bundle savedInstanceState) {
        super.doCustomThingsBetweenDataAndView(savedInstanceState);

        // Every view lookup comes before any listener or subclass hook, because the hooks at the
        // end of this method use these fields.
        mainLayout = (RelativeLayout)
                findViewById(R.id.rl_timemap_basecontent_main);

        drawerLayout = (DrawerLayout)
                findViewById(R.id.drawerLayout_timemap_basecontent);


        mapLayersControl = (MapLayersControl)
                findViewById(R.id.mapLayersControl);

        scaleView = (MapBoxScaleView)
                findViewById(R.id.mapBoxScale);

        slidingPanel3 = (SimpleSlidingPanel)
                findViewById(R.id.timemap_basecontent_panel);

        topArea = (LinearLayout)
                findViewById(R.id.layout_topArea);

        backButton = (ImageView)
                findViewById(R.id.img_back);

        yearLayout = (ViewGroup)
                findViewById(R.id.layout_garteRo);
        yearText = (TextView)
                findViewById(R.id.tv_gartero);


        yearDropdownButton = (ImageButton)
                findViewById(R.id.imgbtn_basecontent_maptime_dropdown);

        mapLayerIcon = (ImageView)
                findViewById(R.id.img_mapLayer);



        BarUtils.makeStatusBarTransparent(getWindow());
        // Locked closed, the drawer can't be opened by swiping; it opens only programmatically,
        // through the layer icon below.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.closeDrawers();
        mapLayerIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.openDrawer(Gravity.RIGHT);
            }
        });

        // Each toggle in the drawer goes straight to mapEventHelper, so the map reacts at the
        // moment the user taps.
        mapLayersControl.setOnLayerControlChangeListener(new MapLayersControl.OnLayerControlChangeListener() {
            @Override
            public void onHistoryLayerChanged(boolean checked) {
                mapEventHelper.setHistoryLayerChecked(checked);
            }

            @Override
            public void onBaseMapLayerChanged(int newBaseLayer) {
                mapEventHelper.setBaseMapLayer(newBaseLayer);
            }
        });
        // 滑动面板移动的过程中使比例尺随之移动
        getSlidingPanel().addPanelStateListener(new SimpleSlidingPanel.PanelStateListener() {
            @Override
            public void onPanelSlide(float ofset, int direct) {
                // The slide fraction is turned into pixels and capped at the partial-state height,
                // so the scale stops rising above that point. Example: ofset 0.5 on a 1000px panel
                // gives 500, which is capped to a partial height of 300, and the scale moves up
                // 300px.
                float finalOfset = Math.min(ofset * getSlidingPanel().getHeight(),
                        getSlidingPanel().getPanelPartialStateHeight());
                scaleView.setTranslationY(-finalOfset);
            }

            @Override
            public void onPanelStateChanged(int state) {
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Subclass state is applied first and the subclass hooks run after it, so setupTopArea and
        // setupSlidingPanel see fully bound views.
        syncLayerControl();
        setupTopArea(topArea);
        updateYearDropdown(isYearDropdownEnabled());

        setupSlidingPanel(getSlidingPanel());
    }

    /**
     * 主控件
     *
     * @return
     */
    public ViewGroup getMainLayout() {
        return mainLayout;
    }


    /**
     * 自定义顶部区域
     */
    public void setupTopArea(LinearLayout layout) {
    }

    @Override
    public void addOverlay(MarkerInfo markerInfo) {
        mapEventHelper.showMarker(markerInfo, true);
    }

    /**
     * An inner class, so that a tap can reach the enclosing activity's selectYear. selectedYear
     * marks the single row that shows the tick and the selected state.
     */
    public class YearAdapter extends PreloadingRecyclerAdapter<Integer> {

        public int selectedYear;

        public YearAdapter(List<Integer> list, int year) {
            super(R.layout.item_country_popupwindow_year, list);
            this.selectedYear = year;
        }

        @Override
        public void viewBindData(RecyclerViewHolder viewHolder, final Integer year, int position) {
            // Each year is shown with the 年 suffix, for example 1368 is shown as "1368年".
            viewHolder.setText(R.id.tv_country_popupwindow_territoryYear, year + "年");
            if (year == selectedYear) {
                viewHolder.getItemView().setSelected(true);
                viewHolder.getView(R.id.img_country_popupwindow_tick)
                        .setVisibility(View.VISIBLE);
            } else {
                viewHolder.getItemView().setSelected(false);
                viewHolder.getView(R.id.img_country_popupwindow_tick)
                        .setVisibility(View.INVISIBLE);
            }

            viewHolder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The new selection is stored and the list redrawn so the tick moves, then the
                    // year goes to the activity and the popup is closed.
                    selectedYear = year;
                    notifyDataSetChanged();
                    BaseContentActivity.this.selectYear(year);
                    PopupManager.getInstance().dismiss();
                }
            });
        }
    }

    public static void openYearPopup(final BaseContentActivity activity) {
        activity.showYearPopup();
    }

    /**
     * Nothing is shown when mapEventHelper has no year info.
     */
    private void showYearPopup() {
        MarkerInfo markerInfo = mapEventHelper.getYearInfo();
        if (markerInfo != null) {
            // 从后往前找当前年份所在位置，找不到时为0
            int selectedIndex = 0;
            // The search runs from the end, so with duplicate years the last match wins. Example:
            // ids [100, 200, 300] with value 200 gives index 1. When no id matches, the list opens
            // at index 0.
            int selectedYear = markerInfo.getValue();
            for (int i = markerInfo.getIds().size() - 1; i >= 0; i--) {
                if (markerInfo.getIds().get(i) == selectedYear) {
                    selectedIndex = i;
                    break;
                }
            }
            PopupManager.getInstance().showBottomList(this, BarUtils.getCachedNavigationBarHeight(), new YearAdapter(markerInfo.getIds(),
                    markerInfo.getValue()), selectedIndex);
        }
    }


    /**
     * Any hide still pending from showEmpty3 is cancelled before the fade-in; otherwise it would
     * fire after this call and hide a button that had just been shown.
     */
    @Override
    public void refreshLayers() {
        animateSlidingPanel(ANIMATION_DURATION_MS);

        // 淡入backButton
        backButton.removeCallbacks(hideBackButtonRunnable);
        backButton.setVisibility(View.VISIBLE);
        backButton.animate().alpha(1.0f)
                .setDuration(ANIMATION_DURATION_MS)
                .start();


    }

    @Override
    public boolean onEmptyMapClick(LatLng point) {

        // Mode 1 and mode 2 swap on each tap on an empty part of the map. Every path returns true,
        // so the click always counts as handled.
        int currentMode = getCurrentMode();

        // 在两种模式之间切换
        if (currentMode == 1) {
            setCurrentMode(2);
            return true;
        } else if (currentMode == 2) {
            setCurrentMode(1);
            return true;
        }
        return true;
    }

    @Override
    public void initMapLayers(MapboxMap mapboxMap) {
        scaleView.bindMapView(mapController.getHost());

        // 按面板状态计算比例尺的上移距离
        float offset = 0;
        // The starting offset follows the panel state: partial uses the partial ratio times the
        // panel height, capped at the partial height; collapsed uses the handle height; any other
        // state leaves the scale at 0.
        switch (getSlidingPanel().getPanelState()) {
            case SimpleSlidingPanel.STATE_PARTIAL: {
                offset = Math.min(getSlidingPanel().getPanelPartialStateRatio()
                        * getSlidingPanel().getHeight(), getSlidingPanel().getPanelPartialStateHeight());
                break;
            }
            case SimpleSlidingPanel.STATE_COLLAPSED: {
                offset = getSlidingPanel().getHandleHeight();
                break;
            }
        }
        scaleView.setTranslationY(-offset);
        // Runs last, so the back button fade-in and the panel animation start once the scale is
        // placed.
        refreshLayers();
    }

    @Override
    public void showEmpty3() {
        // backButton先淡出，并在动画之后隐藏
        setPanelOffset(ANIMATION_DURATION_MS);
        // Only the alpha is faded here; the runnable posted below sets the button to INVISIBLE
        // once the same 300ms have passed.
        backButton.animate().alpha(0.0f)
                .setDuration(ANIMATION_DURATION_MS)
                .start();
        backButton.postDelayed(hideBackButtonRunnable, ANIMATION_DURATION_MS);
    }

    @Override
    public int getPanelLayoutId() {
        return R.id.timemap_basecontent_panel;
    }

    public void updateYearDropdown(boolean dropdownEnabled) {
        // 带箭头时点击打开年份列表，不带时设置空点击监听
        if (dropdownEnabled) {
            // With the dropdown on, the arrow shows and a tap opens the year popup. With it off, a
            // no-op listener replaces any earlier one so taps do nothing, and a different
            // background is set.
            yearDropdownButton.setVisibility(View.VISIBLE);
            yearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openYearPopup(BaseContentActivity.this);
                }
            });
            yearLayout.setBackgroundResource(R.drawable.background_roundcorners_1dp_white);
        } else {
            yearDropdownButton.setVisibility(View.GONE);
            yearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) { }
            });
            yearLayout.setBackgroundResource(R.drawable.background_roundcorners_onedp_ccffffff);
        }
    }

    /**
     * @return 是否显示下拉按钮
     */
    public abstract boolean isYearDropdownEnabled();

    public void setYearText(int year) {
        yearText.setText(String.valueOf(year));
    }

    public void selectYear(int year) {
        mapEventHelper.setYear(year, true);
    }

    /**
     * @return 地图View的id
     */
    @Override
    public int getMapContainerId() {
        return R.id.timemap_basecontent_mapview;
    }

    /**
     * When the subclass gives no state, mapEventHelper keeps its current layers. The drawer views
     * themselves are not updated here.
     */
    public void syncLayerControl() {
        if (getMapLayerState() != null) {
            mapEventHelper.setHistoryLayerChecked(getMapLayerState().isHistoryLayerChecked());
            mapEventHelper.setBaseMapLayer(getMapLayerState().getBaseMapLayer());
        }
    }

    public void onYearChanged(int year) {
        BaseContentActivity.this.setYearText(year);
    }

    @Override
    public int getTopbarID() {
        // Returns 0, so no top bar id is provided by this screen.
        return 0;
    }

    @Deprecated
    public abstract void setupTopbar(TopbarLayout topbarLayout);


    public abstract MapLayerStatus getMapLayerState();

    public abstract void setupSlidingPanel(SimpleSlidingPanel panel);

}

/*
 * Map screen for one BigMapResultNode. actionStart puts the node and a flag into an Intent, and
 * initDatas reads them back to build the presenter. initViews wires the top bar, the layer drawer
 * and the sliding panel, and the panel's slide moves the scale bar with it. When the map layers
 * are ready, the year controller loads and then calls refreshMapData, which reloads the presenter.
 * After that the presenter drives the screen through callbacks: onInfoUpdated puts a fragment into
 * the panel, and showEmpty3 and refreshLayers hide or show the panel and the layer button.
 */
package com.brimemex.dls.marble.moudle.bigMap.infoMap.ui;

import app.binding.EntryMapBinding;
import app.bigmap.InfoMapCallbacks;
import infomap.InfoMapPresenter;
import app.map.MapLayerStatus;
import app.galnerel.GarteRoItem;
import app.galnerel.YearPresenter;
import selector.MarkerInfo;
import app.popup2.PopupManager;
import time.TimeUtils2;
import app.util.BarUtils;
import app.util.ResUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.bratelor.dls.marble.basesdk.utils.AnimUtils;
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter;
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.bratelor.dls.marble.baseui.viewgroup.simpleSlidingPanel.SimpleSlidingPanel;
import com.mapbox.geojson.Feature;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.mapbox.scale.MapBoxScaleView;
import com.brimemex.dls.marble.moudle.bigMap.pub.bean.sug.BigMapResultNode;
import com.brimemex.dls.marble.moudle.country.main.ui.pub.MapLayersControl;
import com.brimemex.dls.marble.moudle.timemap.timemap.ui.TimeMapBaseActivity;

import java.util.List;

import kotlin.Unit;

/**
 * Map screen showing the details of a single big map result node.
 */
public class BigMapNodeInfoMapActivity extends TimeMapBaseActivity<EntryMapBinding>
        implements InfoMapCallbacks.InfoMapListener, BaseInfoFragment.LoadingCallback {

    public static final int ANIM_DURATION = 200;
    public InfoMapPresenter presenter;

    public TextView yearText;
    public ImageView layerButton;
    public MapBoxScaleView scaleView;
    public DrawerLayout drawerLayout;
    public MapLayersControl layersControl;
    public MapLayerStatus layerStatus;
    public ViewGroup bottomPanel;
    public YearPresenter yearController;

    /**
     * Does nothing for a null node. The extra keys must match the ones initDatas reads, and the
     * node is read back with getSerializableExtra.
     */
    public static void actionStart(Activity activity, BigMapResultNode bigMapResultNode, boolean haveSpatio) {
        if (bigMapResultNode == null) {
            return;
        }
        Intent intent = new Intent(activity, BigMapNodeInfoMapActivity.class);
        intent.putExtra("bigMapResultNode", bigMapResultNode);
        intent.putExtra("haveSpatio", haveSpatio);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    @Override
    public int getTopbarID() {
        return 0;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        BigMapResultNode bigMapResultNode = (BigMapResultNode) getIntent().getSerializableExtra("bigMapResultNode");
        // A missing flag counts as true.
        boolean haveSpatio = getIntent().getBooleanExtra("haveSpatio", true);
        presenter = new InfoMapPresenter(this, bigMapResultNode, haveSpatio);
        addPresenter(presenter);
        // initViews hands this object to layersControl, so it has to exist before that call.
        layerStatus = new MapLayerStatus(0, true, true);
    }

    @Override
    public int getMapContainerId() {
        return R.id.mapview_entrymap;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        scaleView = bind.mapBoxScaleView;
        layerButton = bind.topArea.imgMapLayer;
        yearText = bind.topArea.tvGartero;
        layersControl = bind.mapLayersControl;
        bottomPanel = bind.topArea.getRoot();
        drawerLayout = bind.drawerLayout;

        // All three top-bar views send their clicks to onClick, which tells them apart by view id.
        bind.topArea.imgBack.setOnClickListener(this::onClick);
        bind.topArea.imgMapLayer.setOnClickListener(this::onClick);
        bind.topArea.tvGartero.setOnClickListener(this::onClick);

        BarUtils.makeStatusBarTransparent(getWindow());
        yearController = new GarteRoItem(yearText);

        layersControl.setOnLayerControlChangeListener(new MapLayersControl.OnLayerControlChangeListener() {
            @Override
            public void onHistoryLayerChanged(boolean enabled) {
                mapEventHelper.setHistoryLayerChecked(enabled);
            }

            @Override
            public void onBaseMapLayerChanged(int index) {
                mapEventHelper.setBaseMapLayer(index);
            }
        });

        layersControl.setMapLayerStatus(layerStatus);

        // Locked closed so a swipe can't open the layer drawer; onClick still opens it from code
        // with openDrawer.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.closeDrawers();

        getSlidingPanel().setDescendedEnabled(false);
        getSlidingPanel().setHandleAppearOrNotWhenDescended(false);
        getSlidingPanel().addPanelStateListener(new SimpleSlidingPanel.PanelStateListener() {
            @Override
            public void onPanelSlide(float slideOffset, int currentState) {
                // The scale bar follows the panel up but stops at the partial height. For a panel
                // height of 1000 and a partial height of 400, offset 0.3 gives 300, while offset
                // 0.6 gives 600 and is capped to 400.
                float translate = Math.min(slideOffset * getSlidingPanel().getHeight(), getSlidingPanel().getPanelPartialStateHeight());
                scaleView.setTranslationY(-translate);
            }

            @Override
            public void onPanelStateChanged(int state) {
            }
        });
        scaleView.bindMapView(mapController.getHost());
    }

    @Override
    public int getPanelLayoutId() {
        return R.id.ssp_entrymap;
    }

    @Override
    public void initMapLayers(MapboxMap mapboxMap) {
        // Same formula as onPanelSlide, using the partial ratio, so the scale bar starts in place
        // before any slide event arrives.
        float translate = Math.min(
                getSlidingPanel().getPanelPartialStateRatio() * getSlidingPanel().getHeight(),
                getSlidingPanel().getPanelPartialStateHeight());
        scaleView.setTranslationY(-translate);

        // The years load first, and refreshMapData then reloads the presenter's data.
        yearController.load(this::refreshMapData);
    }

    @Override
    public void onPageChanged(int year) {
        // selectYear may return a different year than it was given, and the map gets the returned
        // value.
        year = yearController.selectYear(year);
        mapEventHelper.setYear(year, true);
    }

    /**
     * Called when a row in the year popup is clicked; it updates the map and then tells the
     * presenter.
     */
    public void onYearSelected(int year) {
        mapEventHelper.showYear(year, true);
        presenter.onYearChanged(year);
    }

    /**
     * Returns Unit.INSTANCE so that the method reference fits the Kotlin function type that
     * yearController.load expects.
     */
    public final Unit refreshMapData() {
        presenter.reload();
        return Unit.INSTANCE;
    }

    public final void showYearPicker() {
        MarkerInfo yearInfo = mapEventHelper.getYearInfo();
        if (yearInfo != null) {
            // Last position holding the current year, or the first one if none matches
            int selectedYear = 0;
            // Scans from the end. For ids [1900, 1950, 2000] and value 1950, it stops at index 1.
            for (int i = yearInfo.getIds().size() - 1; i >= 0; --i) {
                if (yearInfo.getIds().get(i) == yearInfo.getValue()) {
                    selectedYear = i;
                    break;
                }
            }

            // The third argument is the list index found above, not a year.
            PopupManager.getInstance().showCenterList(
                    this,
                    new YearAdapter(yearInfo.getIds(), yearInfo.getValue()),
                    selectedYear);
        }
    }

    @Override
    public void refreshLayers() {
        // The inverse of showEmpty3: the panel is shown and the layer button fades in.
        getSlidingPanel().showPanel(ANIM_DURATION);

        // Fades the layer button in to full opacity over ANIM_DURATION milliseconds.
        AnimUtils.animateAlphaFromCurrent(layerButton, 1, ANIM_DURATION);
    }

    @Override
    public void addZoomButtons(MapView mapView, int topMargin, int rightMargin) {
    }

    @Override
    public void onFeatureClick(Feature feature) {
    }

    @Override
    public void onFullScreenChanged(boolean fullScreen) {
    }

    @Override
    public void showEmpty3() {
        // Hides the panel and fades the layer button to alpha 0 over the same duration.
        getSlidingPanel().hidePanel(ANIM_DURATION);

        AnimUtils.animateAlphaFromCurrent(layerButton, 0, ANIM_DURATION);
    }

    @Override
    public void onClose() {
        // Resets the screen: full-screen is turned off, the year label shows the current year, and
        // a new layer status is applied.
        onFullScreenChanged(false);
        yearText.setText(ResUtils.getFormattedString(R.string.map_show_year, TimeUtils2.currentYear()));
        MapLayerStatus layerStatus = new MapLayerStatus(3, false, false);
        layersControl.setMapLayerStatus(layerStatus);
    }

    @SuppressLint("SwitchIntDef")
    @Override
    public boolean onEmptyMapClick(LatLng point) {
        // Tapping empty map switches between modes 1 and 2 and leaves any other mode as it is. It
        // always returns true, so the tap counts as handled.
        switch (getCurrentMode()) {
            case 1:
                setCurrentMode(2);
                break;

            case 2:
                setCurrentMode(1);
                break;

            default:
                break;
        }
        return true;
    }

    @Override
    public void showLoadingIndicator() {
        getSlidingPanel().showLoading();
    }

    @Override
    public void hideLoading() {
        getSlidingPanel().hideLoading();

    }

    @Override
    public void onInfoUpdated(BaseInfoFragment<?> infoFragment) {
        // A null fragment is ignored. A TimeMapInfoFragment also gets a panel background and an
        // offset listener built from the partial ratio.
        if (infoFragment != null) {
            if (infoFragment instanceof TimeMapInfoFragment) {
                getSlidingPanel().setPanelBackground(0, 8.0F);
                getSlidingPanel().setPanelStateListener(((TimeMapInfoFragment) infoFragment).createPanelOffsetListener(
                        getSlidingPanel().getPanelPartialStateRatio()
                ));
            }

            // The panel shows loading before the fragment is set. The fragment calls hideLoading
            // through this callback once its data arrives or fails.
            infoFragment.setCallback(this);
            getSlidingPanel().setDescendedEnabled(false);
            getSlidingPanel().showLoading();
            getSlidingPanel().setContentFragment(
                    getSupportFragmentManager(),
                    infoFragment,
                    infoFragment.createPanelCallback());
        }
    }

    @Override
    public int getBottomPadding() {
        // Equals the panel's partial height, so map content isn't hidden under the panel in its
        // partial state.
        return getSlidingPanel().getPanelPartialStateHeight();
    }

    @Override
    public int getTopPadding() {
        // Top area height plus status bar height, because initViews makes the status bar
        // transparent. getMeasuredHeight is 0 until the top area has been laid out.
        return bottomPanel.getMeasuredHeight() + BarUtils.getStatusBarHeight(this);
    }

    /**
     * The layer button opens the drawer from the end side, the year label or its layout opens the
     * year picker, and back closes the activity.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_mapLayer) {
            drawerLayout.openDrawer(Gravity.END);

        } else if (id == R.id.layout_garteRo || id == yearText.getId()) {
            showYearPicker();

        } else if (id == R.id.img_back) {
            finish();

        }
    }

    /**
     * Keeps the selected year as a value. A row click updates it, redraws every row, passes the
     * year to onYearSelected and closes the popup.
     */
    public class YearAdapter extends PreloadingRecyclerAdapter<Integer> {

        public int selectedYear;

        public YearAdapter(List<Integer> years, int year) {
            super(R.layout.item_country_popupwindow_year, years);
            this.selectedYear = year;
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void viewBindData(RecyclerViewHolder holder, Integer year, int position) {
            holder.setText(R.id.tv_country_popupwindow_territoryYear, year + "年");
            // Rows are bound again after notifyDataSetChanged, so only the row matching
            // selectedYear keeps its tick and selected state.
            if (year == selectedYear) {
                holder.getItemView().setSelected(true);
                holder.getView(R.id.img_country_popupwindow_tick).setVisibility(View.VISIBLE);
            } else {
                holder.getItemView().setSelected(false);
                holder.getView(R.id.img_country_popupwindow_tick).setVisibility(View.INVISIBLE);
            }

            holder.setOnClickListener(v -> {
                selectedYear = year;
                notifyDataSetChanged();
                onYearSelected(year);
                PopupManager.getInstance().dismiss();
            });
        }
    }
}

/*
 * Base map activity that finds an optional SimpleSlidingPanel after setup and fits map camera
 * padding around it. doCustomThingsBetweenDataAndView looks the panel up by getPanelLayoutId after
 * the superclass has run, so panel methods called before that see null and do nothing.
 * setMapListener rebuilds each CameraUpdate2 and passes it to onCameraUpdate. When the update
 * lists no points, the padding comes from the panel state; otherwise it comes from the padding
 * getters. setCurrentMode tracks its own mode value, apart from the panel's state.
 */
package com.brimemex.dls.marble.moudle.timemap.timemap.ui;

import android.os.Bundle;

import app.map.CameraUpdate2;
import app.map2.MapContract;
import selector.MarkerInfo;
import app.util.BarUtils;
import app.util.CollectionUtils;
import app.util.ResUtils;
import com.bratelor.dls.marble.baseui.viewgroup.simpleSlidingPanel.SimpleSlidingPanel;
import com.brimemex.dls.marble.moudle.timemap.map.ui.ComplexMapBaseActivity;
import androidx.viewbinding.ViewBinding;

/**
 * 此抽象类已过时弃用
 */
@Deprecated
public abstract class TimeMapBaseActivity<T extends ViewBinding> extends ComplexMapBaseActivity<T> implements MapContract.MapPresenter {

    public MarkerInfo mapPresenter;
    public boolean hasLoaded;

    /**
     * Stays null when getPanelLayoutId returns 0; each panel method checks for null before using
     * it.
     */
    public SimpleSlidingPanel slidingPanel = null;
    public int panelState = 1;
    public int maxPanelState = Integer.MAX_VALUE;

    /**
     * 地图页是否支持移动面板。
     */
    public boolean isSlidingPanelEnabled() {
        return true;
    }

    /**
     * 获取配置的移动面板，默认为 null
     */
    public SimpleSlidingPanel getSlidingPanel() {
        return slidingPanel;
    }

    /**
     * 获取移动面板的 View id，为 0 时不查找面板
     */
    public abstract int getPanelLayoutId();

    @Override
    public void showContent2() {
        if (slidingPanel != null) {
            slidingPanel.showLoading();
        }
    }

    /**
     * 设置移动面板偏移
     *
     * @param offsetDur 偏移时间
     */
    public void setPanelOffset(long offsetDur) {
        if (slidingPanel != null) {
            slidingPanel.hidePanel(offsetDur);
        }
    }

    public int getBottomPadding() {
        return 0;
    }

    public int getTopPadding() {
        return 0;
    }

    /**
     * 移动面板回到原位。
     */
    public void animateSlidingPanel(long duration) {
        if (slidingPanel != null) {
            slidingPanel.showPanel(duration);
        }
    }

    @Override
    public void setMapListener(CameraUpdate2 update2) {
        // A null update is dropped and onCameraUpdate is not called.
        if (update2 == null) {
            return;
        }

        // The builder copies the incoming update, so anything not set below carries over
        // unchanged.
        CameraUpdate2.CameraUpdateBuilder builder = new CameraUpdate2.CameraUpdateBuilder(update2);
        if (CollectionUtils.isCollectionEmpty(update2.getIncludeMapPoints())) {
            // 如果是代表全球的 CameraUpdate
            if (isSlidingPanelEnabled() && slidingPanel != null) {
                int padding = BarUtils.getStatusBarHeight(this) + (int) ResUtils.dpToPx(44F);
                int paddingBottom;
                // Example: a 1000 px panel with a 200 px top gap in state 3 gives 800 px of bottom
                // padding, and any state other than 1, 2 or 3 gives 0. Without an enabled panel,
                // the update keeps its own padding.
                switch (slidingPanel.getPanelState()) {
                    case 1:
                        paddingBottom = (int) slidingPanel.getHandleHeight();
                        break;
                    case 2:
                        paddingBottom = slidingPanel.getPanelPartialStateHeight();
                        break;
                    case 3:
                        paddingBottom = slidingPanel.getHeight() - (int) slidingPanel.getTopGap();
                        break;
                    default:
                        paddingBottom = 0;
                        break;
                }
                builder.paddingTop(padding);
                builder.paddingBottom(paddingBottom);
            }
        } else {
            // 如果只是在 Item 间移动
            if (!update2.isForceSetPaddingTop()) {
                builder.paddingTop(getTopPadding());
            }
            if (!update2.isForceSetPaddingBottom()) {
                builder.paddingBottom(getBottomPadding());
            }
        }

        super.onCameraUpdate(builder.build());
    }

    @Override
    public void doCustomThingsBetweenDataAndView(Bundle savedInstanceState) {
        super.doCustomThingsBetweenDataAndView(savedInstanceState);

        // The cast throws if the view with this id is not a SimpleSlidingPanel.
        if (getPanelLayoutId() != 0) {
            slidingPanel = (SimpleSlidingPanel) findViewById(getPanelLayoutId());
        }
    }

    /**
     * 获取面板当前模式
     */
    @Override
    public int getCurrentMode() {
        return panelState;
    }

    /**
     * 设置面板当前模式
     */
    @Override
    public void setCurrentMode(int panelState) {
        // A repeated mode returns early, so showEmpty3 or refreshLayers runs only on a change.
        // Both run before the field is assigned, so panelState still holds the old mode while they
        // execute.
        if (panelState == this.panelState) {
            return;
        }
        if (panelState == 2) {
            this.showEmpty3();
        } else if (panelState == 1) {
            this.refreshLayers();
        }
        this.panelState = panelState;
    }


    @Override
    public void onResume2() {
        if (slidingPanel != null) {
            slidingPanel.hideLoading();
        }
    }

}

/*
 * A drawer panel for choosing one of four base map layers (ids 0 to 3) and toggling a history
 * layer, backed by a MapLayerStatus. The constructor inflates the layout, binds the views, applies
 * the top margin with the first highlight, and then wires the click handlers. Taps on the layer
 * rows go through setBaseMapLayer, which restyles the old and new rows, updates layerState and
 * notifies the listener. The history switch writes into layerState and forwards each change to the
 * listener. setMapLayerStatus replaces the whole state from outside.
 */
package com.brimemex.dls.marble.moudle.country.main.ui.pub;

import app.util.BarUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.brimemex.dls.marble.R;

import app.map.MapLayerStatus;

/**
 * 控制地图图层
 */
public class MapLayersControl extends FrameLayout {

    public LinearLayout whiteboard;

    public LinearLayout simpleHolder;

    public View simpleCover;
    public TextView simpleText;

    public LinearLayout satelliteHolder;

    public View satelliteCover;
    public TextView satelliteText;

    public LinearLayout terrainHolder;
    public View terrainCover;
    public TextView terrainText;

    public LinearLayout streetHolder;

    public View streetCover;
    public TextView streetText;

    public Switch historySwitch;

    // 非选中深灰字
    public final int unselectedColor = 0xFF333333;
    // 选中橙字
    public final int selectedColor = 0xFFFF7963;

    /**
     * Implemented by BaseContentActivity, which passes each change on to the map.
     */
    public interface OnLayerControlChangeListener {
        void onHistoryLayerChanged(boolean status);

        void onBaseMapLayerChanged(int status);
    }

    public MapLayerStatus layerState = new MapLayerStatus();
    public OnLayerControlChangeListener listener;

    /**
     * Sets the visibility of a whole row (holder) for layer ids 0 to 3, skipping rows not yet
     * bound. Any other id does nothing.
     */
    public void setCoverVisibility(int id, int visibility) {
        switch (id) {
            case 0: {
                if (simpleHolder != null) {
                    simpleHolder.setVisibility(visibility);
                }
                break;
            }
            case 1: {
                if (satelliteHolder != null) {
                    satelliteHolder.setVisibility(visibility);
                }
                break;
            }
            case 2: {
                if (terrainHolder != null) {
                    terrainHolder.setVisibility(visibility);
                }
                break;
            }
            case 3: {
                if (streetHolder != null) {
                    streetHolder.setVisibility(visibility);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * setBaseMapLayer runs against the old layerState before it is replaced, so the old row is
     * cleared and the new row highlighted. The history listener is also called directly, even when
     * the switch already had that value. A null status changes nothing.
     */
    public void setMapLayerStatus(MapLayerStatus status) {
        if (status != null) {
            setBaseMapLayer(status.getBaseMapLayer());
            historySwitch.setChecked(status.isHistoryLayerChecked());
            if (listener != null) {
                listener.onHistoryLayerChanged(status.isHistoryLayerChecked());
            }
            historySwitch.setEnabled(status.isHistoryLayerEnable());
            layerState = status;
        }
    }

    public void setOnLayerControlChangeListener(OnLayerControlChangeListener listener) {
        this.listener = listener;
    }

    public MapLayersControl(Context context) {
        this(context, null);
    }

    public MapLayersControl(Context context,
                            AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The order matters: views must be bound before applyTopMargin and bindListeners use them.
     */
    public MapLayersControl(Context context,
                            AttributeSet attrs,
                            int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.view_maplayerscontrol, this);
        bindViews();
        applyTopMargin();
        bindListeners();
    }

    /**
     * 状态栏高度作topMargin
     */
    public final void applyTopMargin() {
        // The cast requires that simpleHolder sits inside a LinearLayout. Pushing the first row
        // down by the status-bar height keeps it clear of the transparent status bar.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) simpleHolder.getLayoutParams();
        int topMargin = BarUtils.getStatusBarHeight(getContext());
        lp.setMargins(0, topMargin, 0, 0);
        simpleHolder.setLayoutParams(lp);
        updateLayerHighlight();

        historySwitch.setChecked(layerState.isHistoryLayerChecked());
    }

    /**
     * Only applies the selected look, with the cover visible and the text orange. Clearing the
     * previous row is left to setBaseMapLayer, which must run first so that just one row stays
     * highlighted.
     */
    public final void updateLayerHighlight() {
        int currentLayer = layerState.getBaseMapLayer();
        switch (currentLayer) {
            case 0: {
                simpleCover.setVisibility(VISIBLE);
                simpleText.setTextColor(selectedColor);
                break;
            }
            case 1: {
                satelliteCover.setVisibility(VISIBLE);
                satelliteText.setTextColor(selectedColor);
                break;
            }
            case 2: {
                terrainCover.setVisibility(VISIBLE);
                terrainText.setTextColor(selectedColor);
                break;
            }
            case 3: {
                streetCover.setVisibility(VISIBLE);
                streetText.setTextColor(selectedColor);
                break;
            }
            default:
                break;
        }
    }

    public final void setBaseMapLayer(int newLayer) {
        // Choosing the current layer again returns early, so no restyle and no listener call
        // happen.
        if (newLayer == layerState.getBaseMapLayer()) {
            return;
        }
        // Example: going from 1 to 3 hides the satellite cover and greys its text, calls the
        // listener with 3, stores 3, and then highlights the street row. An id outside 0 to 3 is
        // still stored and sent to the listener, but no row changes.
        int currentLayer = layerState.getBaseMapLayer();
        switch (currentLayer) {
            case 0: {
                simpleCover.setVisibility(GONE);
                simpleText.setTextColor(unselectedColor);
                break;
            }
            case 1: {
                satelliteCover.setVisibility(GONE);
                satelliteText.setTextColor(unselectedColor);
                break;
            }
            case 2: {
                terrainCover.setVisibility(GONE);
                terrainText.setTextColor(unselectedColor);
                break;
            }
            case 3: {
                streetCover.setVisibility(GONE);
                streetText.setTextColor(unselectedColor);
                break;
            }
            default:
                break;
        }
        if (listener != null) {
            listener.onBaseMapLayerChanged(newLayer);
        }
        layerState.setBaseMapLayer(newLayer);
        updateLayerHighlight();
    }

    /**
     * Each row passes its fixed id, from 0 to 3, to the static selectLayer.
     */
    public final void bindListeners() {
        simpleHolder.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectLayer(MapLayersControl.this, 0);
            }
        });
        satelliteHolder.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectLayer(MapLayersControl.this, 1);
            }
        });
        terrainHolder.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectLayer(MapLayersControl.this, 2);
            }
        });
        streetHolder.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectLayer(MapLayersControl.this, 3);
            }
        });

        historySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The switch updates layerState before telling the listener, so both agree when
                // the listener reads the state.
                if (getLayerState(MapLayersControl.this) != null)
                    getLayerState(MapLayersControl.this).setHistoryLayerChecked(isChecked);
                if (getListener(MapLayersControl.this) != null)
                    getListener(MapLayersControl.this).onHistoryLayerChanged(isChecked);
            }
        });
    }

    public final void bindViews() {
        whiteboard = (LinearLayout) findViewById(R.id.ll_maplayerscontrol_whiteboard);
        // Making the board clickable stops taps on its empty areas from passing through.
        whiteboard.setClickable(true);
        simpleHolder = (LinearLayout) findViewById(R.id.maplayerscontrol_ll_simpleholder);
        simpleCover = findViewById(R.id.maplayerscontrol_cover_simple);
        simpleText = (TextView) findViewById(R.id.maplayerscontrol_txt_simple);
        satelliteHolder = (LinearLayout) findViewById(R.id.maplayerscontrol_ll_satelliteholder);
        satelliteCover = findViewById(R.id.maplayerscontrol_cover_satellite);
        satelliteText = (TextView) findViewById(R.id.maplayerscontrol_txt_satellite);
        terrainHolder = (LinearLayout) findViewById(R.id.maplayerscontrol_ll_terrainholder);
        terrainCover = findViewById(R.id.maplayerscontrol_cover_terrain);
        terrainText = (TextView) findViewById(R.id.maplayerscontrol_txt_terrain);
        streetHolder = (LinearLayout) findViewById(R.id.maplayerscontrol_ll_streetholder);
        streetCover = findViewById(R.id.maplayerscontrol_cover_street);
        streetText = (TextView) findViewById(R.id.maplayerscontrol_txt_street);
        historySwitch = (Switch) findViewById(R.id.maplayerscontrol_switch_historylayer);
    }

    /**
     * Static helpers used by the anonymous listeners to reach this control's members.
     */
    public static void selectLayer(MapLayersControl view, int newLayer) {
        view.setBaseMapLayer(newLayer);
    }

    public static OnLayerControlChangeListener getListener(MapLayersControl control) {
        return control.listener;
    }

    public static MapLayerStatus getLayerState(MapLayersControl control) {
        return control.layerState;
    }
}

/*
 * A layer menu item that has no behavior of its own and hands every click to a
 * ShareActionListener. A panel click passes the item's icon and label, and a bubble click passes
 * null for both, so the listener must handle missing views. A null listener makes both clicks do
 * nothing.
 */
package app.share.menu;

import app.util.ResUtils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimemex.dls.marble.R;

import share.SharePanel;

import shareitem.ActionItem;

public class MapLayersShare extends ActionItem {

    public final ShareActionListener listener;

    public MapLayersShare(ShareActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getIconRes() {
        return R.drawable.func_layer;
    }

    @Override
    public int getBubbleIconRes() {
        return R.drawable.func_layer_bubble;
    }

    @Override
    public void onPanelItemClick(ImageView icon, TextView label, SharePanel panel) {
        if (listener != null) {
            // The listener gets the panel's own icon and label, so it can change them to reflect
            // the chosen layer.
            listener.onLayerAction(icon, label, panel);
        }
    }

    @Override
    public void onBubbleItemClick(View bubble, SharePanel panel) {
        if (listener != null) {
            // A bubble has no icon or label views to hand over, so both arguments are null.
            listener.onLayerAction(null, null, panel);
        }
    }

    @Override
    public int getItemType() {
        return 1;
    }

    /**
     * 地图图层
     */
    @Override
    public String getTitle() {
        return ResUtils.getString(R.string.maplayers);
    }
}

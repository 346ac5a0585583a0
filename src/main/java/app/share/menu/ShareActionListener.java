/*
 * Callback through which MapLayersShare hands a layer-item click, with its views and panel, to the
 * code that owns the map.
 */
package app.share.menu;

import android.widget.ImageView;
import android.widget.TextView;

import share.SharePanel;

public interface ShareActionListener {
    void onLayerAction(ImageView icon, TextView label, SharePanel panel);
}

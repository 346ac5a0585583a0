/*
 * Renders a shareable image that combines a map snapshot with a title and a summary. One lazily
 * created instance inflates the share layout once and keeps its image and text views; renderBitmap
 * fills those views and turns the root view into a Bitmap.
 */
package ui.scale;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimemex.dls.marble.MyApplication;
import com.brimemex.dls.marble.R;

import app.mapstate.AbstractMapView;
import app.util.BitmapUtils;

public class MapShareSnapshot {
    public final View rootView;
    public final ImageView snapshotImage;
    public final TextView titleText;
    public final TextView summaryText;

    public static volatile MapShareSnapshot instance;

    public MapShareSnapshot() {
        // Inflated with a null parent, so the layout is never attached to a window here and is
        // only drawn through the bitmap conversion.
        rootView = LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.layout_map_share_snapshot, null);
        snapshotImage = rootView.findViewById(R.id.img_mapviewSnapShot);
        titleText = rootView.findViewById(com.folioreader.R.id.tv_title);
        summaryText = rootView.findViewById(R.id.tv_summary);
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the check inside the lock stops two threads from both inflating the layout.
     */
    public static MapShareSnapshot getInstance() {
        if (instance == null) {
            synchronized (MapShareSnapshot.class) {
                if (instance == null) {
                    instance = new MapShareSnapshot();
                }
            }
        }
        return instance;
    }

    public Bitmap renderBitmap(String title, String summary, AbstractMapView mapView) {
        Bitmap snapshot = mapView.getSnapshot();
        // A null or recycled snapshot returns null without touching the views, which then keep the
        // previous call's content.
        if (snapshot != null && !snapshot.isRecycled()) {
            snapshotImage.setImageBitmap(snapshot);
            titleText.setText(title);
            summaryText.setText(summary);
            // The views are shared across calls, so each render overwrites the last image, title
            // and summary; overlapping calls would mix their content.
            return BitmapUtils.viewToBitmap(rootView);
        }
        return null;
    }


}

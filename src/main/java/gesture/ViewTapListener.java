/*
 * Single-method callback receiving one ImageView and returning nothing.
 */
package gesture;

import android.widget.ImageView;

public interface ViewTapListener {
    void onViewTap(ImageView view);
}

/*
 * Single-method callback receiving an ImageView and two float coordinates.
 */
package gesture;

import android.widget.ImageView;

public interface PhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}

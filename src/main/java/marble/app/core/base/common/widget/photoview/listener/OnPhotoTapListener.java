package marble.app.core.base.common.widget.photoview.listener;

import android.widget.ImageView;

/** Hears a tap on the displayed photo; x and y are fractions (0..1) of the photo's size. */
public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}

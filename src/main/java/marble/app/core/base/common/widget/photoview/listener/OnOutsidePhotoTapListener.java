package marble.app.core.base.common.widget.photoview.listener;

import android.widget.ImageView;

/** Hears a tap inside the view but outside the displayed photo. */
public interface OnOutsidePhotoTapListener {
    void onOutsidePhotoTap(ImageView imageView);
}

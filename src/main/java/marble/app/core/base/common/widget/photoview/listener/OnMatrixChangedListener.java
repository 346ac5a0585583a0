package marble.app.core.base.common.widget.photoview.listener;

import android.graphics.RectF;

/** Hears every change of the photo's display matrix, with the new displayed bounds. */
public interface OnMatrixChangedListener {
    void onMatrixChanged(RectF rect);
}

package marble.app.core.base.common.widget.photoview.listener;

import android.view.MotionEvent;

/** Hears a fling made while the photo is not zoomed in; true consumes it. */
public interface OnSingleFlingListener {
    boolean onSingleFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}

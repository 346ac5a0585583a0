package ud0;

import android.view.Surface;

/**
 * Hears what happens to a render view's drawing surface.
 */
public interface BitmapPool {

    void onSurfaceAvailable(Surface surface);

    void onSurfaceSizeChanged(Surface surface, int width, int height);

    /** Returns whether the listener has released the surface itself. */
    boolean onSurfaceDestroyed(Surface surface);

    void onSurfaceUpdated(Surface surface);
}

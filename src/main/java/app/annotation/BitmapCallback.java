/*
 * Callback receiving a rendered marker bitmap together with its AnnotationItem.
 */
package app.annotation;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapLoaded(Bitmap bitmap, AnnotationItem option);
}

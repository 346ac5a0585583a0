/*
 * Strategy that maps an ImageRequest to the pixel Rect to draw.
 */
package app.imagesize;

import android.graphics.Rect;

import androidx.annotation.NonNull;

public abstract class SizeResolver {

    @NonNull
    public abstract Rect resolve(@NonNull ImageRequest request);
}

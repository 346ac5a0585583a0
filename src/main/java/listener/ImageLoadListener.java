package listener;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Told how an image request ended: the loaded drawable, or the error drawable (null when none was
 * set).
 */
public interface ImageLoadListener {

    void onLoadSuccess(@NonNull Drawable drawable);

    void onLoadFail(@Nullable Drawable errorDrawable);
}

package callback;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

/** Result of reading a bitmap off the main thread. A failed read is ignored unless onError is overridden. */
public interface BitmapCallback {
    void onSuccess(@NonNull Bitmap bitmap);

    default void onError(@NonNull Throwable e) {
    }
}

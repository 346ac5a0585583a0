/*
 * Ties a drawable target to a view of type T through getView and inherits the empty load
 * callbacks. Its Defaults class mirrors DrawableTarget.Defaults but calls DrawableTargetKt's empty
 * bodies directly rather than through its forward methods, so these calls also leave the target
 * unchanged.
 */
package app.imageloading;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.annotation.CallbackMethod;
import app.annotation2.NonNull;
import app.annotation2.Nullable;

/**
 * A {@link DrawableTarget} that is bound to a {@link View}.
 */

public interface ViewTarget<T extends View> extends DrawableTarget {
    /**
     * Marked non-null; AnimatableDrawableTarget leaves this method to its subclasses.
     */
    @NonNull
    T getView();

    /**
     * Static forwarders to the default implementations.
     */
    public final class Defaults {

        @Deprecated
        @CallbackMethod
        public static <T extends View> void onLoadStarted(@NonNull ViewTarget<T> thiz, @Nullable Drawable placeholder) {
            DrawableTargetKt.onLoadStarted(thiz, placeholder);
        }

        @Deprecated
        @CallbackMethod
        public static <T extends View> void onLoadFailed(@NonNull ViewTarget<T> thiz, @Nullable Drawable errorDrawable) {
            DrawableTargetKt.onLoadFailed(thiz, errorDrawable);
        }

        @Deprecated
        @CallbackMethod
        public static <T extends View> void onLoadCleared(@NonNull ViewTarget<T> thiz, @NonNull Drawable placeholder) {
            DrawableTargetKt.onLoadCleared(thiz, placeholder);
        }
    }
}

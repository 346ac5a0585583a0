/*
 * Declares the callbacks a load uses to hand drawables to a target, each with an empty default
 * body so implementers override only the events they need. The nested Defaults class gives
 * deprecated static entry points that forward through DrawableTargetKt to empty bodies, so calling
 * them does nothing to the target.
 */
package app.imageloading;

import android.graphics.drawable.Drawable;

import app.annotation.CallbackMethod;
import app.annotation2.NonNull;
import app.annotation2.Nullable;

/**
 * Receives the {@link Drawable}s of a load.
 */

public interface DrawableTarget {
    /**
     * onLoadStarted is the only callback whose drawable is marked non-null; the failed and cleared
     * callbacks may receive null.
     */
    @CallbackMethod
    default void onLoadStarted(@NonNull Drawable placeholder) { }

    @CallbackMethod
    default void onLoadFailed(@Nullable Drawable errorDrawable) { }

    @CallbackMethod
    default void onLoadCleared(@Nullable Drawable placeholder) { }


    /**
     * Static forwarders to the default implementations.
     */
    public static final class Defaults {
        @Deprecated
        @CallbackMethod
        public static void onLoadStarted(@NonNull DrawableTarget target, @Nullable Drawable placeholder) {
            DrawableTargetKt.forwardLoadStarted(target, placeholder);
        }

        @Deprecated
        @CallbackMethod
        public static void onLoadFailed(@NonNull DrawableTarget target, @Nullable Drawable errorDrawable) {
            DrawableTargetKt.forwardLoadFailed(target, errorDrawable);
        }

        @Deprecated
        @CallbackMethod
        public static void onLoadCleared(@NonNull DrawableTarget target, @NonNull Drawable placeholder) {
            DrawableTargetKt.forwardLoadCleared(target, placeholder);
        }
    }

}

package app.request;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.MainThread;

import app.annotation2.NonNull;
import app.annotation2.Nullable;

import app.imageloading.DrawableTarget;
import app.imageloading.DrawableTargetKt;

/**
 * A target that also exposes its view and its current drawable.
 */
public  interface Target2 extends DrawableTarget {

    /**
     * The view the drawables are loaded into.
     */
    @NonNull
    View getView();

    /**
     * Nullable, so callers must handle a missing drawable.
     */
    @Nullable
    Drawable getPlaceholder();


    /**
     * Static forwarders to the default target methods.
     */
    final class TargetCompat {
        /**
         * Each forwarder hands the target and drawable straight to the matching DrawableTargetKt
         * function.
         */
        @Deprecated
        @MainThread
        public static void setPlaceholder(@NonNull Target2 target,@Nullable Drawable drawable) {
            DrawableTargetKt.onLoadStarted(target, drawable);
        }

        /**
         * Forwards to onLoadFailed, despite the setter-style name.
         */
        @Deprecated
        @MainThread
        public static void setError(@NonNull Target2 target, @Nullable Drawable drawable) {
            DrawableTargetKt.onLoadFailed(target, drawable);
        }

        /**
         * Forwards to onLoadCleared; unlike the other two, the drawable here must be non-null.
         */
        @Deprecated
        @MainThread
        public static void setFallback(@NonNull Target2 target, @NonNull Drawable drawable) {
            DrawableTargetKt.onLoadCleared(target, drawable);
        }
    }

}

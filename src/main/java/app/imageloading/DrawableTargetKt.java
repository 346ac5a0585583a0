/*
 * Static counterparts of the DrawableTarget callbacks, all with empty bodies, plus forward methods
 * that simply call them. DrawableTarget.Defaults reaches the bodies through the forwarders, while
 * ViewTarget.Defaults calls them directly; no method here reads or changes the target or the
 * drawable.
 */
package app.imageloading;

import android.graphics.drawable.Drawable;

import app.annotation.CallbackMethod;
import app.annotation2.NonNull;
import app.annotation2.Nullable;

public final class DrawableTargetKt {

    // Empty default bodies.

    @CallbackMethod
    public static void onLoadStarted(DrawableTarget target, @Nullable Drawable placeholder) {
    }

    @CallbackMethod
    public static void onLoadFailed(DrawableTarget target, @Nullable Drawable errorDrawable) {
    }

    @CallbackMethod
    public static void onLoadCleared(DrawableTarget target, @NonNull Drawable placeholder) {
    }

    // Forwarders to the empty default bodies above.

    public static void forwardLoadStarted(DrawableTarget target, Drawable placeholder) {
        // Each forwarder passes its arguments on unchanged, so both routes end in the same empty
        // body.
        DrawableTargetKt.onLoadStarted(target, placeholder);
    }

    public static void forwardLoadFailed(DrawableTarget target, Drawable errorDrawable) {
        DrawableTargetKt.onLoadFailed(target, errorDrawable);
    }

    public static void forwardLoadCleared(DrawableTarget target, Drawable placeholder) {
        DrawableTargetKt.onLoadCleared(target, placeholder);
    }
}

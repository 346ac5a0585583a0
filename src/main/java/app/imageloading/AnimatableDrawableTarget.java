/*
 * Shows the placeholder, error and cleared drawables of a load in a view, and keeps an animatable
 * drawable running only while a lifecycle owner is started. Every load callback goes through
 * updateDrawable. It stops the drawable getPlaceholder currently returns, hands the new one to
 * setDrawable, then lets updateAnimation start or stop whatever getPlaceholder returns next,
 * according to the started flag. onStart and onStop set that flag and reapply it; the other
 * lifecycle callbacks only defer to the interface defaults. Subclasses supply getPlaceholder,
 * setDrawable and the view.
 */
package app.imageloading;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.annotation2.NonNull;
import app.annotation2.Nullable;
import app.request.Target2;

public abstract class AnimatableDrawableTarget<T extends View> implements ViewTarget<T>, Target2, DefaultLifecycleObserver {

    /**
     * True from onStart until onStop; it starts false, so nothing is animated before the first
     * onStart.
     */
    public boolean started;

    @Override
    public void onLoadStarted(@NonNull Drawable placeholder) {
        updateDrawable(placeholder);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        updateDrawable(errorDrawable);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        updateDrawable(placeholder);
    }

    /**
     * Return the {@link Drawable} to be animated.
     */
    @Override
    public abstract @Nullable Drawable getPlaceholder();

    /**
     * Set the drawable to be displayed.
     */
    public abstract void setDrawable(@Nullable Drawable drawable);

    /**
     * Start or stop the {@link Animatable}.
     */
    public final void updateAnimation() {
        Drawable placeholder = getPlaceholder();
        Animatable animatable = placeholder instanceof Animatable
                ? (Animatable) placeholder : null;
        // A null or non-animatable drawable is left as it is.
        if (animatable == null) return;

        if (started) {
            animatable.start();
        } else {
            animatable.stop();
        }
    }

    /**
     * Update the drawable.
     */
    public final void updateDrawable(@Nullable Drawable drawable) {
        Drawable placeholder = getPlaceholder();
        Animatable animatable = placeholder instanceof Animatable
                ? (Animatable) placeholder : null;
        // Stopping first means the outgoing animatable does not keep running after setDrawable
        // replaces it.
        if (animatable != null) animatable.stop();

        setDrawable(drawable);
        // updateAnimation reads getPlaceholder again, so if started is true, an animatable
        // drawable that was just set starts at once.
        updateAnimation();
    }


    @Override
    public void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        started = true;
        updateAnimation();
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        started = false;
        updateAnimation();
    }
}

/*
 * Stand-in for android-gif-drawable's GifDrawable (the served library decodes GIFs in a native library that only
 * Android devices carry): the GIF is decoded by the platform's ImageDecoder, and playback is the platform's
 * AnimatedImageDrawable. Only what the app calls.
 */
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

import java.io.IOException;

public class GifDrawable extends DrawableWrapper implements android.graphics.drawable.Animatable {

    private int loopNumber;

    public GifDrawable(Resources res, int id) throws IOException {
        super(ImageDecoder.decodeDrawable(ImageDecoder.createSource(res, id)));
    }

    private AnimatedImageDrawable animation() {
        Drawable d = getDrawable();
        return d instanceof AnimatedImageDrawable ? (AnimatedImageDrawable) d : null;
    }

    @Override
    public void start() {
        if (animation() != null) animation().start();
    }

    @Override
    public void stop() {
        if (animation() != null) animation().stop();
    }

    @Override
    public boolean isRunning() {
        return animation() != null && animation().isRunning();
    }

    /** Only the first frame can be sought: the platform's animation restarts from it on the next start. */
    public void seekToFrame(int frameIndex) {
        stop();
    }

    public void addAnimationListener(AnimationListener listener) {
        if (animation() == null) return;
        animation().registerAnimationCallback(new Animatable2.AnimationCallback() {
            @Override
            public void onAnimationEnd(Drawable drawable) {
                listener.onAnimationCompleted(loopNumber++);
            }
        });
    }
}

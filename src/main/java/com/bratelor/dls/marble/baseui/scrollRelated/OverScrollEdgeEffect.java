/*
 * An EdgeEffect that draws nothing and instead turns pull, release and absorb events into a
 * pullDistance offset, reported to a listener so the host can shift its content. onPull grows the
 * offset with increasing resistance, onRelease animates it back to 0, onAbsorb plays a 0→peak→0
 * bounce, and finish cancels both animators and resets the offset to 0. Both animators write
 * pullDistance through dispatchOffset.
 */
package com.bratelor.dls.marble.baseui.scrollRelated;

import app.util.ResUtils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.view.animation.DecelerateInterpolator;
import android.widget.EdgeEffect;

public class OverScrollEdgeEffect extends EdgeEffect {
    /**
     * Bounds, converted from dp to pixels, that onAbsorb clamps the incoming velocity to.
     */
    public static final int MIN_ABSORB_VELOCITY = ResUtils.roundDpToPx(100.0F);
    public static final int MAX_ABSORB_VELOCITY = ResUtils.roundDpToPx(10000.0F);
    public static final long ANIMATION_DURATION_MS = 200;
    public float pullDistance;
    public ValueAnimator pullReleaseAnimator = new ValueAnimator();
    public ValueAnimator absorbAnimator = new ValueAnimator();

    public OnOffsetChangedListener listener;

    public OverScrollEdgeEffect(Context context) {
        super(context);
        // The superclass is called directly because this class's setSize ignores its arguments.
        super.setSize(0, 0);

        pullReleaseAnimator.addUpdateListener(this::onPullAnimationUpdate);
        absorbAnimator.addUpdateListener(this::onAbsorbAnimationUpdate);
        pullReleaseAnimator.setDuration(ANIMATION_DURATION_MS);
        absorbAnimator.setDuration(ANIMATION_DURATION_MS);
        absorbAnimator.setInterpolator(new DecelerateInterpolator());
    }

    public final void onPullAnimationUpdate(ValueAnimator animator) {
        pullDistance = (float) animator.getAnimatedValue();
        dispatchOffset();
    }

    public final void onAbsorbAnimationUpdate(ValueAnimator animator) {
        pullDistance = (float) animator.getAnimatedValue();
        dispatchOffset();
    }

    public final void dispatchOffset() {
        if (listener != null) {
            listener.onOffsetChanged(pullDistance);
        }
    }

    public void setOffsetListener(OnOffsetChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void finish() {
        pullReleaseAnimator.cancel();
        absorbAnimator.cancel();
        pullDistance = 0;
        dispatchOffset();
    }

    @Override
    public void onRelease() {
        pullReleaseAnimator.setFloatValues(pullDistance, 0f);
        pullReleaseAnimator.start();
    }

    @Override
    public void onAbsorb(int velocity) {
        int vel = Math.max(MIN_ABSORB_VELOCITY, Math.abs(velocity));
        vel = Math.min(vel, MAX_ABSORB_VELOCITY);
        // The peak offset scales from 0 to 0.1 with the clamped velocity. For example, half of
        // MAX_ABSORB_VELOCITY gives 0.05, and any velocity below the minimum is raised to it,
        // giving 0.001.
        float offset = (float) vel / MAX_ABSORB_VELOCITY * 0.1f;

        absorbAnimator.setFloatValues(0, offset, 0);
        absorbAnimator.start();
    }

    @Override
    public void onPull(float deltaDistance, float displacement) {
        float delta = Math.abs(deltaDistance);
        if (pullReleaseAnimator.isRunning()) {
            pullReleaseAnimator.cancel();
        }
        if (absorbAnimator.isRunning()) {
            absorbAnimator.cancel();
        }
        // Each pull adds delta × (1 − current) × 0.4, so growth slows as the offset nears 1 and
        // stops beyond it. For example, a delta of 0.1 adds 0.04 from 0 but only 0.02 from 0.5.
        this.pullDistance += delta * Math.max(1.f - pullDistance, 0) * .4f;
        dispatchOffset();
    }

    @Override
    public boolean isFinished() {
        // Only the release animation counts here; a running absorb bounce still reports finished.
        return !pullReleaseAnimator.isRunning();
    }

    @Override
    public void setColor(int color) {
        // no use
    }

    @Override
    public int getColor() {
        return super.getColor();
    }

    @Override
    public void setSize(int width, int height) {
        // ignore
    }

    @Override
    public int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    public boolean draw(Canvas canvas) {
        // Returning false tells the caller that no further redraw is needed for this effect.
        return false;
    }

    public interface OnOffsetChangedListener {
        void onOffsetChanged(float offset);
    }
}

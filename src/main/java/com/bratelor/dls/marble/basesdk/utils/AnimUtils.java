/*
 * Static helpers that animate one property of a view: alpha, rotation, width, height or one
 * margin. Most drive a ValueAnimator and write the animated value into the view on each frame.
 * animateRotateView instead starts a view RotateAnimation. Each helper does nothing on a null view
 * and clears any running view Animation before it starts.
 */
package com.bratelor.dls.marble.basesdk.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

public class AnimUtils {

    /**
     * Picks which margin animateMarginWithListener changes.
     */
    public enum Direction {
        LEFT,
        TOP,
        RIGHT,
        BOTTOM
    }

    public static void animateAlpha(final View view, float from, final float to, long duration) {
        if (view == null) {
            return;
        }
        // A zero or negative duration skips the animator and applies the target value at once.
        view.clearAnimation();
        if (duration <= 0) {
            view.setAlpha(to);
            view.setVisibility(View.VISIBLE);
            return;
        }
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(from, to);
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override // android.animation.ValueAnimator.AnimatorUpdateListener
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = ((Float) animation.getAnimatedValue()).floatValue();
                view.setAlpha(alpha);
                // Only a fade whose target is 0 ends INVISIBLE. The animator delivers the end
                // value on its last frame, so the view is hidden when a fade-out finishes.
                if (alpha == 0.0f && to == 0.0f) {
                    view.setVisibility(View.INVISIBLE);
                }
            }
        });
        // The view is made visible before the animator starts, so a fade-in of a hidden view shows
        // from its first frame.
        view.setVisibility(View.VISIBLE);
        valueAnimator.start();
    }

    /**
     * Starts from the view's present alpha, so a fade cut short by another call carries on from
     * where it stopped instead of jumping.
     */
    public static void animateAlphaFromCurrent(View view, float to, long duration) {
        if (view == null) {
            return;
        }
        animateAlpha(view, view.getAlpha(), to, duration);
    }

    /**
     * Sets the rotation property in degrees on each frame. A non-positive duration jumps straight
     * to the target angle.
     */
    public static void animateRotation(final View view, float from, final float to, long duration) {
        if (view == null) {
            return;
        }
        view.clearAnimation();
        if (duration <= 0) {
            view.setRotation(to);
            return;
        }
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(from, to);
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override // android.animation.ValueAnimator.AnimatorUpdateListener
            public void onAnimationUpdate(ValueAnimator animation) {
                float rotation = ((Float) animation.getAnimatedValue()).floatValue();
                view.setRotation(rotation);
            }
        });
        valueAnimator.start();
    }

    public static void animateRotateView(View aniView, float startAngle, float endAngle, long duration, Animation.AnimationListener listener) {
        if (aniView == null) {
            return;
        }
        aniView.clearAnimation();
        // Type 1 is Animation.RELATIVE_TO_SELF, so 0.5f on both axes pivots around the view's
        // center. Only the drawing turns; the rotation property is unchanged. fillAfter keeps the
        // end angle drawn after the animation ends.
        RotateAnimation rotateAnim = new RotateAnimation(startAngle, endAngle, 1, 0.5f, 1, 0.5f);
        rotateAnim.setDuration(duration);
        rotateAnim.setFillAfter(true);
        if (listener != null) {
            rotateAnim.setAnimationListener(listener);
        }
        aniView.startAnimation(rotateAnim);
    }

    /**
     * A negative toWidth makes the call do nothing, and that includes the MATCH_PARENT and
     * WRAP_CONTENT constants. The animator runs a fraction from 0 to 1, which is mapped onto the
     * width.
     */
    public static void animateWidth(final View v, int fromWidth, final int toWidth, long duration, Animator.AnimatorListener listener) {
        if (v == null || toWidth < 0) {
            return;
        }
        final ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        v.clearAnimation();
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        valueAnimator.setDuration(duration);
        // Example: fromWidth 100 and toWidth 300 give delta 200. At fraction 0.25 the width is 100
        // + 50 = 150, and the last frame at 1.0 gives exactly 300. The int cast truncates toward
        // zero.
        final int delta = toWidth - fromWidth;
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override // android.animation.ValueAnimator.AnimatorUpdateListener
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = ((Float) animation.getAnimatedValue()).floatValue();
                int width = fromWidth + ((int) (delta * fraction));
                ViewGroup.LayoutParams layoutParams2 = layoutParams;
                layoutParams2.width = width;
                // setLayoutParams makes the view lay out again with the new width.
                v.setLayoutParams(layoutParams2);
            }
        });
        if (listener != null) {
            valueAnimator.addListener(listener);
        }
        valueAnimator.start();
    }

    /**
     * Works like animateWidth but on the height, with the same rule that a negative target does
     * nothing.
     */
    public static void animateHeight(final View v, int beforeHeight, final int afterHeight, long duration, Animator.AnimatorListener listener) {
        if (v == null || afterHeight < 0) {
            return;
        }
        v.clearAnimation();
        final ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        v.clearAnimation();
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        valueAnimator.setDuration(duration);
        final int delta = afterHeight - beforeHeight;
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override // android.animation.ValueAnimator.AnimatorUpdateListener
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = ((Float) animation.getAnimatedValue()).floatValue();
                ViewGroup.LayoutParams layoutParams2 = layoutParams;
                layoutParams2.height = beforeHeight + ((int) (delta * fraction));
                v.setLayoutParams(layoutParams2);
            }
        });
        if (listener != null) {
            valueAnimator.addListener(listener);
        }
        valueAnimator.start();
    }

    /**
     * Same as animateMarginWithListener but with no listener, and the animator is dropped.
     */
    public static void animateMargin(View v, int endValue, int duration, Direction type) {
        animateMarginWithListener(v, endValue, duration, type, null);
    }

    /**
     * Returns the running animator so the caller can cancel it, or null for a null view. The
     * view's layout params must be MarginLayoutParams, and type must not be null because the
     * switch on it would throw.
     */
    public static ValueAnimator animateMarginWithListener(final View v, int endValue, int duration, final Direction type, AnimatorListenerAdapter listener) {
        if (v == null) {
            return null;
        }
        v.clearAnimation();
        final ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        // The animation starts from the chosen side's current margin, not from a value the caller
        // passes in.
        int startValue = 0;
        switch (type) {
            case LEFT:
                startValue = marginParams.leftMargin;
                break;
            case TOP:
                startValue = marginParams.topMargin;
                break;
            case RIGHT:
                startValue = marginParams.rightMargin;
                break;
            case BOTTOM:
                startValue = marginParams.bottomMargin;
                break;
        }
        // Example: leftMargin 40 and endValue 10 give distance -30, so at fraction 0.5 the margin
        // is 40 + (-15) = 25.
        final int distance = endValue - startValue;
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        valueAnimator.setDuration(duration);
        final int startMargin = startValue;
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override // android.animation.ValueAnimator.AnimatorUpdateListener
            public void onAnimationUpdate(ValueAnimator animation) {
                float fract = ((Float) animation.getAnimatedValue()).floatValue();
                int margin = startMargin + ((int) (distance * fract));
                switch (type) {
                    case LEFT:
                        // The other three margins are read again on each frame, so changes made to
                        // them during the animation are kept.
                        marginParams.setMargins(margin, marginParams.topMargin, marginParams.rightMargin, marginParams.bottomMargin);
                        break;
                    case TOP:
                        marginParams.setMargins(marginParams.leftMargin, margin, marginParams.rightMargin, marginParams.bottomMargin);
                        break;
                    case RIGHT:
                        marginParams.setMargins(marginParams.leftMargin, marginParams.topMargin, margin, marginParams.bottomMargin);
                        break;
                    case BOTTOM:
                        marginParams.setMargins(marginParams.leftMargin, marginParams.topMargin, marginParams.rightMargin, margin);
                        break;
                }
                // setMargins changes the params in place, so a layout request is needed for the
                // view to show the new margin.
                v.requestLayout();
            }
        });
        if (listener != null) {
            valueAnimator.addListener(listener);
        }
        valueAnimator.start();
        return valueAnimator;
    }
}

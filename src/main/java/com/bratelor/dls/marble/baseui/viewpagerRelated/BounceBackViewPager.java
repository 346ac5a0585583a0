/*
 * Adds a rubber-band effect at the edges of a ViewPager. When the adapter holds one page, or the
 * gesture began on the first or last page, horizontal moves shift the whole view with layout() by
 * half the finger delta instead of paging. On release it animates back to the bounds saved at the
 * first shift. The shared state works like this: onInterceptTouchEvent records lastTouchX and
 * startItem on ACTION_DOWN, originalBounds stays empty while the view is at rest, and settled is
 * false while the view is displaced. The optional backgroundView is shown during a drag and hidden
 * when the return animation ends.
 */
package com.bratelor.dls.marble.baseui.viewpagerRelated;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class BounceBackViewPager extends ViewPagerFixWindowInset {

    public View backgroundView;
    /**
     * Page index at the last ACTION_DOWN; it decides which edge may bounce for the whole gesture.
     */
    public int startItem = 0;
    /**
     * Pixels the finger must move between two move events before a new drag starts.
     */
    public static final float SWIPE_THRESHOLD = 10;
    /**
     * Scales finger movement into view offset: a 40 px move shifts the view 20 px.
     */
    public static final float DRAG_FACTOR = 0.5f;

    /**
     * Bounds of the view at rest, captured at the first drag; an empty rect means not displaced.
     */
    public Rect originalBounds = new Rect();

    /**
     * False while displaced; onTouchEvent then consumes moves so ViewPager does not also scroll.
     */
    public boolean settled = true;
    public float lastTouchX = 0;

    public BounceBackViewPager(Context context) {
        super(context);
    }

    public BounceBackViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void restoreOnRelease() {
        if (!originalBounds.isEmpty()) {
            animateBack();
        }
    }

    public final void animateBack() {
        // Starts the animation at the current displacement (60 px right of rest starts 60 px
        // right) and slides to 0. The layout call below snaps the real bounds back at once, so the
        // picture moves smoothly while the layout is already restored.
        TranslateAnimation trans = new TranslateAnimation(getLeft() - originalBounds.left, 0, 0, 0);
        trans.setDuration(300);
        trans.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (backgroundView != null) {
                    backgroundView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        startAnimation(trans);
        layout(originalBounds.left, originalBounds.top, originalBounds.right, originalBounds.bottom);
        // Clearing the saved bounds lets the next drag capture fresh at-rest bounds.
        originalBounds.setEmpty();
        settled = true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent ev) {
        return super.dispatchKeyEvent(ev);
    }

    public final void applyDrag(float dragAmount) {
        // Bounds are saved only on the first shift, so later shifts add up against the true
        // resting position.
        if (originalBounds.isEmpty()) {
            originalBounds.set(getLeft(), getTop(), getRight(), getBottom());
        }
        settled = false;
        // The int cast truncates toward zero: a move of 15.6 px gives 7.8, which becomes 7.
        int offset = (int) (dragAmount * DRAG_FACTOR);
        layout(getLeft() + offset, getTop(), getRight() + offset, getBottom());
        if (backgroundView != null) {
            backgroundView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // The first move's delta is measured from the down point recorded here.
            lastTouchX = ev.getX();
            startItem = getCurrentItem();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                // With one page, a drag past the threshold in either direction shifts the view.
                if (getAdapter().getCount() == 1) {
                    float currentX = ev.getX();
                    float dragAmount = currentX - lastTouchX;
                    lastTouchX = currentX;
                    if (dragAmount > SWIPE_THRESHOLD) {
                        applyDrag(dragAmount);
                    } else if (dragAmount < -SWIPE_THRESHOLD) {
                        applyDrag(dragAmount);
                    } else if (!settled) {
                        int offset = (int) (dragAmount * DRAG_FACTOR);
                        if ((getLeft() + offset) != originalBounds.left) {
                            layout(getLeft() + offset, getTop(), getRight() + offset, getBottom());
                        }
                    }
                } else if (startItem == 0 || startItem == getAdapter().getCount() - 1) {
                    float currentX = ev.getX();
                    float dragAmount = currentX - lastTouchX;
                    lastTouchX = currentX;
                    if (startItem == 0) {
                        if (dragAmount > SWIPE_THRESHOLD) {
                            applyDrag(dragAmount);
                        } else if (!settled) {
                            int offset = (int) (dragAmount * DRAG_FACTOR);
                            // On the first page, small moves are applied only while the left edge
                            // stays at or right of rest, so the view cannot overshoot to the left.
                            if ((getLeft() + offset) >= originalBounds.left) {
                                layout(getLeft() + offset, getTop(), getRight() + offset, getBottom());
                            }
                        }
                    } else {
                        /*
                         * The last item only bounces on a leftward swipe.
                         */
                        if (dragAmount < -SWIPE_THRESHOLD) {
                            applyDrag(dragAmount);
                        } else if (!settled) {
                            int offset = (int) (dragAmount * DRAG_FACTOR);
                            // This mirrors the first-page case: the right edge must stay at or
                            // left of its resting position.
                            if ((getRight() + offset) <= originalBounds.right) {
                                layout(getLeft() + offset, getTop(), getRight() + offset, getBottom());
                            }
                        }
                    }
                } else {
                    // Middle pages never bounce, so ViewPager handles the move normally.
                    settled = true;
                }
                // While displaced, the move is consumed and ViewPager's own scrolling is skipped.
                if (!settled) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Restores the position, then falls through so ViewPager also finishes its
                // gesture.
                restoreOnRelease();
                break;
        }
        return super.onTouchEvent(ev);
    }


    public void setBackgroundView(View backgroundView) {
        this.backgroundView = backgroundView;
    }
}

/*
 * A ViewPager that shows a jelly-like bounce when dragged past its ends. On the first page, the
 * last page, or a single-page adapter, a drag shifts the pager's own layout by half the finger
 * movement. On release it snaps back with a slide animation. onInterceptTouchEvent records the
 * down position and the starting page, and onTouchEvent relies on both values, so ACTION_DOWN must
 * pass through it first. originalBounds holds the resting position while a bounce is in progress.
 * settled decides whether move events are swallowed or handed to the normal paging code.
 */
package com.brimemex.dls.marble.common.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;

import app.core.base.lib.common.anim.BounceBackAnimationListener;

/**
 * 拉动此ViewPager时，若滑到最左或最右，可实现类似果冻效果
 */
public class BounceBackViewPager extends ViewPagerFixWindowInset {

    /**
     * An empty rect means no bounce is in progress. offsetLayout fills it with the resting
     * position and the release handler clears it.
     */
    public Rect originalBounds = new Rect();

    public float lastTouchX = 0f;

    /**
     * This is false while the pager is displaced. Move events then return true without reaching
     * super, so the pager does not page during a bounce.
     */
    public boolean settled = true;

    /**
     * This optional view is made visible on every offset; nothing in this class hides it again.
     */
    public View backgroundView;

    //手指刚按下时处于哪个页面
    public int initialItem = 0;

    public BounceBackViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shifting by half of d makes the page lag the finger, so a 40 px move shifts it 20 px. The
     * int cast truncates toward zero.
     */
    public final void offsetLayout(float d) {
        if (originalBounds.isEmpty()) {
            originalBounds.set(getLeft(), getTop(), getRight(), getBottom());
        }

        settled = false;

        layout(getLeft() + (int) (d * 0.5f), getTop(), getRight() + (int) (d * 0.5f), getBottom());

        if (backgroundView != null) {
            backgroundView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // ACTION_DOWN passes through here before onTouchEvent, so this is where the first x and
        // the starting page are captured.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            lastTouchX = ev.getX();
            initialItem = getCurrentItem();
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // With one page both directions bounce. Once the pager is displaced, moves of 10
                // px or less keep following the finger at half rate.
                if (getAdapter().getCount() == 1) {
                    float x = event.getX();
                    float d = x - lastTouchX;
                    lastTouchX = x;

                    // A move must exceed 10 px between two events to start or extend an offset.
                    if (d > 10f) {//向右拖动
                        offsetLayout(d);
                    } else if (d < -10f) {
                        offsetLayout(d);
                    } else if (!settled) {
                        if (getLeft() + (int) (d * 0.5f) != originalBounds.left) {
                            layout(getLeft() + (int) (d * 0.5f), getTop(), getRight() + (int) (d * 0.5f), getBottom());
                        }
                    }
                } else {
                    /**
                     * 若手指刚按下时处于中间的页面，即使是已经滑到最左或最右，
                     * 之后若发生左右方向的拖动，也不能触发bounce back动画。
                     * 解决方法就是，
                     * 本方法的判断是否移动，需根据initialItem，进行移动
                     */
                    if (initialItem == 0 || initialItem == getAdapter().getCount() - 1) {

                        float x = event.getX();
                        float d = x - lastTouchX;
                        lastTouchX = x;

                        // Touch began on the first page, so only rightward pulls bounce. For
                        // example, with an original left of 0, a current left of 6 and d of -20,
                        // the target would be -4, so that step is ignored.
                        if (initialItem == 0) {
                            if (d > 10f) {//向右拖动
                                offsetLayout(d);
                            } else if (!settled) {
                                //往回拖动时，不超过原来的左边界
                                if (getLeft() + (int) (d * 0.5f) >= originalBounds.left) {
                                    layout(getLeft() + (int) (d * 0.5f), getTop(), getRight() + (int) (d * 0.5f), getBottom());
                                }
                            }
                        } else {
                            // This mirrors the first-page case for the last page, where only
                            // leftward pulls bounce.
                            if (d < -10f) {//向左拖动
                                offsetLayout(d);
                            } else if (!settled) {
                                //往回拖动时，不超过原来的右边界
                                if (getRight() + (int) (d * 0.5f) <= originalBounds.right) {
                                    layout(getLeft() + (int) (d * 0.5f), getTop(), getRight() + (int) (d * 0.5f), getBottom());
                                }
                            }
                        }

                    } else {
                        // The touch began on a middle page, so no bounce happens and super handles
                        // paging as usual.
                        settled = true;//设为true，可使ViewPager可以正往常滑页功能
                    }
                }

                //如果没有回弹回去，就拦截此事件，不执行super.onTouchEvent
                if (!settled) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!originalBounds.isEmpty()) {
                    // The animation starts at the current displacement, and then the layout is
                    // snapped home. The view is already in place while it is drawn sliding back. A
                    // left of 30 against an original 0 animates from 30 to 0 over 300 ms.
                    TranslateAnimation translateAnimation = new TranslateAnimation(getLeft() - originalBounds.left, 0, 0, 0);
                    translateAnimation.setDuration(300);
                    translateAnimation.setAnimationListener(new BounceBackAnimationListener(this));
                    startAnimation(translateAnimation);

                    layout(originalBounds.left, originalBounds.top, originalBounds.right, originalBounds.bottom);
                    // Clearing the rect marks the bounce as finished, so the next offset records
                    // fresh resting bounds.
                    originalBounds.setEmpty();
                    settled = true;
                }
                break;
        }

        // Up and cancel events still reach super, so the pager can finish its own gesture.
        return super.onTouchEvent(event);
    }

    public void setBackgroundView(View backgroundView) {
        this.backgroundView = backgroundView;
    }
}

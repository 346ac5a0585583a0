/*
 * Stretches a CoordinatorLayout app bar when the user pulls down while it is fully expanded. It
 * scales a background view found by id in the window and pushes the bar's bottom edge and children
 * down to match. Pulls arrive either as nested pre-scrolls with negative dy or as direct touches,
 * which onInterceptTouchEvent claims once shouldZoom passes, after which onTouchEvent passes
 * finger deltas to zoom. When the gesture ends, recovery animates or snaps the scale back to 1 and
 * may reveal a refresh GIF through OnGifShownListener. onLayoutChild must run first, since it
 * captures the bar, list, background and their heights.
 */
package com.brimemex.dls.marble.moudle.community.circle.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;

import pl.droidsonroids.gif.GifImageView;

/**
 * 圈子头部
 */
public class CircleHeadZoomBehavior extends AppBarLayout.Behavior {
    /**
     * Pull distance in pixels that maps to the largest scale of 2; zoom clamps overscrollDistance
     * to 0..240, so the scale runs from 1 to 2.
     */
    public static final float MAX_OVERSCROLL = 240f;
    public AppBarLayout appBarLayout;
    public RecyclerView recyclerView;
    /**
     * Bottom edge set by the latest zoom; onRecoveryUpdate shrinks from here back toward
     * appBarInitialHeight.
     */
    public int targetBottom;
    public ValueAnimator recoveryAnimator;

    /**
     * Id of the pointer whose Y drives the zoom, or -1 when no pointer is tracked.
     */
    public int activePointerId;

    /**
     * Set true at each new nested scroll and cleared by a fast upward fling, so recovery snaps
     * instead of animating.
     */
    public boolean allowRecovery;

    /**
     * Accumulated downward pull in pixels, reset to 0 by recovery.
     */
    public float overscrollDistance;

    /**
     * Height of the background view at the last layout, used to turn a scale into pixel offsets.
     */
    public int backgroundHeight;
    public View backgroundView;

    public GifImageView refreshGif;
    /**
     * Set only by the direct-touch path, so ACTION_UP runs recovery only after this behavior
     * itself zoomed.
     */
    public boolean isDragging;

    /**
     * Bar height from the last layout, which is its bottom at rest; zoom and recovery measure the
     * stretch from it.
     */
    public int appBarInitialHeight;
    /**
     * Last scale applied by zoom. Recovery does not reset it, because the animator starts from it
     * and onRecoveryUpdate reads it on every frame.
     */
    public float zoomScale;

    /**
     * Finger Y from the previous handled event; zoom is driven by the difference, so this is reset
     * whenever the tracked pointer changes, to avoid a jump.
     */
    public float lastTouchY = 0;

    /**
     * Finger Y at ACTION_DOWN, the reference point for the touch-slop test in shouldZoom.
     */
    public float downY = 0;

    /**
     * Maintained by offsetListener; touch zoom can start only while this is true.
     */
    public boolean canZoom = true;

    public OnGifShownListener zoomListener;

    public CircleHeadZoomBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        activePointerId = -1;
        isDragging = false;
        // The listener instance is created once here so setupViews can remove and re-add that same
        // instance on every layout.
        offsetListener = (appBarLayout, verticalOffset) -> updateDragState(appBarLayout, verticalOffset);
    }

    /**
     * Reads this behavior from a view's CoordinatorLayout params. It throws
     * IllegalArgumentException if the view is not in a CoordinatorLayout or carries a different
     * behavior.
     */
    public static <V extends View> CircleHeadZoomBehavior getBehavior(@NonNull V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof CircleHeadZoomBehavior)) {
            throw new IllegalArgumentException(
                    "The view is not associated with CircleHeadZoomBehavior");
        }
        return (CircleHeadZoomBehavior) behavior;
    }

    /**
     * Runs on every layout pass, after the superclass has laid the bar out, so the heights read
     * here come from that pass.
     */
    private void setupViews() {
        // Lets children that translateChildren moves downward draw beyond the bar's bounds.
        appBarLayout.setClipChildren(false);
        appBarInitialHeight = appBarLayout.getHeight();
        // Removing before adding keeps exactly one registration despite repeated layouts.
        appBarLayout.removeOnOffsetChangedListener(offsetListener);
        appBarLayout.addOnOffsetChangedListener(offsetListener);

        // The bar's context must be an AppCompatActivity itself, otherwise the cast throws; the
        // background is searched for in the whole window.
        View layout = ((AppCompatActivity) appBarLayout.getContext())
                .getWindow()
                .getDecorView()
                .findViewById(R.id.layout_bg);
        backgroundView = layout;
        // If no such view exists, backgroundView stays null and the nested-scroll zoom branches
        // are skipped.
        if (backgroundView != null) {
            backgroundHeight = backgroundView.getHeight();
        }
    }

    /**
     * Does nothing without a listener; with one, it needs the GIF view to exist, since
     * getRefreshGif can return null.
     */
    private void showGif() {
        if (zoomListener != null) {
            getRefreshGif().setVisibility(View.VISIBLE);
            zoomListener.onShown();
        }
    }

    private void recovery(AppBarLayout appBarLayout) {
        // Zeroing first means that when both onStopNestedScroll and ACTION_UP call this in one
        // gesture, only the first call acts.
        if (overscrollDistance > 0) {
            overscrollDistance = 0;
            if (allowRecovery) {
                // Animates from the current scale down to 1 over 220 ms, with onRecoveryUpdate
                // moving the bottom and children on each frame.
                recoveryAnimator = ValueAnimator.ofFloat(zoomScale, 1f).setDuration(220);
                recoveryAnimator.addUpdateListener(animation -> onRecoveryUpdate(appBarLayout, animation));
                recoveryAnimator.start();
            } else {
                // The snap path puts everything back at rest at once and shows the GIF however far
                // the bar was pulled.
                backgroundView.setScaleX(1f);
                backgroundView.setScaleY(1f);
                appBarLayout.setBottom(appBarInitialHeight);
                translateChildren(appBarLayout, 1f);
                appBarLayout.post(() -> showGif());
            }
        }
    }

    public void hideGif() {
        View gifView = getRefreshGif();
        if (gifView != null) {
            gifView.setVisibility(View.GONE);
        }
    }

    /**
     * Looks the GIF up in the window once and caches it; returns null before the first layout or
     * if no such view exists.
     */
    public final GifImageView getRefreshGif() {
        if (refreshGif == null && appBarLayout != null) {
            refreshGif = ((AppCompatActivity) appBarLayout.getContext())
                    .getWindow()
                    .getDecorView()
                    .findViewById(R.id.refresh_gif);
        }
        return refreshGif;
    }

    /**
     * Passes only when the list is set up and the bar is fully expanded. The touch must also be
     * inside the bar, the finger must have moved down at least the touch slop since ACTION_DOWN,
     * and the list must still be able to scroll toward its end. E.g. with a slop of 24, downY 100
     * and curTouchY 130, the pull of 30 passes, while an upward move gives a negative difference
     * and fails.
     */
    public final boolean shouldZoom(final float curTouchY, MotionEvent event) {
        if (recyclerView == null) {
            return false;
        }
        if (!canZoom) {
            return false;
        }

        //条件2：下拉的地方不在图片上
        boolean isTouchOn = isTouchInside(appBarLayout, (int) event.getRawX(), (int) event.getRawY());
        if (!isTouchOn) {
            return false;
        }

        //条件3：下拉的幅度大于最小滑动距离
        if (curTouchY - downY < ViewConfiguration.get(recyclerView.getContext())
                .getScaledTouchSlop()) {
            return false;
        }
        // False when the list cannot scroll any further down, as when its content fits entirely.
        return recyclerView.canScrollVertically(1);
    }

    /**
     * 判断触点是否在视图上
     */
    public final boolean isTouchInside(View view, int pointX, int pointY) {
        // Compares raw screen coordinates with the view's on-screen rectangle built from its
        // measured size; points on any edge count as inside.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = left + view.getMeasuredWidth();
        int bottom = top + view.getMeasuredHeight();
        return pointY >= top && pointY <= bottom && pointX >= left && pointX <= right;
    }

    public final void updateDragState(AppBarLayout appBarLayout, int verticalOffset) {
        // An offset of 0 means the bar is fully expanded; any collapse turns touch zoom off.
        canZoom = verticalOffset == 0;
    }

    /**
     * Lowers the bottom by how much the half-height overhang has dropped from zoomScale to the
     * animated scale. E.g. with backgroundHeight 400 and zoomScale 1.5, targetBottom is rest +
     * 100; at scale 1.25 the drop is 100 - 50 = 50, putting the bottom at rest + 50, and at scale
     * 1 it is back at rest.
     */
    public final void onRecoveryUpdate(AppBarLayout appBarLayout, ValueAnimator animation) {
        float scale = (float) animation.getAnimatedValue();
        backgroundView.setScaleX(scale);
        backgroundView.setScaleY(scale);
        int scaleSize =
                (int) ((backgroundHeight * (zoomScale - 1)) / 2) - (int) ((backgroundHeight * (scale - 1)) / 2);
        appBarLayout.setBottom(targetBottom - scaleSize);
        translateChildren(appBarLayout, scale);
        // The GIF appears only after a pull past scale 1.5, which is more than 120 px of
        // overscroll, and only once the animated value equals 1.
        if (zoomScale > 1.5 && scale == 1) {
            appBarLayout.post(() -> showGif());
        }
    }

    /**
     * Records where each gesture starts and intercepts a move once shouldZoom passes, so later
     * events reach onTouchEvent instead of the list; otherwise the superclass decides.
     */
    @Override
    public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child, @NonNull MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                int pointerIndex = ev.findPointerIndex(activePointerId);
                if (pointerIndex != -1) {
                    final float curTouchY = ev.getY(pointerIndex);
                    if (shouldZoom(curTouchY, ev)) {
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY(0);
                lastTouchY = ev.getY(0);
                activePointerId = ev.getPointerId(0);
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(parent, child, ev);
    }

    public AppBarLayout.OnOffsetChangedListener offsetListener;

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY) {
        // The flag stays false until the next onStartNestedScroll, so the recovery at the end of
        // this scroll snaps.
        if (velocityY > 100) {
            //快速向上时，不执行恢复动画
            allowRecovery = false;
        }
        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }

    public final void translateChildren(AppBarLayout appBarLayout, float scale) {
        // This is half the background's added height, which is how far its bottom edge moves under
        // the default centre pivot, so the children follow that edge. E.g. height 400 at scale 1.5
        // gives 100 px.
        int translateY = (int) ((backgroundHeight * (scale - 1)) / 2);
        for (int i = 0; i < appBarLayout.getChildCount(); i++) {
            // The first child must be a ViewGroup. Its own first child and any
            // android.widget.Toolbar inside it stay in place, while its other children and every
            // later bar child move.
            if (i == 0) {
                ViewGroup child = (ViewGroup) appBarLayout.getChildAt(i);
                for (int j = 1; j < child.getChildCount(); j++) {
                    if (child.getChildAt(j) instanceof Toolbar) {
                        continue;
                    }
                    child.getChildAt(j).setTranslationY(translateY);

                }
            } else {
                appBarLayout.getChildAt(i).setTranslationY(translateY);
            }
        }
    }

    public void setZoomListener(OnGifShownListener zoomListener) {
        this.zoomListener = zoomListener;
    }

    /**
     * dy < 0 pulls down and adds distance, kept within 0..240, so the scale stays at 1 or more.
     * E.g. dy -60 from rest gives 1.25x, and with height 400 the bottom
     * moves 50 px.
     */
    public final void zoom(AppBarLayout appBarLayout, float dy) {
        // Negating dy makes a downward pull add distance and an upward scroll subtract it. E.g.
        // pulls totalling 300 px clamp to 240, giving scale 2 and a bottom pushed down by half the
        // background height.
        overscrollDistance += -dy;
        overscrollDistance = Math.max(0f, Math.min(overscrollDistance, MAX_OVERSCROLL));
        zoomScale = 1 + (overscrollDistance / MAX_OVERSCROLL);
        zoomScale = Math.max(1f, zoomScale);
        backgroundView.setScaleX(zoomScale);
        backgroundView.setScaleY(zoomScale);
        int scaleSize = (int) (backgroundHeight * (zoomScale - 1f));
        targetBottom = appBarInitialHeight + scaleSize / 2;
        appBarLayout.setBottom(targetBottom);
        translateChildren(appBarLayout, zoomScale);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, AppBarLayout abl, int layoutDirection) {
        // The superclass lays the bar out first, so the height setupViews reads comes from this
        // pass.
        boolean onLayoutChild = super.onLayoutChild(parent, abl, layoutDirection);
        appBarLayout = abl;
        setupViews();
        if (recyclerView == null) {
            // The list is looked up once by id among the parent's descendants; if it is absent,
            // shouldZoom stays false and touch zoom never starts.
            recyclerView = parent.findViewById(R.id.rv_circle_list);
        }
        return onLayoutChild;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        // A bottom at or past rest height means the bar is fully expanded. Only touch-driven
        // scrolls zoom, not flings, and consumed is left untouched on a pull down.
        if (backgroundView != null && child.getBottom() >= appBarInitialHeight && dy < 0 && type == ViewCompat.TYPE_TOUCH) {
            //向下滑动时，只放大图片
            zoom(child, dy);
        } else if (backgroundView != null && child.getBottom() > appBarInitialHeight && dy > 0 && type == ViewCompat.TYPE_TOUCH) {
            //向上滑动时，平移图片
            consumed[1] = dy;
            zoom(child, dy);
        } else if (recoveryAnimator != null && recoveryAnimator.isRunning()) {
            //动画执行阶段不执行父类操作
        } else {
            // Default scrolling runs only when no branch above applied; while the recovery
            // animation runs, a scroll is neither applied nor consumed.
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        }
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        // Accepts every nested scroll regardless of its axes, and re-enables animated recovery for
        // it.
        allowRecovery = true;
        return true;
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int type) {
        // Undoes any stretch left when the nested scroll ends; this does nothing if no overscroll
        // remains.
        recovery(child);
        super.onStopNestedScroll(coordinatorLayout, child, target, type);
    }

    @Override
    public boolean onTouchEvent(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child, @NonNull MotionEvent ev) {
        int index = ev.getActionIndex();
        int action = ev.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY(0);
                lastTouchY = ev.getY(0);
                activePointerId = ev.getPointerId(0);
                break;
            // A newly added finger takes over tracking, and lastTouchY is reset to its Y so the
            // next delta starts from there.
            case MotionEvent.ACTION_POINTER_DOWN:
                lastTouchY = ev.getY(index);
                activePointerId = ev.getPointerId(index);
                return super.onTouchEvent(parent, child, ev);
            case MotionEvent.ACTION_MOVE:
                int pointerIndex = ev.findPointerIndex(activePointerId);
                if (pointerIndex != -1) {
                    final float curTouchY = ev.getY(pointerIndex);
                    // A finger moving down gives a positive deltaY, which is passed to zoom
                    // negated so it adds overscroll.
                    float deltaY = curTouchY - lastTouchY;
                    if (shouldZoom(curTouchY, ev)) {
                        zoom(child, -(int) deltaY);
                        lastTouchY = curTouchY;
                        isDragging = true;
                        return true;
                    }
                } else {
                    return super.onTouchEvent(parent, child, ev);
                }
            // When the tracked finger lifts, tracking moves to pointer index 1 if index 0 lifted,
            // and to index 0 otherwise. lastTouchY resets to that pointer's Y.
            case MotionEvent.ACTION_POINTER_UP:
                if (activePointerId == ev.getPointerId(index)) {
                    int newIndex = (action == MotionEvent.ACTION_POINTER_UP && index == 0) ? 1 : 0;
                    activePointerId = ev.getPointerId(newIndex);
                    lastTouchY = ev.getY(newIndex);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                break;
            default:
                break;
        }
        // Ending a gesture clears the tracked pointer; if this behavior was zooming, it recovers
        // and consumes the event.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            activePointerId = -1;
            if (isDragging) {
                isDragging = false;
                recovery(child);
                return true;
            }
        }
        return super.onTouchEvent(parent, child, ev);
    }
}

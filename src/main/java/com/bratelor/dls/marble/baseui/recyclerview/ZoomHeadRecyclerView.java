/*
 * RecyclerView that zooms a bound image view and an optional header when the list is at its very
 * top and the user pulls down, then animates both back when the finger lifts. bindZoomViews fixes
 * the base width to the screen's short side and derives base heights from the two ratios.
 * onTouchEvent enlarges the views during the pull, and startRestoreAnimation with
 * applyAnimatedZoom interpolates them back to base size. scrollDy, the running sum of onScrolled
 * deltas, limits zooming to the unscrolled state and is reported through ScaleListener.
 */
package com.bratelor.dls.marble.baseui.recyclerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.util.ResUtils;

import androidx.annotation.Nullable;

public class ZoomHeadRecyclerView extends RecyclerView {

    public View zoomView;
    public View headerView;
    /**
     * Screen short side in px; the base width for both views.
     */
    public int baseWidth;
    public float zoomBaseHeight;
    public float imageRatio;
    /**
     * Y where the current pull started; updated on each move until scaling begins.
     */
    public float touchStartY = 0;
    /**
     * True from the first move that qualifies for zooming until up or cancel.
     */
    public Boolean scaling = false;
    public float headerRatio;
    public float headerWidth;
    public float headerHeight;
    public float headerBaseWidth;
    public float headerBaseHeight;
    public ConstraintLayout.LayoutParams headerParams;
    public ScaleListener listener;
    /**
     * Sum of every dy passed to onScrolled, so 0 means the list is back at its first offset.
     */
    public int scrollDy;
    /**
     * Most extra height in px the zoom view may gain over its base height.
     */
    public static final int EXTRA_HEIGHT = 800;


    /**
     * onZoomed receives the extra height in px, or 0 after a restore finishes; onScrolled receives
     * the running scrollDy.
     */
    public interface ScaleListener {
        void onZoomed(int diff);

        void onScrolled(int dy);
    }

    public final void applyAnimatedZoom(RelativeLayout.LayoutParams params, float startWidth, float zoomWidth, float startHeight, ValueAnimator animation) {
        // v runs from 0 to 1 over the animation.
        float v = (Float) animation.getAnimatedValue();
        //从起始宽高逐步恢复到基准宽高
        params.width = (int) (startWidth - v * (startWidth - zoomWidth));
        params.height = (int) (startHeight - v * (startHeight - zoomBaseHeight));
        // Negative side margins of a third of the extra width on each side let the enlarged view
        // overflow its parent; e.g. start width 1200, base 1080 and v 0.5 give width 1140 and
        // margins -20.
        params.setMargins(-(params.width - baseWidth) / 3, 0, -(params.width - baseWidth) / 3, 0);
        zoomView.setLayoutParams(params);
        if (headerView != null) {
            headerParams.width = (int) (headerWidth - v * (headerWidth - headerBaseWidth));
            headerParams.height = (int) (headerHeight - v * (headerHeight - headerBaseHeight));
            headerView.setLayoutParams(headerParams);
        }
        // 1 is the animator's final value; the listener hears the reset only if the list is
        // unscrolled.
        if (v == 1 && getScollDy() == 0 && listener != null) {
            listener.onZoomed(0);
        }
    }

    public final void startRestoreAnimation() {
        // Start sizes are captured once so every frame interpolates from the same values; the cast
        // needs zoomView to sit in a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) zoomView.getLayoutParams();
        float startWidth = zoomView.getLayoutParams().width;
        float startHeight = zoomView.getLayoutParams().height;
        float zoomWidth = baseWidth;
        if (headerView != null) {
            // The header must sit in a ConstraintLayout for this cast.
            headerParams = (ConstraintLayout.LayoutParams) headerView.getLayoutParams();
            headerWidth = headerView.getLayoutParams().width;
            this.headerHeight = headerView.getLayoutParams().height;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1).
                setDuration(200);
        animator.addUpdateListener(animation -> applyAnimatedZoom(layoutParams, startWidth, zoomWidth, startHeight, animation));
        animator.start();
    }

    public final void resetHeaderSize() {
        // Snaps both views to base size without animation; each view is skipped unless it has the
        // expected layout params type.
        if (headerView != null && headerView.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams headerLayoutParams = (ConstraintLayout.LayoutParams) headerView.getLayoutParams();
            headerLayoutParams.width = baseWidth;
            headerLayoutParams.height = (int) (headerLayoutParams.width * headerRatio);
            headerView.setLayoutParams(headerLayoutParams);
        }
        if (zoomView != null && zoomView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams zoomViewLp = (RelativeLayout.LayoutParams) zoomView.getLayoutParams();
            zoomViewLp.width = baseWidth;
            zoomViewLp.height = (int) (zoomViewLp.width * imageRatio);
            zoomView.setLayoutParams(zoomViewLp);
        }
    }

    public void bindZoomViews(View zoomView, View headerView, float imageRatio, float headerRatio, ScaleListener scaleListener) {
        // Example: short side 1080 and imageRatio 0.75 give zoomBaseHeight 810.
        this.baseWidth = ResUtils.getScreenShortSide();
        this.zoomBaseHeight = baseWidth * imageRatio;
        this.headerBaseWidth = baseWidth;
        this.headerBaseHeight = baseWidth * headerRatio;
        this.imageRatio = imageRatio;
        this.headerRatio = headerRatio;
        this.zoomView = zoomView;
        this.headerView = headerView;//header
        this.listener = scaleListener;
        resetHeaderSize();
    }

    public int getScollDy() {
        return scrollDy;
    }

    /**
     * @return 当前滚动的距离
     */
    public int getScollYDistance() {
        // Needs a StaggeredGridLayoutManager; uses the first visible position of span 0 and treats
        // every item as tall as that child. Example: position 3, height 200 and top -50 give 650.
        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPositions(null)[0];
        View firstVisiableChildView = getLayoutManager().findViewByPosition(position);
        return position * firstVisiableChildView.getHeight() - firstVisiableChildView.getTop();
    }

    public Boolean getmScaling() {
        return scaling;
    }

    public ZoomHeadRecyclerView(Context context) {
        this(context, null);
    }

    public ZoomHeadRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomHeadRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        scrollDy = scrollDy + dy;
        if (listener != null) {
            listener.onScrolled(scrollDy);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (zoomView != null) {

            RelativeLayout.LayoutParams zoomLayoutParams = (RelativeLayout.LayoutParams) zoomView.getLayoutParams();
            ConstraintLayout.LayoutParams headerLayoutParams = headerView != null ? (ConstraintLayout.LayoutParams) headerView.getLayoutParams() : null;
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    // Zooming may start only when the first child is at y 0 and is item 0; until
                    // then touchStartY follows the finger, so the first qualifying move yields
                    // offset 0.
                    if (!scaling) {
                        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) getLayoutManager();
                        int[] position = layoutManager.findFirstVisibleItemPositions(null);
                        if (getChildAt(0) == null || getChildAt(0).getY() != 0 || position[0] != 0) {
                            break;
                        }
                        touchStartY = event.getY();
                    }
                    // Only 30% of the finger travel is applied: a 300 px pull gives 90 px.
                    int offsetDistance = (int) ((event.getY() - touchStartY) * 0.3);

                    // Upward pulls, an over-tall zoom view or a scrolled list fall through to
                    // normal scrolling.
                    if (offsetDistance < 0 || zoomView.getHeight() > baseWidth * imageRatio +
                            EXTRA_HEIGHT || getScollDy() != 0) {
                        break;
                    }

                    scaling = true;

                    zoomLayoutParams.width = (baseWidth + offsetDistance);

                    // Height follows the width in proportion but is capped at base height +
                    // EXTRA_HEIGHT; e.g. base 1080, ratio 0.75 and offset 120 give min(900, 1610)
                    // = 900.
                    int maxHeight = (int) ((baseWidth + offsetDistance) * imageRatio) > (baseWidth
                            * imageRatio + EXTRA_HEIGHT) ? (int) (baseWidth
                            * imageRatio) + EXTRA_HEIGHT : (int) ((baseWidth + offsetDistance) * imageRatio);

                    zoomLayoutParams.height = maxHeight;
                    zoomLayoutParams.setMargins(-(zoomLayoutParams.width - baseWidth) / 3, 0, -(zoomLayoutParams.width - baseWidth) / 3, 0);

                    zoomView.setLayoutParams(zoomLayoutParams);
                    if (headerView != null) {
                        headerLayoutParams.width = headerView.getWidth();
                        // The header grows by the zoom view's height gain as of the last layout
                        // pass (getHeight), not by the height just requested.
                        headerLayoutParams.height = (int) headerBaseHeight
                                + (int) (zoomView.getHeight() - zoomBaseHeight);

                        headerView.setLayoutParams(headerLayoutParams);
                        if (listener != null) {
                            listener.onZoomed((int) (zoomView.getHeight() - zoomBaseHeight));
                        }
                    }
                    // Consuming the move keeps the list from scrolling while zooming.
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // A restore animation runs on every up or cancel event, whether or not a zoom took
                    // place.
                    scaling = false;
                    startRestoreAnimation();
                    break;
            }
        }
        return super.onTouchEvent(event);
    }

}

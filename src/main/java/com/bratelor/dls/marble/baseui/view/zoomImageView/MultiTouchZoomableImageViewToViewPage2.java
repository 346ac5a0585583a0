/*
 * Gives an image pinch zoom, double-tap zoom, drag panning and fling handling, while controlling a
 * ViewPager2 parent by switching its user input off and on. onTouchEvent feeds every event to the
 * scale detector, and to the gesture detector only when no pinch is running. The pager is locked
 * on move and while a drag pans inside the image, and unlocked at a horizontal edge and on up or
 * cancel. ScaleListener raises isScaling, onTouchEvent clears it, and onLongPress checks it before
 * notifying mapView.
 */
package com.bratelor.dls.marble.baseui.view.zoomImageView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * 可附加缩放和滚动手势的扩展
 * 缩放图片
 */
public class MultiTouchZoomableImageViewToViewPage2 extends BaseZoomableImageViewToViewPage2 {
    public GestureDetector gestureDetector;
    public ScaleGestureDetector scaleDetector;
    /**
     * Setting it true also turns off the swipe-down path in onFling.
     */
    public boolean consumesScroll = false; //为true时未放大也自行处理滑动

    public boolean isScaling = false; //是否正在缩放
    public MultiTouchZoomableImageViewToViewPage2(Context context) {
        super(context);

        initGestures(context);
    }

    public MultiTouchZoomableImageViewToViewPage2(Context context, AttributeSet attrs) {
        super(context, attrs);

        initGestures(context);
    }

    public void initGestures(Context context) {

        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        gestureDetector = new GestureDetector(context, new GestureListener());
    }

    public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {

            if (detector != null && detector.isInProgress()) {
                try {
                    // The current scale times the pinch factor, held between 1.0 and
                    // getMaxScale(). For example, a factor of 0.8 at scale 1.1 gives 0.88, which
                    // is raised to 1.0.
                    float scale = getScale() * detector.getScaleFactor();
                    scale = Math.min(getMaxScale(), Math.max(scale, 1.0f));
                    zoomTo(scale, detector.getFocusX(), detector.getFocusY());
                    invalidate();
                    // This is reset only on UP or CANCEL in onTouchEvent. While it is true,
                    // onLongPress does nothing.
                    isScaling = true;
                    return true;
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    return false;
                }
            } else {
                return false;
            }
        }
    }

    public class GestureListener extends GestureDetector.SimpleOnGestureListener {

        //实现双击事件
        @Override
        public boolean onDoubleTap(MotionEvent ev) {
            boolean result = true;
            // No zoom happens when mapView reports that it handled the double tap.
            boolean doubleTap = mapView != null && mapView.onDoubleTap(ev);
            if (!doubleTap) {
                // Away from the default scale, a double tap returns to it, centred. At the default
                // scale it animates to three times that scale around the tap.
                if (getScale() != getDefaultScale()) {
                    zoomToCenter(getDefaultScale());
                    return result;
                }
                zoomToAnimated(getDefaultScale() * 3, ev.getX(), ev.getY(), 200.f);
            }
            return result;
        }

        @Override
        public void onLongPress(MotionEvent inevent) {
            //长按事件，缩放中不响应
            if (mapView != null) {
                if (!getScaling(MultiTouchZoomableImageViewToViewPage2.this)) {
                    mapView.onLongPress();
                }
            }

        }

        //滑动
        @Override
        public boolean onScroll(MotionEvent prev, MotionEvent e, float distanceX, float distanceY) {
            try {
                // Drags with two or more pointers, or during a pinch, are ignored here.
                if ((prev != null && prev.getPointerCount() > 1) || (e != null && e.getPointerCount() > 1)
                        || (getScaleDetector(MultiTouchZoomableImageViewToViewPage2.this) != null && getScaleDetector(MultiTouchZoomableImageViewToViewPage2.this).isInProgress())) {
                    return false;
                }
                if (consumesScroll || getScale() > getDefaultScale()) {
                    stopAnimation();
                    // distanceX and distanceY are the previous minus the current positions, hence
                    // the minus signs.
                    panBy(-distanceX, -distanceY);
                    // At a horizontal edge the pager is unlocked so a continued swipe can change
                    // pages; elsewhere it stays locked while the image pans.
                    if (isAtHorizontalEdge(distanceX)) {
                        if (timeMapModel != null) setPagerLocked( false);
                    } else {
                        if (timeMapModel != null) setPagerLocked( true);
                    }

                    // Brings the image back if it left the selection entirely.
                    fitToSelection(true, true, false);
                } else {
                    // At the default scale without consumesScroll, the pager keeps its swipes.
                    if (timeMapModel != null) setPagerLocked( false);
                }
            } catch (IllegalArgumentException e1) {
                e1.printStackTrace();
            }
            return true;
        }


        @Override
        public boolean onFling(MotionEvent prev, MotionEvent e, float velocityX, float velocityY) {
            if ((prev != null && prev.getPointerCount() > 1) || (e != null && e.getPointerCount() > 1)
                    || getScaleDetector(MultiTouchZoomableImageViewToViewPage2.this).isInProgress()) {
                return false;
            }
            //仅向下快速滑动
            if (prev != null && e != null && !((prev.getX() - e.getX() > 100) && Math.abs(velocityX) > 200)
                    && !((e.getX() - prev.getX() > 100) && Math.abs(velocityX) > 200)
                    && !((prev.getY() - e.getY() > 100) && Math.abs(velocityY) > 200)
                    && ((e.getY() - prev.getY()) > 100 && Math.abs(velocityY) > 200)) {
                if (!consumesScroll && getScale() <= getDefaultScale()) {
                    //图不缩放
                    if (mapView != null) mapView.onSwipeDown();
                    return true;
                }
            }
            try {
                // Above 800 on either axis, the image scrolls by half the finger's travel over
                // 300, so a 300 px drag right scrolls 150 px. Null events throw here and are
                // ignored.
                float diffX = e.getX() - prev.getX();
                float diffY = e.getY() - prev.getY();
                //速度大于800，惯性滑动300ms
                if (Math.abs(velocityX) > 800 || Math.abs(velocityY) > 800) {
                    scrollByAnimated(diffX / 2, diffY / 2, 300);
                    invalidate();
                }

            } catch (NullPointerException ne) {

            } catch (IllegalArgumentException e1) {
                e1.printStackTrace();
            }
            return super.onFling(prev, e, velocityX, velocityY);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (mapView != null) {
                // Returns false once mapView has received the tap.
                mapView.onSingleTap(e);
                return false;
            } else {
                return super.onSingleTapConfirmed(e);
            }
        }
    }
    /**
     * 锁定或解锁ViewPager2的滑动
     * @param isLock 是否锁定
     */
    public void setPagerLocked(boolean isLock) {
        // ViewPager2 ignores swipes while user input is disabled. timeMapModel is not checked for
        // null here, so callers test it first.
        timeMapModel.setUserInputEnabled(!isLock);
    }
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            if (timeMapModel != null) {
                int action = ev.getAction();
                // Actions are compared unmasked, so pointer-indexed ones, such as a second finger
                // lifting, reach the default branch.
                switch (action) {
                    case MotionEvent.ACTION_MOVE:
                        setPagerLocked(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        setPagerLocked(false);
                        isScaling = false;
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        setPagerLocked(false);
                        isScaling = false;
                        break;
                    default:
                        break;
                }
            }
            // Cleared whether or not timeMapModel is set.
            if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
                isScaling = false;
            }
            // With no bitmap, the event goes to mapView as a tap and is declined. A null mapView
            // throws, the exception is caught, and true is returned.
            if (basemapLayer == null) {
                mapView.onSingleTap(ev);
                return false;
            }
            // Feeding the scale detector first lets isInProgress keep events that are part of a
            // pinch away from the gesture detector.
            scaleDetector.onTouchEvent(ev);
            if (!scaleDetector.isInProgress()) {
                gestureDetector.onTouchEvent(ev);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return true;
    }

    /**
     * 是否在缩放中
     * @param zoomableImageView 视图
     * @return 是否在缩放中
     */
    public static boolean getScaling(MultiTouchZoomableImageViewToViewPage2 zoomableImageView){
        return zoomableImageView.isScaling;
    }
    /**
     * 设置是否在缩放中
     * @param mIsScaling 是否在缩放中
     * @return 设置的值
     */
    public static boolean setScaling(MultiTouchZoomableImageViewToViewPage2 zoomableImageView , boolean mIsScaling){
        return zoomableImageView.isScaling = mIsScaling;
    }

    /**
     * 缩放手势检测器
     * @param zoomableImageView 视图
     * @return 缩放手势检测器
     */
    public static ScaleGestureDetector getScaleDetector(MultiTouchZoomableImageViewToViewPage2 zoomableImageView){
        return zoomableImageView.scaleDetector;
    }
}

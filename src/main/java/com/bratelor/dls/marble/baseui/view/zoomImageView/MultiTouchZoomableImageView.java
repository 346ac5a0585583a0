/*
 * Adds pinch zoom, double-tap zoom, drag panning and fling handling to the base zoomable image
 * view. onTouchEvent passes every event to the ScaleGestureDetector, and to the GestureDetector
 * only while no pinch is in progress, so drags and taps stay separate from pinches. ScaleListener
 * sets isScaling, onTouchEvent clears it on up or cancel, and onLongPress reads it. During a drag,
 * timeMapModel is asked to stop intercepting touches; it is released at the image's horizontal
 * edge and on up or cancel. Taps, long press and swipe-down are handed to mapView.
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
public class MultiTouchZoomableImageView extends BaseZoomableImageView {
    public GestureDetector gestureDetector;
    public ScaleGestureDetector scaleDetector;
    /**
     * Besides allowing panning at the default scale, true also disables the swipe-down path in
     * onFling.
     */
    public boolean consumesScroll = false; //为true时未放大也自行处理滑动

    public boolean isScaling = false; //是否正在缩放
    public MultiTouchZoomableImageView(Context context) {
        super(context);

        initGestures(context);
    }

    public MultiTouchZoomableImageView(Context context, AttributeSet attrs) {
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
                    // The current scale times the pinch factor, clamped to the range from 1.0 to
                    // getMaxScale(): 2.5 times 1.2 gives 3.0 unless the maximum is lower. The
                    // floor is 1.0, not getDefaultScale().
                    float scale = getScale() * detector.getScaleFactor();
                    scale = Math.min(getMaxScale(), Math.max(scale, 1.0f));
                    zoomTo(scale, detector.getFocusX(), detector.getFocusY());
                    invalidate();
                    // This is cleared only on UP or CANCEL in onTouchEvent. Long press is
                    // ignored while it is true.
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
            // mapView gets the first chance; if it handles the double tap, no zoom happens.
            boolean doubleTap = mapView != null && mapView.onDoubleTap(ev);
            if (!doubleTap) {
                // Any scale other than the default resets to the default, centred. Only at exactly
                // the default scale does a double tap animate to three times that scale around the
                // tapped point.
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
                if (!getScaling(MultiTouchZoomableImageView.this)) {
                    mapView.onLongPress();
                }
            }

        }

        //滑动
        @Override
        public boolean onScroll(MotionEvent prev, MotionEvent e, float distanceX, float distanceY) {
            try {
                // Drags with several pointers, or during an active pinch, are left to the scale
                // detector.
                if ((prev != null && prev.getPointerCount() > 1) || (e != null && e.getPointerCount() > 1)
                        || (getScaleDetector(MultiTouchZoomableImageView.this) != null && getScaleDetector(MultiTouchZoomableImageView.this).isInProgress())) {
                    return false;
                }
                if (consumesScroll || getScale() > getDefaultScale()) {
                    stopAnimation();
                    // GestureDetector reports distance as the previous position minus the current
                    // one, so it is negated to make the image follow the finger.
                    panBy(-distanceX, -distanceY);

                    // At the image's horizontal edge the parent may intercept again and take over
                    // the swipe; elsewhere it is kept out.
                    if (isAtHorizontalEdge(distanceX)) {
                        if (timeMapModel != null) timeMapModel.requestDisallowInterceptTouchEvent(false);
                    } else {
                        if (timeMapModel != null) timeMapModel.requestDisallowInterceptTouchEvent(true);
                    }

                    // Pulls the image back if this pan pushed it entirely off the selection.
                    fitToSelection(true, true, false);
                } else {
                    if (timeMapModel != null) timeMapModel.requestDisallowInterceptTouchEvent(false);
                }
            } catch (IllegalArgumentException e1) {
                e1.printStackTrace();
            }
            // The scroll is reported as consumed, also after an exception.
            return true;
        }


        @Override
        public boolean onFling(MotionEvent prev, MotionEvent e, float velocityX, float velocityY) {
            if ((prev != null && prev.getPointerCount() > 1) || (e != null && e.getPointerCount() > 1)
                    || getScaleDetector(MultiTouchZoomableImageView.this).isInProgress()) {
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
                // A fling faster than 800 on either axis glides by half the finger's travel over
                // 300: a 400 px drag down scrolls by 200 px. A null event throws here and is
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
            // Returns false once mapView has received the tap.
            if (mapView != null) {
                mapView.onSingleTap(e);
                return false;
            } else {
                return super.onSingleTapConfirmed(e);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            if (timeMapModel != null) {
                int action = ev.getAction();
                // getAction() is compared unmasked, so pointer-indexed actions, such as a second
                // finger going down, fall to the default branch.
                switch (action) {
                    case MotionEvent.ACTION_MOVE:
                        timeMapModel.requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        timeMapModel.requestDisallowInterceptTouchEvent(false);
                        isScaling = false;
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        timeMapModel.requestDisallowInterceptTouchEvent(false);
                        isScaling = false;
                        break;
                    default:
                        break;
                }
            }
            // Runs even without timeMapModel, so isScaling is cleared on up or cancel in every
            // case.
            if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
                isScaling = false;
            }
            // Without a bitmap, the event goes to mapView as a tap and is not consumed. If mapView
            // is null, the exception is caught below and true is returned.
            if (basemapLayer == null) {
                mapView.onSingleTap(ev);
                return false;
            }
            // The scale detector sees the event first, so isInProgress already reflects this event
            // when deciding whether the gesture detector gets it.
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
    public static boolean getScaling(MultiTouchZoomableImageView zoomableImageView){
        return zoomableImageView.isScaling;
    }
    /**
     * 设置是否在缩放中
     * @param mIsScaling 是否在缩放中
     * @return 设置的值
     */
    public static boolean setScaling(MultiTouchZoomableImageView zoomableImageView , boolean mIsScaling){
        return zoomableImageView.isScaling = mIsScaling;
    }

    /**
     * 缩放手势检测器
     * @param zoomableImageView 视图
     * @return 缩放手势检测器
     */
    public static ScaleGestureDetector getScaleDetector(MultiTouchZoomableImageView zoomableImageView){
        return zoomableImageView.scaleDetector;
    }
}

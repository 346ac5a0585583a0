/*
 * Zoomable image view for a ViewPager2 page that splits touches between pinch zoom, panning and
 * page swiping. onTouchEvent feeds events to a ScaleGestureDetector and passes them to a
 * GestureDetector only while no pinch is in progress. The gesture callbacks lock the pager's user
 * input while a zoomed image is panned, and release it at the image edge, at fit scale, and on
 * finger up or cancel. The scaling flag set during a pinch stops long-press from firing until the
 * gesture ends. Taps, long presses and swipe-down are reported through the base class's
 * pageListener.
 */
package com.brimemex.dls.marble.common.view.zoomImageView;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import app.core.common.ui.view.widget.zoom.FlingAnimation;
import app.callback2.PageListener;
import app.core.common.ui.view.widget.zoom.ZoomAnimation;
import app.core.common.ui.view.widget.zoom.ZoomableImageView;

public class MultiTouchZoomableImageViewToViewPage2 extends ZoomableImageView {
    /**
     * When set, swipe-down stays off even at fit scale, and scrolling pans the image instead of
     * handing the drag to the pager.
     */
    public boolean zoomLocked = false;
    public ScaleGestureDetector scaleDetector;
    public GestureDetector gestureDetector;
    public boolean scaling = false;

    public MultiTouchZoomableImageViewToViewPage2(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        gestureDetector = new GestureDetector(context, new GestureListener());
    }

    /**
     * Inverts the flag because ViewPager2 takes whether user input is enabled.
     */
    public void setPagerLocked(boolean locked) {
        Log.d("jdoe", "UserInputEnabled:" + !locked);
        viewPager.setUserInputEnabled(!locked);
    }

    public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float mScaleFactor;
            if (detector != null && detector.isInProgress()) {
                try {
                    // Multiplies the current scale by the pinch step and clamps the result between
                    // 1.0 and getMaxScale, so scale 2 with factor 1.1 becomes 2.2. The floor is
                    // 1.0, not the fit scale.
                    mScaleFactor = getScale() * detector.getScaleFactor();
                    mScaleFactor = Math.min(getMaxScale(), Math.max(mScaleFactor, 1.0f));
                    scaleAt(mScaleFactor, detector.getFocusX(), detector.getFocusY());
                    invalidate();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    return false;
                }

                scaling = true;
                return true;
            }
            return false;

        }
    }

    public class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            PageListener pageListener = MultiTouchZoomableImageViewToViewPage2.this.pageListener;
            if (pageListener != null && pageListener.isBlocked()) {
                return true;
            }
            // Toggles between two states. Any scale other than fit jumps back to fit at once,
            // while fit animates to three times fit around the tapped point.
            if (getScale() != getFitScale()) {
                setScale(getFitScale());
            } else {
                float tap_zoom_scale = getFitScale() * 3;
                float focusX = e.getX();
                float focusY = e.getY();

                float TAP_TOGGLE_DURATION = 200f;
                float targetScale = tap_zoom_scale;
                float currentScale = getScale();

                // ZoomAnimation receives a per-millisecond step: going from scale 1 to 3 over 200
                // ms gives 0.01.
                float mScaleIncrement = (targetScale - currentScale) / TAP_TOGGLE_DURATION;

                float originalScale = currentScale;
                long animStartTime = System.currentTimeMillis();

                post(new ZoomAnimation(MultiTouchZoomableImageViewToViewPage2.this, TAP_TOGGLE_DURATION, animStartTime, originalScale, mScaleIncrement, focusX, focusY));
            }

            return true;
        }

        @Override
        public boolean onFling(MotionEvent start, MotionEvent end, float vX, float vY) {
            // Multi-touch flings, flings during a pinch and flings missing either event are
            // ignored.
            if ((start != null && start.getPointerCount() > 1) ||
                    (end != null && end.getPointerCount() > 1)) {
                return false;
            }
            if (scaleDetector.isInProgress()) return false;
            if (start == null || end == null) return false;

            float velocityY = vY;
            float velocityX = vX;
            // Here diff is start minus end, so a positive diffX means the finger moved left. A
            // branch needs more than 100 px of travel and a speed above 200. Only the downward
            // branch acts; the others fall through to the fling handling below.
            float diffX = start.getX() - end.getX();
            float diffY = start.getY() - end.getY();

            if (diffX > 100 && Math.abs(velocityX) > 200) {
                //go left
            } else if (diffX < -100 && Math.abs(velocityX) > 200) {
                //go right
            } else if (diffY > 100 && Math.abs(velocityY) > 200) {
                //go up
            } else if (diffY < -100 && Math.abs(velocityY) > 200) {
                //go down
                if (!zoomLocked && getScale() <= getFitScale()) {
                    // Swipe-down is reported only when zoom is not locked and the image is at or
                    // below fit scale, and the fling is then consumed.
                    if (pageListener != null) {
                        pageListener.onSwipeDown();
                    }
                    return true;
                }
            }

            try {
                diffY = end.getY() - start.getY();
                diffX = end.getX() - start.getX();

                // Flings up to 800 on both axes go only to the base class. Faster ones also post a
                // 300 ms FlingAnimation covering half the finger's travel, and the posting result
                // is stored in pending so onScroll can cancel it.
                if (Math.abs(velocityX) <= 800) {
                    if (Math.abs(velocityY) <= 800) {
                        return super.onFling(start, end, velocityX, velocityY);
                    }
                }
                pending = post(flingRunnable = new FlingAnimation(MultiTouchZoomableImageViewToViewPage2.this, 300f, System.currentTimeMillis(), diffX / 2, diffY / 2));
                invalidate();
            } catch (NullPointerException e) {
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            return super.onFling(start, end, velocityX, velocityY);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            try {
                if ((e1 != null && e1.getPointerCount() > 1) ||
                        (e2 != null && e2.getPointerCount() > 1) ||
                        scaleDetector != null && scaleDetector.isInProgress()) {
                    return false;
                }


                // At or below fit scale the image doesn't pan: the pager is unlocked and the drag
                // is left to it.
                if (!zoomLocked && !(getScale() > getFitScale())) {
                    if (viewPager != null) {
                        setPagerLocked(false);
                    }
                    return true;
                } else {
                    // A new drag stops any running fling and clears pending.
                    removeCallbacks(flingRunnable);

                    if (pending) {
                        pending = false;
                    }

                    panBy(-distanceX, -distanceY);
                    // At the edge in the scroll direction, the pager is released so further
                    // dragging turns the page. Otherwise the pager stays locked while the image
                    // pans.
                    if (isAtEdge(distanceX)) {
                        if (viewPager != null) {
                            setPagerLocked(false);
                        }
                    } else if (viewPager != null) {
                        setPagerLocked(true);
                    }

                    moveIntoBounds(true, true, false);
                    return true;
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            if (pageListener != null && !scaling) {
                pageListener.onLongPressed();
            }
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (pageListener != null) {
                pageListener.onSingleTap();
                return false;
            }
            return super.onSingleTapConfirmed(e);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            if (viewPager != null) {
                // This runs before the detectors, so each move locks the pager and a later
                // onScroll for the same event can unlock it. Up and cancel unlock the pager and
                // clear the pinch flag.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        setPagerLocked(false);
                        scaling = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        setPagerLocked(true);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        setPagerLocked(false);
                        scaling = false;
                }
            }

            // Without a bitmap, every event, not only taps, is reported as a single tap, and the
            // detectors are skipped.
            if (imageBitmap == null) {
                pageListener.onSingleTap();
                return false;
            }
            scaleDetector.onTouchEvent(event);
            if (!scaleDetector.isInProgress()) {
                gestureDetector.onTouchEvent(event);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns true, except in the no-bitmap case above, so the rest of the gesture keeps
        // coming to this view. Any exception is logged rather than passed on.
        return true;
    }
}

/*
 * Turns raw touch events into scroll, fling and pinch-scale callbacks on a GestureListener. Each
 * event goes first to the platform ScaleGestureDetector, whose inner listener forwards scale
 * begin, step and end, and then through handleTouchAction. That method tracks one active pointer,
 * its last position, a drag flag and a VelocityTracker. A move reports a scroll only once the
 * pointer has travelled at least the touch slop, and a lift after dragging reports a fling when
 * either velocity axis reaches the minimum fling velocity. Down obtains the tracker and resets the
 * drag flag, and up or cancel recycles the tracker.
 */
package app.gesture;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public class TouchGestureDetector {

    /**
     * Sentinel for no active pointer; it is set on up and cancel, and while it holds, pointer
     * lookups fall back to pointer id 0.
     */
    public static final int INVALID_POINTER_ID = -1;

    public final ScaleGestureDetector scaleDetector;
    /**
     * Scaled for screen density by ViewConfiguration, in pixels per second, and compared on lift
     * against the larger of the two velocity axes.
     */
    public final float minFlingVelocity;
    /**
     * Distance in pixels that a pointer must move from its down position before moves count as a
     * drag.
     */
    public final float touchSlop;

    public GestureListener listener;

    public VelocityTracker velocityTracker;
    public float lastTouchX;
    public float lastTouchY;
    public boolean dragging;
    public int activePointerId = INVALID_POINTER_ID;
    /**
     * Index of the active pointer within the current event, recomputed from activePointerId after
     * every event because indices shift as pointers lift.
     */
    public int activePointerIndex = 0;

    public TouchGestureDetector(Context context, GestureListener listener) {
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop();

        this.listener = listener;
        final ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleGestureDetector.OnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = detector.getScaleFactor();
                // A non-finite factor is not forwarded; returning false leaves the detector's
                // previous span in place, so the next factor is measured from the last accepted
                // step.
                if (Float.isNaN(scale) || Float.isInfinite(scale)) {
                    return false;
                }
                TouchGestureDetector.this.listener.onScale(scale, detector.getFocusX(), detector.getFocusY());
                return true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                TouchGestureDetector.this.listener.onScaleBegin();
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                TouchGestureDetector.this.listener.onScaleEnd();
            }
        };
        scaleDetector = new ScaleGestureDetector(context, scaleListener);
    }

    /**
     * getX with a bad index, such as -1 from findPointerIndex, throws IllegalArgumentException;
     * the catch falls back to the first pointer's coordinate.
     */
    public final float getActiveX(MotionEvent ev) {
        try {
            return ev.getX(activePointerIndex);
        } catch (Exception e) {
            return ev.getX();
        }
    }

    public final float getActiveY(MotionEvent ev) {
        try {
            return ev.getY(activePointerIndex);
        } catch (Exception e) {
            return ev.getY();
        }
    }

    public boolean isDragging() {
        return dragging;
    }

    public boolean isScaleInProgress() {
        return scaleDetector.isInProgress();
    }

    /**
     * The scale detector sees every event before the drag logic, and an IllegalArgumentException
     * from either one is swallowed while the event is still reported as consumed.
     */
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            scaleDetector.onTouchEvent(ev);
            return handleTouchAction(ev);
        } catch (IllegalArgumentException ex) {
            return true;
        }
    }

    public final boolean handleTouchAction(MotionEvent ev) {
        // Masking strips the pointer-index bits from the action, so secondary pointer events match
        // ACTION_POINTER_UP.
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                activePointerId = ev.getPointerId(0);

                // A fresh tracker is obtained for each gesture and handed back on up or cancel.
                velocityTracker = VelocityTracker.obtain();
                if (velocityTracker != null) {
                    velocityTracker.addMovement(ev);
                }

                lastTouchX = getActiveX(ev);
                lastTouchY = getActiveY(ev);
                // Cleared so that the slop test applies again to the new gesture.
                dragging = false;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Looked up from the stable pointer id, because the index of the same finger can
                // change between events.
                activePointerIndex = ev.findPointerIndex(activePointerId != INVALID_POINTER_ID ? activePointerId : 0);
                final float x = getActiveX(ev);
                final float y = getActiveY(ev);
                final float dx = x - lastTouchX, dy = y - lastTouchY;

                if (!dragging) {
                    // Example with touchSlop 8: dx 6 and dy 6 give about 8.49, so dragging starts
                    // and this first scroll carries the full 6,6. The flag then stays true until
                    // the next down.
                    dragging = Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
                }

                if (dragging) {
                    listener.onScroll(dx, dy);

                    // The last position advances only while dragging, so before the slop is
                    // crossed the distance is measured from the down point rather than from the
                    // previous move.
                    lastTouchX = x;
                    lastTouchY = y;

                    // Only drag moves feed the tracker, so the fling velocity reflects the drag
                    // and not the motion inside the slop.
                    if (velocityTracker != null) {
                        velocityTracker.addMovement(ev);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                activePointerId = INVALID_POINTER_ID;
                if (dragging && velocityTracker != null) {
                    // The lift position becomes the fling start point.
                    lastTouchX = getActiveX(ev);
                    lastTouchY = getActiveY(ev);

                    // Compute velocity in pixels per second
                    velocityTracker.addMovement(ev);
                    // A unit of 1000 makes the velocities pixels per second, matching
                    // minFlingVelocity.
                    velocityTracker.computeCurrentVelocity(1000);

                    final float vX = velocityTracker.getXVelocity(), vY = velocityTracker.getYVelocity();

                    // If the velocity reaches minFlingVelocity, perform a fling
                    if (Math.max(Math.abs(vX), Math.abs(vY)) >= minFlingVelocity) {
                        // Example with minFlingVelocity 50: vX 1200 and vY -300 give a maximum of
                        // 1200, so onFling receives velocities -1200 and 300, the negated tracker
                        // values.
                        listener.onFling(lastTouchX, lastTouchY, -vX, -vY);
                    }
                }

                // The tracker is recycled whether or not a fling was sent.
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                // Cancel ends the gesture without a fling.
                activePointerId = INVALID_POINTER_ID;

                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                // For ACTION_POINTER_UP the action index identifies the pointer that lifted.
                final int pointerIndex = ev.getActionIndex();
                final int pointerId = ev.getPointerId(pointerIndex);
                if (pointerId == activePointerId) {
                    // This was our active pointer going up. Choose a new
                    // active pointer and adjust accordingly.
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;

                    // Whichever of the first two pointers remains takes over; for example, when
                    // index 0 lifts, index 1 becomes active.
                    activePointerId = ev.getPointerId(newPointerIndex);

                    // Resetting the last position to the new pointer keeps the next move's delta
                    // from jumping by the distance between the two fingers.
                    lastTouchX = ev.getX(newPointerIndex);
                    lastTouchY = ev.getY(newPointerIndex);
                }
                break;
            }
        }
        // After up or cancel the id is invalid, so pointer id 0 is looked up; if it is absent, the
        // result is -1 and getActiveX and getActiveY fall back.
        activePointerIndex = ev.findPointerIndex(activePointerId != INVALID_POINTER_ID ? activePointerId : 0);

        // Every event is reported as handled.
        return true;
    }

}

/*
 * Turns raw MotionEvents into drag, fling and pinch-scale callbacks on a GestureListener.
 * onTouchEvent passes each event first to the framework ScaleGestureDetector, whose listener
 * forwards only finite scale factors. It then passes the event to processTouch, which follows a
 * single active pointer. A drag starts once movement from the last recorded point reaches the
 * system touch slop, and from then on each move reports its delta. On release during a drag, a
 * VelocityTracker measures the speed, and a fling is reported if either axis reaches the minimum
 * fling velocity.
 */
package gesture;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public class TouchGestureDetector {

    public static final int INVALID_POINTER_ID = -1;
    public final ScaleGestureDetector scaleDetector;
    public final float touchSlop;
    public final float minimumVelocity;
    public GestureListener listener;
    public VelocityTracker velocityTracker;
    public boolean dragging;
    public float lastTouchX;
    public float lastTouchY;
    /**
     * -1 means no pointer is being followed; index lookups then fall back to pointer id 0.
     */
    public int activePointerId = -1;
    /**
     * Refreshed after every event; findPointerIndex gives -1 for an absent id, which
     * getActiveX/getActiveY absorb by falling back to the primary pointer.
     */
    public int activePointerIndex = 0;

    public TouchGestureDetector(Context context, GestureListener listener) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        this.minimumVelocity = configuration.getScaledMinimumFlingVelocity();
        this.touchSlop = configuration.getScaledTouchSlop();
        this.listener = listener;
        ScaleGestureDetector.OnScaleGestureListener scaleGestureListener = new ScaleGestureDetector.OnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scaleFactor = detector.getScaleFactor();
                // NaN or infinite factors are dropped, and returning false lets the detector keep
                // accumulating span change until a usable factor arrives.
                if (!Float.isNaN(scaleFactor) && !Float.isInfinite(scaleFactor)) {
                    TouchGestureDetector.getListener(TouchGestureDetector.this).onScale(scaleFactor, detector.getFocusX(), detector.getFocusY());
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // Returning true lets the detector continue the gesture and deliver onScale calls.
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {

            }
        };
        this.scaleDetector = new ScaleGestureDetector(context, scaleGestureListener);
    }

    public static GestureListener getListener(TouchGestureDetector gestureDetector) {
        return gestureDetector.listener;
    }

    /**
     * An index lookup that throws, for example with index -1, falls back to the event's first
     * pointer instead of failing.
     */
    public final float getActiveX(MotionEvent ev) {
        try {
            return ev.getX(this.activePointerIndex);
        } catch (Exception e) {
            return ev.getX();
        }
    }

    public final float getActiveY(MotionEvent ev) {
        try {
            return ev.getY(this.activePointerIndex);
        } catch (Exception e) {
            return ev.getY();
        }
    }

    public boolean isDragging() {
        return this.dragging;
    }

    public boolean isScaleInProgress() {
        return this.scaleDetector.isInProgress();
    }

    /**
     * The scale detector sees every event before the drag logic does; an IllegalArgumentException
     * from pointer lookups is swallowed and the event is still reported as consumed.
     */
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            this.scaleDetector.onTouchEvent(ev);
            return this.processTouch(ev);
        } catch (IllegalArgumentException e) {
            return true;
        }
    }

    public final boolean processTouch(MotionEvent ev) {
        // The low byte is the action without pointer index: 0 down, 1 up, 2 move, 3 cancel, 6
        // secondary pointer up.
        switch (ev.getAction() & 0xff) {
            case 0:
                this.activePointerId = ev.getPointerId(0);
                // A fresh tracker is created for each gesture and released on up or cancel.
                this.velocityTracker = VelocityTracker.obtain();
                if (this.velocityTracker != null) {
                    this.velocityTracker.addMovement(ev);
                }

                this.lastTouchX = this.getActiveX(ev);
                this.lastTouchY = this.getActiveY(ev);
                this.dragging = false;
            // Down falls through into default, so it needs no break of its own.
            default:
                break;
            case 1:
                this.activePointerId = -1;
                if (this.dragging && this.velocityTracker != null) {
                    this.lastTouchX = this.getActiveX(ev);
                    this.lastTouchY = this.getActiveY(ev);
                    this.velocityTracker.addMovement(ev);
                    // A unit of 1000 gives velocities in pixels per second.
                    this.velocityTracker.computeCurrentVelocity(1000);
                    float vX = this.velocityTracker.getXVelocity();
                    float vY = this.velocityTracker.getYVelocity();
                    // Example: vX -300, vY 50, minimum 150 gives a max of 300 and so a fling;
                    // velocities are negated, so a leftward swipe reports positive velocityX.
                    if (Math.max(Math.abs(vX), Math.abs(vY)) >= this.minimumVelocity) {
                        this.listener.onFling(this.lastTouchX, this.lastTouchY, -vX, -vY);
                    }
                }

                if (this.velocityTracker != null) {
                    this.velocityTracker.recycle();
                    this.velocityTracker = null;
                }
                break;
            case 2:
                this.activePointerIndex = ev.findPointerIndex(this.activePointerId != -1 ? this.activePointerId : 0);
                float x = this.getActiveX(ev);
                float y = this.getActiveY(ev);
                float dx = x - this.lastTouchX;
                float dy = y - this.lastTouchY;
                if (!this.dragging) {
                    // The distance is Euclidean: dx 3, dy 4 gives 5, below a slop of 8, so the
                    // last point stays put and distance keeps accumulating from the down position.
                    this.dragging = Math.sqrt((double)(dx * dx + dy * dy)) >= (double)this.touchSlop;
                }

                if (this.dragging) {
                    this.listener.onDrag(dx, dy);
                    this.lastTouchX = x;
                    this.lastTouchY = y;
                    // Samples are added only while dragging, so pre-slop movement does not affect
                    // the fling velocity.
                    if (this.velocityTracker != null) {
                        this.velocityTracker.addMovement(ev);
                    }
                }
                break;
            case 3:
                // Cancel discards the tracker without reporting a fling.
                this.activePointerId = -1;
                if (this.velocityTracker != null) {
                    this.velocityTracker.recycle();
                    this.velocityTracker = null;
                }
                break;
            case 6:
                int pointerIndex = ev.getActionIndex();
                int pointerId = ev.getPointerId(pointerIndex);
                if (pointerId == this.activePointerId) {
                    // The active pointer went up, so switch to the other one
                    int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    // The last point is reset to the remaining pointer, so the next move's delta
                    // does not jump by the distance between fingers.
                    this.activePointerId = ev.getPointerId(newPointerIndex);
                    this.lastTouchX = ev.getX(newPointerIndex);
                    this.lastTouchY = ev.getY(newPointerIndex);
                }
        }

        // Runs after every action because a pointer going up can shift the indexes of the
        // remaining pointers.
        int activeId = this.activePointerId;
        this.activePointerIndex = ev.findPointerIndex(activeId != -1 ? activeId : 0);
        return true;
    }

}

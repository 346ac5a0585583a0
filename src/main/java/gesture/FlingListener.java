/*
 * Declares a callback taking two motion events and x/y velocities.
 */
package gesture;

import android.view.MotionEvent;

public interface FlingListener {

    boolean onFling(MotionEvent motionEvent1, MotionEvent motionEvent2, float velocityX, float velocityY);
}

/*
 * Gesture listener that keeps every SimpleOnGestureListener default, plus an onTouch that returns
 * false so the touch is left unconsumed.
 */
package app.chart2;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class ChartGestureListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}

package com.brimemex.dls.marble.moudle.chronology.timeruler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The chronology's rows stand in a RulerGestureOverlay joined to its TimeRuler (as ChronologyActivity joins them): a finger's tap on a row reaches the row, a drag moves the ruler. The ruler claimed every event, so each row got a cancel. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class RulerTapsReachRowsTest {

    @Test
    public void aTapReachesTheRowAndADragMovesTheRuler() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TimeRuler ruler = new TimeRuler(activity);
        RulerGestureOverlay overlay = new RulerGestureOverlay(activity);
        overlay.setTimeRuler(ruler);
        TextView row = new TextView(activity);
        row.setText("Rome");
        int[] clicks = new int[1];
        row.setOnClickListener(v -> clicks[0]++);
        overlay.addView(row, new FrameLayout.LayoutParams(360, 48));
        ruler.layout(0, 0, 360, 42);
        activity.setContentView(overlay);
        shadowOf(Looper.getMainLooper()).idle();

        long t = SystemClock.uptimeMillis();
        touch(overlay, t, t, MotionEvent.ACTION_DOWN, 60, 24);
        touch(overlay, t, t + 80, MotionEvent.ACTION_UP, 60, 24);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("a tap on Rome", 1, clicks[0]);

        float before = ruler.getCurrentTime();
        t += 1000;
        touch(overlay, t, t, MotionEvent.ACTION_DOWN, 200, 24);
        for (int i = 1; i <= 5; i++) touch(overlay, t, t + i * 20, MotionEvent.ACTION_MOVE, 200 - i * 20, 24);
        touch(overlay, t, t + 120, MotionEvent.ACTION_UP, 100, 24);
        assertNotEquals("a drag moves the ruler", before, ruler.getCurrentTime(), 0f);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("a drag is no tap", 1, clicks[0]);
    }

    private static void touch(View view, long down, long time, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, time, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}

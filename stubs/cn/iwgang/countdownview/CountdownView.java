// Stand-in for the CountdownView library (cn.iwgang), which no registry serves: only the members this app
// calls. Shows the remaining time as HH:mm:ss and counts down once a second.
package cn.iwgang.countdownview;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

public class CountdownView extends AppCompatTextView {
    private long endTime;
    private long remainTime;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            updateShow(Math.max(0, endTime - SystemClock.elapsedRealtime()));
            if (remainTime <= 0) {
                running = false;
            } else {
                postDelayed(this, Math.min(1000, remainTime));
            }
        }
    };

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        updateShow(0);
    }

    /** Starts counting down from the given number of milliseconds. */
    public void start(long millisecond) {
        stop();
        if (millisecond <= 0) {
            updateShow(0);
            return;
        }
        endTime = SystemClock.elapsedRealtime() + millisecond;
        running = true;
        updateShow(millisecond);
        postDelayed(tick, Math.min(1000, millisecond));
    }

    public void stop() {
        running = false;
        removeCallbacks(tick);
    }

    public void updateShow(long millisecond) {
        remainTime = millisecond;
        long seconds = (millisecond + 999) / 1000;
        setText(String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
    }

    public long getRemainTime() {
        return running ? Math.max(0, endTime - SystemClock.elapsedRealtime()) : remainTime;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }
}

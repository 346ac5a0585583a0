/*
 * A ViewPager that moves forward one page at a fixed interval while its adapter has items, and
 * pauses while the user touches it. A java.util.Timer runs a CycleTimerTask on that interval. The
 * page change itself happens in cycleHandler, which moves to the next item with animation whenever
 * it gets a message. The scheduled flag guards every start and stop: a touch down or detaching
 * from the window cancels the timer, and a touch up, a cancel or reattaching calls startCycle
 * again, which does nothing while a timer is already scheduled.
 */
package com.brimemex.dls.marble.common.view.autoCycleBanner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.Timer;
import java.util.TimerTask;

public final class AutoCycleViewPager extends ViewPager {

	/**
	 * Message code removed from cycleHandler's queue whenever the cycle stops.
	 */
	public final int pageMessage = 1;
	public boolean cycleEnabled = true;
	public boolean pendingCycle = true;
	/**
	 * Default period of 4000 ms, used both as the first delay and as the repeat period.
	 */
	public long intervalMillis = 4000;
	public Handler cycleHandler;
	public Timer cycleTimer;
	public TimerTask cycleTimeTask;
	public boolean scheduled;

	public float touchDownX;
	public float touchDownY;
	public int touchSlop;
	private boolean resumeOnAttach;

	public AutoCycleViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Bound to the constructing thread's looper; handleMessage ignores the message contents
		// and always smooth-scrolls to getCurrentItem() + 1.
		cycleHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				setCurrentItem(getCurrentItem() + 1, true);
			}
		};
		ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
		// Movement threshold in pixels for this display, compared in onTouchEvent against the
		// distance from touchDownX and touchDownY.
		touchSlop = viewConfiguration.getScaledTouchSlop();
	}

	public final void startCycle() {
		// Needs an adapter with at least one item; otherwise nothing is scheduled and the cycle
		// stays stopped.
		if (!scheduled && getAdapter() != null) {
			final PagerAdapter adapter = getAdapter();
			if (adapter.getCount() > 0) {
				// `scheduled` is still false here, so this only stores the interval and does not
				// replace a timer.
				setDuration(intervalMillis);
				cycleTimer = new Timer();
				cycleTimeTask = new CycleTimerTask(this);
				long l = intervalMillis;
				// The first page change comes after one interval and then one comes every
				// interval; with the 4000 ms default, they fire at 4 s, 8 s and so on.
				cycleTimer.schedule(cycleTimeTask, l, l);
				scheduled = true;
				cycleEnabled = true;
			}
		}
	}

	public final void setDuration(long milliseconds) {
		intervalMillis = milliseconds;
		// While scheduled, the running timer is replaced by one with the new interval.
		if (cycleEnabled && scheduled) {
			cycleTimer.cancel();
			cycleTimeTask.cancel();
			cycleTimer = new Timer();
			cycleTimeTask = new CycleTimerTask(this);
			cycleTimer.schedule(cycleTimeTask, intervalMillis, intervalMillis);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		if (scheduled) {
			cycleTimer.cancel();
			cycleTimeTask.cancel();
			cycleHandler.removeMessages(pageMessage);
			scheduled = false;
			// Records that the cycle was running so onAttachedToWindow restarts it; a pager that
			// was already stopped when detached stays stopped.
			resumeOnAttach = true;
		}
		super.onDetachedFromWindow();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (resumeOnAttach) {
			resumeOnAttach = false;
			startCycle();
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// A press stops cycling at once so no page change fires under the finger; the
				// press position is recorded either way.
				if (scheduled) {
					Timer timer = cycleTimer;
					timer.cancel();
					TimerTask task = cycleTimeTask;
					task.cancel();
					cycleHandler.removeMessages(pageMessage);
					scheduled = false;
					cycleEnabled = false;
					pendingCycle = false;
				}

				touchDownX = ev.getX();
				touchDownY = ev.getY();
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// Restarts after release; onTouchEvent may call startCycle for the same event too,
				// and the scheduled check makes that second call do nothing.
				startCycle();
				break;
		}

		return super.onInterceptTouchEvent(ev);
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				startCycle();

				// Chỉ kiểm tra xem độ dịch chuyển có nhỏ hơn touchSlop hay không, không xử lý gì thêm
				if (Math.abs(ev.getX() - touchDownX) < touchSlop && Math.abs(ev.getY() - touchDownY) < touchSlop) {

				}
				break;
			default:
				break;
		}


		return super.onTouchEvent(ev);
	}
}

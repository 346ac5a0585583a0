/*
 * A FrameLayout that shows a horizontally paging month calendar and slides itself vertically in
 * and out of view. initView inflates the layout and configures the RecyclerView. bindCalendyBean
 * must run before selectDate or any day tap, since both use the adapter it creates. A day tap in
 * the adapter becomes an index into the bean's dateList, which is handed to the
 * DateSelectedListener. An optional background image is shown and hidden together with the
 * calendar, and touching it hides the calendar.
 */
package com.brimemex.dls.marble.moudle.valvitor.ui;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import app.ui.calendar.CalendarMonthAdapter;

import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.valvitor.model.bean.CalendyBean;

public class CalendarDialog extends FrameLayout {

    public View rootView;

    public Context context;

    /**
     * Starts true, so show() does nothing until hide() has run once.
     */
    public boolean shown = true;

    public CustomRecyclerView recyclerView;

    public CustomLinearLayout moveUpLayout;

    public CalendyBean calendyBean = new CalendyBean();

    public CalendarMonthAdapter adapter;

    public DismissListener onDismissListener;

    public ImageView backgroundImageView;

    public DateSelectedListener onDateSelectedListener;

    public interface DateSelectedListener {
        void onDateSelected(int position);
    }

    public interface DismissListener {
        void onDismiss();
    }

    /**
     * Receives day taps from CalendarMonthAdapter and redraws every item before looking the date
     * up; onDateSelectedListener must already be set when a tap arrives.
     */
    public final CalendarMonthAdapter.OnDaySelectedListener adapterListener = new CalendarMonthAdapter.OnDaySelectedListener() {
        @Override
        @SuppressLint("NotifyDataSetChanged")
        public void onDaySelected(int month, int day) {
            adapter.notifyDataSetChanged();

            // Month and day are each padded to two digits and joined: month 3, day 7 gives "0307",
            // and month 11, day 25 gives "1125".
            String monthString;
            if (month < 10) {
                monthString = "0" + month;
            } else {
                monthString = month + "";
            }
            String dayString;
            if (day < 10) {
                dayString = "0" + day;
            } else {
                dayString = day + "";
            }
            // indexOf gives -1 when the key is not in dateList, and that -1 reaches the listener
            // unchanged.
            int index = calendyBean.getDateList().indexOf(monthString + dayString);

            // 列表的偏移
            onDateSelectedListener.onDateSelected(index);
        }

    };

    public void setOnDateSelectedListener(DateSelectedListener onDateSelectedListener) {
        this.onDateSelectedListener = onDateSelectedListener;
    }

    public void setOnDismissListener(DismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setBackgroundImageView(ImageView backgroundImageView) {
        this.backgroundImageView = backgroundImageView;
        // Any touch on the background hides the calendar and consumes the event.
        backgroundImageView.setOnTouchListener(this::onBackgroundTouch);
    }

    public boolean isCalendarShown() {
        return shown;
    }

    public void show() {
        if (shown) {
            return;
        }
        //开启动画
        ObjectAnimator animator =
                ObjectAnimator.ofFloat(this, "translationY", -getMeasuredHeight(), 0);
        animator.setDuration(500);
        animator.start();
        shown = true;
        if (backgroundImageView != null) {
            backgroundImageView.setVisibility(View.VISIBLE);
        }
    }

    public void hide() {
        if (!shown) {
            return;
        }
        // The dismiss callback runs before the slide-out starts, and only if the calendar was
        // shown.
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
        //关闭日历动画
        float y = this.getTranslationY();
        // Moves up by one measured height from the current translationY.
        ObjectAnimator animator =  ObjectAnimator.ofFloat(this, "translationY", y, y - getMeasuredHeight());
        animator.setDuration(500);
        animator.start();
        shown = false;
        if (backgroundImageView != null) {
            backgroundImageView.setVisibility(View.GONE);
        }
    }

    public void bindCalendyBean(CalendyBean calendyBean) {
        this.calendyBean = calendyBean;

        // Each call creates a new adapter that shares this bean and the tap listener, and it
        // replaces the RecyclerView's previous adapter.
        adapter = new CalendarMonthAdapter(context, calendyBean, adapterListener);
        recyclerView.setAdapter(adapter);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void selectDate(int month, int day) {
        // Choosing the day that is already selected returns without redrawing or scrolling.
        if (calendyBean.getSelectedMonth() == month && calendyBean.getSelectedDay() == day) {
            // 如果重复选择同一天，则不操作
            return;
        }
        calendyBean.setSelectedMonth(month);
        calendyBean.setSelectedDay(day);

        adapter.notifyDataSetChanged();

        // month is treated as 1-based: month - 1 goes to adapter.getPosition, and the list jumps
        // to the returned position.
        recyclerView.scrollToPosition(adapter.getPosition(month - 1));
    }

    public final boolean onBackgroundTouch(View view, MotionEvent motionEvent) {
        hide();
        return true;
    }

    public void setOnMoveUpListener(CustomLinearLayout.MoveUpListener moveUpListener) {
        moveUpLayout.setOnMoveUpListener(moveUpListener);
    }

    public CalendarDialog(Context context) {
        super(context);
        initView(context);
    }

    public CalendarDialog(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CalendarDialog(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CalendarDialog(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public void initView(Context context) {
        this.context = context;
        // Inflates dialog_calendy into this view, so the returned root is this layout itself.
        rootView = LayoutInflater.from(context).inflate(
                R.layout.dialog_calendy,
                this);
        recyclerView = rootView.findViewById(R.id.rv_calendy);

        moveUpLayout = rootView.findViewById(R.id.lv_calendy);

        recyclerView.setHasFixedSize(true);
        // Horizontal, non-reversed list; PagerSnapHelper makes a fling settle on a single item.
        LinearLayoutManager manager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(manager);
        new PagerSnapHelper().attachToRecyclerView(recyclerView);

    }
}

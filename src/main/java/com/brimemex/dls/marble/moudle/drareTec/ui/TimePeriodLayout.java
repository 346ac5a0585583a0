/*
 * Shows a start year and an end year as BC/AD labels and reports clicks and accepted changes to
 * optional listeners. Each setter formats the year first, and only when formatting succeeds does
 * it update the text, store the value and notify onTimeChangeListener. The click handlers pass the
 * stored values to onTimeClickListener. Until a setter succeeds, the fields hold Integer.MIN_VALUE
 * and Integer.MAX_VALUE, and clicks report those values.
 */
package com.brimemex.dls.marble.moudle.drareTec.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brimemex.dls.marble.R;

public class TimePeriodLayout extends RelativeLayout {

    public TextView startTimeView;
    public TextView endTimeView;
    public int startTime = Integer.MIN_VALUE;
    public int endTime = Integer.MAX_VALUE;

    public OnTimeChangeListener onTimeChangeListener;
    public OnTimeClickListener onTimeClickListener;


    public TimePeriodLayout(Context context) {
        this(context, null);
    }

    public TimePeriodLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimePeriodLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    /**
     * Accepts years from -9999 to 9999 and returns null outside that range. Negative years get
     * "BC" and the rest, 0 included, get "AD", followed by two spaces and the absolute value: -500
     * gives "BC  500", and 1200 gives "AD  1200".
     */
    public final String formatYear(int year) {
        if(year > 9999 || year < -9999)
            return null;

        String str = "";
        str += year < 0 ? "" + "BC" : "" + "AD";
        str +=  "  " + Math.abs(year);
        return str;
    }

    public final void initView(Context context){
        // With attachToRoot set to true, the returned view is this layout, so the two text views
        // are found among its inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_timeperiod, this, true);
        startTimeView = view.findViewById(R.id.tv_startTime);
        endTimeView = view.findViewById(R.id.tv_endTime);

        startTimeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the click does nothing.
                if(onTimeClickListener != null)
                    onTimeClickListener.onStartClick(startTime);
            }
        });

        endTimeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTimeClickListener != null)
                    onTimeClickListener.onEndClick(endTime);
            }
        });


    }

    /**
     * For a year out of range, such as 10000, it returns false and leaves the text, the field and
     * the listener untouched. Nothing checks the start year against the end year.
     */
    public boolean setEndTime(int endTime){
        String text = formatYear(endTime);
        // isEmpty also catches the null that formatYear returns.
        if(!TextUtils.isEmpty(text)){
            endTimeView.setText(text);
            this.endTime = endTime;
            // The listener fires after the field is set, so a getEndTime call made inside it sees
            // the new value.
            if(onTimeChangeListener != null)
                onTimeChangeListener.onEndTimeChanged(endTime);
            return true;
        }
        else
            return false;
    }

    /**
     * Same contract as setEndTime, applied to the start year.
     */
    public boolean setStartTime(int startTime){
        String text = formatYear(startTime);
        if(!TextUtils.isEmpty(text)){
            startTimeView.setText(text);
            this.startTime = startTime;
            if(onTimeChangeListener != null)
                onTimeChangeListener.onStartTimeChanged(startTime);
            return true;
        }
        else 
            return false;
    }

    public int getEndTime() {
        return endTime;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setOnTimeChangeListener(OnTimeChangeListener onTimeChangeListener) {
        this.onTimeChangeListener = onTimeChangeListener;
    }

    public void setOnTimeClickListener(OnTimeClickListener onTimeClickListener) {
        this.onTimeClickListener = onTimeClickListener;
    }

    public interface OnTimeChangeListener{
        void onStartTimeChanged(int startTime);
        void onEndTimeChanged(int endTime);
    }

    public interface OnTimeClickListener{
        void onStartClick(int startTime);
        void onEndClick(int endTime);
    }
}

package com.brimemex.dls.marble.moudle.lansaZa.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.binding.ChartMarkerWindowBinding;

/**
 * The window shown over the people chart at the selected point: how many people and the time
 * range they belong to.
 */
public class MarkerWindowLayout extends FrameLayout {
    private final ChartMarkerWindowBinding bind;

    public MarkerWindowLayout(Context context) {
        this(context, null);
    }

    public MarkerWindowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        bind = ChartMarkerWindowBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setPersonNum(int personNum) {
        bind.personNumText.setText(String.valueOf(personNum));
    }

    public void setTime(String time) {
        bind.timeText.setText(time);
    }
}

/*
 * Builds a horizontal segmented switch, one inflated text item per option string. The constructor
 * reads drawables, colors and sizes from styled attributes and keeps them for restyling.
 * setOptions rebuilds every child. updateItemStyle gives the item at selectedIndex the selected
 * look and plain styling to the others. Each item gets a click listener that holds this switch and
 * its index, so selection changes are routed through that listener class.
 */
package com.brimemex.dls.marble.moudle.allFuture.common.myview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimemex.dls.marble.R;

import app.core.base.shared.module.feature.future.widget.MultiStateSwitchClickListener;

import java.util.ArrayList;
import java.util.List;

public class MultiStateSwitch extends LinearLayout {

    /**
     * Starts at 0, so the first option looks selected after the first setOptions.
     */
    public int selectedIndex = 0;
    public List<String> options;

    public Drawable selectedDrawable;
    public Drawable backgroundDrawable;
    public int selectedTextColor;
    public int normalTextColor;
    public float selectedTextSize;
    public float normalTextSize;

    public List<TextView> textViews = new ArrayList<>();
    public LayoutInflater inflater;
    public OnStateSelectedListener listener;

    public MultiStateSwitch(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultiStateSwitch);
        backgroundDrawable = a.getDrawable(3);
        selectedDrawable = a.getDrawable(4);
        normalTextColor = a.getColor(0, Color.GRAY);
        selectedTextColor = a.getColor(5, Color.BLACK);
        // The defaults are 14 raw pixels, not sp, because updateItemStyle applies the sizes with
        // COMPLEX_UNIT_PX.
        normalTextSize = a.getDimension(1, 14);
        selectedTextSize = a.getDimension(6, 14);
        setBackground(backgroundDrawable);
        a.recycle();
        inflater = LayoutInflater.from(getContext());
    }

    /**
     * i must index into options, or options.get throws. The caller keeps tv and i paired.
     */
    public final void updateItemStyle(TextView tv, int i) {
        if (i == selectedIndex) {
            tv.setBackground(selectedDrawable);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
            tv.setTextColor(selectedTextColor);
        } else {
            // The background is cleared so an item that was selected earlier drops the selected
            // drawable when it is restyled.
            tv.setBackground(null);
            tv.setTextColor(normalTextColor);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
        }
        tv.setText(options.get(i));
    }

    public void setListener(OnStateSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * options must be non-null. selectedIndex is not reset, so an index past the new list's size
     * leaves no item selected.
     */
    public void setOptions(List<String> options) {
        this.options = options;
        removeAllViews();
        textViews.clear();
        for (int i = 0; i < this.options.size(); i++) {
            // The item is inflated with a null root, so its XML root layout params are dropped and
            // the params below are used instead.
            View item = inflater.inflate(R.layout.item_multi_state_switch, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            // Width WRAP_CONTENT with weight 1 splits the leftover row width equally among the
            // items.
            params.weight = 1;
            addView(item, params);
            TextView tv = (TextView) item.findViewById(R.id.SimpleMultiStateSwitch_text_id);
            textViews.add(tv);
            updateItemStyle(tv, i);
            tv.setOnClickListener(new MultiStateSwitchClickListener(this, i));
        }
    }

    public interface OnStateSelectedListener {
    }
}

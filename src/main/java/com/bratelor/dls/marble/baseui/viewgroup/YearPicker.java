/*
 * Shows a bottom-anchored popup with an era wheel, four digit wheels and a fixed one-item label
 * wheel, and reports the chosen year as a signed int when the popup is dismissed. The era wheel
 * carries the sign: position 0 gives a positive year and position 1 a negative one. show() opens
 * the popup first and then sets the wheels from initialYear; notifyYearPicked() reads the same
 * wheels back.
 */
package com.bratelor.dls.marble.baseui.viewgroup;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bratelor.dls.marble.baseui.R;
import com.bratelor.dls.marble.baseui.view.wheelpicker.WheelPicker;

import java.util.Arrays;
import java.util.List;

import app.popup2.PopupWindowHelper;

/**
 * 公元千年-公元前千年
 * 在Popup中展示(底部停靠)，弹窗关闭时回调接口
 */

public class YearPicker extends LinearLayout {
    /**
     * Matches an optional minus sign and one to four digits, such as "-350" or "12", the same
     * shape as the text notifyYearPicked() parses.
     */
    public final static String YEAR_PATTERN = "^-?\\d{1,4}$";
    public final List<String> eras = Arrays.asList(new String[]{"AD", "BC"});
    public final List<Integer> digits = Arrays.asList(new Integer[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9});

    public final Context context;
    public final View anchor;
    public final int initialYear;
    public OnYearPickedListener listener;

    public YearPicker(Context context, View anchor, int initialYear, OnYearPickedListener listener) {
        super(context);
        this.context = context;
        this.anchor = anchor;
        this.initialYear = initialYear;
        this.listener = listener;
    }

    public final void notifyYearPicked(final WheelPicker eraPicker,
                                  final WheelPicker yearPicker1,
                                  final WheelPicker yearPicker2,
                                  final WheelPicker yearPicker3,
                                  final WheelPicker yearPicker4) {
        if (this.listener != null) {
            // Each digit wheel's position is its digit, so BC with 0,3,5,0 builds "-0350" and
            // parses to -350; a leading minus with all zeros parses to 0.
            String year = eraPicker.getCurrentItemPosition() == 0 ? "" : "-";
            year += yearPicker1.getCurrentItemPosition();
            year += yearPicker2.getCurrentItemPosition();
            year += yearPicker3.getCurrentItemPosition();
            year += yearPicker4.getCurrentItemPosition();

            this.listener.onYearPicked(Integer.parseInt(year));
        }
    }

    public void show() {
        View v = LayoutInflater.from(context).inflate(R.layout.layout_yearpicker, null, false);
        final WheelPicker eraPicker = (WheelPicker) v.findViewById(R.id.picker_ad);
        final WheelPicker yearPicker1 = (WheelPicker) v.findViewById(R.id.picker_1);
        final WheelPicker yearPicker2 = (WheelPicker) v.findViewById(R.id.picker_2);
        final WheelPicker yearPicker3 = (WheelPicker) v.findViewById(R.id.picker_3);
        final WheelPicker yearPicker4 = (WheelPicker) v.findViewById(R.id.picker_4);
        final WheelPicker yearTextPicker = (WheelPicker) v.findViewById(R.id.picker_yearText);
        eraPicker.setData(eras);
        yearPicker1.setData(digits);
        yearPicker2.setData(digits);
        yearPicker3.setData(digits);
        yearPicker4.setData(digits);
        // A single fixed item, so this wheel only acts as a label beside the digits and is never
        // read back.
        yearTextPicker.setData(java.util.Collections.singletonList("年"));
        new PopupWindowHelper.Builder(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentView(v)
                .setSimpleMode(true)
                .setAnimationStyle(R.style.sharePopupwindow)
                .setDismissListener(() -> notifyYearPicked(eraPicker, yearPicker1, yearPicker2, yearPicker3, yearPicker4))
                .build()
                .showAtLocation(anchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // The era wheel is moved only for negative years; for zero or positive years it keeps its
        // initial position.
        if (initialYear < 0) {
            eraPicker.selectItem(1, false);
        }

        // The magnitude is zero-padded to four characters, one per digit wheel: -42 becomes
        // "0042", which selects 0,0,4,2 with BC on the era wheel.
        char[] yearDigits = String.format("%04d", Math.abs(initialYear)).toCharArray();
        yearPicker1.selectItem(Integer.parseInt("" + yearDigits[0]), false);
        yearPicker2.selectItem(Integer.parseInt("" + yearDigits[1]), false);
        yearPicker3.selectItem(Integer.parseInt("" + yearDigits[2]), false);
        yearPicker4.selectItem(Integer.parseInt("" + yearDigits[3]), false);
   }

    public void setOnYearPickedListener(OnYearPickedListener listener) {
        this.listener = listener;
    }

    public interface OnYearPickedListener {
        void onYearPicked(int year);

    }

}

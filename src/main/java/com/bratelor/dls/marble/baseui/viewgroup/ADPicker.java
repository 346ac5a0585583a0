/*
 * Shows a bottom-anchored popup with one wheel over the fixed era labels and reports the chosen
 * label to the listener when the popup is dismissed. show() inflates the wheel, hands it to the
 * dismiss callback, opens the popup and then moves the wheel to the initial value.
 * notifyEraPicked() reads the wheel position back into the eras list, so the list order defines
 * what each position means.
 */
package com.bratelor.dls.marble.baseui.viewgroup;

import android.content.Context;
import android.text.TextUtils;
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
 * 公元/公元前选择器
 * 在Popup中展示，弹窗关闭时触发接口回调
 */

public class ADPicker extends LinearLayout {
    public Context context;
    public View anchor;
    public String initialValue;
    /**
     * Position 0 is the fallback selection, and each position maps to the string of the same index
     * that is passed to onEraPicked.
     */
    public final List<String> eras = Arrays.asList(new String[]{"AD", "BC"});

    public OnEraPickedListener listener;

    public ADPicker(Context context, View anchor, String initialValue, ADPicker.OnEraPickedListener listener) {
        super(context);
        this.context = context;
        this.anchor = anchor;
        this.initialValue = initialValue;
        this.listener = listener;
    }

    public final void notifyEraPicked( WheelPicker eraPicker) {
        if (listener != null) {
            // The wheel was given this same list, so its position indexes it directly: position 1
            // yields "BC".
            listener.onEraPicked(eras.get(eraPicker.getCurrentItemPosition()));
        }
    }

    public void show() {
        View v = LayoutInflater.from(context).inflate(R.layout.layout_picker_ad, null, false);
        final WheelPicker eraPicker = (WheelPicker) v.findViewById(R.id.picker_ad);
        eraPicker.setData(eras);
        new PopupWindowHelper.Builder(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentView(v)
                .setSimpleMode(true)
                .setAnimationStyle(R.style.sharePopupwindow)
                .setDismissListener(() -> ADPicker.this.notifyEraPicked(eraPicker))
                .build()
                .showAtLocation(anchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        // Empty, null or unknown values such as "ad" fall back to position 0 ("AD"); otherwise the
        // matching index is selected, so "BC" selects 1.
        if (TextUtils.isEmpty(initialValue) || !eras.contains(initialValue)) {
            eraPicker.selectItem(0, false);
        } else {
            for (int i = 0; i < eras.size(); i++) {
                if (eras.get(i).equals(initialValue)) {
                    eraPicker.selectItem(i, false);
                    break;
                }
            }
        }
    }

    public void setOnADPickedListener(OnEraPickedListener listener) {
        this.listener = listener;
    }

    public interface OnEraPickedListener {
        void onEraPicked(String era);
    }

}

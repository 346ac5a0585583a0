package com.brimemex.dls.marble.common.view.wheelpicker;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The base UI wheel picker under the name the app's own layouts use.
 */
public class WheelPicker extends com.bratelor.dls.marble.baseui.view.wheelpicker.WheelPicker {
    public WheelPicker(Context context) {
        super(context);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WheelPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

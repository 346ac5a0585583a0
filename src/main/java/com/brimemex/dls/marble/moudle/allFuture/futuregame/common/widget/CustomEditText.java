/*
 * An AppCompatEditText whose onTouchEvent returns false without calling the base handler while
 * disabled, so the view reports the touch as unhandled; the constructor passes style attribute 0.
 */
package com.brimemex.dls.marble.moudle.allFuture.futuregame.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public final class CustomEditText extends AppCompatEditText {

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    // Touches are ignored while the field is disabled.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return isEnabled() && super.onTouchEvent(event);
    }
}

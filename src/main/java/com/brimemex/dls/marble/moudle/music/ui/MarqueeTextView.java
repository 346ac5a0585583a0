/*
 * A single-line TextView that scrolls overflowing text endlessly. It reports itself as focused at
 * all times, because TextView runs a marquee only while focused, so the text scrolls without
 * taking focus.
 */
package com.brimemex.dls.marble.moudle.music.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

public class MarqueeTextView extends TextView {

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initMarquee();
    }

    public final void initMarquee() {
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 is TextView's value for marquee_forever, so the scrolling repeats without limit.
        setMarqueeRepeatLimit(-1);
        setSingleLine();
    }

    @Override
    public boolean isFocused() {
        return true;
    }

}

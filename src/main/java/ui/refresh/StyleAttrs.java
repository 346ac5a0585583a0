/*
 * Reads the sr_style integer from the IRefreshView styleable into the public style field, keeping
 * 0 when attrs is null or the attribute is absent.
 */
package ui.refresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.brimemex.dls.marble.R;

public class StyleAttrs {
    public int style = 0;

    public StyleAttrs(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs,
                    R.styleable.IRefreshView, defStyleAttr, defStyleRes);
            style = a.getInt(R.styleable.IRefreshView_sr_style, style);
            // The TypedArray is recycled only after the value has been read.
            a.recycle();
        }
    }
}

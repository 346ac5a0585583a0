package com.brimemex.dls.marble.common.n;

import android.view.View;
import android.view.ViewGroup;

/** Layout size helpers. */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** Sets the view's layout height in pixels (or MATCH_PARENT / WRAP_CONTENT) and lays it out again. */
    public static void setHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            return;
        }
        params.height = height;
        view.setLayoutParams(params);
    }

    public static void setScrollViewHeight(View scrollView, int height) {
        setHeight(scrollView, height);
    }
}

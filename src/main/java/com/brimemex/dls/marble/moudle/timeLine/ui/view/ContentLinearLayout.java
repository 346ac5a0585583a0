/*
 * A plain LinearLayout subclass that offers only the context-and-attributes constructor used when
 * inflating from XML. It adds no drawing or layout behaviour of its own.
 */
package com.brimemex.dls.marble.moudle.timeLine.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class ContentLinearLayout extends LinearLayout {

    public static final int $stable = 0;

    public ContentLinearLayout(@NotNull Context context, @NotNull AttributeSet attrs) {
        super(context, attrs);
    }

}

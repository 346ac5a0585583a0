/*
 * A GridLayoutManager whose content never scrolls in either direction, while layout, span handling
 * and measuring stay with GridLayoutManager. Every constructor only forwards its arguments to the
 * matching superclass constructor.
 */
package com.brimemex.dls.marble.moudle.cards.postArticle;

import android.content.Context;
import android.util.AttributeSet;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.GridLayoutManager;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class NoScrollGridLayoutManager
        extends GridLayoutManager {
    public static final int maxZoom = 0;

    /**
     * Returning false from both scroll checks stops the RecyclerView from scrolling itself, by
     * touch or by programmatic scrolls, so items beyond the visible area stay out of reach unless
     * a parent scrolls the whole list.
     */
    @Override
    public boolean canScrollHorizontally() {
        return false;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

    /**
     * Used when the manager is named in XML; GridLayoutManager reads the span count from the
     * attributes here.
     */
    public NoScrollGridLayoutManager(@Nullable Context context, @Nullable AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }

    public NoScrollGridLayoutManager(@Nullable Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public NoScrollGridLayoutManager(@Nullable Context context, int spanCount) {
        super(context, spanCount);
    }
}

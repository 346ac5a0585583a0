package com.bratelor.dls.marble.baseui.scrollRelated;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.OverScroller;

import androidx.core.widget.NestedScrollView;

import java.lang.reflect.Field;

/**
 * A NestedScrollView whose flings stay inside it: a fling is never handed to the nested-scrolling
 * parent (such as a bottom sheet), so reaching the top or bottom does not carry the parent along.
 * getScroller() gives the scroller that runs its flings, so callers can stop one.
 */
public class NoOverFlingNestedScrollView extends NestedScrollView {
    private OverScroller scroller;

    public NoOverFlingNestedScrollView(Context context) {
        super(context);
    }

    public NoOverFlingNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoOverFlingNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return consumed;
    }

    /** NestedScrollView's own fling scroller (its private mScroller field). */
    public OverScroller getScroller() {
        if (scroller == null) {
            try {
                Field field = NestedScrollView.class.getDeclaredField("mScroller");
                field.setAccessible(true);
                scroller = (OverScroller) field.get(this);
            } catch (ReflectiveOperationException e) {
                scroller = new OverScroller(getContext());
            }
        }
        return scroller;
    }
}

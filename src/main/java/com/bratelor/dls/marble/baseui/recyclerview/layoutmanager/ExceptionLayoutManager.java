/*
 * Lays out like a LinearLayoutManager, except that any Exception thrown by the layout pass is
 * caught and printed instead of propagating to RecyclerView.
 */
package com.bratelor.dls.marble.baseui.recyclerview.layoutmanager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ExceptionLayoutManager extends LinearLayoutManager {
    public ExceptionLayoutManager(Context context) {
        super(context);
    }

    public ExceptionLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public ExceptionLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only Exception and its subclasses are caught; an Error still propagates.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

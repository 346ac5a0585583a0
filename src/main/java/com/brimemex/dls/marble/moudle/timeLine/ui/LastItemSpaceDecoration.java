/*
 * Adds a 22dp bottom gap below the last adapter item of a RecyclerView, so the final comment does
 * not sit against the list's end. Every other item keeps the offset the base class gives it.
 */
package com.brimemex.dls.marble.moudle.timeLine.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ResUtils;

import kotlin.jvm.internal.Intrinsics;

public final class LastItemSpaceDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        if (outRect == null) {
            Intrinsics.checkNotNullParameter(outRect, "outRect");
            throw null;
        } else if (state != null) {
            super.getItemOffsets(outRect, view, recyclerView, state);
            int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            Integer itemCount = adapter != null ? Integer.valueOf(adapter.getItemCount()) : null;
            if (itemCount != null) {
                int count = itemCount.intValue();
                // Only the row whose adapter position equals itemCount - 1 gets the gap. With 10
                // items, position 9 does, and at a density of 2.0 the gap is 44px.
                if (childAdapterPosition == count - 1) {
                    outRect.bottom = (int) ResUtils.dpToPx(22.0f);
                }
            } else {
                // A RecyclerView with no adapter set throws NullPointerException here.
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            Intrinsics.checkNotNullParameter(state, "state");
            throw null;
        }
    }
}

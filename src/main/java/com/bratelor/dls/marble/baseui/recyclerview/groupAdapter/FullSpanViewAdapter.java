/*
 * Marks its single view as full-span when it is attached under a StaggeredGridLayoutManager, so
 * the view stretches across every column; under any other layout manager the view is left as
 * SingleViewAdapter handles it.
 */
package com.bratelor.dls.marble.baseui.recyclerview.groupAdapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import androidx.annotation.NonNull;

/**
 * 用于需要占满整行 StaggeredGridLayoutManager 的条目
 * eg. header
 */
public class FullSpanViewAdapter extends SingleViewAdapter {

    public FullSpanViewAdapter(@NonNull View view) {
        super(view);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull SingleViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // setFullSpan
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
        }
    }
}

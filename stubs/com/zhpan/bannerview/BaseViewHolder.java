// Stand-in for BannerViewPager (com.zhpan.bannerview, 2.x API), which no registry serves: only the members this
// app calls. The holder of one banner page.
package com.zhpan.bannerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /** Shows [data], the page at [position] of [pageSize] pages. */
    public abstract void bindData(T data, int position, int pageSize);
}

// Stand-in for BannerViewPager (com.zhpan.bannerview, 2.x API), which no registry serves: only the members this
// app calls. Makes the holders of a banner's pages from a layout id.
package com.zhpan.bannerview;

import android.view.View;

public abstract class BaseBannerAdapter<T, VH extends BaseViewHolder<T>> {

    public abstract int getLayoutId(int viewType);

    public abstract VH createViewHolder(View itemView, int viewType);

    public abstract void onBind(VH holder, T data, int position, int pageSize);
}

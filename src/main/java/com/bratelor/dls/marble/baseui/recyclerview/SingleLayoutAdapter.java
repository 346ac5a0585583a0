package com.bratelor.dls.marble.baseui.recyclerview;

import java.util.List;

/**
 * A list adapter whose subclass picks the layout per view type and binds with the whole list at
 * hand.
 */
public abstract class SingleLayoutAdapter<T> extends BaseRecyclerAdapter<T> {

    public SingleLayoutAdapter() {
    }

    public SingleLayoutAdapter(List<T> datas) {
        mDatas = datas;
    }

    @Override
    public abstract int getLayoutId(int viewType);

    /** The view type of this item; 0 unless overridden. */
    public int getItemViewType(int position, T item) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return getItemViewType(position, mDatas.get(position));
    }

    public abstract void viewBindData(RecyclerViewHolder holder, List<T> datas, int position);

    @Override
    public void viewBindData(RecyclerViewHolder holder, T item, int position) {
        viewBindData(holder, mDatas, position);
    }
}

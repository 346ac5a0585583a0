package com.brimemex.dls.marble.common.recyclerview;

import com.bratelor.dls.marble.baseui.recyclerview.BaseRecyclerAdapter;
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;

import java.util.List;

/**
 * One-layout list adapter over a given list; subclasses fill each row in convert.
 */
public abstract class SimpleAdapter<T> extends BaseRecyclerAdapter<T> {

    public SimpleAdapter(int layoutId, List<T> datas) {
        super(layoutId);
        mDatas = datas;
    }

    public abstract void convert(RecyclerViewHolder holder, T item, int position);

    @Override
    public void viewBindData(RecyclerViewHolder holder, T item, int position) {
        convert(holder, item, position);
    }
}

package com.bratelor.dls.marble.baseui.recyclerview;

import android.content.Context;
import android.view.View;

/**
 * A RecyclerViewHolder that also keeps the item it is bound to.
 */
public class DataViewHolder<T> extends RecyclerViewHolder {
    private T data;

    public DataViewHolder(View itemView, Context context) {
        super(itemView, context);
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}

package com.bratelor.dls.marble.baseui.recyclerview;

import android.view.View;

import java.util.List;

/**
 * What list adapters offer their owners: changing the items with the matching notifications, and
 * item click listeners.
 */
public interface AdapterOperations<T> {

    void addAll(List<T> items);

    void addAll(int position, List<T> items);

    void insertItem(int position, T item);

    void removeItem(int position);

    /** Replaces all items. */
    void updateAll(List<T> items);

    void setOnItemClickListener(OnItemClickListener<T> listener);

    void setOnItemLongClickListener(OnItemLongClickListener<T> listener);

    interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T item);
    }

    interface OnItemLongClickListener<T> {
        /** True when the long click was consumed. */
        boolean onItemLongClick(View view, int position, T item);
    }
}

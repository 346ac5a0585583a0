package com.bratelor.dls.marble.baseui.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over mDatas with one item layout (layoutId) bound through viewBindData.
 * Subclasses may instead build their own holders (createViewHolderInternal) or bind whole
 * (onBindViewHolder). Item clicks go to the listeners set through AdapterOperations.
 */
public class BaseRecyclerAdapter<T> extends com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.GroupItem<RecyclerViewHolder> implements AdapterOperations<T> {

    public List<T> mDatas = new ArrayList<>();
    private int layoutId;
    private OnItemClickListener<T> itemClickListener;
    private OnItemLongClickListener<T> itemLongClickListener;

    public BaseRecyclerAdapter() {
    }

    public BaseRecyclerAdapter(int layoutId) {
        this.layoutId = layoutId;
    }

    /** The layout of items of this view type. */
    public int getLayoutId(int viewType) {
        return layoutId;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerViewHolder holder = createViewHolderInternal(parent, viewType);
        // Attached here, as ItemListAdapter does: subclasses (PreloadingRecyclerAdapter) bind without
        // calling onBindViewHolder. Only holders made while a listener is set get a click handler.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                int position = getPosition(holder.getAdapterPosition());
                OnItemClickListener<T> listener = itemClickListener;
                if (listener != null && position >= 0 && position < mDatas.size()) {
                    listener.onItemClick(v, position, mDatas.get(position));
                }
            });
        }
        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                int position = getPosition(holder.getAdapterPosition());
                return position >= 0 && position < mDatas.size()
                        && itemLongClickListener != null
                        && itemLongClickListener.onItemLongClick(v, position, mDatas.get(position));
            });
        }
        return holder;
    }

    public RecyclerViewHolder createViewHolderInternal(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        return new RecyclerViewHolder(view, parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        viewBindData(holder, mDatas.get(position), position);
    }

    /** Binds one item; does nothing unless overridden. */
    public void viewBindData(RecyclerViewHolder holder, T item, int position) {
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public T getItem(int position) {
        return mDatas.get(position);
    }

    /** The adapter's own list, not a copy: a change to it needs a notify call. */
    public List<T> getData() {
        return mDatas;
    }

    @Override
    public void addAll(List<T> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        int start = mDatas.size();
        mDatas.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    @Override
    public void addAll(int position, List<T> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        mDatas.addAll(position, items);
        notifyItemRangeInserted(position, items.size());
    }

    @Override
    public void insertItem(int position, T item) {
        if (item == null) {
            return;
        }
        mDatas.add(position, item);
        notifyItemInserted(position);
    }

    @Override
    public void removeItem(int position) {
        mDatas.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Replaces the items without notifying: callers notify themselves, or dispatch a diff
     * (initDiffer's onResult) once the new items are in place.
     */
    public void setData(List<T> items) {
        mDatas.clear();
        if (items != null) {
            mDatas.addAll(items);
        }
    }

    /** Null leaves the items as they are; an empty list clears them. */
    @Override
    public void updateAll(List<T> items) {
        if (items == null) {
            return;
        }
        mDatas.clear();
        mDatas.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        itemClickListener = listener;
    }

    @Override
    public void setOnItemLongClickListener(OnItemLongClickListener<T> listener) {
        itemLongClickListener = listener;
    }
}

/*
 * A GroupItem that holds a mutable list of DATA and shows each element as one row. Subclasses
 * supply the layout per view type, create the view holder and bind one item. Each mutator first
 * changes the list and then fires the matching notify call, so only the affected rows refresh.
 * onCreateViewHolder inflates the layout with the stored context. If a listener is already set at
 * that moment, it adds a click handler that maps the holder's global position to a local index
 * through getPosition before looking up the item.
 */
package com.bratelor.dls.marble.baseui.recyclerview.groupAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemListAdapter<DATA, VH extends RecyclerView.ViewHolder>
        extends GroupItem<VH> {
    public static interface OnItemClickListener<DATA> {
        public void onItemClick(DATA data, int position);
    }

    /**
     * Editing this public list directly skips the notify calls, so the shown rows can fall out of
     * step with it.
     */
    public List<DATA> data;
    public Context context;
    public OnItemClickListener<DATA> itemClickListener;

    public ItemListAdapter(Context context) {
        this.context = context;
        data = new ArrayList<>();
    }

    public boolean isEmpty() {
        return data == null || data.size() == 0;
    }

    public DATA removeAt(int position) {
        DATA remove = data.remove(position);
        notifyItemRemoved(position);
        return remove;
    }

    public boolean removeItem(DATA item) {
        boolean result;
        int i = data.indexOf(item);
        // indexOf and remove(Object) both match the first equal element, so the notified index is
        // the one actually removed.
        if (i != -1) {
            result = data.remove(item);
            notifyItemRemoved(i);
        } else {
            result = false;
        }
        return result;
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public void addItem(DATA item) {
        data.add(item);
        notifyItemInserted(data.size() - 1);
    }

    public void insertItem(DATA item, int position) {
        data.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * Sends no change notification, so callers such as setData must notify afterwards.
     */
    public final void replaceAll(List<DATA> newData) {
        data.clear();
        data.addAll(newData);
    }

    public void setOnItemClickListener(OnItemClickListener<DATA> listener) {
        itemClickListener = listener;
    }

    public void updateItem(DATA data, int position) {
        this.data.set(position, data);
        notifyItemChanged(position);
    }

    public void setData(List<DATA> data) {
        // A null list is treated like an empty one and clears every row.
        if (data == null) {
            this.data.clear();
            notifyDataSetChanged();
        } else {
            replaceAll(data);
            notifyDataSetChanged();
        }
    }

    public void addAll(List<DATA> moreData) {
        // For example, with 3 items, adding 2 more notifies an insert of 2 rows starting at index
        // 3.
        int start = data.size();
        data.addAll(moreData);
        notifyItemRangeInserted(start, moreData.size());
    }

    public List<DATA> getData() {
        // Returns a copy, so changes to the result never reach the adapter or trigger
        // notifications.
        return new ArrayList<>(data);
    }

    @Nullable
    public DATA getItem(int position) {
        // Out-of-range positions yield null instead of throwing.
        if (position < getItemCount() && position >= 0) {
            return data.get(position);
        } else {
            return null;
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull VH viewHolder, int position) {
        DATA items = getItem(position);
        bindItemView(viewHolder, items, position);
    }

    @NonNull
    @Override
    public final VH onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(getLayoutId(viewType), viewGroup, false);
        VH viewHolder = createItemViewHolder(viewGroup, itemView, viewType);
        // The listener is checked only when a holder is created, so setting it later adds no click
        // handler to views that already exist.
        if (itemClickListener != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // translate the global adapter position into this group's own position
                    int adapterPosition = viewHolder.getAdapterPosition();
                    int position = getPosition(adapterPosition);
                    // The field is read again at click time, so clearing the listener stops
                    // callbacks even for views wired earlier.
                    OnItemClickListener<DATA> listener = itemClickListener;
                    // Guards against positions that no longer map into this group, such as a
                    // holder whose row has just been removed.
                    if (listener != null && position >= 0 && position < data.size()) {
                        DATA items = data.get(position);
                        listener.onItemClick(items, position);
                    }
                }
            });
        }
        return viewHolder;
    }

    public abstract void bindItemView(@NonNull VH holder, @NonNull DATA data, int position);

    /**
     * The returned layout is inflated against the parent without being attached to it.
     */
    public abstract int getLayoutId(int viewType);

    @NonNull
    public abstract VH createItemViewHolder(@NonNull ViewGroup parent,
                                            @NonNull View itemView,
                                            int viewType);

}

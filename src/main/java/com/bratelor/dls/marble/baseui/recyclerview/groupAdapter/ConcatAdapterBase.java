package com.bratelor.dls.marble.baseui.recyclerview.groupAdapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows its GroupItem adapters one after another as a single list, each with its own view types.
 * The work is done by an androidx ConcatAdapter; this class forwards the adapter calls to it and
 * its notifications to its own observers, so it can itself be part of another list.
 */
public class ConcatAdapterBase extends GroupItem<RecyclerView.ViewHolder> {

    private final ConcatAdapter concat = new ConcatAdapter(
            new ConcatAdapter.Config.Builder().setIsolateViewTypes(true).build());

    public ConcatAdapterBase() {
        concat.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                for (int i = 0; i < itemCount; i++) {
                    notifyItemMoved(fromPosition + i, toPosition + i);
                }
            }
        });
    }

    public void addAdapter(GroupItem<?> adapter) {
        concat.addAdapter(adapter);
    }

    public void addAdapters(GroupItem<?>... adapters) {
        for (GroupItem<?> adapter : adapters) {
            concat.addAdapter(adapter);
        }
    }

    public void addAll(List<? extends GroupItem<?>> adapters) {
        for (GroupItem<?> adapter : adapters) {
            concat.addAdapter(adapter);
        }
    }

    public void insertAdapter(GroupItem<?> adapter, int position) {
        concat.addAdapter(position, adapter);
    }

    public void insertAdapters(List<? extends GroupItem<?>> adapters, int position) {
        for (GroupItem<?> adapter : adapters) {
            concat.addAdapter(position++, adapter);
        }
    }

    /** -1 when the adapter is not part of this list. */
    public int indexOfAdapter(GroupItem<?> adapter) {
        return concat.getAdapters().indexOf(adapter);
    }

    public int getAdapterCount() {
        return concat.getAdapters().size();
    }

    public GroupItem<?> getAdapterAt(int index) {
        return (GroupItem<?>) concat.getAdapters().get(index);
    }

    public boolean removeAdapter(GroupItem<?> adapter) {
        return concat.removeAdapter(adapter);
    }

    public GroupItem<?> removeAdapterAt(int index) {
        GroupItem<?> adapter = getAdapterAt(index);
        concat.removeAdapter(adapter);
        return adapter;
    }

    public void clearAdapters() {
        for (RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter : new ArrayList<>(concat.getAdapters())) {
            concat.removeAdapter(adapter);
        }
    }

    /** Puts newAdapter in place of the adapter at index. */
    public void setAdapter(GroupItem<?> newAdapter, int index) {
        removeAdapterAt(index);
        concat.addAdapter(index, newAdapter);
    }

    public void setAdapters(List<GroupItem<?>> newAdapters) {
        clearAdapters();
        addAll(newAdapters);
    }

    /** The position in this list of the item at localPosition of adapter (NO_POSITION if absent). */
    public int globalPosition(int localPosition, GroupItem<?> adapter) {
        int offset = offsetOf(adapter);
        return offset < 0 ? RecyclerView.NO_POSITION : offset + localPosition;
    }

    /** Where adapter's first item stands in this list, looking into nested lists; -1 if absent. */
    int offsetOf(GroupItem<?> adapter) {
        int offset = 0;
        for (RecyclerView.Adapter<? extends RecyclerView.ViewHolder> a : concat.getAdapters()) {
            if (a == adapter) {
                return offset;
            }
            if (a instanceof ConcatAdapterBase) {
                int inner = ((ConcatAdapterBase) a).offsetOf(adapter);
                if (inner >= 0) {
                    return offset + inner;
                }
            }
            offset += a.getItemCount();
        }
        return -1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return concat.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        concat.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return concat.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return concat.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return concat.getItemId(position);
    }

    @Override
    public int findRelativeAdapterPositionIn(@NonNull RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter,
                                             @NonNull RecyclerView.ViewHolder viewHolder, int localPosition) {
        if (adapter == this) {
            return localPosition;
        }
        return concat.findRelativeAdapterPositionIn(adapter, viewHolder, localPosition);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        concat.onViewRecycled(holder);
    }

    @Override
    public boolean onFailedToRecycleView(@NonNull RecyclerView.ViewHolder holder) {
        return concat.onFailedToRecycleView(holder);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        concat.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        concat.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        concat.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        concat.onDetachedFromRecyclerView(recyclerView);
    }
}

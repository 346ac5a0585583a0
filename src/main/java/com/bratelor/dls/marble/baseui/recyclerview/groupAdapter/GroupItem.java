package com.bratelor.dls.marble.baseui.recyclerview.groupAdapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * One part of a list built by ConcatAdapterBase: an ordinary adapter whose positions, view types
 * and notifications the container maps into the whole list. While attached it can translate the
 * list's positions and view types back and forth.
 */
public abstract class GroupItem<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private RecyclerView recyclerView;

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (this.recyclerView == recyclerView) {
            this.recyclerView = null;
        }
    }

    /** Where this group's first item stands in the list shown, 0 when it is shown alone or not at all. */
    private int offset() {
        if (recyclerView != null && recyclerView.getAdapter() instanceof ConcatAdapterBase) {
            int offset = ((ConcatAdapterBase) recyclerView.getAdapter()).offsetOf(this);
            if (offset >= 0) {
                return offset;
            }
        }
        return 0;
    }

    /** This group's own position of the item at adapterPosition of the list shown. */
    public int getPosition(int adapterPosition) {
        return adapterPosition - offset();
    }

    public int getRealPosition(int position) { return position + offset(); }

    /** The list's view type for this group's itemType; itemType itself while no item has it. */
    public int getRealType(int itemType) {
        RecyclerView.Adapter<?> root = recyclerView == null ? null : recyclerView.getAdapter();
        if (root == null || root == this) {
            return itemType;
        }
        for (int i = 0; i < getItemCount(); i++) {
            if (getItemViewType(i) == itemType) {
                return root.getItemViewType(offset() + i);
            }
        }
        return itemType;
    }
}

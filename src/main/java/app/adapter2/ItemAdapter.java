/*
 * Adapts a list of AdapterItem objects to a RecyclerView group, with each item supplying its own
 * view type, holder creation and binding. The items list is the single source of truth: every
 * mutating method changes it and then sends the matching notify call, so positions in the list and
 * the view stay aligned. Holders created in onCreateViewHolder get click and long-click handlers
 * that map the holder's adapter position back into items through getPosition and pass the item to
 * the registered listener. Detaching a view calls the item's onDetached hook.
 */
package app.adapter2;

import android.view.View;
import android.view.ViewGroup;

import app.util.CollectionUtils;

import com.bratelor.dls.marble.baseui.recyclerview.AdapterOperations;
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.GroupItem;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemAdapter<C extends AdapterItem> extends GroupItem<RecyclerViewHolder> implements AdapterOperations<C> {
    public List<C> items;
    public AdapterOperations.OnItemClickListener<C> onItemClickListener;
    public AdapterOperations.OnItemLongClickListener<C> onItemLongClickListener;

    public ItemAdapter() {
        items = new ArrayList<>();
    }

    /**
     * The given list is kept by reference, not copied, so later changes the caller makes to it
     * show up here, but without any notify call.
     */
    public ItemAdapter(List<C> items) {
        if (items == null) {
            this.items = new ArrayList<>();
        } else {
            this.items = items;
        }
    }

    @Override
    public synchronized void updateAll(List<C> list) {
        items.clear();
        if (list != null)
            items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 更新部分数据
     */
    @Override
    public void addAll(List<C> list) {
        if (CollectionUtils.isCollectionEmpty(list)) {
            return;
        }
        // Sizes are read before the append so the inserted range starts at the old end, e.g. 5
        // items plus 3 new gives notifyItemRangeInserted(5, 3).
        final int newDataSize = list.size();
        final int previousDataSize = items.size();
        this.items.addAll(list);
        notifyItemRangeInserted(previousDataSize, newDataSize);
    }

    /**
     * 更新部分数据
     */
    @Override
    public void addAll(final int position, final List<C> list) {
        if (CollectionUtils.isCollectionEmpty(list)) {
            return;
        }
        final int newDataSize = list.size();
        // position must be between 0 and the current size, or List.addAll throws before any notify
        // is sent.
        this.items.addAll(position, list);
        notifyItemRangeInserted(position, newDataSize);
    }

    public void clearAll() {
        // Replaces the list object instead of clearing it, so a list handed to the constructor
        // keeps its contents.
        items = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position's view type comes from its item, which is also how onCreateViewHolder
        // finds an item able to build that holder.
        return items.get(position).getViewType();
    }

    /**
     * 移除数据
     */
    @Override
    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * 插入数据
     */
    @Override
    public void insertItem(int position, C data) {
        items.add(position, data);
        notifyItemInserted(position);
    }

    @Override
    public void setOnItemClickListener(AdapterOperations.OnItemClickListener<C> listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public void setOnItemLongClickListener(AdapterOperations.OnItemLongClickListener<C> listener) {
        this.onItemLongClickListener = listener;
    }


    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, int position) {
        RecyclerViewHolder viewHolder = holder;
        C item = items.get(position);
        item.bindViewHolder(viewHolder, position);
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // Scans for the first item whose view type matches and uses it as the factory, so all
        // items sharing a view type must build compatible holders; no match throws.
        for (int index = 0; index < getItemCount(); index++) {
            if (viewType == items.get(index).getViewType()) {
                RecyclerViewHolder holder = items.get(index).createViewHolder(parent, viewType);
                // A null holder is returned as is, without click handling.
                if (holder != null) {

                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (onItemClickListener == null) {
                                return;
                            }

                            // A negative adapter position means the holder is not currently bound
                            // to data, so the click is dropped.
                            if (holder.getAdapterPosition() < 0) {
                                return;
                            }
                            int position = getPosition(holder.getAdapterPosition());
                            C item = items.get(position);
                            onItemClickListener.onItemClick(view, position, item);
                        }
                    });

                    holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            if (onItemLongClickListener == null) {
                                // Returning false leaves the long press unconsumed when no
                                // listener is set or the holder is unbound.
                                return false;
                            }

                            if (holder.getAdapterPosition() < 0) {
                                return false;
                            }
                            int position = getPosition(holder.getAdapterPosition());
                            C item = items.get(position);
                            return onItemLongClickListener.onItemLongClick(view, position, item);
                        }
                    });
                }

                return holder;
            }
        }
        throw new RuntimeException("wrong viewType");
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerViewHolder holder) {
        super.onViewDetachedFromWindow(holder);

        // The position is mapped through getPosition only when valid, then range-checked against
        // items so a stale or foreign index is ignored.
        int adapterPosition = holder.getAdapterPosition();
        if (adapterPosition >= 0) {
            adapterPosition = getPosition(adapterPosition);
        }
        if (adapterPosition < 0 || adapterPosition >= items.size()) {
            return;
        }

        AdapterItem item = items.get(adapterPosition);
        item.onDetached();
    }
}

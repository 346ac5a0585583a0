/*
 * A RecyclerView adapter that shows a mixed list by handing each position to an ItemDelegate
 * chosen through its DelegateRegistry. getItemViewType asks the registry for a type, and
 * onCreateViewHolder inflates that type's layout. Bind, attach and recycle each look up the
 * delegate again from the item at the position. The insert and remove helpers change items and
 * then send matching notify calls, so views and positions stay in step with the list.
 */
package recyclerview.multitype;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CollectionUtils;

import com.bratelor.dls.marble.baseui.R;
import com.bratelor.dls.marble.baseui.recyclerview.AdapterOperations;
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.GroupItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 支持多样类型的adapter
 */
public class MultiTypeAdapter extends GroupItem<RecyclerViewHolder> implements ItemAttachListener, AdapterOperations {
    /**
     * setItems replaces this reference without copying, so insertItem, addAll and updateAll then
     * change the caller's list as well.
     */
    public List<Object> items = new ArrayList<>();
    public DelegateRegistry delegateRegistry = new DelegateRegistry();
    /**
     * Created lazily from the first parent's context in onCreateViewHolder and reused after that.
     */
    @Nullable
    public LayoutInflater inflater;
    public AdapterOperations.OnItemClickListener itemClickListener;
    public AdapterOperations.OnItemLongClickListener itemLongClickListener;

    @NonNull
    public List<Object> getItems() {
        return items;
    }

    public <T> MultiTypeAdapter registerDelegate(@NonNull Class<? extends T> clazz, @NonNull ItemDelegate<T> delegate) {
        delegateRegistry.registerType(clazz, delegate);
        return this;
    }

    public MultiTypeAdapter setItems(List<Object> items) {
        this.items = items;

        return this;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        ItemDelegate delegate = delegateRegistry.getDelegate(viewType);
        // An unregistered type, such as the -1 that getViewType returns for an unmatched item,
        // still gets a holder from a fallback layout instead of failing.
        if (delegate == null) {
            return new RecyclerViewHolder(inflater.inflate(R.layout.no_know_item_layout, parent, false), inflater.getContext());
        }
        // Caps the recycled pool for this type the first time a holder of it is created.
        delegateRegistry.setRecycledPoolSize(parent, viewType);
        return new RecyclerViewHolder(inflater.inflate(delegate.getLayoutRes(), parent, false), inflater.getContext());
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, int position) {
        final Object item = items.get(position);
        // The delegate is looked up by this adapter's own view type of the item (the holder's type
        // may be the shared list's), as attach and recycle do.
        ItemDelegate delegate = delegateRegistry.getDelegate(getItemViewType(position));
        if (

                delegate != null) {
            delegate.onBindItem(this, holder, item, position, items);
        }
        // The position and item are captured at bind time, which is why insert and remove also
        // mark later rows as changed: rebinding refreshes these captures. The long-click listener
        // is installed only in this branch, so it also needs a click listener to be set.
        if (itemClickListener != null) {
            final int pos = position;
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(v, pos, item);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return itemLongClickListener != null && itemLongClickListener.onItemLongClick(v, pos, item);
                }
            });
        }

    }

    @Override
    public void onViewAttachedToWindow(RecyclerViewHolder holder) {
        attachViewHolder(holder, holder.getLayoutPosition());
    }

    @Override
    public void attachViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Both bounds are checked here. The delegate comes from the item now at this
        // position, not from the holder.
        if (position < getItemCount() && position > -1) {
            ItemDelegate delegate = delegateRegistry.getDelegate(delegateRegistry.getViewType(items.get(position), position));
            if (delegate != null) {
                delegate.onViewAttached(viewHolder);
            }
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerViewHolder holder) {
        super.onViewRecycled(holder);

        // getLayoutPosition can be -1 for a holder that is no longer laid out, hence the
        // lower-bound check.
        int position = holder.getLayoutPosition();

        if (position < getItemCount() && position > -1) {
            int viewType = delegateRegistry.getViewType(items.get(position), position);
            ItemDelegate delegate = delegateRegistry.getDelegate(viewType);
            if (delegate != null) {
                delegate.onViewRecycled(holder);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        return delegateRegistry.getViewType(item, position);
    }

    @Override
    public int getItemCount() {
        // A null list from setItems counts as empty.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void insertItem(int position, Object t) {
        items.add(position, t);
        notifyItemInserted(position);
        // Every row from the insert point to the end moved down by one. Example: inserting at 2
        // into five items gives six, so rows 2 to 5 (count 4) are rebound.
        notifyItemRangeChanged(position, items.size() - position);
    }

    @Override
    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
        // Same reason as insertItem: the rows after the removed one moved up and must be rebound
        // with their new positions.
        notifyItemRangeChanged(position, items.size() - position);
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        itemLongClickListener = listener;
    }

    @Override
    public void addAll(List list) {
        if (CollectionUtils.isCollectionEmpty(list)) {
            return;
        }
        int itemCount = list.size();
        // Appending moves no existing row, so only the inserted range is announced. Example: 3
        // items plus 2 gives an insert at position 3 with count 2.
        int startPosition = items.size();
        items.addAll(list);
        notifyItemRangeInserted(startPosition, itemCount);
    }

    @Override
    public void addAll(int position, List list) {
        if (CollectionUtils.isCollectionEmpty(list)) {
            return;
        }
        int itemCount = list.size();

        items.addAll(position, list);
        notifyItemRangeInserted(position, itemCount);
        notifyItemRangeChanged(position, items.size() - position);
    }

    public void clearAll() {
        // Swaps in a new list instead of clearing, so a list passed to setItems is left as it was;
        // updateAll, by contrast, empties the current list in place.
        items = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public void updateAll(List list) {
        // The list is cleared first. On null it stays empty.
        items.clear();
        if (list != null)
            items.addAll(list);
        notifyDataSetChanged();
    }

    public void applyKeywords(String... keywords) {
        if (delegateRegistry != null && delegateRegistry.viewTypes != null) {
            // viewTypes holds only delegates that received a type, so a parent with sub-delegates
            // is skipped while each of its sub-delegates gets the keywords.
            for (ItemDelegate delegate : delegateRegistry.viewTypes.keySet()) {
                delegate.setKeywords(keywords);
            }
        }

    }
}

/*
 * Serves a list of items through a BaseAdapter where each position may use a different
 * ItemViewHolder class, chosen by the ItemTypeResolver. getView creates a holder and view when
 * none is recycled, keeps the holder in the view tag, sets its position and binds the item;
 * getItemViewType maps each holder class to a stable index. Bound holders stay in activeHolders
 * until recycle removes them or a resume notifies and clears them.
 */
package app.multitype;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 *
 * Adapter主要功能:对数据列表管理,多页面配合
 */
public class MultiTypeAdapter<T> extends BaseAdapter implements ViewRecycler {

    public final Context context;
    public final List<T> items;
    public final LayoutInflater inflater;
    public final ItemTypeResolver delegate;
    public Object payload;
    public boolean paused;
    /**
     * Maps holder class to type index in first-seen order; it is sized from the resolver's type
     * count, so the resolver must already be assigned when this is built.
     */
    public final Map<Class<?>, Integer> typeIndexMap;

    public Set<RecyclableHolder> activeHolders;

    /**构造方法 **/
    public MultiTypeAdapter(Context context, List<T> items, ItemTypeResolver resolver) {
        this.context = context;
        this.items = items;
        delegate = resolver;
        this.inflater = LayoutInflater.from(context);
        this.typeIndexMap = new HashMap<>(getViewTypeCount());
        activeHolders = new HashSet<RecyclableHolder>();
    }

    /** 回收holder **/
    @Override
    public void recycle(View view) {
        if (view == null) {
            return;
        }

        // The tag is the holder that createView attached; a view carrying no holder is skipped.
        ItemViewHolder holder = (ItemViewHolder) view.getTag();
        if (holder != null) {
            holder.onRecycled();
            activeHolders.remove(holder);
        }
    }

    /**
     * 获取数据列表.
     */
    public List<T> getItems() {
        return items;
    }

    public Object getPayload() {
        return payload;
    }


    /**
     * 获取view并绑定数据.
     */
    public View bindView(
            final int position,
            View convertView,
            ViewGroup parent,
            boolean isBind) {


        if (convertView == null) {
            convertView = createView(position);
        }

        // Reused views keep their holder, so only position and data change; setting position first
        // lets bindData use isFirst and isLast.
        ItemViewHolder holder = (ItemViewHolder) convertView.getTag();
        holder.setPosition(position);

        if (isBind) {
            // A RuntimeException thrown by bindData is caught, and the view is still returned and
            // tracked.
            try {
                holder.bindData(getItem(position));
            } catch (RuntimeException e) {
            }
        }

        activeHolders.add(holder);

        return convertView;
    }

    //暂停
    public boolean isPaused() {
        return paused;
    }

    //暂停
    public void setPaused(boolean paused) {
        // Only a change from paused to not paused walks the tracked holders; pausing, or setting
        // the same value, just stores the flag.
        boolean changeToResume = this.paused && !paused;
        this.paused = paused;
        if (changeToResume) {
            for (RecyclableHolder holder : activeHolders) {
                holder.onPaused();
            }
            activeHolders.clear();

        }

    }
    //设置附加数据
    public void setPayload(Object payload) {
        this.payload = payload;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        if(position < this.getCount()){
            return items.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // With a single type every row shares index 0 and the resolver's getViewClass is not
        // consulted.
        if (getViewTypeCount() == 1) {
            return 0;
        }

        final Class<?> clazz = delegate.getViewClass(position);
        if (typeIndexMap.containsKey(clazz)) {
            return typeIndexMap.get(clazz);
        }

        // New classes get the next free index: with a count of 3, classes seen as A, B, A, C map
        // to 0, 1, 0, 2; a fourth distinct class finds index 3 not below 3 and falls back to 0.
        int index = typeIndexMap.size();
        if (index < getViewTypeCount()) {
            typeIndexMap.put(clazz, index);
            return index;
        }

        return 0;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        return bindView(position, convertView, parent, true);
    }

    @Override
    public int getViewTypeCount() {
        return delegate.getViewTypeCount();
    }


    /**
     * 创建view.
     */
    public View createView(final int position) {

        ItemViewHolder holder = null;
        try {
            holder = delegate.getViewClass(position).newInstance();
            holder.setAdapter(this);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }

        View view = holder.createView(inflater);
        view.setTag(holder);
        holder.setContext(view.getContext());

        return view;
    }

    @Override
    public boolean isEnabled(int position) {
        return delegate.isPositionEnabled(position);
    }
}

/*
 * Adapts one data object into exactly one RecyclerView item by pairing a subclass-built
 * GroupItemHolder with the GroupViewHolder that RecyclerView keeps. onCreateViewHolder asks the
 * subclass for its holder, wraps that holder's itemView in a GroupViewHolder and links the two.
 * onBindViewHolder then pushes the current data and a back-reference into the inner holder before
 * calling bindViewHolder. setData swaps the shared data field and notifies observers. The other
 * adapter hooks are final pass-throughs to GroupItem, so subclasses customise only
 * createViewHolder and bindViewHolder.
 */
package com.bratelor.dls.marble.baseui.recyclerview.groupAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 在RecyclerView中作为一个Item进行填充。
 *
 * @param <T> holder需要显示的数据类型
 * @param <VH> holder，在{@link SingleItemGroupAdapter#createViewHolder(LayoutInflater, ViewGroup)}中实例化，
 * 	会在{@link SingleItemGroupAdapter#bindViewHolder(GroupItemHolder)} 中显示其他数据，该对象可在所有{@link SingleItemGroupAdapter}的方法中获取
 */
public abstract class SingleItemGroupAdapter<T, VH extends SingleItemGroupAdapter.GroupItemHolder<T>> extends GroupItem<SingleItemGroupAdapter.GroupViewHolder<T, VH>> {

    /**
     * Public and read on each bind, so a direct write shows up only at the next bind; setData also
     * sends the change notification.
     */
    public T data;

    /**
     * @param data 需要显示的数据
     */
    public SingleItemGroupAdapter(T data) {
        this.data = data;
    }

    @Override
    public final void onBindViewHolder(@NonNull GroupViewHolder<T, VH> holder, int position) {
        // Data and back-reference go in first so the subclass can read holder.getData() and
        // holder.getAdapter() inside bindViewHolder.
        holder.getHolder().setData(data);
        holder.getHolder().setAdapter(holder);
        bindViewHolder(holder.getHolder());
    }

    /**
     * 对该条目设置数据
     * @param holder 返回给回调的holder，需要填充该holder的数据
     */
    public abstract void bindViewHolder(VH holder);

    /**
     * 构造渲染需要的holder
     * @return 返回一个需要填充数据的holder
     */
    public abstract VH createViewHolder(LayoutInflater inflater, ViewGroup parent);

    @Override
    public final int getItemCount() {
        // Fixed at one, so the position arguments passed to this adapter are not used.
        return 1;
    }

    /**
     * The holder sees the new value only when onBindViewHolder runs again after the notification.
     */
    public final void setData(T data) {
        this.data = data;
        notifyDataSetChanged();
    }

    // 以下所有方法，都不应该在子类中执行，否则会引起覆盖。

    @Override
    public final long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public final int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public final void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @NonNull
    @Override
    public final GroupViewHolder<T, VH> onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater comes from the parent's context, so the subclass view is inflated with the
        // RecyclerView's theme.
        VH holder = createViewHolder(LayoutInflater.from(parent.getContext()), parent);
        // Both holders wrap the same view: the GroupViewHolder reuses the inner holder's itemView.
        GroupViewHolder<T, VH> viewHolder = new GroupViewHolder<>(holder.getItemView());
        viewHolder.setHolder(holder);
        return viewHolder;
    }

    @Override
    public final void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public final boolean onFailedToRecycleView(@NonNull GroupViewHolder<T, VH> holder) {
        return super.onFailedToRecycleView(holder);
    }

    @Override
    public final void onViewAttachedToWindow(@NonNull GroupViewHolder<T, VH> holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public final void onViewDetachedFromWindow(@NonNull GroupViewHolder<T, VH> holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public final void onViewRecycled(@NonNull GroupViewHolder<T, VH> holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public final void onBindViewHolder(@NonNull GroupViewHolder<T, VH> holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public final void registerAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
        super.registerAdapterDataObserver(observer);
    }

    @Override
    public final void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(hasStableIds);
    }

    @Override
    public final void unregisterAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
        super.unregisterAdapterDataObserver(observer);
    }


    /**
     * Subclass-owned holder carrying the view, the bound data and a link to its wrapping
     * GroupViewHolder; only itemView is set by the constructor, the rest on each bind.
     */
    public abstract static class GroupItemHolder<T> {

        /**
         * Holds the wrapping GroupViewHolder, not an adapter; it is null until the first bind.
         */
        public GroupViewHolder<T, ? extends GroupItemHolder<T>> adapter;
        public T data;
        public final View itemView;

        /**
         * 每个需要显示数据的ViewHolder
         * @param itemView 绑定给RecyclerView用于显示的View
         */
        public GroupItemHolder(View itemView) {
            this.itemView = itemView;
        }

        /**
         * 返回需要填充的数据
         */
        public T getData() {
            return data;
        }

        /**
         * 返回外部传进来的view
         */
        public View getItemView() {
            return itemView;
        }

        public GroupViewHolder<T, ? extends GroupItemHolder<T>> getAdapter() {
            return adapter;
        }

        public void setData(T data) {
            this.data = data;
        }

        public void setAdapter(GroupViewHolder<T, ? extends GroupItemHolder<T>> adapter) {
            this.adapter = adapter;
        }
    }

    /**
     * RecyclerView-facing holder; its holder field is assigned in onCreateViewHolder right after
     * construction.
     */
    public static class GroupViewHolder<T, VH extends GroupItemHolder<T>> extends RecyclerView.ViewHolder {

        public VH holder;

        public GroupViewHolder(View itemView) {
            super(itemView);
        }

        public VH getHolder() {
            return holder;
        }

        public void setHolder(VH holder) {
            this.holder = holder;
        }
    }
}

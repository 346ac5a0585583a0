package app.adapter2;

import android.view.ViewGroup;

import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;

/**
 * One row of an ItemAdapter. It carries its data and builds and binds its own holder.
 */
public abstract class AdapterItem<T> {

    public T data;

    public AdapterItem(T data) {
        this.data = data;
    }

    /**
     * ItemAdapter asks the first item of a type to create the holder for all items of that type,
     * so equal types need compatible holders.
     */
    public abstract int getViewType();

    /**
     * 创建 ViewHolder
     */
    public abstract RecyclerViewHolder createViewHolder(ViewGroup parent, int viewType);

    /**
     * 绑定 ViewHolder
     */
    public abstract void bindViewHolder(RecyclerViewHolder holder, int position);

    // if this item need to do something when it is detached
    public void onDetached() {
    }
}

package app.core.base.main.module.future.common.list.recycler.base;

import android.view.View;

import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;

/**
 * The row holder of BaseQuickAdapter: the app's RecyclerViewHolder (setText, getView, …).
 */
public class AdapterViewHolder extends RecyclerViewHolder {

    public AdapterViewHolder(View itemView) {
        super(itemView, itemView.getContext());
    }
}

package app.core.ui.widget.common.view.transposition.demo;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.brimemex.dls.marble.R;

import java.util.List;

import dragadapter.ListAdapter;

/**
 * The transposition flow layout demo's labels, each one a draggable tag that is lifted while dragged.
 */
public class TflDemoAdapter extends ListAdapter<String> {

    public TflDemoAdapter(Context context, List<String> items) {
        super(context, items);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_book_all;
    }

    @Override
    public void bindItem(RecyclerViewHolder holder, int position, String item) {
        ((TextView) holder.itemView.findViewById(R.id.tv_channel)).setText(item);
    }

    @Override
    public void onViewSelected(RecyclerView.ViewHolder viewHolder) {
        viewHolder.itemView.setAlpha(0.6f);
    }

    @Override
    public void onViewDeselected(RecyclerView.ViewHolder viewHolder) {
        viewHolder.itemView.setAlpha(1f);
    }
}

package io;

import app.annotation.AnnotationItem;
import app.util.ResUtils;

import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter;
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.brimemex.dls.marble.R;

import java.util.List;

/**
 * The painting map's category list: one row per collection point of a cluster, with its name and
 * painting count.
 */
public class CategoryAdapter extends PreloadingRecyclerAdapter<AnnotationItem> {

    public CategoryAdapter(List<AnnotationItem> items) {
        super(R.layout.item_paint_museum, items);
    }

    @Override
    public void viewBindData(RecyclerViewHolder holder, AnnotationItem item, int position) {
        holder.setText(R.id.tv_museum_name, item.getLabel());
        holder.setText(R.id.tv_museum_paint_count, ResUtils.getFormattedString(R.string.museum_paint_count, item.getCount()));
    }
}

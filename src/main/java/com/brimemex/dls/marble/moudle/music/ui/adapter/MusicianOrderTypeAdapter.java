/*
 * Shows every MusicianOrderType as a single text row and tracks one selected type, drawn in the
 * selected color while the others use the normal color. Clicking another type repaints the old and
 * new rows and then notifies the listener set through setOnItemClickListener. Clicking the already
 * selected type does nothing.
 */
package com.brimemex.dls.marble.moudle.music.ui.adapter;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import app.util.ResUtils;

import com.bratelor.dls.marble.baseui.recyclerview.AdapterOperations;
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter;
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.music.model.bean.net.MusicianOrderType;

import java.util.Arrays;

public class MusicianOrderTypeAdapter extends PreloadingRecyclerAdapter<MusicianOrderType> {

    public AdapterOperations.OnItemClickListener<MusicianOrderType> itemClickListener;

    public MusicianOrderType selectedType;
    public ColorStateList selectedColor = ColorStateList.valueOf(ResUtils.getColor(R.color.text_red));
    public ColorStateList normalColor = ColorStateList.valueOf(ResUtils.getColor(R.color.color_1E1E1E));

    public MusicianOrderTypeAdapter(MusicianOrderType initSelectedType) {
        // Rows are all enum constants in declaration order, so a type's ordinal equals its adapter
        // position, which onOrderTypeClick relies on when notifying changes.
        super(R.layout.item_painter_rank_type, Arrays.asList(MusicianOrderType.values()));

        selectedType = initSelectedType;
    }

    public final void onOrderTypeClick(MusicianOrderType type, int position, View v) {
        // Requires selectedType to be non-null, as set by the constructor. Repeated clicks on the
        // current type neither redraw nor notify.
        if (selectedType.equals(type)) {
            return;
        }

        // The old row is notified before the field changes, so both the previous and the new row
        // rebind against the updated selection.
        notifyItemChanged(selectedType.ordinal());
        selectedType = type;
        notifyItemChanged(selectedType.ordinal());

        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, position, selectedType);
        }
    }

    @Override
    public void viewBindData(RecyclerViewHolder vh, MusicianOrderType item, int position) {
        // The layout root itself is the TextView, so the whole row is the click target.
        TextView orderTypeTv = (TextView) vh.getItemView();

        orderTypeTv.setText(item.orderName);
        if (item.equals(selectedType)) {
            orderTypeTv.setTextColor(selectedColor);
        } else {
            orderTypeTv.setTextColor(normalColor);
        }

        orderTypeTv.setOnClickListener(v ->  onOrderTypeClick(item, position, v));
    }

    @Override
    public void setOnItemClickListener(AdapterOperations.OnItemClickListener<MusicianOrderType> listener) {
        itemClickListener = listener;
    }
}

/*
 * Shows one image per event in a recycler list, passing each item's map URL to the row's image
 * view and forwarding row clicks to an optional listener with the item position.
 */
package app.territory.adapter;

import android.view.View;

import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter;
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.territoryEvolution.bean.PeriodEventInfoBean;

/**
 * 描述：事件图片Adapter
 */
public class EventMapAdapter extends PreloadingRecyclerAdapter<PeriodEventInfoBean.EventListBean> {
    public OnEventItemClickListener listener;

    public interface OnEventItemClickListener {
        void onItemClick(View view, int position);
    }

    public EventMapAdapter(OnEventItemClickListener listener) {
        super(R.layout.item_territorychange_eventmap);
        this.listener = listener;
    }

    @Override
    public void viewBindData(RecyclerViewHolder holder, PeriodEventInfoBean.EventListBean item, int position) {
        holder.setImageUrl(R.id.img_event_map, item.getMapUrl());

        // A new click listener is set on every bind, and the position it reports is the one
        // captured at bind time; a null listener makes clicks do nothing.
        holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
    }
}

/*
 * Shows relation graph cards, each an image and a title in a single layout. Tapping a card opens
 * DrareTecH5Activity with that item's graph id. The first card gets its own top spacing, and the
 * layout's original margins are recorded once so that other rows can get them back.
 */
package app.country.figure;

import androidx.annotation.NonNull;
import app.util.DisplayUtils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratelor.dls.marble.baseui.recyclerview.BaseRecyclerAdapter;
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.country.main.model.bean.net.GraphList;
import com.brimemex.dls.marble.moudle.drareTec.ui.DrareTecH5Activity;

import image3.ImageLoader;

import java.util.List;

public class RelationCardAdapter extends BaseRecyclerAdapter<GraphList.GraphItem> {
    /**
     * This is set after the first bind. From then on, defaultTopMargin and defaultBottomMargin
     * hold the margins the card layout was inflated with.
     */
    private boolean marginsCaptured;
    private int defaultTopMargin;
    private int defaultBottomMargin;

    public RelationCardAdapter(List<GraphList.GraphItem> mDatas) {
        this.mDatas = mDatas;
    }


    @Override
    public RecyclerViewHolder createViewHolderInternal(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(parent, R.layout.item_relationmap_card);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, final int position) {
        final GraphList.GraphItem item = mDatas.get(position);
        LinearLayout ll = holder.itemView.findViewById(R.id.ll_relationmap_card);
        ImageView img = (ImageView) holder.itemView.findViewById(R.id.img_relationmap_card);
        TextView txt = (TextView) holder.itemView.findViewById(R.id.txt_relationmap_card);
        // Only position 0 sets a 12dp top margin and a zero bottom margin; other positions get
        // the layout's own margins back. The left and right margins keep their values.
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) ll.getLayoutParams();
        // The margins are recorded before any change, so even if position 0 binds first, its 12dp
        // value is never taken as the default. Holders are recycled, so a view once used for
        // position 0 would keep its 12dp top and zero bottom without these stored values.
        if (!marginsCaptured) {
            defaultTopMargin = param.topMargin;
            defaultBottomMargin = param.bottomMargin;
            marginsCaptured = true;
        }
        if (position == 0) {
            param.setMargins(param.leftMargin, DisplayUtils.dpToPx(12.0F), param.rightMargin, 0);
        } else {
            param.setMargins(param.leftMargin, defaultTopMargin, param.rightMargin, defaultBottomMargin);
        }
        ll.setLayoutParams(param);
        ImageLoader.newRequest(img.getContext()).url(item.getImageUrl()).into(img).load();
        txt.setText(item.getTitle());

        // The item is captured on each bind, so a recycled holder's new listener opens the newly
        // bound graph.
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DrareTecH5Activity.actionStartWithId(ll.getContext(), item.getGraphId());
            }
        });

    }
}

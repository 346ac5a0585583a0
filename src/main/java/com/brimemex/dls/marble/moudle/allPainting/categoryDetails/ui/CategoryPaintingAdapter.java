package com.brimemex.dls.marble.moudle.allPainting.categoryDetails.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.ItemListAdapter;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.allPainting.landeZa.model.data.bean.Painting;
import com.brimemex.dls.marble.moudle.allPainting.searchimage.PaintingAdapter;
import com.brimemex.dls.marble.moudle.allPainting.singlePainting.ui.PaintingDetailActivity;

import app.util.ViewUtils;

/**
 * The category's paintings in the two-column grid under the header: picture sized to its aspect
 * ratio within PaintingAdapter's bounds, title and painter. A tap opens the painting.
 */
public class CategoryPaintingAdapter extends ItemListAdapter<Painting, RecyclerViewHolder> {

    public CategoryPaintingAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItemView(@NonNull RecyclerViewHolder holder, @NonNull Painting data, int position) {
        String title = TextUtils.isEmpty(data.getShowTitle()) ? data.getTitle() : data.getShowTitle();
        holder.setTextVisible(R.id.SpanBehindTextView_painting_title, title == null ? "" : title);

        int picHeight = PaintingAdapter.minImageHeight;
        if (data.getWidth() != 0 && data.getHeight() != 0) {
            picHeight = (int) (PaintingAdapter.imageWidth / (((float) data.getWidth()) / data.getHeight()));
            picHeight = Math.min(Math.max(picHeight, PaintingAdapter.minImageHeight), PaintingAdapter.maxImageHeight);
        }
        ViewUtils.setViewSize(holder.getView(R.id.RoundImageView_showPaintings), picHeight, PaintingAdapter.imageWidth);
        holder.setImageUrlVisible(R.id.RoundImageView_showPaintings, data.getImageUrl(), PaintingAdapter.imageWidth, picHeight);

        LinearLayout painterLayout = holder.getView(R.id.ll_painting_painter);
        if (TextUtils.isEmpty(data.getPainter())) {
            painterLayout.setVisibility(View.GONE);
        } else {
            painterLayout.setVisibility(View.VISIBLE);
            holder.setCircleImageUrlVisibleWithPlaceHolder(R.id.img_painting_painter, data.getIconUrl(), R.drawable.default_other_user_profile);
            holder.setTextVisible(R.id.tv_painting_painter_name, data.getPainter());
        }
        holder.setOnClickListener(R.id.RoundImageView_showPaintings,
                view -> PaintingDetailActivity.actionStart(view.getContext(), data.getId()));
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_painting_paintslist;
    }

    @NonNull
    @Override
    public RecyclerViewHolder createItemViewHolder(@NonNull ViewGroup parent, @NonNull View itemView, int viewType) {
        return new RecyclerViewHolder(itemView, parent.getContext());
    }
}

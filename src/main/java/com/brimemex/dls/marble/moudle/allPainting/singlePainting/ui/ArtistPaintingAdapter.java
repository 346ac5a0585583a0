/*
 * Binds ArtistPainting items into a staggered grid of cards. Each card shows a title with a greyed
 * time suffix, an image whose height follows the painting's aspect ratio within fixed limits, and
 * an optional painter row. A tap on the image is forwarded to OnPaintingClickListener with the
 * item id and position.
 */
package com.brimemex.dls.marble.moudle.allPainting.singlePainting.ui;

import app.util.BarUtils;
import app.util.DisplayUtils;
import app.util.ResUtils;
import app.util.ViewUtils;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.model.ArtistPainting;
import time.TimeFormatter;
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter;
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.brimemex.dls.marble.R;

import java.util.List;

public class ArtistPaintingAdapter extends PreloadingRecyclerAdapter<ArtistPainting> {
    /**
     * Computed once when the class loads, from the screen's short side minus 46dp, then split in
     * two. For example, a 1080px short side at density 3 gives (1080 − 138) / 2 = 471px.
     */
    public static final int itemWidth = (BarUtils.getScreenShortSide() - ResUtils.dpToPxInt(46.0F)) / 2;
    /**
     * Lower bound for card image height, half the column width, for example 235px when itemWidth
     * is 471.
     */
    public static final int minItemHeight = itemWidth / 2;
    /**
     * Upper bound so that a very tall painting cannot exceed the screen's long side less 140dp.
     */
    public static final int maxItemHeight = BarUtils.getScreenLongSide() - DisplayUtils.dpToPx(140.0F);
    public final OnPaintingClickListener listener;

    public interface OnPaintingClickListener {
        void onPaintingClick(String id, int position);
    }

    public ArtistPaintingAdapter(List<ArtistPainting> mData, OnPaintingClickListener listener) {
        super(R.layout.item_artist_painting, mData);
        this.listener = listener;
    }

    /**
     * A null listener makes taps do nothing.
     */
    public final void onItemClick(ArtistPainting item, int position, View view) {
        if (listener != null) {
            listener.onPaintingClick(item.getId(), position);
        }
    }

    @Override
    public void viewBindData(RecyclerViewHolder holder, final ArtistPainting item, final int position) {
        ImageView imageView = holder.getView(R.id.RoundImageView_showPaintings);
        String itemTime = item.getTime();
        String title = item.getTitle();
        String time = "";
        if (title == null) {
            title = "";
        }
        // The time suffix is added only when a time exists. It falls back to the raw string in
        // parentheses when TimeFormatter yields nothing usable.
        if (!TextUtils.isEmpty(itemTime)) {
            String formattedTime = TimeFormatter.formatTime(itemTime);
            if (TextUtils.isEmpty(formattedTime)) {
                time = "(" + itemTime + ")";
            } else {
                time = "(" + formattedTime + ")";
            }
        }
        final SpannableStringBuilder style = new SpannableStringBuilder(title + time);
        // The grey span starts at the end of the title, so only the parenthesised time is grey;
        // when time is empty the span covers zero characters.
        style.setSpan(new ForegroundColorSpan(Color.GRAY),
                title.length(),
                style.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.setTextVisible(R.id.SpanBehindTextView_painting_title, style);

        int height = minItemHeight;
        // A zero width or height keeps the minimum height and avoids a division by zero. Otherwise
        // height = itemWidth / (w / h): with itemWidth 471, an 800×1200 painting gives 706, while
        // a 2000×500 painting gives 117, which is raised to 235.
        if (item.getWidth() != 0 && item.getHeight() != 0) {
            height = (int) (itemWidth / (item.getWidth() * 1.0f / item.getHeight()));
            // 最小为宽度的一半
            height = Math.max(height, minItemHeight);
            height = Math.min(height, maxItemHeight);
        }
        // The view is sized before the image request so that the load uses the same computed width
        // and height.
        ViewUtils.setViewSize(imageView, height, itemWidth);
        holder.setImageUrlVisible(R.id.RoundImageView_showPaintings, item.getImageUrl(), itemWidth, height);

        LinearLayout llInfo = holder.getView(R.id.ll_painting_painter);
        String painter = item.getPainter();
        // Both a null and an empty painter hide the whole painter row; because views are recycled,
        // the row must be set to VISIBLE again in the other branch.
        if (painter == null || painter.length() == 0) {
            llInfo.setVisibility(View.GONE);
        } else {
            llInfo.setVisibility(View.VISIBLE);
            holder.setCircleImageUrlVisibleWithPlaceHolder(
                    R.id.img_painting_painter,
                    item.getIcon(),
                    R.drawable.default_other_user_profile);
            holder.setTextVisible(R.id.tv_painting_painter_name, painter);
        }
        // The lambda captures this item and position, so each rebind replaces the handler on the
        // recycled view.
        holder.setOnClickListener(R.id.RoundImageView_showPaintings, view -> ArtistPaintingAdapter.this.onItemClick(item, position, view));
    }
}

/*
 * Binds paintings into a staggered two-column grid, with an optional header view at adapter
 * position 0. Each card's image uses a fixed column width and a height derived from the painting's
 * aspect ratio, clamped between minImageHeight and maxImageHeight. The title gets the painting's
 * time appended in gray. When a header is set, getItemCount, getItemViewType, getRealPosition and
 * onBindViewHolder all shift by one, so a painting's data index is its adapter position minus one.
 * Tapping an image notifies the listener and opens PaintingDetailActivity.
 */
package com.brimemex.dls.marble.moudle.allPainting.searchimage;

import app.util.BarUtils;
import app.util.DisplayUtils;
import app.util.ViewUtils;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import time.TimeFormatter;

import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter;
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.allPainting.landeZa.model.data.bean.Painting;
import com.brimemex.dls.marble.moudle.allPainting.singlePainting.ui.PaintingDetailActivity;

import androidx.annotation.NonNull;

public class PaintingAdapter extends PreloadingRecyclerAdapter<Painting> {

    public interface OnPaintingClickListener {
        void onPaintingSelected(Painting painting);
    }

    /**
     * May be null; onItemClick checks for that before calling it.
     */
    public final OnPaintingClickListener clickListener;
    // 图片宽度：半个屏幕宽度减去 22dp
    public static final int imageWidth = (int) (((float) BarUtils.getScreenShortSide()) / 2 - DisplayUtils.dpToPx(22));
    // 最小高度为图片宽度的一半
    public static final int minImageHeight = (int) (imageWidth / 2.0);

    /**
     * TYPE_HEADER doubles as the insertion position in setHeaderView, so it has to stay 0.
     */
    public static final int TYPE_HEADER = 0;  //说明是带有Header的
    public static final int TYPE_ITEM = 1;  // 说明是不带有header和footer的

    // 最大高度为屏幕长边减去 139dp
    public static final int maxImageHeight = BarUtils.getScreenLongSide() - DisplayUtils.dpToPx(139);

    /**
     * When non-null, this view is the single header holder and shifts every data position by one.
     */
    public View headerView;

    public PaintingAdapter(OnPaintingClickListener clickListener) {
        super(R.layout.item_painting_paintslist);
        this.clickListener = clickListener;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        // Whatever sits at layout position 0 spans both columns. With a header that is the header;
        // without one it is the first painting.
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(holder.getLayoutPosition() == 0);
        }
    }

    @Override
    public void viewBindData(RecyclerViewHolder holder, Painting data, int position) {
        final RoundImageView picture = holder.getView(R.id.RoundImageView_showPaintings);

        // The title falls back from showTitle to title to "". The time is appended in parentheses,
        // using the raw value when TimeFormatter returns empty. Example: title "Sunset" with
        // formatted time "x" gives "Sunset(x)", length 9.
        String time = data.getTime();
        String title = data.getShowTitle();
        if (TextUtils.isEmpty(title)) {
            title = data.getTitle();
        }

        if (title == null) {
            title = "";
        }
        String tempStr = "";
        if (!TextUtils.isEmpty(time)) {
            String showTime = TimeFormatter.formatTime(time);
            if (TextUtils.isEmpty(showTime)) {
                tempStr = "(" + time + ")";
            } else {
                tempStr = "(" + showTime + ")";
            }
        }

        SpannableStringBuilder string = new SpannableStringBuilder(title + tempStr);

        // 灰色时间
        ForegroundColorSpan fcs = new ForegroundColorSpan(Color.GRAY);
        // The span starts at title.length(), so only the parenthesised time turns gray; in the
        // example it covers indices 6 to 9. With no time the span is zero-length.
        string.setSpan(fcs, title.length(), string.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        holder.setTextVisible(R.id.SpanBehindTextView_painting_title, string);

        // 动态调整版面大小
        int picHeight = minImageHeight;
        // A zero width or height keeps minImageHeight and avoids dividing by zero. Example with
        // imageWidth 500 (min 250): 800x400 gives scale 2.0 and height 250; 400x1600 gives scale
        // 0.25 and height 2000, then capped at maxImageHeight.
        if (data.getWidth() != 0 && data.getHeight() != 0) {
            float scale = ((float) data.getWidth()) / data.getHeight();
            picHeight = (int) (imageWidth / scale);
            picHeight = Math.max(picHeight, minImageHeight);
            picHeight = Math.min(picHeight, maxImageHeight);
        }
        // The view and the image request get the same computed size, so the loaded image fits the
        // card.
        ViewUtils.setViewSize(picture, picHeight, imageWidth);
        holder.setImageUrlVisible(R.id.RoundImageView_showPaintings, data.getImageUrl(),
                imageWidth, picHeight);

        LinearLayout painterLayout = holder.getView(R.id.ll_painting_painter);
        String painter = data.getPainter();
        // The row is hidden for a null or empty painter, so a recycled holder never keeps a
        // previous painter's name or icon.
        if (painter != null && painter.length() != 0) {
            painterLayout.setVisibility(View.VISIBLE);
            holder.setCircleImageUrlVisibleWithPlaceHolder(R.id.img_painting_painter, data.getIconUrl(), R.drawable.default_other_user_profile);
            holder.setTextVisible(R.id.tv_painting_painter_name, painter);
        } else {
            painterLayout.setVisibility(View.GONE);
        }
        holder.setOnClickListener(R.id.RoundImageView_showPaintings, view -> onItemClick(data, view));
    }

    /**
     * Runs the onPaintingBind hook, then the listener (the activity sends analytics there), then
     * opens the detail screen by painting id.
     */
    private void onItemClick(Painting painting, View view) {
        onPaintingBind(painting);
        if (clickListener != null) clickListener.onPaintingSelected(painting);
        PaintingDetailActivity.actionStart(view.getContext(), painting.getId());
    }

    /**
     * Empty here; a subclass can override it to act on a tapped painting.
     */
    public void onPaintingBind(Painting painting) {
    }

    /**
     * Example: 20 paintings with a header report 21 items.
     */
    @Override
    public int getItemCount() {
        // 如果当前添加了头部的，集合数据需要+1
        return headerView == null ? mDatas.size() : mDatas.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (headerView == null) {
            return TYPE_ITEM;
        }
        if (position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_ITEM;
    }

    /**
     * Subtracts the header slot from whatever the base class maps, so with a header, position 1
     * points at the first painting.
     */
    @Override
    public int getRealPosition(int position) {
        int head = headerView == null ? 0 : 1;
        // 获取实际位置时，去除第一个位置，然后返回实际位置
        // (position-head)
        return super.getRealPosition(position) - head;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        // The header holder is never bound with data, and painting holders are bound at their
        // header-adjusted index.
        if (getItemViewType(position) == TYPE_HEADER) return;
        super.onBindViewHolder(holder, getRealPosition(position));
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The header holder wraps the single stored headerView instance.
        if (headerView != null && viewType == TYPE_HEADER) {
            return new RecyclerViewHolder(headerView, parent.getContext());
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * notifyItemInserted(0) tells the RecyclerView a new first row exists, which getItemCount now
     * counts.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyItemInserted(TYPE_HEADER);
    }

    public View getHeaderView() {
        return headerView;
    }
}

/*
 * Binds a feed of Painting records into a RecyclerView with two layouts. Entries whose feed type
 * is exactly "PAINTING" get the painting card; all others get the category card. A painting card
 * builds its title with a grey time suffix and sizes its image to a fixed column width. The image
 * height comes from the painting's aspect ratio, clamped to a range. It then loads a low-priority
 * full crop with a high-priority one-eighth crop as thumbnail. Taps open the painting or category
 * detail screen, and painting taps also log an analytics event whose page number comes from the
 * item's position.
 */
package com.brimemex.dls.marble.moudle.allPainting.paintingHome.ui;

import app.util.BarUtils;
import app.util.ResUtils;
import app.util.ViewUtils;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import time.TimeFormatter;
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.bratelor.dls.marble.baseui.recyclerview.SingleLayoutAdapter;
import com.bumptech.glide.Priority;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.analysis.AnalysisApi;
import com.brimemex.dls.marble.moudle.allPainting.landeZa.model.data.bean.Painting;
import com.brimemex.dls.marble.moudle.allPainting.categoryDetails.ui.CategoryDetailsActivity;
import com.brimemex.dls.marble.moudle.allPainting.singlePainting.ui.PaintingDetailActivity;

import image3.ImageLoader;
import com.bumptech.glide.Glide;

import java.util.List;

public class PaintingHomeAdapter2 extends SingleLayoutAdapter<Painting> {

    /**
     * Width of one of two columns: the screen's short side less the 46dp value from
     * ResUtils.dpToPxInt, halved. It is computed once when the class loads, so a later change of
     * screen size does not update it.
     */
    public static final int itemWidth = (BarUtils.getScreenShortSide() - ResUtils.dpToPxInt(46f)) / 2;
    /**
     * Lower bound for a painting card's image height, half the column width. It is also the height
     * used when a painting has no stored size.
     */
    public static final int minItemHeight = itemWidth / 2;
    /**
     * Upper bound for the image height: the screen's long side less a 139dp reserve.
     */
    public static final int maxItemHeight = BarUtils.getScreenLongSide() - ResUtils.roundDpToPx(139f);

    public PaintingHomeAdapter2() {
        super();
    }

    public PaintingHomeAdapter2(List<Painting> list) {
        super(list);
    }

    @Override
    public int getLayoutId(int itemViewType) {
        // View type 0 is the painting card and any other value is the category card, matching
        // getItemViewType below.
        return itemViewType == 0 ?
                R.layout.item_painting_home_painting : R.layout.item_painting_home_category;
    }

    @Override
    public void viewBindData(RecyclerViewHolder holder, List<Painting> list, int position) {
        final Painting painting = list.get(position);
        // The item's own view type is compared here, not the holder's, which a list joining several
        // adapters may have changed.
        final int realItemType = getItemViewType(position);
        if (realItemType == 0) {
            bindPaintingItem(holder, painting, position);
        } else {
            // Category card: the cover is center-cropped, and the count line is the category_total
            // resource formatted with the painting count.
            ImageView coverImageView = holder.getView(R.id.riv_categoryList_recommend_background);
            ImageLoader.newRequest(holder.getContext())
                    .load(painting.getImageUrl())
                    .centerCrop()
                    .into(coverImageView)
                    .start();
            ((TextView) holder.getView(R.id.txt_categoryList_recommend_name)).setText(painting.getTitle());
            ((TextView) holder.getView(R.id.txt_categoryList_recommend_paintingNum)).setText
                    (String.format
                            (ResUtils.getString(R.string.category_total),
                                    painting.getPaintingNum()));
            holder.setOnClickListener(view -> {
                onCategoryClick(holder, painting, view);
            });
        }
    }

    @Override
    public int getItemViewType(int position, Painting painting) {
        // The type depends only on the feed type string. A null feed type, or any value other than
        // exactly "PAINTING", gives type 1, the category layout.
        return "PAINTING".equals(painting.getPaintingFeedType()) ?
                0 : 1;
    }


    public void bindPaintingItem(RecyclerViewHolder holder, Painting painting, int position) {
        ImageView showPaintings = holder.getView(R.id.RoundImageView_showPaintings);
        String dateString = painting.getTime();
        String title = painting.getTitle();
        String timeText = "";
        // A null title becomes empty, so the concatenation below does not show "null" and
        // title.length() can be used as the span start.
        if (title == null) {
            title = "";
        }

        // The time suffix is added only for a non-empty date. If the formatter returns empty, the
        // raw date string goes in the parentheses instead. For example, title "Dawn" with
        // formatted time "t" becomes "Dawn(t)".
        if (!TextUtils.isEmpty(dateString)) {
            String formatTime = TimeFormatter.format(dateString);
            if (TextUtils.isEmpty(formatTime)) {
                timeText = "(" + dateString + ")";
            } else {
                timeText = "(" + formatTime + ")";
            }
        }

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(title + timeText);
        // Colours everything after the title grey (0xff888888), which is the parenthesised time
        // suffix.
        stringBuilder.setSpan(new ForegroundColorSpan(0xff888888), title.length(), stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.setTextVisible(R.id.SpanBehindTextView_painting_title, stringBuilder);

        // Height follows the aspect ratio and is clamped to minItemHeight..maxItemHeight; a zero
        // width or height keeps the minimum. With itemWidth 500, a 1000x2000 painting gives scale
        // 0.5 and height 1000. A 2000x500 painting gives 125, which is raised to the minimum of
        // 250.
        int itemHeight = minItemHeight;
        if (painting.getWidth() != 0 && painting.getHeight() != 0) {
            final float scale = painting.getWidth() * 1f / painting.getHeight();
            itemHeight = Math.max((int) (itemWidth / scale), itemHeight);
            itemHeight = Math.min(itemHeight, maxItemHeight);
        }
        ViewUtils.setViewSize(showPaintings, itemHeight, itemWidth);

        // Both requests crop to the card's computed size. The thumbnail uses one-eighth of each
        // dimension at high priority, so a small preview is fetched ahead of the full crop.
        Glide.with(showPaintings)
                .load(ImageLoader.buildCropUrl(painting.getImageUrl(), itemWidth, itemHeight, true))
                .thumbnail(Glide.with(showPaintings)
                        .load(ImageLoader.buildCropUrl(painting.getImageUrl(), itemWidth / 8, itemHeight / 8, true))
                        .priority(Priority.HIGH))
                .priority(Priority.LOW)
                .into(showPaintings);

        View llPaintingPainter = holder.getView(R.id.ll_painting_painter);
        String painter = painting.getPainter();
        // The painter row is hidden for a null or empty painter. Otherwise it shows the avatar,
        // with the default profile drawable as placeholder, and the painter's name.
        if (painter == null || painter.length() == 0) {
            llPaintingPainter.setVisibility(View.GONE);
        } else {
            llPaintingPainter.setVisibility(View.VISIBLE);
            holder.setCircleImageUrlVisibleWithPlaceHolder(R.id.img_painting_painter, painting.getIconUrl(), R.drawable.default_other_user_profile);
            holder.setTextVisible(R.id.tv_painting_painter_name, painter);
        }

        // Bound on itemView directly, unlike the category card. The position captured at bind time
        // feeds the logged page number.
        holder.itemView.setOnClickListener((view) -> {
            onPaintingClick(painting, position, view);
        });
    }

    /**
     * Opens the painting detail screen and logs the click. The page number assumes 20 items per
     * page: positions 0 to 19 are page 1, and position 45 is page 3. The view's context must be a
     * FragmentActivity, or the cast throws ClassCastException.
     */
    public static void onPaintingClick(Painting painting, int position, View view) {
        PaintingDetailActivity.actionStart(view.getContext(), painting.getId());

        AnalysisApi.clickModItem((FragmentActivity) view.getContext(),
                "contentArea",
                "result",
                "paintingID",
                painting.getId(),
                "pageNum",
                String.valueOf(position / 20 + 1));
    }

    /**
     * Opens the category detail screen, passing the painting's id as the category id.
     */
    public static void onCategoryClick(RecyclerViewHolder holder, Painting painting, View
            view) {
        CategoryDetailsActivity.actionStart(holder.getContext(), painting.getId());
    }
}

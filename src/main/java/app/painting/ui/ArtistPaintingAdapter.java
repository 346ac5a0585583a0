/*
 * Binds paintings into a two-column grid whose image cells keep each painting's aspect ratio
 * within fixed bounds. A static block computes the column width and the height limits once from
 * the screen size. viewBindData builds a title with a gray bracketed date, sizes the image, shows
 * or hides the painter row and wires a click that reports analytics and opens the painting's
 * detail screen. onPaintingSelected is an empty hook that the click calls first.
 */
package app.painting.ui;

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

import androidx.appcompat.app.AppCompatActivity;

import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter;
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.analysis.AnalysisApi;
import com.brimemex.dls.marble.moudle.allPainting.landeZa.model.data.bean.Painting;
import com.brimemex.dls.marble.moudle.allPainting.singlePainting.ui.PaintingDetailActivity;

import time.TimeFormatter;

import java.util.List;

public class ArtistPaintingAdapter extends PreloadingRecyclerAdapter<Painting> {
    public static final int columnWidth;
    public static final int halfColumnWidth;
    public static final int maxImageHeight;

    static {
        // Two columns share the screen's short side after 46dp of spacing. For example, a 1080px
        // side with 46dp at 3x density (138px) gives (1080 - 138) / 2 = 471px, and a half width of
        // 235px. These values are fixed at class load, so a later rotation or resize does not
        // change them.
        columnWidth = (BarUtils.getScreenShortSide() - ResUtils.dpToPxInt(46.0F)) / 2;
        halfColumnWidth = columnWidth / 2;
        // The tallest allowed image is the long side minus 140dp.
        maxImageHeight = BarUtils.getScreenLongSide() - DisplayUtils.dpToPx(140.0F);
    }


    public ArtistPaintingAdapter(List<Painting> paintings) {
        super(R.layout.item_artist_painting, paintings);
    }

    /**
     * The item view's context must be an AppCompatActivity, because the click handler casts it.
     */
    @Override
    public void viewBindData(RecyclerViewHolder viewHolder, final Painting painting, int position) {
        ImageView img_pic = (ImageView) viewHolder.getView(R.id.RoundImageView_showPaintings);
        String date = painting.getTime();
        String title = painting.getTitle();
        if (title == null) {
            title = "";
        }
        String fixedDate = "";
        if (!TextUtils.isEmpty(date)) {
            // If the formatter returns an empty string, the raw date is shown in the brackets
            // instead.
            fixedDate = TimeFormatter.format(date);
            fixedDate = TextUtils.isEmpty(fixedDate) ? "(" + date + ")" : "(" + fixedDate + ")";
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(title + fixedDate);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.GRAY);
        // The gray span covers only the bracketed date after the title. With no date the span is
        // empty, and the whole title keeps its normal color.
        builder.setSpan(foregroundColorSpan, title.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewHolder.setTextVisible(R.id.SpanBehindTextView_painting_title, builder);

        int height = halfColumnWidth;
        // If either dimension is 0, the height falls back to half a column, which also avoids a
        // division by zero. Otherwise height = columnWidth / (width / height), clamped: with 471px
        // columns an 800x400 painting gives 235px, and a 400x1600 one gives 1884px before it is
        // capped at maxImageHeight.
        if (painting.getWidth() != 0 && painting.getHeight() != 0) {
            float ratio = painting.getWidth() * 1.0f / painting.getHeight();
            int w = (int) (columnWidth / ratio);
            height = Math.max(w, halfColumnWidth);
            height = Math.min(height, maxImageHeight);
        }
        int width = columnWidth;
        // This helper takes the height before the width.
        ViewUtils.setViewSize(img_pic, height, width);
        viewHolder.setImageUrlVisible(R.id.RoundImageView_showPaintings, painting.getImageUrl(),
                width, height);

        final LinearLayout ll_painter = (LinearLayout) viewHolder.getView(R.id.ll_painting_painter);
        String painterName = painting.getPainter();
        // A null or empty name hides the whole painter row. Otherwise the row is set visible
        // explicitly, because a recycled holder may have hidden it.
        if (painterName == null || painterName.length() == 0) {
            ll_painter.setVisibility(View.GONE);
        } else {
            ll_painter.setVisibility(View.VISIBLE);
            viewHolder.setCircleImageUrlVisibleWithPlaceHolder(R.id
                    .img_painting_painter, painting.getIconUrl(),
                    R.drawable.default_other_user_profile);
            viewHolder.setTextVisible(R.id.tv_painting_painter_name, painterName);
        }

        // 点击绘画区域
        viewHolder.setOnClickListener(R.id.RoundImageView_showPaintings, v -> onPaintingClick(painting, v));
    }

    private void onPaintingClick(Painting painting, View v) {
        onPaintingSelected(painting);
        AnalysisApi.clickModItem((AppCompatActivity) v.getContext(), "contentArea", "result", "PaintingID", painting.getId());
        PaintingDetailActivity.actionStart(v.getContext(), painting.getId());
    }

    /**
     * Empty by default; it can be overridden to react before the analytics call and the navigation
     * run.
     */
    public void onPaintingSelected(Painting painting) {

    }
}

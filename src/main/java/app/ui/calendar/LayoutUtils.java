/*
 * Static sizing helpers for the calendar cards. Card and text heights are measured off-screen at a
 * width of the screen's short side minus 30dp on each side. Offset steps are computed from the
 * space left after one item, and carousel items get their width and side margins set. The margin
 * helper rewrites layout params only when a value differs.
 */
package app.ui.calendar;

import app.util.DisplayUtils;
import app.util.ResUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.dls.marble.R;

public class LayoutUtils {

    public static final int SIDE_MARGIN_DP = 30;
    public static final int NO_OFFSET = 0;

    public static int measureCardHeight(Context context) {
        // The view is inflated without a parent, so its XML layout params are not applied; the
        // explicit measure specs alone decide its size.
        View view = LayoutInflater.from(context).inflate(R.layout.item_card_info, null);
        int parentWidth = ResUtils.getScreenShortSide();
        int cardWidth = parentWidth - ResUtils.roundDpToPx(SIDE_MARGIN_DP) * 2;
        // Width is fixed to the card width and height may grow up to the screen's long side: a
        // 1080px short side at density 3 gives 1080 - 90·2 = 900px.
        view.measure(View.MeasureSpec.makeMeasureSpec(cardWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(ResUtils.getScreenLongSide(),
                        View.MeasureSpec.AT_MOST));
        return view.getMeasuredHeight();
    }

    public static int measureTextHeight(TextView tv_overall_time) {
        // The height is measured with "27" in place, then the text is set to null. Whatever the
        // TextView held before, it ends up empty.
        tv_overall_time.setText("27");
        int parentWidth = ResUtils.getScreenShortSide();
        int cardWidth = parentWidth - ResUtils.roundDpToPx(SIDE_MARGIN_DP) * 2;
        tv_overall_time.measure(View.MeasureSpec.makeMeasureSpec(cardWidth, View.MeasureSpec
                        .EXACTLY),
                View.MeasureSpec.makeMeasureSpec(ResUtils.getScreenLongSide(),
                        View.MeasureSpec.AT_MOST));
        tv_overall_time.setText(null);
        return tv_overall_time.getMeasuredHeight();
    }


    /**
     * The offset start is one step plus the spacing: item 900, spacing 30 and list 1080 leave 150,
     * so the step is 30 and the start is 60. Integer division truncates.
     */
    public static int computeOffsetStart(int itemWidth, int spacing, int recyclerWidth) {
        return (recyclerWidth - spacing - itemWidth) / 5 + spacing;
    }

    public static int computeStep(int itemWidth, int spacing, int recyclerWidth) {
        return (recyclerWidth - spacing - itemWidth) / 5;
    }

    public static int computeRemaining(int itemWidth, int spacing, int recyclerWidth) {
        return recyclerWidth - spacing - itemWidth;
    }

    /**
     * The view must already carry RecyclerView.LayoutParams. A parent that is not yet laid out has
     * width 0, which makes this width negative.
     */
    public static void fitCardWidth(ViewGroup parent, View subViewAsParent) {
        RecyclerView.LayoutParams layoutParams =
                (RecyclerView.LayoutParams) subViewAsParent.getLayoutParams();
        layoutParams.width = parent.getWidth() - DisplayUtils.dpToPx(60);
        // -1 is MATCH_PARENT.
        layoutParams.height = -1;
        subViewAsParent.setLayoutParams(layoutParams);
    }

    /**
     * The position is one-based: item 1 gets a left margin and the item equal to listSize gets a
     * right margin, and a one-item list gets both. Each margin is dpToPx(0) + dpToPx(30), divided
     * by 4; at density 3 that is 90 / 4 = 22px. Top and bottom margins are kept as they are.
     */
    public static void applyCardMargins(View itemView, int position, int listSize) {
        itemView.setPadding(DisplayUtils.dpToPx(NO_OFFSET), 0, DisplayUtils.dpToPx(NO_OFFSET), 0);
        ViewGroup.MarginLayoutParams params =
                (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        int marginLeft = position == 1 ?
                (DisplayUtils.dpToPx(NO_OFFSET) + DisplayUtils.dpToPx(SIDE_MARGIN_DP)) / 4 :
                0;
        int marginRight =
                position == listSize ? (DisplayUtils.dpToPx(NO_OFFSET) + DisplayUtils.dpToPx
                        (SIDE_MARGIN_DP)) / 4 : 0;
        setMarginsIfChanged(itemView, marginLeft, params.topMargin, marginRight,
                params.bottomMargin);
    }

    /**
     * Skipping setLayoutParams when nothing changed avoids a layout request on every bind.
     */
    public static void setMarginsIfChanged(
            View view,
            int left,
            int top,
            int right,
            int bottom
                                           ) {
        ViewGroup.MarginLayoutParams layoutParams
                = (ViewGroup.MarginLayoutParams) view.getLayoutParams();

        if (layoutParams.leftMargin != left
                || layoutParams.topMargin != top
                || layoutParams.rightMargin != right
                || layoutParams.bottomMargin != bottom) {
            layoutParams.setMargins(left, top, right, bottom);
            view.setLayoutParams(layoutParams);
        }
    }
}

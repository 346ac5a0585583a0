/*
 * Builds a dark speech-bubble popup listing text items in a row, placed above, below or at the
 * vertical middle of a band around an anchor view. Callers chain the with methods to set items,
 * listener and the topBound and bottomBound band, then call show or showAt. Each show inflates a
 * fresh content view in createContentView, which also picks the arrow side from the free space;
 * updatePosition then measures it and computes popupX and popupY from arrowPosition. showAt
 * rebuilds the same way but then forces the side chosen by the caller.
 */
package app.popup3;

import app.core2.AppHolder;
import app.util.BarUtils;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bratelor.dls.marble.baseui.R;

import java.util.List;

public class BubblePopup extends PopupWindow {

    /**
     * Distinct markers stored in arrowPosition; only their equality matters to popupY and showAt.
     */
    public static final int POSITION_BOTTOM = 1623896183;
    public static final int POSITION_MIDDLE = 1623907694;
    public static final int POSITION_TOP = 1623852809;
    public View contentView;
    public int popupX;
    public int popupY;
    public OnItemClickListener listener;
    public List<String> items;
    public View anchor;
    public int[] anchorLocation = {0, 0};
    public int arrowPosition;
    public int topBound = 0;
    /**
     * Bounds are window y coordinates limiting where the bubble may go; the bottom defaults to the
     * screen's long side from BarUtils.
     */
    public int bottomBound = BarUtils.getScreenLongSide();


    public BubblePopup(Context context, View anchor) {
        super(context);
        this.anchor = anchor;
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, String item);
    }

    public BubblePopup withItems(List<String> items) {
        this.items = items;
        return this;
    }

    public BubblePopup withListener(OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public BubblePopup withTopBound(int topBound) {
        this.topBound = topBound;
        return this;
    }

    public BubblePopup withBottomBound(int bottomBound) {
        this.bottomBound = bottomBound;
        return this;
    }

    public BubblePopup withOnDismissListener(OnDismissListener listener) {
        super.setOnDismissListener(listener);
        return this;
    }

    public final void createContentView() {
        contentView = LayoutInflater.from(anchor.getContext()).inflate(R.layout.layout_bubble_popupwindow, null);
        LinearLayout ll = contentView.findViewById(R.id.ll_bubble_popupwindow);

        anchor.getLocationInWindow(anchorLocation);
        // The bubble goes above when 56dp of room remains above the anchor inside topBound, below
        // when 56dp fits under the anchor's bottom before bottomBound, and otherwise in the middle
        // of the band.
        if (anchorLocation[1] - dpToPx(56) >= topBound) {
            ll.setBackgroundResource(R.drawable.bubble_top);
            arrowPosition = POSITION_TOP;
        } else if (anchorLocation[1] + anchor.getMeasuredHeight() + dpToPx(56) < bottomBound) {
            ll.setBackgroundResource(R.drawable.bubble_bottom);
            arrowPosition = POSITION_BOTTOM;
        } else {
            ll.setBackgroundResource(R.drawable.bubble_top);
            arrowPosition = POSITION_MIDDLE;
        }

        for (int i = 0; i < items.size(); i++) {
            // A 1dp by 20dp divider with 12dp side margins goes before every item but the first,
            // so n items get n - 1 dividers.
            if (i != 0) {
                View splitLine = new View(contentView.getContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) dpToPx(1), (int) dpToPx(20));
                lp.leftMargin = (int) dpToPx(12);
                lp.rightMargin = (int) dpToPx(12);
                splitLine.setLayoutParams(lp);
                splitLine.setBackgroundColor(0xff666666);
                ll.addView(splitLine);
            }

            TextView textView = new TextView(contentView.getContext());
            textView.setText(items.get(i));
            textView.setTextSize(15);
            textView.setTextColor(0xffffffff);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // The index is captured per item, and the text is read from items at click time, so
            // replacing the list after showing changes what the listener receives.
            final int index = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(index, items.get(index));
                    }
                }
            });
            ll.addView(textView);
        }
    }

    public float dpToPx(float dp) {
        // Uses the application context's display metrics, not those of the anchor's context.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, AppHolder.getContext().getResources().getDisplayMetrics());
    }

    public int dpToPxRounded(float dp) {
        float result = dpToPx(dp);
        // Rounds half away from zero, and a non-zero dp that rounds to 0 still gives 1 or -1, e.g.
        // at density 0.3 a 1dp value is 0.3px and returns 1, while at density 2 a 1.3dp value is
        // 2.6px and returns 3.
        int roundValue = (int) (result >= 0 ? (result + 0.5f) : (result - 0.5f));
        if (roundValue != 0) {
            return roundValue;
        } else if (dp == 0) {
            return 0;
        } else if (dp > 0) {
            return 1;
        } else {
            return -1;
        }
    }

    private int popupY() {
        if (arrowPosition == POSITION_TOP) {
            // Above places the content's bottom at the anchor's top, below places its top at the
            // anchor's bottom, and middle puts its bottom at the band's midpoint, e.g. bounds 0
            // and 2000 with content height 150 gives 850.
            return anchorLocation[1] - contentView.getMeasuredHeight();
        } else if (arrowPosition == POSITION_BOTTOM) {
            return anchorLocation[1] + anchor.getMeasuredHeight();
        } else if (arrowPosition == POSITION_MIDDLE) {
            return (topBound + bottomBound) / 2 - contentView.getMeasuredHeight();
        }

        // An arrowPosition that matches no marker keeps the previous popupY.
        return popupY;
    }

    public final void updatePosition() {
        // The content is measured with an effectively unbounded AT_MOST spec so popupY() can use
        // its natural height.
        int spec = View.MeasureSpec.makeMeasureSpec((1 << 30) - 1, View.MeasureSpec.AT_MOST);
        contentView.measure(spec, spec);

        // Centres the bubble horizontally on the anchor using the location stored by
        // createContentView.
        popupX = anchorLocation[0] + anchor.getMeasuredWidth() / 2 - contentView.getMeasuredWidth() / 2;
        popupY = popupY();
    }

    public BubblePopup show() {
        // Without an anchor or items nothing is built or shown, and the popup is still returned
        // for chaining.
        if (anchor == null || items == null) {
            return this;
        }

        createContentView();
        setContentView(contentView);
        setAnimationStyle(0);
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);

        updatePosition();

        showAtLocation(anchor, Gravity.NO_GRAVITY, popupX, popupY);
        return this;
    }

    public BubblePopup showAt(int position) {
        if (anchor == null || items == null) {
            return this;
        }

        createContentView();
        setContentView(contentView);
        setAnimationStyle(0);
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);

        LinearLayout ll = contentView.findViewById(R.id.ll_bubble_popupwindow);
        // Overrides the side createContentView chose; a value that is none of the three markers
        // keeps that automatic choice.
        switch (position) {
            case POSITION_TOP:
                ll.setBackgroundResource(R.drawable.bubble_top);
                arrowPosition = POSITION_TOP;
                break;
            case POSITION_BOTTOM:
                ll.setBackgroundResource(R.drawable.bubble_bottom);
                arrowPosition = POSITION_BOTTOM;
                break;
            case POSITION_MIDDLE:
                ll.setBackgroundResource(R.drawable.bubble_top);
                arrowPosition = POSITION_MIDDLE;
            default:
        }

        updatePosition();

        showAtLocation(anchor, Gravity.NO_GRAVITY, popupX, popupY);
        return this;
    }
}

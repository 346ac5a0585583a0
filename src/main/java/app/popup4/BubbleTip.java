/*
 * Builds a single-line pill label, a TextView centered in a FrameLayout that is sized from the
 * measured text, and switches it between a framed normal style and a gradient bold style when
 * selection changes. The constructor builds the views at once, so getContainer and
 * setOnClickListener work right after construction. The caller places the container in a layout
 * and gets taps through the text view.
 */
package app.popup4;

import app.util.ViewUtils;
import app.util.DisplayUtils;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brimemex.dls.marble.R;

public class BubbleTip {

    public Context context;
    public TextView textView = null;
    public FrameLayout container = null;
    public String text;
    public boolean selected = false;

    public BubbleTip(Context context, String text) {
        this.context = context;
        this.text = text;
        initViews();
    }

    /**
     * Fixes the label height at 28 dp with 12 dp horizontal and 7 dp vertical padding and a 4 dp
     * elevation, and starts in the unselected style.
     */
    public final void initViews() {
        textView = new TextView(context);
        textView.setBackgroundResource(R.drawable.background_roundcorners_14dp_frame_onedp);
        textView.setGravity(Gravity.CENTER);
        textView.setText(text);
        textView.setTextColor(-13421773);
        textView.setTextSize(13);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtils.dpToPx(28));
        layoutParams.gravity = Gravity.CENTER;
        textView.setLayoutParams(layoutParams);
        textView.setMaxLines(1);
        textView.setPadding(DisplayUtils.dpToPx(12), DisplayUtils.dpToPx(7), DisplayUtils.dpToPx(12), DisplayUtils.dpToPx(7));
        textView.setLetterSpacing(0.05f);
        textView.setElevation(DisplayUtils.dpToPx(4));

        container = new FrameLayout(context);
        // The container is the measured label size plus 8 dp in each direction, which leaves 4 dp
        // on every side around the centered label.
        container.setLayoutParams(new ViewGroup.MarginLayoutParams(
                ViewUtils.measureWidth(textView) + DisplayUtils.dpToPx( 8),
                ViewUtils.measureHeight(textView) + DisplayUtils.dpToPx(8)));
        container.addView(textView);
    }

    public FrameLayout getContainer() {
        return container;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * The deselected colors and background match those in initViews, so deselecting restores the
     * initial look; the typeface is switched between bold and normal as well.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
        if (selected) {
            textView.setBackgroundResource(R.drawable.background_roundcorners_14dp_gradient);
            textView.setTextColor(-2);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            textView.setBackgroundResource(R.drawable.background_roundcorners_14dp_frame_onedp);
            textView.setTextColor(-13421773);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    /**
     * The handler goes only on the text view, so taps in the container's 4 dp border do not
     * trigger it.
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        if (textView != null) {
            textView.setOnClickListener(onClickListener);
        }
    }
}

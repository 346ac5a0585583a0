/*
 * A FrameLayout that places a name, an icon and a label in one left-to-right row for a feed card.
 * The constructor inflates the row layout and keeps the three child views. bind then shows or
 * hides them from a BaseUserNavigationPage and starts loading the icon. onMeasure narrows the name
 * when the row is too tight, and onLayout places each child at its measured width rather than
 * stacking them.
 */
package com.brimemex.dls.marble.moudle.cards.v2.delegate;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import feed.BaseUserNavigationPage;

import image3.ImageLoader;

public class CardLabel extends FrameLayout {
    public TextView nameView;
    public ImageView iconView;
    public TextView labelView;
    public CardLabel(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Delegates to the three-argument constructor, which inflates the children, so the views
        // exist before bind can be called.
        this(context, attrs, 0);
    }


    public void bind(BaseUserNavigationPage item) {
        // TextUtils.isEmpty treats null as empty, so a null or "" author name hides the name view
        // with GONE.
        if (!TextUtils.isEmpty(item.getAuthorName())) {
            nameView.setVisibility(View.VISIBLE);
            nameView.setText(item.getAuthorName());
        } else {
            nameView.setVisibility(View.GONE);
        }

        // The icon and label are shown only as a pair. If either the tail name or the tail icon is
        // missing, the loader clears iconView and both views go GONE, so onMeasure then gives
        // their width to the name.
        if (TextUtils.isEmpty(item.getTailName()) || TextUtils.isEmpty(item.getTailIcon())) {
            ImageLoader.newRequest(getContext()).clear(iconView);
            iconView.setVisibility(View.GONE);
            labelView.setVisibility(View.GONE);
        } else {
            iconView.setVisibility(View.VISIBLE);
            labelView.setVisibility(View.VISIBLE);
            // Only reached when both tail strings are non-empty; the icon request runs only once
            // start() is called at the end of the chain.
            ImageLoader.newRequest(getContext())
                    .setCache(true, true)
                    .load(item.getTailIcon())
                    .into(iconView)
                    .start();
            labelView.setText(item.getTailName());
        }
    }

    public CardLabel(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public final void initViews(Context context) {
        // With attachToRoot set to true, inflate returns this layout itself, so the findViewById
        // calls below search this view's own children.
        View view = LayoutInflater.from(context).inflate(R.layout.card_bottom_menu_label, this, true);
        nameView = view.findViewById(R.id.tv_name);
        iconView = view.findViewById(R.id.iv_icon);
        labelView = view.findViewById(R.id.tv_label);

    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are placed left to right in child order, each at its measured width and at the
        // full height b - t, and they never overlap. For example, widths of name 120, icon 40 and
        // label 60 give the spans 0–120, 120–160 and 160–220.
        int childCount = getChildCount();
        int curLeft = 0;
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            int width = childAt.getMeasuredWidth();
            childAt.layout(curLeft, 0, curLeft + width, b - t);
            curLeft += width;

        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure measures every child first, so the measured widths read below are
        // current.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The space left for the name is the total width minus the widths of the label and icon
        // that are not GONE. For example, a width of 300 with a label of 80 and an icon of 40
        // leaves 180. A name measured at 220 is then re-measured to exactly 180 at its own height.
        // A name of 150 keeps its size.
        int remaining = width - (labelView.getVisibility() != View.GONE ? labelView.getMeasuredWidth() : 0)
                - (iconView.getVisibility() != View.GONE ? iconView.getMeasuredWidth() : 0);
        if (remaining < nameView.getMeasuredWidth()) {
            nameView.measure(MeasureSpec.makeMeasureSpec(remaining, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(nameView.getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }
}

/*
 * Shows one content view clipped to a collapsed height, with a tappable icon below it that
 * animates the content between that height and its full measured height. Content comes from a
 * single XML child on the first measure, or from setContentView and its variants. onMeasure
 * appends the icon once, and whenever needsRemeasure is set it measures the content at
 * wrap_content to get expandedHeight. It hides the icon when the content already fits. Setters
 * raise needsRemeasure and request layout so that the next measure recomputes the heights.
 */
package com.bratelor.dls.marble.baseui.view;

import androidx.annotation.Nullable;
import app.util.DisplayUtils;
import app.util.ViewUtils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bratelor.dls.marble.basesdk.utils.AnimUtils;
import com.bratelor.dls.marble.baseui.R;

/**
 * 带动画的，有展开状态的xLinearlayout控件，用于动态展开/收起，高度由外部指定
 */
public class ExpandableLayout extends LinearLayout implements View.OnClickListener {

    public View contentView;
    public ImageView expandIcon;
    /**
     * True while the content sits at collapsedHeight; a click then grows it and flips this to
     * false once the animation ends.
     */
    public boolean expanded = true;
    /**
     * Pixels; left at 0 when built in code without attributes until a setter supplies it.
     */
    public int collapsedHeight;
    public int expandedHeight;

    /**
     * Pixel fallback for the collapsedHeight attribute, not converted from dp.
     */
    public static final int DEFAULT_COLLAPSED_HEIGHT = 400;
    public static final int DEFAULT_ICON_MARGIN_TOP = 30;
    public int iconMarginTop = DEFAULT_ICON_MARGIN_TOP;
    public static final int ICON_SIZE = DisplayUtils.dpToPx(32.0F);
    public boolean iconAdded = false;
    public Drawable expandIconDrawable;
    public static final int ANIMATION_DURATION = 300;

    /**
     * Lets onMeasure adopt XML children only on the first pass.
     */
    public boolean firstMeasure = true;
    /**
     * Set by every content or height change; cleared after onMeasure recomputes expandedHeight.
     */
    public boolean needsRemeasure;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public ExpandableLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    /**
     * Replaces any previous content and inserts the new view at index 0, so it stays above the
     * icon.
     */
    public final void attachContent(View contentView) {
        if (this.contentView != null) {
            removeView(this.contentView);
        }
        this.contentView = contentView;
        needsRemeasure = true;
        ViewGroup.LayoutParams contentParams = contentView.getLayoutParams();
        {
            if (contentParams != null) {
                // A MATCH_PARENT height would hide the content's natural height, so it is changed
                // to WRAP_CONTENT in the existing params object.
                if (contentParams.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                    contentParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
            } else {
                contentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
            }
            addView(this.contentView, 0, contentParams);
        }
    }

    public final void addExpandIcon() {
        if (expandIcon != null) {
            // The icon is a square of ICON_SIZE pixels, appended after the content.
            LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(ICON_SIZE, ICON_SIZE);
            buttonParams.topMargin = iconMarginTop;
            addView(expandIcon, buttonParams);
            iconAdded = true;
        }
    }

    /**
     * Called from the constructors that take attributes; it forces vertical orientation and builds
     * the icon, which clicks route to onClick.
     */
    public final void readAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.ExpandableLayout);
            {
                collapsedHeight = ta.getDimensionPixelSize(R.styleable.ExpandableLayout_collapsedHeight, DEFAULT_COLLAPSED_HEIGHT);
                expandIconDrawable = ta.getDrawable(R.styleable.ExpandableLayout_expand_icon);
                iconMarginTop = ta.getDimensionPixelSize(R.styleable.ExpandableLayout_expand_icon_marginTop, DEFAULT_ICON_MARGIN_TOP);
            }
            // The styled array must be recycled after the values are read.
            ta.recycle();
        }

        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        expandIcon = new ImageView(getContext());
        {
            expandIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            if (expandIconDrawable != null)
                expandIcon.setImageDrawable(expandIconDrawable);
            expandIcon.setOnClickListener(this);
        }
        needsRemeasure = true;
    }

    /**
     * Converts size in the given TypedValue unit to pixels, for example 100 dp at density 2 gives
     * 200.
     */
    public void setCollapsedHeight(int unit, float size) {
        this.collapsedHeight = (int) TypedValue.applyDimension(unit, size,
                getResources().getDisplayMetrics());
        needsRemeasure = true;
        requestLayout();
    }

    public void setContentView(View contentView) {
        // Null content hides the whole layout and leaves any earlier content attached.
        if (contentView == null) {
            setVisibility(View.GONE);
            return;
        }
        attachContent(contentView);
        setVisibility(View.VISIBLE);
        requestLayout();
    }

    public void setContentWithCollapsedHeight(View contentView, int unit, float size) {
        // The collapsed height is stored even when contentView is null and the layout is hidden.
        this.collapsedHeight = (int) TypedValue.applyDimension(unit, size,
                getResources().getDisplayMetrics());
        needsRemeasure = true;
        if (contentView == null) {
            setVisibility(View.GONE);
            return;
        }
        attachContent(contentView);
        setVisibility(View.VISIBLE);
        requestLayout();
    }

    @Override
    public void setOrientation(int orientation) {
        if (orientation == LinearLayout.HORIZONTAL)
            throw new IllegalArgumentException("ExpandableTextView only supports Vertical Orientation.");

        super.setOrientation(orientation);
    }

    @Override
    public void onClick(View v) {
        if (contentView == null) {
            return;
        }
        // The icon is disabled for the animation's duration so that clicks cannot start
        // overlapping animations.
        if (expanded) {
            AnimUtils.animateHeight(contentView, collapsedHeight, expandedHeight, ANIMATION_DURATION, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    expandIcon.setEnabled(true);
                    expanded = false;
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    expandIcon.setEnabled(false);
                }
            });
            // The icon turns 0 to 180 degrees on the way out and back on the way in, over the same
            // 300 ms as the height.
            AnimUtils.animateRotateView(expandIcon, 0.0F, 180.0F, ANIMATION_DURATION, null);
        } else {
            AnimUtils.animateHeight(contentView, expandedHeight, collapsedHeight, ANIMATION_DURATION, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    expandIcon.setEnabled(true);
                    expanded = true;
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    expandIcon.setEnabled(false);
                }
            });
            AnimUtils.animateRotateView(expandIcon, 180.0F, 0.0F, ANIMATION_DURATION, null);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // On the first measure, a single child from XML becomes the content; with more than one,
        // all children are dropped and only a content set in code is attached again.
        if (firstMeasure) {
            switch (getChildCount()) {
                case 0:
                    break;

                case 1:
                    contentView = getChildAt(0);
                    break;

                default:
                    // The icon is not yet attached on this first pass, so only XML children are
                    // removed here.
                    removeAllViews();
                    if (contentView != null) {
                        attachContent(contentView);
                    }
                    break;
            }
            firstMeasure = false;
        }

        // iconAdded is set here too, so no later pass re-adds the icon.
        if (!iconAdded) {
            addExpandIcon();
            iconAdded = true;
        }

        // The content is reset to wrap_content so the collapsed height it was pinned to does not
        // cap the measurement.
        if (needsRemeasure && contentView != null && contentView.getLayoutParams() != null) {
            contentView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        // 1073741823 is the largest size a MeasureSpec can hold, so AT_MOST lets the children take
        // their natural height whatever the parent allows.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(1073741823, MeasureSpec.AT_MOST));
        if (needsRemeasure) {
            // full content height, without the space taken by the icon
            expandedHeight = getMeasuredHeight() - (iconAdded && expandIcon.getVisibility() != View.GONE ? (ICON_SIZE + iconMarginTop) : 0);
            // If collapsedHeight is 400, 600 shows the icon and pins the content to 400, while 300
            // hides the icon.
            if (expandedHeight <= collapsedHeight) {
                expandIcon.setVisibility(View.GONE);
            } else {
                expandIcon.setVisibility(View.VISIBLE);
                if (contentView != null) {
                    ViewUtils.setViewHeight(contentView, collapsedHeight);
                    expanded = true;
                }
            }
            needsRemeasure = false;
        }
    }

    /**
     * Passing false only clears the flag, with no layout request.
     */
    public void setReMeasure(boolean flag) {
        needsRemeasure = flag;
        if (flag) {
            requestLayout();
        }
    }
}

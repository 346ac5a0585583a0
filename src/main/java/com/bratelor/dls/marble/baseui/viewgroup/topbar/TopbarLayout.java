package com.bratelor.dls.marble.baseui.viewgroup.topbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.click.PartClickListener;

import com.bratelor.dls.marble.baseui.R;

/**
 * Top bar: a back image on the left, a main title with an optional sub title in the middle, and a
 * right part (a text and an image), with a second image before it. Clicks on the parts go to the
 * {@link PartClickListener}: the right text and image to onRightPartClick, the second image to
 * onRight2PartClick. A layout gives the back image, the main title, the right image and the right
 * text with topbar_leftImage, topbar_mainTitle, topbar_rightImage and topbar_rightText.
 */
public class TopbarLayout extends FrameLayout {
    private final ImageView imgLeft;
    private final TextView tvMainTitle;
    private final TextView tvSubTitle;
    private final TextView textTopbarRight;
    private final ImageView imgRight;
    private final ImageView imgRight2;
    private final LinearLayout rightPart;
    private PartClickListener listener;
    private View.OnClickListener backListener;
    private boolean fixedMainTitle;

    public TopbarLayout(Context context) {
        this(context, null);
    }

    public TopbarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int pad = dp(12);
        int barHeight = dp(48);

        imgLeft = new ImageView(context);
        imgLeft.setPadding(pad, pad, pad, pad);
        imgLeft.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        addView(imgLeft, new LayoutParams(barHeight, barHeight, Gravity.START | Gravity.CENTER_VERTICAL));

        LinearLayout titles = new LinearLayout(context);
        titles.setOrientation(LinearLayout.VERTICAL);
        titles.setGravity(Gravity.CENTER);
        tvMainTitle = new TextView(context);
        tvMainTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvMainTitle.setSingleLine(true);
        tvMainTitle.setEllipsize(TextUtils.TruncateAt.END);
        tvMainTitle.setGravity(Gravity.CENTER);
        titles.addView(tvMainTitle, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        tvSubTitle = new TextView(context);
        tvSubTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tvSubTitle.setSingleLine(true);
        tvSubTitle.setEllipsize(TextUtils.TruncateAt.END);
        tvSubTitle.setGravity(Gravity.CENTER);
        tvSubTitle.setVisibility(GONE);
        titles.addView(tvSubTitle, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        LayoutParams titleParams = new LayoutParams(LayoutParams.MATCH_PARENT, barHeight, Gravity.CENTER);
        titleParams.leftMargin = barHeight * 2;
        titleParams.rightMargin = barHeight * 2;
        addView(titles, titleParams);

        rightPart = new LinearLayout(context);
        rightPart.setOrientation(LinearLayout.HORIZONTAL);
        rightPart.setGravity(Gravity.CENTER_VERTICAL);
        imgRight2 = new ImageView(context);
        imgRight2.setPadding(pad, pad, pad, pad);
        imgRight2.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imgRight2.setVisibility(GONE);
        rightPart.addView(imgRight2, new LinearLayout.LayoutParams(barHeight, barHeight));
        textTopbarRight = new TextView(context);
        textTopbarRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textTopbarRight.setPadding(pad, 0, pad, 0);
        textTopbarRight.setGravity(Gravity.CENTER);
        textTopbarRight.setVisibility(GONE);
        rightPart.addView(textTopbarRight, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, barHeight));
        imgRight = new ImageView(context);
        imgRight.setPadding(pad, pad, pad, pad);
        imgRight.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imgRight.setVisibility(GONE);
        rightPart.addView(imgRight, new LinearLayout.LayoutParams(barHeight, barHeight));
        addView(rightPart, new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight, Gravity.END | Gravity.CENTER_VERTICAL));

        imgLeft.setOnClickListener(v -> {
            if (backListener != null) {
                backListener.onClick(v);
            } else if (listener != null) {
                listener.onLeftPartClick();
            }
        });
        textTopbarRight.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRightPartClick();
            }
        });
        imgRight.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRightPartClick();
            }
        });
        imgRight2.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRight2PartClick();
            }
        });

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TopbarLayout);
        imgLeft.setImageDrawable(a.getDrawable(R.styleable.TopbarLayout_topbar_leftImage));
        tvMainTitle.setText(a.getText(R.styleable.TopbarLayout_topbar_mainTitle));
        setRightImage(a.getDrawable(R.styleable.TopbarLayout_topbar_rightImage));
        CharSequence rightText = a.getText(R.styleable.TopbarLayout_topbar_rightText);
        if (rightText != null) setRightText(rightText);
        a.recycle();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setOnTopbarClickListener(PartClickListener listener) {
        this.listener = listener;
        this.backListener = null;
    }

    /** A listener for the left (back) part only. */
    public void setOnTopbarClickListener(View.OnClickListener backListener) {
        this.backListener = backListener;
        this.listener = null;
    }

    public void setMainTitle(CharSequence title) {
        if (!fixedMainTitle) {
            tvMainTitle.setText(title);
        }
    }

    /** Sets the main title and keeps it against later {@link #setMainTitle} calls. */
    public void setFixedMainTitle(CharSequence title) {
        fixedMainTitle = false;
        setMainTitle(title);
        fixedMainTitle = true;
    }

    public void setMainTitleTextColor(int color) {
        tvMainTitle.setTextColor(color);
    }

    public void setMainTitleGravity(int gravity) {
        tvMainTitle.setGravity(gravity);
    }

    public void setMainTitleEllipsize(TextUtils.TruncateAt where) {
        tvMainTitle.setEllipsize(where);
    }

    public void setTitleRightDrawableRes(int resId) {
        tvMainTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
    }

    public void setTitleDrawablePadding(int padding) {
        tvMainTitle.setCompoundDrawablePadding(padding);
    }

    public void setSubTitle(CharSequence subTitle) {
        tvSubTitle.setText(subTitle);
        tvSubTitle.setVisibility(TextUtils.isEmpty(subTitle) ? GONE : VISIBLE);
    }

    public void setLeftImage(Drawable drawable) {
        imgLeft.setImageDrawable(drawable);
    }

    public void setRightImage(Drawable drawable) {
        imgRight.setImageDrawable(drawable);
        imgRight.setVisibility(drawable == null ? GONE : VISIBLE);
    }

    public void setRight2Image(Drawable drawable) {
        imgRight2.setImageDrawable(drawable);
        imgRight2.setVisibility(drawable == null ? GONE : VISIBLE);
    }

    public void setRightText(CharSequence text) {
        textTopbarRight.setText(text);
        textTopbarRight.setVisibility(VISIBLE);
    }

    public void setRightTextColor(int color) {
        textTopbarRight.setTextColor(color);
    }

    public void setRightTextSize(float sizeSp) {
        textTopbarRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
    }

    public void setRightTextVisibility(int visibility) {
        textTopbarRight.setVisibility(visibility);
    }

    public void setRightVisibility(int visibility) {
        rightPart.setVisibility(visibility);
    }

    /** Shows or hides the right button and lets it take taps or not. */
    public void setRightButtonState(boolean visible, boolean enabled) {
        imgRight.setVisibility(visible ? VISIBLE : GONE);
        imgRight.setEnabled(enabled);
    }

    public TextView getTv_mainTitle() { return tvMainTitle; }

    /** The back image at the left, read by callers as {@code img_left}. */
    public ImageView getImg_left() {
        return imgLeft;
    }

    /** The image at the right, read by callers as {@code img_right}. */
    public ImageView getImg_right() {
        return imgRight;
    }

    public TextView getTextTopbarRight() {
        return textTopbarRight;
    }
}

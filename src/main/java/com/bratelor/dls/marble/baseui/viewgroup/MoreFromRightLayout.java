/*
 * Inflates a row of two text views, a left label and a right label, and styles each one from XML
 * attributes or from class defaults. The constructor seeds every style field with its default,
 * lets readAttributes() override them, and only then calls initView(), which applies the fields to
 * the views. Later changes go through setLeftText() and setRightText() and affect only the text.
 */
package com.bratelor.dls.marble.baseui.viewgroup;

import app.util.DisplayUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratelor.dls.marble.baseui.R;

/**
 * 左标题右悬挂
 */

public class MoreFromRightLayout extends RelativeLayout {
    public static final boolean DEFAULT_BOLD_LEFT = true;
    public static final boolean DEFAULT_BOLD_RIGHT = false;
    /**
     * Opaque dark gray, 0xFF333333, used for both sides.
     */
    public static final int DEFAULT_COLOR_LEFT = -13421773;
    public static final int DEFAULT_COLOR_RIGHT = -13421773;
    /**
     * Pixel sizes computed once when the class loads, from 14dp and the display metrics returned
     * by DisplayUtils.getDisplayMetrics2().
     */
    public static final int DEFAULT_SIZE_LEFT;
    public static final int DEFAULT_SIZE_RIGHT;
    public int leftColor;
    public int leftSize;
    public int rightColor;
    public int rightSize;
    public String leftText;
    public String rightText;
    public boolean leftBold;
    public boolean rightBold;
    public TextView leftView;
    public TextView rightView;

    public MoreFromRightLayout(Context context) {
        // A null attribute set makes readAttributes() do nothing, so this constructor yields
        // default styling with null texts.
        this(context, (AttributeSet)null);
    }

    public MoreFromRightLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.leftColor = DEFAULT_COLOR_LEFT;
        this.rightColor = DEFAULT_COLOR_RIGHT;
        this.leftSize = DEFAULT_SIZE_LEFT;
        this.rightSize = DEFAULT_SIZE_RIGHT;
        this.leftBold = true;
        this.rightBold = false;
        this.readAttributes(attrs);
        this.initView(context);
    }

    public final void readAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray array = this.getContext().obtainStyledAttributes(attrs, R.styleable.MoreFromRightLayout);
            this.leftText = array.getString(R.styleable.MoreFromRightLayout_text_left);
            this.rightText = array.getString(R.styleable.MoreFromRightLayout_text_right);
            this.leftColor = array.getColor(R.styleable.MoreFromRightLayout_textColor_left, DEFAULT_COLOR_LEFT);
            this.rightColor = array.getColor(R.styleable.MoreFromRightLayout_textColor_right, DEFAULT_COLOR_RIGHT);
            // getDimensionPixelSize() converts any dimension unit given in XML to whole pixels,
            // matching the pixel defaults.
            this.leftSize = array.getDimensionPixelSize(R.styleable.MoreFromRightLayout_textSize_left, DEFAULT_SIZE_LEFT);
            this.rightSize = array.getDimensionPixelSize(R.styleable.MoreFromRightLayout_textSize_right, DEFAULT_SIZE_RIGHT);
            this.leftBold = array.getBoolean(R.styleable.MoreFromRightLayout_textBold_left, true);
            this.rightBold = array.getBoolean(R.styleable.MoreFromRightLayout_textBold_right, false);
            array.recycle();
        }

    }

    public void initView(Context context) {
        View containerView = LayoutInflater.from(context).inflate(R.layout.layout_rightmore, this, true);
        this.leftView = (TextView)containerView.findViewById(R.id.tv_left);
        this.rightView = (TextView)containerView.findViewById(R.id.tv_right);
        this.leftView.setTextColor(this.leftColor);
        // The sizes are already in pixels, so they are applied with COMPLEX_UNIT_PX to avoid being
        // scaled a second time.
        this.leftView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float)this.leftSize);
        // Sets the default typeface in bold or normal style, replacing any typeface set in the
        // inflated layout.
        this.leftView.setTypeface(this.leftBold ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
        this.leftView.setText(this.leftText);
        this.rightView.setTextColor(this.rightColor);
        this.rightView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float)this.rightSize);
        this.rightView.setTypeface(this.rightBold ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
        this.rightView.setText(this.rightText);
    }

    public void setLeftText(String text) {
        if (this.leftView != null) {
            this.leftView.setText(text);
        }

    }

    public void setRightText(String text) {
        if (this.rightView != null) {
            this.rightView.setText(text);
        }

    }

    static {
        // applyDimension() multiplies dips by the density and the cast truncates: 14 at density
        // 2.0 gives 28, and at 2.625 it gives 36.
        DEFAULT_SIZE_LEFT = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14.0F, DisplayUtils.getDisplayMetrics2());
        DEFAULT_SIZE_RIGHT = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14.0F, DisplayUtils.getDisplayMetrics2());
    }
}

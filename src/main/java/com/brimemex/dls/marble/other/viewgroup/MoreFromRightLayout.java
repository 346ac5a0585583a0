/*
 * Shows a left and a right text view from layout_rightmore, and styles each one once in the
 * constructor from XML attributes or class-wide defaults. Styleable indices 6 and 7 give the
 * texts, 2 and 3 the colors, 4 and 5 the pixel sizes, and 0 and 1 the bold flags. After
 * construction, the setters can change only the texts.
 */
package com.brimemex.dls.marble.other.viewgroup;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.ResUtils;
import app.common.util.DensityUtils;

import com.bratelor.dls.marble.R;

public class MoreFromRightLayout extends RelativeLayout {
    public TextView leftTextView;
    public TextView rightTextView;
    public String leftText;
    public String rightText;
    /**
     * Resolved once at class load from the system metrics: at density 2.0, 14 dp becomes 28 px,
     * truncated to an int.
     */
    public static final int defaultLeftTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, ResUtils.getSystemMetrics());
    public static final int defaultRightTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, ResUtils.getSystemMetrics());
    /**
     * Both default colors come from text_3 and are also read only once, at class load.
     */
    public static final int defaultLeftTextColor = DensityUtils.INSTANCE.getColor(R.color.text_3);
    public static final int defaultRightTextColor = DensityUtils.INSTANCE.getColor(R.color.text_3);

    public int leftTextColor = defaultLeftTextColor;
    public int rightTextColor = defaultRightTextColor;
    public int leftTextSize = defaultLeftTextSize;
    public int rightTextSize = defaultRightTextSize;
    /**
     * The left text defaults to bold and the right to normal, whether or not XML attributes are
     * given.
     */
    public boolean leftBold = true;
    public boolean rightBold = false;

    public MoreFromRightLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With no attributes, every field keeps its initializer value and both texts stay null.
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, com.brimemex.dls.marble.R.styleable.MoreFromRightLayout);
            leftText = ta.getString(6);
            rightText = ta.getString(7);
            leftTextColor = ta.getColor(2, defaultLeftTextColor);
            rightTextColor = ta.getColor(3, defaultRightTextColor);
            // getDimensionPixelSize rounds the dimension to whole pixels and falls back to the
            // class defaults when the attribute is unset.
            leftTextSize = ta.getDimensionPixelSize(4, defaultLeftTextSize);
            rightTextSize = ta.getDimensionPixelSize(5, defaultRightTextSize);
            leftBold = ta.getBoolean(0, true);
            rightBold = ta.getBoolean(1, false);
            ta.recycle();
        }

        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_rightmore, this, true);

        leftTextView = contentView.findViewById(R.id.tv_left);
        rightTextView = contentView.findViewById(R.id.tv_right);
        leftTextView.setTextColor(leftTextColor);
        // The sizes are already in pixels, so the PX unit avoids scaling them a second time; 28
        // passed as SP would grow again on a scaled display.
        leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize);
        // Both styles use the platform default typeface; only bold or normal changes.
        leftTextView.setTypeface(leftBold ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
        // A null text from XML leaves the view empty.
        leftTextView.setText(leftText);
        rightTextView.setTextColor(rightTextColor);
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
        rightTextView.setTypeface(rightBold ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
        rightTextView.setText(rightText);

    }

    public void setLeftText(String text) {
        // The views are assigned in the constructor, so this guard only matters if the layout has
        // no tv_left view.
        if (leftTextView != null) {
            leftTextView.setText(text);
        }
    }

    public void setRightText(String text) {
        if (rightTextView != null) {
            rightTextView.setText(text);
        }
    }
}

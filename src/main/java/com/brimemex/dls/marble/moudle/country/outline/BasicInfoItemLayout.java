/*
 * A two-column row that puts a left and a right text side by side. initView inflates its layout
 * into this view and styles both TextViews from the leftColor/leftSize/leftBold/leftText and right
 * counterparts, which this class uses but does not declare.
 */
package com.brimemex.dls.marble.moudle.country.outline;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bratelor.dls.marble.baseui.viewgroup.MoreFromRightLayout;
import com.brimemex.dls.marble.R;

public class BasicInfoItemLayout extends MoreFromRightLayout {

    public BasicInfoItemLayout(Context context) {
        super(context);
    }

    public BasicInfoItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.layout_country_outline_basicinfoitem, this, true);

        leftView = (TextView) root.findViewById(R.id.tv_left);
        rightView = (TextView) root.findViewById(R.id.tv_right);

        leftView.setTextColor(leftColor);
        // Sizes are applied as raw pixels (COMPLEX_UNIT_PX), so a value of 42 gives 42px on every
        // screen density, not 42sp.
        leftView.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftSize);
        leftView.setTypeface(leftBold ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
        leftView.setText(leftText);

        rightView.setTextColor(rightColor);
        rightView.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightSize);
        rightView.setTypeface(rightBold ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
        rightView.setText(rightText);
    }
}

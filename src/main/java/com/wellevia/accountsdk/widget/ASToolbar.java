/*
 * Inflates the as_toolbar layout into this RelativeLayout, then sets the title, back icon and
 * right menu from styled attributes. The public methods only change those three child views
 * afterwards, so they rely on the constructor's inflation having run.
 */
package com.wellevia.accountsdk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brimemex.dls.marble.R;

/**
 * 自定义实现的 toolbar
 */

public class ASToolbar extends RelativeLayout {

    private TextView titleView;
    private ImageView backButton;
    private TextView rightMenuView;

    public ASToolbar(Context context) {
        this(context, null);
    }

    public ASToolbar(Context context, AttributeSet set) {
        this(context, set, 0);
    }

    public ASToolbar(Context context, AttributeSet set, int defStyle) {
        super(context, set, defStyle);
        initView(context, set, defStyle);
    }

    /**
     * Inflating with attachToRoot true makes the layout's views children of this toolbar, which is
     * why findViewById on this view finds them. A missing as_toolbar_back_res attribute gives
     * resource id 0.
     */
    private void initView(Context context, AttributeSet attributeSet, int defStyle) {
        LayoutInflater.from(context).inflate(R.layout.as_toolbar, this, true);
        titleView = (TextView) findViewById(R.id.as_toolbar_tv_title);
        backButton = (ImageView) findViewById(R.id.as_toolbar_btn_back);
        rightMenuView = (TextView) findViewById(R.id.as_toolbar_right_menu);
        TypedArray array = context.obtainStyledAttributes(attributeSet, R.styleable.ASToolbar, defStyle, 0);
        titleView.setText(array.getString(R.styleable.ASToolbar_as_toolbar_title));
        rightMenuView.setText(array.getString(R.styleable.ASToolbar_as_toolbar_right_text));
        backButton.setImageResource(array.getResourceId(R.styleable.ASToolbar_as_toolbar_back_res, 0));
        String rightText = array.getString(R.styleable.ASToolbar_as_toolbar_right_text);
        Drawable drawable = array.getDrawable(R.styleable.ASToolbar_as_toolbar_right_drawable);
        // Non-empty right text wins, and the right drawable is used only when the text is empty or
        // absent.
        if (!TextUtils.isEmpty(rightText)) {
            rightMenuView.setText(rightText);
        } else if (drawable != null) {
            // setCompoundDrawables draws using the drawable's own bounds. Without these bounds the
            // drawable would have no size and would not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            rightMenuView.setCompoundDrawables(null, null, drawable, null);
        }
        // The array is recycled only after every attribute has been read.
        array.recycle();
    }

    public void setBtnBackClickListener(OnClickListener onClickListener) {
        backButton.setOnClickListener(onClickListener);
    }

    public void setBtnBackResource(int resId) {
        backButton.setImageResource(resId);
    }

    public void setMenuClickListener(OnClickListener onClickListener) {
        rightMenuView.setOnClickListener(onClickListener);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Removes any right-side drawable before showing the text, matching the rule that text and
     * drawable are not shown together.
     */
    public void setTvRightMenu(String text) {
        rightMenuView.setCompoundDrawablesRelative(null, null, null, null);
        rightMenuView.setText(text);
    }
}

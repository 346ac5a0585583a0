/*
 * A Button whose background is a selector built from the enabled and disabled login-button
 * drawables configured in AccountSdkCore, with its content centred.
 */
package com.wellevia.accountsdk.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;

import com.wellevia.accountsdk.core.AccountSdkCore;
import com.wellevia.accountsdk.utils.ResourceUtils;

/**
 *
 *  按钮控件
 *
 */
public class MainButton extends Button {

    /**
     * Every constructor calls this, so each inflation path gets the same style.
     */
    private void applyStyle(Context context) {

        Drawable enable = context.getResources().getDrawable(AccountSdkCore.getInstance().getLoginButtonResId());
        Drawable disable = context.getResources().getDrawable(AccountSdkCore.getInstance().getLoginButtonDisableResId());
        // 施加背景
        Drawable drawable = ResourceUtils.createEnabledSelector(enable, disable);
        // Set after the superclass constructor has applied XML attributes, so it replaces any
        // background given in the layout.
        this.setBackground(drawable);

        this.setGravity(Gravity.CENTER);
    }

    public MainButton(Context context) {
        super(context);
        applyStyle(context);
    }

    public MainButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyStyle(context);
    }

    public MainButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyStyle(context);
    }

}

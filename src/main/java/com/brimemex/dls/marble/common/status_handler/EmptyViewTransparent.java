/*
 * Builds an empty-state panel with its own background image view, icon, tip text and a topbar that
 * starts INVISIBLE, inflated from a ConstraintLayout-rooted layout. setBackground is redirected to
 * the inner background image instead of this LinearLayout, so backgrounds are drawn by that image
 * view inside the inflated layout. Whole-view taps reach the setLoadingListener listener through
 * onContentClick, and the topbar's left part finishes the hosting Activity.
 */
package com.brimemex.dls.marble.common.status_handler;

import app.util.ResUtils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import app.ui.click.PartClickListener;

public class EmptyViewTransparent extends LinearLayout {
    public ImageView headImage;
    public TopbarLayout topbar;
    public TextView tipText;
    public ImageView backgroundImage;
    public OnClickListener loadingListener;

    public EmptyViewTransparent(Context context) {
        super(context);
        initView();
    }

    public EmptyViewTransparent(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    public void initView() {
        ConstraintLayout view = (ConstraintLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_transparent, null);

        headImage = (ImageView) view.findViewById(R.id.img_emptyView_head);
        backgroundImage = (ImageView) view.findViewById(R.id.img_background);
        topbar = view.findViewById(R.id.topbar);
        topbar.setOnTopbarClickListener(new PartClickListener() {
            @Override
            public void onLeftPartClick() {
                Context context = getContext();
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }

            }

            @Override
            public void onRightPartClick() {
            }

            @Override
            public void onRight2PartClick() {
            }

            @Override
            public void onItemRefresh() {
            }
        });
        tipText = (TextView) view.findViewById(R.id.tv_tip);
        addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setOnClickListener(v -> onContentClick(v));
        // INVISIBLE keeps the topbar's space reserved, so showing it later does not move the
        // content.
        topbar.setVisibility(View.INVISIBLE);

    }

    public final void onContentClick(View v) {
        if (loadingListener != null) {
            loadingListener.onClick(v);
        }
    }

    public void setTopbarVisible(boolean enable) {
        topbar.setVisibility(enable ? VISIBLE : View.INVISIBLE);
    }

    /**
     * Gives callers direct access to the topbar for settings this class has no setter for, such as
     * the title.
     */
    public TopbarLayout getTopbar() {
        return topbar;
    }

    /**
     * The View constructor can call setBackground while it processes attributes, before initView
     * has assigned backgroundImage; the null check turns such early calls into no-ops, and this
     * LinearLayout itself is never given the drawable.
     */
    @Override
    public void setBackground(Drawable background) {
        if (backgroundImage != null) {
            backgroundImage.setBackground(background);
        }
    }

    /**
     * 内容
     */
    public void setEmptyTip(CharSequence text) {
        if (tipText != null) {
            tipText.setText(text);
        }
    }


    /**
     * 内容文字颜色
     */
    public void setEmptyTipTextColor(@ColorRes int colorRes) {
        if (tipText != null) {
            // colorRes is a resource id, not a color value; ResUtils.getColor resolves it before
            // it is applied.
            tipText.setTextColor(ResUtils.getColor(colorRes));
        }
    }

    /**
     * 空状态图标
     */
    public void setEmptyViewHead(@DrawableRes int drawableRes) {
        if (headImage != null) {
            headImage.setImageResource(drawableRes);
        }
    }

    /**
     * 点击加载监听
     */
    public void setLoadingListener(OnClickListener loadingListener) {
        this.loadingListener = loadingListener;
    }


}

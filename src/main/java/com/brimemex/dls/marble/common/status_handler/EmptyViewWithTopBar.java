/*
 * Builds an empty-state panel with a visible topbar, an icon, a tip text and an action text used
 * as a button. The topbar's left part calls onBackPressed on the host, which must therefore be a
 * FragmentActivity, instead of finishing it as some other empty views do. Only the action text is
 * clickable, and onBtnClick forwards its taps to the listener set by setOnBtnClickListener.
 * Setters cover the tip, icon, button text and visibility, and the topbar's title and right text.
 */
package com.brimemex.dls.marble.common.status_handler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

import androidx.annotation.Nullable;
import androidx.annotation.DrawableRes;

import app.ui.click.PartClickListener;

public class EmptyViewWithTopBar extends LinearLayout {
    public TopbarLayout topbar;
    public ImageView headImage;
    public TextView tipText;
    public TextView eventText;
    public OnClickListener btnClickListener;


    public EmptyViewWithTopBar(Context context) {
        super(context);
        initView();
    }

    public EmptyViewWithTopBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public EmptyViewWithTopBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        LinearLayout view = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_with_topbar, null);
        topbar = view.findViewById(R.id.topbar);
        headImage = (ImageView) view.findViewById(R.id.iv_head);
        tipText = (TextView) view.findViewById(R.id.tv_tip);
        eventText = (TextView) view.findViewById(R.id.tv_event);
        // The layout's root params are lost when inflating with a null root, so MATCH_PARENT
        // params are supplied here.
        addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The topbar is never hidden here, unlike the variants that start it GONE or INVISIBLE;
        // its other three parts do nothing when tapped.
        topbar.setOnTopbarClickListener(new PartClickListener() {
            @Override
            public void onLeftPartClick() {
                ((FragmentActivity) getContext()).onBackPressed();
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
        eventText.setOnClickListener(v -> onBtnClick(v));
    }

    public final void onBtnClick(View v) {
        if (btnClickListener != null) {
            btnClickListener.onClick(v);
        }
    }

    public TopbarLayout getTopbar() {
        return topbar;
    }

    /**
     * 内容文本可见性
     */
    public void setEmptyTipVisibility(int visibility) {
        tipText.setVisibility(visibility);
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
     * 空状态图标
     */
    public void setEmptyHead(@DrawableRes int drawableRes) {
        if (headImage != null) {
            headImage.setImageResource(drawableRes);
        }
    }

    /**
     * 按钮文案
     */
    public void setEventText(CharSequence text) {
        if (eventText != null) {
            eventText.setText(text);
        }

    }

    /**
     * 按钮可见性
     */
    public void setEventTextVisibility(int visibility) {
        // visibility is one of View's VISIBLE, INVISIBLE or GONE; GONE also removes the button's
        // space.
        if (eventText != null) {
            eventText.setVisibility(visibility);
        }

    }


    /**
     * 点击加载监听
     */
    public void setOnBtnClickListener(OnClickListener btnClickListener) {
        this.btnClickListener = btnClickListener;
    }

    /**
     * 顶部标题
     */
    public void setTopbarMainTitle(CharSequence title) {
        topbar.setMainTitle(title);
    }

    /**
     * 顶部右边文案
     */
    public void setTopbarRightText(CharSequence title) {
        // title must not be null, since toString is called on it before it reaches the topbar.
        topbar.setRightText(title.toString());
    }
    /**
     * 顶部右边文案颜色
     */
    public void setTopbarRightTextColor(int color) {
        // Unlike the tip color setter in the transparent variant, color is passed to the topbar
        // unchanged rather than resolved through ResUtils.
        topbar.setRightTextColor(color);
    }
}

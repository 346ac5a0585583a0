/*
 * Builds an empty-state panel with an icon, a tip text and an action text that acts as a button,
 * inflated from a LinearLayout-rooted layout. Unlike the other empty views, the panel itself takes
 * no clicks. Only the action text does, and onBtnClick forwards its tap to the listener given by
 * setOnBtnClickListener, doing nothing while none is set.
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

import com.brimemex.dls.marble.R;

import androidx.annotation.Nullable;
import androidx.annotation.DrawableRes;

public class EmptyViewWithBtn extends LinearLayout {

    public ImageView headImage;
    public TextView tipText;
    public TextView eventText;
    public OnClickListener btnClickListener;


    public EmptyViewWithBtn(Context context) {
        super(context);
        initView();
    }

    public EmptyViewWithBtn(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public EmptyViewWithBtn(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        // The inflated root is added with explicit MATCH_PARENT params because inflating with a
        // null root keeps none of its own.
        LinearLayout view = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_with_btn, null);

        headImage = (ImageView) view.findViewById(R.id.iv_head);
        tipText = (TextView) view.findViewById(R.id.tv_tip);
        eventText = (TextView) view.findViewById(R.id.tv_event);
        addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        eventText.setOnClickListener(v -> onBtnClick(v));
    }

    public final void onBtnClick(View v) {
        if (btnClickListener != null) {
            btnClickListener.onClick(v);
        }
    }

    /**
     * 内容文本可见性
     */
    public void setEmptyTipVisibility(int visibility) {
        // Takes a View visibility constant such as VISIBLE, INVISIBLE or GONE; GONE also frees the
        // tip's space in the layout.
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
     * 点击加载监听
     */
    public void setOnBtnClickListener(OnClickListener btnClickListener) {
        // The listener is stored and read on each click, so it can be replaced at any time or
        // cleared with null.
        this.btnClickListener = btnClickListener;
    }

}

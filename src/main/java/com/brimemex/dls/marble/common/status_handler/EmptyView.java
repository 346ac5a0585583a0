/*
 * Builds an empty-state panel by inflating a layout into this LinearLayout, then exposes setters
 * for its icon, tip text and topbar title. A tap anywhere on the view goes to onContentClick,
 * which forwards it to the listener given through setLoadingListener, if there is one. The topbar
 * starts hidden with GONE, and its left part finishes the hosting Activity.
 */
package com.brimemex.dls.marble.common.status_handler;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

import androidx.annotation.DrawableRes;

import app.ui.click.PartClickListener;

public class EmptyView extends LinearLayout {
    public ImageView headImage;
    public TopbarLayout topbar;
    public TextView tipText;
    public OnClickListener loadingListener;

    public EmptyView(Context context) {
        super(context);
        initView();
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    public void initView() {
        // Inflating with a null root drops the layout's own root layout params, which is why
        // addView below supplies MATCH_PARENT params explicitly.
        LinearLayout view = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_empty, null);

        headImage = (ImageView) view.findViewById(R.id.img_emptyView_head);
        topbar = view.findViewById(R.id.topbar);
        topbar.setOnTopbarClickListener(new PartClickListener() {
            @Override
            public void onLeftPartClick() {
                Context context = getContext();
                // Only an Activity context can be finished; with any other context the left click
                // does nothing.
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
        // The listener is read at click time, so setLoadingListener may be called before or after
        // this, and a null listener turns the click into a no-op.
        setOnClickListener(v -> onContentClick(v));
        // GONE removes the topbar from layout so the content takes its space;
        // setTopbarVisible(true) brings it back.
        topbar.setVisibility(View.GONE);

    }

    public final void onContentClick(View v) {
        if (loadingListener != null) {
            loadingListener.onClick(v);
        }
    }

    public void setTopbarVisible(boolean enable) {
        topbar.setVisibility(enable ? VISIBLE : GONE);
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

    /**
     * 设置主标题
     */
    public void setTabMainTitle(String title) {
        topbar.setMainTitle(title);
    }

}

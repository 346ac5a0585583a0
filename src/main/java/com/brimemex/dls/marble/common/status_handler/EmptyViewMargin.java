/*
 * Builds the same kind of empty-state panel as the plain variant, but inflates it from a
 * ConstraintLayout root in layout_empty_margin, with an icon, tip text and a topbar whose left
 * part finishes the hosting Activity. Taps on the whole view are forwarded through onContentClick
 * to the listener set by setLoadingListener. The topbar is hidden with INVISIBLE rather than GONE,
 * so its space stays reserved in the layout whether it is shown or not.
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

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

import androidx.annotation.DrawableRes;

import app.ui.click.PartClickListener;

public class EmptyViewMargin extends LinearLayout {
    public ImageView headImage;
    public TopbarLayout topbar;
    public TextView tipText;
    public OnClickListener loadingListener;

    public EmptyViewMargin(Context context) {
        super(context);
        initView();
    }

    public EmptyViewMargin(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    public void initView() {
        // The cast requires the layout's root to be a ConstraintLayout; because the root is null,
        // the layout's own root params are ignored and replaced by the MATCH_PARENT params given
        // in addView.
        ConstraintLayout view = (ConstraintLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_margin, null);

        headImage = (ImageView) view.findViewById(R.id.img_emptyView_head);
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
        topbar.setVisibility(View.INVISIBLE);

    }

    public final void onContentClick(View v) {
        if (loadingListener != null) {
            loadingListener.onClick(v);
        }
    }

    /**
     * false maps to INVISIBLE, not GONE, so toggling never changes the space the topbar takes.
     */
    public void setTopbarVisible(boolean enable) {
        topbar.setVisibility(enable ? VISIBLE : View.INVISIBLE);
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
        // topbar is assigned in initView from the constructor, so it is non-null here as long as
        // the layout contains R.id.topbar.
        topbar.setMainTitle(title);
    }

}

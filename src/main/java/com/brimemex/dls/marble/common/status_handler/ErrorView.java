/*
 * Shows an error state made of a head image, a tip text, a network-check text and a retry image,
 * all inflated from one layout and wrapped in this LinearLayout. Each constructor runs initView,
 * which looks up the child views and lets onLayoutInflated adjust the tree before it is attached.
 * It then forwards retry taps to loadingListener. The setters change the looked-up children later.
 * The retry target is read at click time, so it can be set or replaced at any point after
 * construction.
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

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

public class ErrorView extends LinearLayout {

    public LinearLayout contentLayout;
    public ImageView headImage;
    public TextView tipText;
    public TextView netCheckText;
    /**
     * Null means retry taps do nothing; it is set through setLoadingListener.
     */
    public OnClickListener loadingListener;

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ErrorView(Context context) {
        super(context);
        initView();
    }

    /**
     * Runs inside the constructor, so an override of onLayoutInflated executes before the
     * subclass's own field initializers. A subclass field assigned there must not have an
     * initializer, or it is reset afterwards.
     */
    public void initView() {
        LinearLayout loadingView = (LinearLayout) LayoutInflater.from(
                getContext()).inflate(R.layout.layout_error, null);
        headImage = loadingView.findViewById(R.id.img_errorView_head);
        tipText = loadingView.findViewById(R.id.tv_errorView_tip);
        contentLayout = loadingView.findViewById(R.id.lin_content);
        netCheckText = loadingView.findViewById(R.id.tv_net_check);
        onLayoutInflated(loadingView);
        // Inflating with a null root drops the layout root's own size attributes, so the child is
        // given MATCH_PARENT in both directions here.
        addView(loadingView, new LayoutParams(LayoutParams.MATCH_PARENT,
                                              LayoutParams.MATCH_PARENT));
        loadingView.findViewById(R.id.img_errorView_retry)
                .setOnClickListener(this::onRetryClick);
    }

    public final void onRetryClick(View v) {
        if (loadingListener != null) {
            loadingListener.onClick(v);
        }
    }


    // Hook for subclasses to add views to the inflated layout before it is attached.
    public void onLayoutInflated(ViewGroup contentView) {

    }

    public void setNetCheckVisible(boolean visible) {
        netCheckText.setVisibility(visible ? VISIBLE : GONE);
    }

    public TextView getTv_tip() {
        return tipText;
    }

    public void setErrorContentBg(@ColorInt int colorId) {
        if (contentLayout != null) {
            contentLayout.setBackgroundColor(colorId);
        }
    }

    public void setErrorTip(String tip) {
        if (tipText != null) {
            tipText.setText(tip);
        }
    }

    public void setErrorViewHead(@DrawableRes int headRes) {
        if (headImage != null) {
            headImage.setImageResource(headRes);
        }
    }

    public void setLoadingListener(OnClickListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    public void setNetCheckListener(OnClickListener onClickListener) {
        netCheckText.setOnClickListener(onClickListener);
    }
}

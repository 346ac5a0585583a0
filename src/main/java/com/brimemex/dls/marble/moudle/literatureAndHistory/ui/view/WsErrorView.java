/*
 * A LinearLayout that inflates the error layout into itself and keeps references to its header
 * image, tip text and content container so callers can restyle them. Taps on the retry image are
 * passed on to whatever listener was last given to setLoadingListener. Each setter checks its
 * child view for null before using it.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimemex.dls.marble.R;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

public class WsErrorView extends LinearLayout {
    public View.OnClickListener loadingListener;
    public ImageView headView;
    public TextView tipView;
    public LinearLayout contentView;

    public WsErrorView(Context context) {
        super(context);
        initView();
    }

    public WsErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void initView() {
        // Inflating with a null parent means the layout root's own layout params are not applied;
        // addView below gives it MATCH_PARENT (-1) in both directions instead.
        LinearLayout view = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_ws_error, null);
        headView = view.findViewById(R.id.img_errorView_head);
        tipView = view.findViewById(R.id.tv_errorView_tip);
        contentView = view.findViewById(R.id.lin_content);
        addView(view, new android.widget.LinearLayout.LayoutParams(-1, -1));
        // The click goes through onRetryClick on each tap, so a listener set after initView still
        // receives it; with no listener set, a tap does nothing.
        view.findViewById(R.id.img_errorView_retry).setOnClickListener((v) -> onRetryClick(v));
    }

    public final void onRetryClick(View view) {
        if (loadingListener != null) {
            loadingListener.onClick(view);
        }
    }

    public void setErrorContentBg(@ColorInt int bgColor) {
        if (contentView != null)
            contentView.setBackgroundColor(bgColor);
    }

    public void setErrorTip(String tip) {
        if (tipView != null) tipView.setText(tip);
    }

    public void setErrorViewHead(@DrawableRes int resId) {
        if (headView != null) headView.setImageResource(resId);
    }

    public void setLoadingListener(View.OnClickListener listener) {
        loadingListener = listener;
    }

}

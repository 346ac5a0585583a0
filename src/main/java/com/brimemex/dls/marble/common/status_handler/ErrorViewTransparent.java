/*
 * Shows an error state inflated from the transparent layout, with a head image, tip text and a
 * retry image. initView looks up the children, gives onLayoutInflated the detached tree, attaches
 * it so it fills this view and sends retry taps to whatever loadingListener holds at click time.
 * setTopMargin moves the head image down, which none of the other setters can do.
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

public class ErrorViewTransparent extends LinearLayout {

    public LinearLayout contentLayout;
    public ImageView headImage;
    public TextView tipText;
    public OnClickListener loadingListener;

    public ErrorViewTransparent(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ErrorViewTransparent(Context context) {
        super(context);
        initView();
    }

    public void initView() {
        LinearLayout loadingView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_error_transparent, null);
        headImage = loadingView.findViewById(R.id.img_errorView_head);
        tipText = loadingView.findViewById(R.id.tv_errorView_tip);
        contentLayout = loadingView.findViewById(R.id.lin_content);

        onLayoutInflated(loadingView);

        // MATCH_PARENT is set explicitly because inflating with a null root ignores the root's
        // layout size.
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


    public void onLayoutInflated(ViewGroup contentView) {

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

    /**
     * Expects the head image's layout params to be margin params supplied by its parent. The value
     * is in pixels, so passing 48 puts 48 px of margin above the image.
     */
    public void setTopMargin(int topMargin) {
        MarginLayoutParams params = (MarginLayoutParams) headImage.getLayoutParams();
        params.topMargin = topMargin;
        // Setting the params back requests a new layout; changing the field alone would not be
        // picked up.
        headImage.setLayoutParams(params);
    }
}

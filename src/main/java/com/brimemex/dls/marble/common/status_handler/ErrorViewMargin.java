/*
 * Shows an error state built from the margin layout, with a head image, tip text and a retry image
 * but no network-check row. Each constructor calls initView, which looks up the children, calls
 * the onLayoutInflated hook on the still-detached tree, attaches it at full size and routes retry
 * taps through onRetryClick to loadingListener. The setters skip their work when the layout lacks
 * the matching view, since findViewById then leaves the field null.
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

public class ErrorViewMargin extends LinearLayout {

    public LinearLayout contentLayout;
    public ImageView headImage;
    public TextView tipText;
    public OnClickListener loadingListener;

    public ErrorViewMargin(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ErrorViewMargin(Context context) {
        super(context);
        initView();
    }

    public void initView() {
        LinearLayout loadingView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_error_margin, null);
        headImage = loadingView.findViewById(R.id.img_errorView_head);
        tipText = loadingView.findViewById(R.id.tv_errorView_tip);
        contentLayout = loadingView.findViewById(R.id.lin_content);

        // Called before addView, so a subclass can insert or reorder children before the tree is
        // attached. Because it runs from the constructor, subclass field initializers have not run
        // yet.
        onLayoutInflated(loadingView);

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
}

/*
 * Shows a full-screen error state with its own top bar over a background image, inside a frame
 * layout that also holds the head image, tip and retry controls. initView looks up the children,
 * runs the onLayoutInflated hook and attaches the frame. It then wires the retry image to
 * loadingListener and the top bar's left part to closing the hosting Activity. setBackground is
 * redirected into the background image instead of painting this LinearLayout, and setMainTitle
 * writes into the top bar.
 */
package com.brimemex.dls.marble.common.status_handler;

import app.util.BarUtils;
import app.util.ResUtils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import app.ui.click.PartClickListener;

public class ErrorViewTransparentWithTopBar extends LinearLayout {

    public LinearLayout contentLayout;
    public ImageView headImage;
    public TextView tipText;
    public TopbarLayout topBar;
    public OnClickListener loadingListener;
    public ImageView backgroundImage;

    public ErrorViewTransparentWithTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ErrorViewTransparentWithTopBar(Context context) {
        super(context);
        initView();
    }

    public void initView() {
        FrameLayout loadingView = (FrameLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_error_transparent_with_topbar, null);
        headImage = loadingView.findViewById(R.id.img_errorView_head);
        tipText = loadingView.findViewById(R.id.tv_errorView_tip);
        contentLayout = loadingView.findViewById(R.id.lin_content);
        backgroundImage = loadingView.findViewById(R.id.iv_background);

        onLayoutInflated(loadingView);

        addView(loadingView, new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        loadingView.findViewById(R.id.img_errorView_retry)
                .setOnClickListener(this::onRetryClick);
        // Looked up only after onLayoutInflated has run, so topBar is still null inside that hook.
        topBar = loadingView.findViewById(R.id.topbar);
        topBar.setMainTitleTextColor(ResUtils.getColor(R.color.white));
        topBar.setOnTopbarClickListener(new PartClickListener() {
            @Override
            public void onLeftPartClick() {
                Context cxt = getContext();
                // Only an Activity context is finished; any other context leaves the tap with no
                // effect.
                if (cxt instanceof Activity) {
                    ((Activity) cxt).finish();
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
        // When BarUtils reports the window as full screen, the top bar gets top padding equal to
        // the status bar height, so its content starts below that height.
        if (getContext() instanceof Activity && BarUtils.isFullScreen(((Activity) getContext()).getWindow())) {
            topBar.setPadding(0, BarUtils.getStatusBarHeight(getContext()), 0, 0);
        }
    }

    /**
     * Sends the drawable to backgroundImage so it sits behind the frame's other children; this
     * LinearLayout's own background is never set. backgroundImage is null for any call made before
     * initView finds it, such as one from the superclass constructor, and such calls are dropped.
     */
    @Override
    public void setBackground(Drawable background) {
        if (backgroundImage != null) {
            backgroundImage.setImageDrawable(background);
        }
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
    public void setMainTitle(String mainTitle) {
        if (topBar != null) {
            topBar.setMainTitle(mainTitle);
        }
    }
}

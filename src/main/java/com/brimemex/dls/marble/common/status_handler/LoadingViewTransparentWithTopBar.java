/*
 * Shows a loading state drawn over a background image, with its own top bar, inflated from a frame
 * layout. initView looks up the background image, runs the onLayoutInflated hook on the detached
 * frame and attaches it at full size. It then gives the top bar a white title and makes its left
 * part finish the hosting Activity. setBackground routes drawables into the background image, and
 * setMainTitle writes the title.
 */
package com.brimemex.dls.marble.common.status_handler;

import app.util.BarUtils;
import app.util.ResUtils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

import app.ui.click.PartClickListener;

public class LoadingViewTransparentWithTopBar extends LinearLayout {

    public ImageView backgroundImage;
    public TopbarLayout topBar;

    public LoadingViewTransparentWithTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LoadingViewTransparentWithTopBar(Context context) {
        super(context);
        initView();
    }

    public void initView() {
        FrameLayout loadingView = (FrameLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_loadingview_transparent_with_topbar, null);
        backgroundImage = loadingView.findViewById(R.id.iv_background);

        onLayoutInflated(loadingView);

        addView(loadingView, new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        // Found after the hook has run, so topBar is still null while onLayoutInflated runs.
        topBar = loadingView.findViewById(R.id.topbar);
        topBar.setMainTitleTextColor(ResUtils.getColor(R.color.white));
        topBar.setOnTopbarClickListener(new PartClickListener() {
            @Override
            public void onLeftPartClick() {
                Context cxt = getContext();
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
        // Top padding equal to the status bar height is applied only for an Activity whose window
        // BarUtils reports as full screen.
        if (getContext() instanceof Activity && BarUtils.isFullScreen(((Activity) getContext()).getWindow())) {
            topBar.setPadding(0, BarUtils.getStatusBarHeight(getContext()), 0, 0);
        }
    }

    /**
     * The drawable goes into backgroundImage, not this view's own background. Calls made before
     * initView has found that image, including any from the superclass constructor, are ignored.
     */
    @Override
    public void setBackground(Drawable background) {
        if (backgroundImage != null) {
            backgroundImage.setImageDrawable(background);
        }
    }

    public void onLayoutInflated(ViewGroup contentView) {

    }

    public void setMainTitle(String mainTitle) {
        if (topBar != null) {
            topBar.setMainTitle(mainTitle);
        }
    }
}

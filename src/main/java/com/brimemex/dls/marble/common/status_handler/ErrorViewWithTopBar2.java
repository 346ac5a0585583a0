/*
 * Extends ErrorView with a white top bar inserted first in the inflated content, wired so its left
 * part goes back through the hosting activity. Instead of relying on system-window fitting, it
 * pads the whole inflated content by the status bar height when BarUtils reports a full-screen
 * window. The bar and everything under it then move down together.
 */
package com.brimemex.dls.marble.common.status_handler;

import app.util.BarUtils;
import app.util.ResUtils;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

import app.ui.click.PartClickListener;

public class ErrorViewWithTopBar2 extends ErrorView {

    public TopbarLayout topBar;

    public ErrorViewWithTopBar2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ErrorViewWithTopBar2(Context context) {
        super(context);
    }

    @Override
    public void onLayoutInflated(ViewGroup contentView) {
        topBar = new TopbarLayout(contentView.getContext());
        topBar.setBackgroundColor(ResUtils.getColor(R.color.white));
        topBar.setElevation(ResUtils.dpToPx(1f));
        // Added before ErrorView attaches the content, at index 0 so it precedes every inflated
        // child.
        contentView.addView(topBar, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        topBar.setLeftImage(getResources().getDrawable(R.drawable.history_icon_back_black));
        // The left part needs a FragmentActivity context; the other callbacks do nothing.
        topBar.setOnTopbarClickListener(new PartClickListener() {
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

        if (getContext() instanceof Activity && BarUtils.isFullScreen(((Activity) getContext()).getWindow())) {
            contentView.setPadding(0, BarUtils.getStatusBarHeight(getContext()), 0, 0);
        }
    }

    public TopbarLayout getTopbarLayout() {
        return topBar;
    }
}

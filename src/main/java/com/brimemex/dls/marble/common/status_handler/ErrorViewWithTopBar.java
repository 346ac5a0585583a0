/*
 * Extends ErrorView with a white top bar placed in front of its content, whose left part navigates
 * back through the hosting activity. The bar is built in the onLayoutInflated hook, which
 * ErrorView calls during construction, so topBar is set by the time the constructor returns.
 */
package com.brimemex.dls.marble.common.status_handler;

import app.util.ResUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

import app.ui.click.PartClickListener;

public class ErrorViewWithTopBar extends ErrorView {

    public TopbarLayout topBar;

    public ErrorViewWithTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ErrorViewWithTopBar(Context context) {
        super(context);
    }

    @Override
    public void onLayoutInflated(ViewGroup contentView) {
        topBar = new TopbarLayout(contentView.getContext());
        topBar.setBackgroundColor(ResUtils.getColor(R.color.white));
        topBar.setElevation(ResUtils.dpToPx(1f));
        topBar.setFitsSystemWindows(true);
        // Index 0 puts the bar ahead of every inflated child, at full width and at its own height.
        contentView.addView(topBar, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        topBar.setLeftImage(getResources().getDrawable(R.drawable.history_icon_back_black));
        // The left part requires the context to be a FragmentActivity; the other parts do nothing.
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
    }

    public TopbarLayout getTopbarLayout() {
        return topBar;
    }

    public void setTopbarMainTitle(CharSequence txt) {
        topBar.setMainTitle(txt);
    }
}

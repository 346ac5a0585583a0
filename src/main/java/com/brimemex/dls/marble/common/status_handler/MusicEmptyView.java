/*
 * Shows an empty state with an image, a tip text and a hidden top bar, inflated from a constraint
 * layout. initView wires the top bar's left part to finish the hosting Activity and attaches the
 * layout at full size. It also makes a tap on this whole view call loadingListener. The top bar
 * starts INVISIBLE and setTopBarVisible toggles it between VISIBLE and INVISIBLE, so the space it
 * takes stays the same and the rest of the layout does not shift.
 */
package com.brimemex.dls.marble.common.status_handler;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

import androidx.annotation.DrawableRes;

import app.ui.click.PartClickListener;

public class MusicEmptyView extends LinearLayout {

    public TextView tipText;
    /**
     * Null means empty-view taps are ignored; the field is read at tap time.
     */
    public OnClickListener loadingListener;
    public ImageView emptyImage;
    public TopbarLayout topBar;

    public MusicEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MusicEmptyView(Context context) {
        super(context);
        initView();
    }

    public void initView() {
        ConstraintLayout loadingView = (ConstraintLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_music, null);
        emptyImage = loadingView.findViewById(R.id.layout_empty);
        topBar = loadingView.findViewById(R.id.topbar);
        topBar.setOnTopbarClickListener(new PartClickListener() {
            @Override
            public void onLeftPartClick() {
                Context cxt = getContext();
                // Only an Activity context is finished; otherwise the tap does nothing.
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
        tipText = loadingView.findViewById(R.id.tv_tip);
        addView(loadingView, new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        // Registered on this view itself, so taps that no child consumes reach onEmptyClick.
        setOnClickListener(this::onEmptyClick);
        topBar.setVisibility(INVISIBLE);
    }

    public final void onEmptyClick(View v) {
        if (loadingListener != null) {
            loadingListener.onClick(v);
        }
    }

    public void setTopBarVisible(boolean visible) {
        topBar.setVisibility(visible?VISIBLE:INVISIBLE);
    }

    public void setEmptyTip(CharSequence tip) {
        if (tipText != null) {
            tipText.setText(tip);
        }
    }

    public void setEmptyViewHead(@DrawableRes int iconRes) {
        if (emptyImage != null) {
            emptyImage.setImageResource(iconRes);
        }
    }

    public void setLoadingListener(OnClickListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    /**
     * Sets the title even while the bar is INVISIBLE, so the title shows once
     * setTopBarVisible(true) is called.
     */
    public void setTabMainTitle(String mainTitle) {
        topBar.setMainTitle(mainTitle);
    }
}

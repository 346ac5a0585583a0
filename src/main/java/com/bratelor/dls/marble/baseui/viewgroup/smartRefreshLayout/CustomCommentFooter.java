/*
 * Provides a SmartRefreshLayout load-more footer that shows either an animated loading GIF or an
 * inflated end-of-list layout, and never both at once. The two child views are built once in the
 * constructor. After that, the refresh layout changes the footer only through setNoMoreData, which
 * swaps their visibility. The other RefreshFooter callbacks are empty, so dragging, releasing and
 * finishing change nothing on screen. getSpinnerStyle asks the layout to move the footer along
 * with the content.
 */
package com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout;

import app.util.ResUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.bratelor.dls.marble.baseui.R;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import pl.droidsonroids.gif.GifImageView;

public class CustomCommentFooter extends LinearLayout implements RefreshFooter {

    public GifImageView loadingView;
    public View endView;

    public CustomCommentFooter(Context context) {
        this(context, null);
    }

    public CustomCommentFooter(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomCommentFooter(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.setOrientation(HORIZONTAL);
        this.setGravity(Gravity.CENTER);

        loadingView = new GifImageView(context);
        // 32dp square, converted to whole pixels by ResUtils.
        loadingView.setLayoutParams(new LinearLayout.LayoutParams(ResUtils.roundDpToPx(32), ResUtils.roundDpToPx(32)));
        loadingView.setImageResource(R.drawable.refresh_gif);
        this.addView(loadingView);

        //结束View
        endView = View.inflate(context, R.layout.index_comment_load_end_layout, null);
        this.addView(endView);
        // Starts hidden; setNoMoreData(true) is the only call that shows it.
        endView.setVisibility(GONE);
        // The 44dp minimum keeps the footer taller than the 32dp GIF, so its height does not
        // collapse to the indicator's size.
        this.setMinimumHeight(ResUtils.roundDpToPx(44));
    }


    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public boolean setNoMoreData(boolean toFinish) {
        // True swaps the spinner for the end view; false swaps back, so a list that is reset to
        // loadable shows the GIF again.
        if (toFinish) {
            endView.setVisibility(VISIBLE);
            loadingView.setVisibility(GONE);
        } else {
            endView.setVisibility(GONE);
            loadingView.setVisibility(VISIBLE);
        }
        // Returning true reports that this footer handled the no-more-data state itself.
        return true;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel refreshKernel, int refreshPrimary, int affterSpinner) {

    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int maxDragOffset) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int pullUp, int linkageEndMoving) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int pullUp, int linkageEndMoving) {

    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // The value is the delay in milliseconds before the layout closes the footer; 0 closes it
        // at once.
        return 0;
    }

    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

    }

    @Override
    public void onMoving(boolean canTrigger, float percent, int refreshPrimary, int bounceDistance, int headerMaxDragPrimary) {

    }
}

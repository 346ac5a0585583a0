/*
 * Provides a SmartRefreshLayout load-more footer that shows either an animated loading GIF or a
 * short finished-loading text. setNoMoreData is the only call that switches between them. onMoving
 * forwards three of its drag measurements to an optional Kotlin callback, which
 * setOnMovingListener installs. The other RefreshFooter callbacks are empty, and getSpinnerStyle
 * makes the footer move along with the content.
 */
package com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout;

import app.util.ResUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratelor.dls.marble.baseui.R;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import pl.droidsonroids.gif.GifImageView;

public class CustomFooter extends LinearLayout implements RefreshFooter {

    public GifImageView loadingView;
    public TextView finishView;
    /**
     * Receives offset, bounceDistance and headerMaxDragPrimary from onMoving, in that order; while
     * it is null no callback is made.
     */
    public Function3<Integer, Integer, Integer, Unit> movingListener;


    public CustomFooter(Context context) {
        this(context, null);
    }

    public CustomFooter(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomFooter(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.setOrientation(HORIZONTAL);
        this.setGravity(Gravity.CENTER);

        loadingView = new GifImageView(context);
        loadingView.setLayoutParams(new LinearLayout.LayoutParams(ResUtils.roundDpToPx(32), ResUtils.roundDpToPx(32)));
        loadingView.setImageResource(R.drawable.refresh_gif);
        this.addView(loadingView);

        //结束View
        finishView = new TextView(context);
        finishView.setText(R.string.loading_finish);
        // Opaque grey in ARGB form, with a full alpha byte.
        finishView.setTextColor(0xff838383);
        // The size is in dp, not sp, so the text does not follow the user's font scale setting.
        finishView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        finishView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        this.addView(finishView);
        // Hidden until setNoMoreData(true); the 44dp minimum height below keeps the footer taller
        // than the 32dp GIF.
        finishView.setVisibility(GONE);

        this.setMinimumHeight(ResUtils.roundDpToPx(44));
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public boolean setNoMoreData(boolean toFinish) {
        // True means the list has nothing more to load: show the text and hide the spinner. False
        // restores the spinner.
        if (toFinish) {
            finishView.setVisibility(VISIBLE);
            loadingView.setVisibility(GONE);
        } else {
            finishView.setVisibility(GONE);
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
        // The layout waits this many milliseconds before closing the footer; 0 means no wait.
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
    public void onMoving(boolean canTrigger, float percent, int offset, int bounceDistance, int headerMaxDragPrimary) {
        // canTrigger and percent are dropped. The callback runs on each onMoving call while one is
        // set, with the offset passed first.
        if (movingListener != null)
            movingListener.invoke(offset, bounceDistance, headerMaxDragPrimary);
    }

    /**
     * Replaces any earlier callback; passing null stops the forwarding.
     */
    public void setOnMovingListener(Function3<Integer, Integer, Integer, Unit> listener) {
        movingListener = listener;
    }
}

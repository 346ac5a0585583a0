/*
 * Draws a SmartRefreshLayout pull-to-refresh header in which two small dots spread apart while the
 * user drags, and an animated GIF takes their place while refreshing. onMoving passes the drag
 * percent to setProgress, which slides the whole header vertically and pushes the dots apart.
 * onStateChanged swaps between the dots and the GIF, starting the GIF or rewinding it to frame 0.
 * onFinish hides the GIF again. All three children start GONE, so nothing shows until the first
 * PullDownToRefresh state. The spinner style starts as FixedBehind and can be replaced with
 * setStyle.
 */
package com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout;

import app.util.ResUtils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bratelor.dls.marble.baseui.R;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.constant.SpinnerStyle;


import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class CustomHeader extends LinearLayout implements RefreshHeader {

    /**
     * Returned by getSpinnerStyle; setStyle is the only code here that changes it.
     */
    public SpinnerStyle spinnerStyle = SpinnerStyle.FixedBehind;

    public ImageView leftDot;
    public ImageView rightDot;
    public GifImageView gifView;


    public CustomHeader(Context context) {
        this(context, null);
    }

    public CustomHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        this.setOrientation(HORIZONTAL);
        this.setGravity(Gravity.CENTER);

        leftDot = new ImageView(context);
        rightDot = new ImageView(context);
        leftDot.setImageResource(R.drawable.refresh_dot);
        rightDot.setImageResource(R.drawable.refresh_dot);
        leftDot.setLayoutParams(new LinearLayout.LayoutParams(ResUtils.roundDpToPx(6), ResUtils.roundDpToPx(6)));
        ViewGroup.MarginLayoutParams rightParams = new LinearLayout.LayoutParams(ResUtils.roundDpToPx(6), ResUtils.roundDpToPx(6));
        // Java runs instance field initializers right after super(), before initView, so dotOffset
        // below is already set here. Its value is minus one dot width, which places the right dot
        // exactly on top of the left one at rest.
        rightParams.setMargins(dotOffset, 0, 0, 0);
        rightDot.setLayoutParams(rightParams);

        this.addView(leftDot);
        this.addView(rightDot);

        gifView = new GifImageView(context);
        gifView.setLayoutParams(new LinearLayout.LayoutParams(ResUtils.roundDpToPx(32), ResUtils.roundDpToPx(32)));
        gifView.setImageResource(R.drawable.refresh_gif);
        this.addView(gifView);

        // Every child starts hidden; onStateChanged makes them visible.
        leftDot.setVisibility(GONE);
        rightDot.setVisibility(GONE);
        gifView.setVisibility(GONE);
        this.setMinimumHeight(ResUtils.roundDpToPx(44));
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return spinnerStyle;
    }

    public void setStyle(SpinnerStyle newStyle) {
        spinnerStyle = newStyle;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(RefreshKernel refreshKernel, int refreshPrimary, int affterSpinner) {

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
    public void onStartAnimator(RefreshLayout refreshLayout, int pullUp, int linkageEndMoving) {

    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        // Only the GIF is hidden. The dots are already GONE from the Refreshing state and reappear
        // at the next PullDownToRefresh.
        gifView.setVisibility(GONE);
        return 0;
    }

    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // Only a GifDrawable is started, stopped or rewound; any other drawable is left as it is.
        Drawable drawable = gifView.getDrawable();
        switch (newState) {
            case PullDownToRefresh:
                leftDot.setVisibility(VISIBLE);
                rightDot.setVisibility(VISIBLE);
                gifView.setVisibility(GONE);
                if (drawable instanceof GifDrawable) {
                    GifDrawable animatable = (GifDrawable) drawable;
                    // Stopping and seeking to frame 0 together make the next refresh play the GIF
                    // from its start.
                    if (animatable.isRunning()) {
                        animatable.stop();
                        animatable.seekToFrame(0);
                    }
                }
                break;
            // The GIF replaces the dots for the whole refresh, until onFinish hides it.
            case Refreshing:
                gifView.setVisibility(VISIBLE);
                if (drawable instanceof GifDrawable) {
                    ((GifDrawable) drawable).start();
                }
                leftDot.setVisibility(GONE);
                rightDot.setVisibility(GONE);
                break;
            // These states change nothing, so the views keep whatever the previous state set.
            case ReleaseToRefresh:
            case RefreshFinish:
            case None:
        }
    }

    @Override
    public void onMoving(boolean canTrigger, float percent, int offset, int bounceDistance, int headerMaxDragPrimary) {
        // Only the drag percent is used; the pixel offsets are ignored.
        setProgress(percent);
    }

    /**
     * The right dot's left margin, equal to minus one 6dp dot width, so the two dots overlap at
     * rest.
     */
    public final int dotOffset = -ResUtils.roundDpToPx(6);
    /**
     * The total distance the dots move apart at full progress: 11dp each way.
     */
    public final int maxOffset = ResUtils.roundDpToPx(22);

    private void setProgress(float progress) {
        // Uses the unclamped progress. At 0 the header is raised by half its height plus half a
        // dot; at 1 only by half a dot. For example, with a 132px header, an 18px dot and progress
        // 0.5, the result is -(0.5·132/2) - 9 = -42px. Past 1, (1 - progress) turns negative and
        // the header moves back down.
        this.setTranslationY(-(1 - progress) * this.getHeight() / 2 - leftDot.getHeight() / 2.0F);
        // Only the dot spread is clamped, so over-dragging never pushes the dots more than 11dp
        // from the centre.
        if (progress > 1) progress = 1;
        // Half of the spread goes to each dot. At progress 0.5 each dot moves 22·0.5/2 = 5.5dp
        // outward.
        float totalOffset = maxOffset * progress / 2;
        rightDot.setTranslationX(totalOffset);
        leftDot.setTranslationX(-totalOffset);
    }
}

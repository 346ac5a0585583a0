/*
 * Draws a SmartRefreshLayout pull-to-refresh header with two modes. Normally dots spread apart
 * while dragging and an animated GIF replaces them during the refresh. When noMoreData is set, a
 * tip text shows instead of the dots, and the refresh is ended as soon as it is released.
 * setNoMoreData removes the parent layout's mRefreshListener field by reflection and later puts it
 * back, so a pull in that mode runs no refresh callback. onStateChanged reads the noMoreData flag
 * on each state change, and setProgress reacts to drag progress the same way in both modes.
 */
package com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout;

import app.util.ResUtils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratelor.dls.marble.baseui.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import java.lang.reflect.Field;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class CustomNoDataHeader extends LinearLayout implements RefreshHeader {

    /**
     * Set only by setNoMoreData. onStateChanged checks it to choose between the tip text and the
     * dots and GIF.
     */
    public boolean noMoreData = false;
    /**
     * Becomes true the first time a non-null listener is saved; nothing here resets it.
     */
    public boolean listenerSaved = false;
    /**
     * The parent's refresh listener as it was before setNoMoreData(true) cleared it; put back by
     * setNoMoreData(false).
     */
    public OnRefreshListener savedRefreshListener;

    public ImageView leftDot;
    public ImageView rightDot;
    public GifImageView gifView;
    public TextView tipText;
    /**
     * The container from the inflated layout that holds the two dots; hiding it hides both.
     */
    public LinearLayout ballLayout;


    public CustomNoDataHeader(Context context) {
        this(context, null);
    }

    public CustomNoDataHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomNoDataHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Vertical, so the inflated ball and tip layout sits above the GIF that is added later.
        this.setOrientation(LinearLayout.VERTICAL);
        this.setGravity(Gravity.CENTER);

        leftDot = new ImageView(context);
        rightDot = new ImageView(context);
        leftDot.setImageResource(R.drawable.refresh_dot);
        rightDot.setImageResource(R.drawable.refresh_dot);
        LinearLayout.LayoutParams leftParams = new LinearLayout.LayoutParams(ResUtils.dpToPxInt(6), ResUtils.dpToPxInt(6));
        leftDot.setLayoutParams(leftParams);
        ViewGroup.MarginLayoutParams rightParams = new LinearLayout.LayoutParams(ResUtils.dpToPxInt(6), ResUtils.dpToPxInt(6));
        rightParams.setMargins(dotOffset, 0, 0, 0);
        rightDot.setLayoutParams(rightParams);

        // With attachToRoot true, inflate adds the layout to this header and returns this header,
        // so the findViewById calls below search the whole header.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_refresh_no_more, this, true);
        ballLayout = view.findViewById(R.id.layout_ball);
        tipText = view.findViewById(R.id.tv_tip);
        ballLayout.setGravity(Gravity.CENTER);
        // The dots are added after inflation, inside the inflated container rather than directly
        // under this header.
        ballLayout.addView(leftDot);
        ballLayout.addView(rightDot);

        gifView = new GifImageView(context);
        gifView.setLayoutParams(new LinearLayout.LayoutParams(ResUtils.dpToPxInt(32), ResUtils.dpToPxInt(32)));
        gifView.setImageResource(R.drawable.refresh_gif);
        this.addView(gifView);

        gifView.setVisibility(GONE);
        // The GIF starts GONE; the dots and tip text keep whatever visibility the inflated layout
        // gives them until the first state change.
        this.setMinimumHeight(ResUtils.dpToPxInt(44));
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }


    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Always FixedBehind; unlike CustomHeader, this class has no setter for the style.
        return SpinnerStyle.FixedBehind;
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
    public void onReleased(@NonNull RefreshLayout refreshLayout, int pullUp, int linkageEndMoving) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int pullUp, int linkageEndMoving) {

    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // Hides only the GIF. The dots come back at the next PullDownToRefresh without noMoreData
        // set.
        gifView.setVisibility(GONE);
        return 0;
    }

    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, RefreshState newState) {
        Drawable drawable = gifView.getDrawable();
        // The header is made visible again on every state change, so it is hidden only while the
        // layout is in the None state.
        setVisibility(VISIBLE);
        switch (newState) {
            case None:
                // INVISIBLE keeps the header's size in the layout while nothing is shown.
                setVisibility(INVISIBLE);
                break;
            case PullDownToRefresh:
                // INVISIBLE rather than GONE keeps both the tip and the ball container in place,
                // so the header does not jump when the mode changes.
                if (noMoreData) {
                    ballLayout.setVisibility(INVISIBLE);
                    tipText.setVisibility(VISIBLE);
                } else {
                    ballLayout.setVisibility(VISIBLE);
                    tipText.setVisibility(INVISIBLE);
                    leftDot.setVisibility(VISIBLE);
                    rightDot.setVisibility(VISIBLE);
                    gifView.setVisibility(GONE);
                    if (drawable instanceof GifDrawable) {
                        GifDrawable animatable = (GifDrawable) drawable;
                        if (animatable.isRunning()) {
                            animatable.stop();
                            animatable.seekToFrame(0);
                        }
                    }
                }
                break;
            case RefreshReleased:
                // Ends the refresh as soon as the user lets go, so no refresh runs while there is
                // no more data.
                if (noMoreData) finishParentLoadMore();
                break;
            case Refreshing:
                // Refreshing ends the same way without showing the GIF, in case the layout reaches
                // this state with noMoreData set.
                if (noMoreData) {
                    finishParentLoadMore();
                } else {
                    gifView.setVisibility(VISIBLE);
                    if (drawable instanceof GifDrawable) {
                        ((GifDrawable) drawable).start();
                    }
                    leftDot.setVisibility(GONE);
                    rightDot.setVisibility(GONE);
                }
                break;
            case RefreshFinish:
        }
    }

    /**
     * Same dot geometry as CustomHeader: a -6dp margin overlaps the dots at rest, and a 22dp total
     * spread applies at full progress.
     */
    public final int dotOffset = -ResUtils.dpToPxInt(6);
    public final int maxOffset = ResUtils.dpToPxInt(22);

    @Override
    public void onMoving(boolean canTrigger, float percent, int offset, int bounceDistance, int headerMaxDragPrimary) {
        setProgress(percent);
    }

    private void setProgress(float progress) {
        // Unlike CustomHeader, there is no half-dot term. At progress 0 the header is raised by
        // half its height, and at 1 it is not moved. For example, with a 132px header at 0.25 the
        // result is -(0.75·132/2) = -49.5px.
        this.setTranslationY(-(1 - progress) * this.getHeight() / 2);
        // Only the dot spread is clamped; the vertical shift keeps following progress past 1.
        if (progress > 1) progress = 1;
        float totalOffset = maxOffset * progress / 2;
        rightDot.setTranslationX(totalOffset);
        leftDot.setTranslationX(-totalOffset);
    }

    /**
     * Must be called while the header has a parent, because getParent() is dereferenced at once;
     * finishParentLoadMore also needs that parent to be a SmartRefreshLayout.
     */
    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        Class clz = getParent().getClass();
        // Walks up from the parent's class to the first class that declares mRefreshListener. If
        // no class declares it, clz ends as null and only the flag above changes.
        while (clz != null) {
            try {
                Field listener = clz.getDeclaredField("mRefreshListener");
                listener.setAccessible(true);
                if (noMoreData) {
                    // If the field already holds null, for example after an earlier true call, the
                    // listener saved before is kept instead of being overwritten with null.
                    OnRefreshListener current = (OnRefreshListener) listener.get(getParent());
                    // 已被置空时保留之前保存的监听
                    if (current != null) {
                        listenerSaved = true;
                        savedRefreshListener = current;
                    }
                    // With the field nulled, a pull in no-more-data mode reaches the parent with
                    // no listener to call.
                    listener.set(this.getParent(), null);
                    listener.setAccessible(false);
                } else {
                    // Puts back the saved listener on each false call, replacing whatever the
                    // field holds at that moment. If nothing was ever saved, the field is left
                    // untouched.
                    if (listenerSaved) {
                        listener.set(this.getParent(), savedRefreshListener);
                        listener.setAccessible(false);
                    }
                }
                // Stops at the first class that declares the field, whether or not a value was
                // written.
                break;
            } catch (NoSuchFieldException e) {
                // Both exceptions continue the search in the superclass.
                clz = clz.getSuperclass();
            } catch (IllegalAccessException e) {
                clz = clz.getSuperclass();
            }
        }
    }

    public void finishParentLoadMore() {
        // The cast throws unless the parent is a SmartRefreshLayout. finishRefresh with zero delay
        // and success set to true closes the header at once.
        SmartRefreshLayout parent = (SmartRefreshLayout) getParent();
        // A null noMoreData leaves the layout's no-more-data state as it is.
        parent.finishRefresh(0, true, null);
    }

}

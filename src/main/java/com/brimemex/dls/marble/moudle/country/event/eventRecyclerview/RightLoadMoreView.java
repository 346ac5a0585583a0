/*
 * Implements a right-edge "load more" header whose width stretches as the user drags and then
 * animates back. move() widens the header and switches between idle and release-to-refresh around
 * a threshold of originWidth plus 80. release() either enters the refreshing state or leaves it
 * idle, and then animates the width back to originWidth. startRefresh() shows the finished state
 * and resets to idle 300 ms later. All width changes go through setVisibleWidth, which keeps a
 * minimum of originWidth and gives any extra width to gapView.
 */
package com.brimemex.dls.marble.moudle.country.event.eventRecyclerview;

import log.Logger2;
import app.util.ViewUtils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimemex.dls.marble.R;

import loadmore.LoadMoreHeader;

import pl.droidsonroids.gif.GifImageView;

public class RightLoadMoreView extends LinearLayout implements LoadMoreHeader {
    /**
     * Length in milliseconds of the width animation, and also the delay before startRefresh()
     * returns to idle.
     */
    public static final int ANIMATION_DURATION = 300;
    /**
     * Extra width past originWidth that the header must exceed before release() starts loading.
     * For example, with originWidth 60 the threshold is 140.
     */
    public static final int REFRESH_EXTRA_WIDTH = 80;

    public ImageView arrowImage;
    public GifImageView loadingGif;

    public int headerWidth = LinearLayout.LayoutParams.WRAP_CONTENT;
    /**
     * Resting width taken from the measured width after inflation, or after setInitWidth(). Every
     * width clamp, collapse animation and gap calculation uses it as the base.
     */
    public int originWidth;

    //状态共4种
    //0 空闲
    //1 释放刷新
    //2 刷新中
    //3 完成
    public int state = 0;

    public EventRecyclerView.LoadMoreListener loadingListener;
    public View headerView;
    /**
     * Spacer whose width is kept equal to how far the header is stretched past originWidth.
     */
    public View gapView;
    public TextView titleText;



    public RightLoadMoreView(Context context) {
        super(context);
        initView();

    }

    public RightLoadMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    private void initView() {
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.listview_header_rightloadmore, null);
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        setGravity(Gravity.CENTER_VERTICAL);
        addView(headerView, new LayoutParams(headerWidth, LayoutParams.MATCH_PARENT));
        arrowImage = (ImageView) findViewById(R.id.img_listview_header_rightLoadMore);
        loadingGif = (GifImageView) findViewById(R.id.gifImageView_listview_header_rightLoadMore);
        gapView = findViewById(R.id.gap_listview_header_rightLoadMore);
        titleText = (TextView)findViewById(R.id.tv_listview_header_rightLoadMore_l1);
        // Measures once at construction so originWidth has a value before any move or release
        // call.
        measure(headerWidth, LayoutParams.WRAP_CONTENT);
        originWidth = getMeasuredWidth();

        headerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap enters the loading state directly, without a drag. It calls the listener,
                // so setLoadingListener must have been called first.
                setState(2);
                loadingListener.onRightLoadMore();
            }
        });

    }

    @Override
    public void move(float deltaDistance) {
        Logger2.debug("20180602","onMove");
        // Width changes only while the header is already stretched or the drag is widening it.
        // Inward drags at the resting width are ignored.
        if (getVisibleWidth() > getOriginWidth() || deltaDistance > 0) {
            setVisibleWidth((int) deltaDistance + getVisibleWidth());

            // State 0 or 1 follows the threshold on every move, while states 2 and 3 are left
            // alone until release or reset.
            if (state <= 1) { // 未处于刷新状态，更新箭头
                if (getVisibleWidth() > getRefreshThresholdWidth()) {
                    setState( 1);
                } else {
                    setState( 0);
                }
            }
        }
    }

    @Override
    public boolean release() {
        boolean isOnRefresh = false;
        // The width is read once before any state change, so the threshold test uses the stretch
        // at the moment of release. The result is true only when this call moved the header into
        // loading.
        int visibleWidth = getVisibleWidth();
        // 超过阈值且未在刷新，进入刷新状态
        if (visibleWidth > getRefreshThresholdWidth() && state < 2) {
            setState(2);
            isOnRefresh = true;
        }
        if (state == 2 && visibleWidth > getRefreshThresholdWidth()) {
        }
        // 不处于刷新状态，header逐渐收回
        if (state != 2) {
            // Whichever branch applies, the header animates back to originWidth.
            animateVisibleWidth(getOriginWidth());
        }
        if (state == 2) {
            animateVisibleWidth(getOriginWidth());
        }
        return isOnRefresh;
    }

    @Override
    public void startRefresh() {
        setState(3);
        // The Handler is created on the calling thread's looper, so the reset to idle runs on that
        // thread after ANIMATION_DURATION.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                setState(0);
            }
        }, ANIMATION_DURATION);
    }

    @Override
    public int getOriginWidth() {
        return originWidth;
    }

    @Override
    public int getRefreshThresholdWidth() {
        return originWidth + REFRESH_EXTRA_WIDTH;
    }

    public int getState() {
        return state;
    }

    public int getVisibleWidth() {
        // Reads the width currently stored in the header's LinearLayout params, which
        // setVisibleWidth writes.
        return ((LinearLayout.LayoutParams) (headerView).getLayoutParams()).width;
    }

    /**
     * Applies a new base width and measures again, so the threshold and the clamps all move with
     * it.
     */
    public void setInitWidth(int initWidth) {
        ViewUtils.setViewWidth(headerView, initWidth);
        measure(initWidth, LayoutParams.WRAP_CONTENT);
        originWidth = getMeasuredWidth();

    }

    public void setLoadingListener(EventRecyclerView.LoadMoreListener l) {
        loadingListener = l;
    }


    public void setState(int state) {
        // Setting the current state again returns here, so the visibility changes and animations
        // run only on real transitions.
        if (state == this.state) {
            return;
        }
        switch (state){
            case 2:
                arrowImage.setVisibility(View.GONE);
                loadingGif.setVisibility(View.VISIBLE);
                animateVisibleWidth(getOriginWidth());
                break;
            case 3:
                arrowImage.setVisibility(View.VISIBLE);
                loadingGif.setVisibility(View.GONE);
                animateVisibleWidth(getOriginWidth());
                break;
            case 1:
                arrowImage.setVisibility(View.VISIBLE);
                loadingGif.setVisibility(View.GONE);
                break;
            case 0:
                arrowImage.setVisibility(View.VISIBLE);
                loadingGif.setVisibility(View.GONE);
                // Idle snaps straight to originWidth without animating, which also sets the gap to
                // zero.
                setVisibleWidth(getOriginWidth());
                break;
            default:
                break;
        }
        this.state = state;
    }

    public void setTopText(String text) {
        if (titleText != null) {
            titleText.setText(text);
        }
    }

    public void setVisibleWidth(int width) {
        // Widths below originWidth are raised to it, so callers and animations can pass smaller
        // values safely.
        if (width < getOriginWidth()) {
            width = getOriginWidth();
        }
        ViewUtils.setViewWidth(headerView, width);

        // Example: with originWidth 60 and width 150, the gap becomes 90. At width 60 or less, the
        // gap is 0.
        int gapWidth = (width > getOriginWidth()) ? (width - getOriginWidth()) : 0;
        ViewUtils.setViewWidth(gapView, gapWidth);
    }

    // 通过改变header的width来实现逐渐收回的动画
    private void animateVisibleWidth(int targetWidth) {
        // Animates from the current width to the target over ANIMATION_DURATION. Each frame feeds
        // onAnimatedValue, which goes through the clamping in setVisibleWidth.
        ValueAnimator animator = ValueAnimator.ofInt(getVisibleWidth(), targetWidth);
        animator.setDuration(ANIMATION_DURATION)
                .start();
        animator.addUpdateListener(this::onAnimatedValue);
        animator.start();
    }

    public final void onAnimatedValue(ValueAnimator animator) {
        int value = (Integer) animator.getAnimatedValue();
        setVisibleWidth(value);
    }

}

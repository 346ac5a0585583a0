/*
 * Pull-to-load header whose visible width grows as the list is dragged. The inner layout is
 * measured once to get fullWidth. move adds the drag offset to rootView's width and moves between
 * states 0 and 1 around a 30 dp threshold. release either starts loading (state 2, expand to
 * fullWidth, return true) or animates back to 0, and startRefresh collapses through state 3 and
 * returns to 0 after the animation time.
 */
package com.brimemex.dls.marble.moudle.country.event.eventRecyclerview;

import app.util.DisplayUtils;
import app.util.ViewUtils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimemex.dls.marble.R;

import loadmore.LoadMoreHeader;

import pl.droidsonroids.gif.GifImageView;

public class LeftLoadMoreView extends LinearLayout implements LoadMoreHeader {

    public static final int ANIMATION_DURATION = 300;
    /**
     * Computed once, when the class loads.
     */
    public static final int REFRESH_THRESHOLD_WIDTH = DisplayUtils.dpToPx(30.0F);
    public ImageView arrowImage;
    public GifImageView loadingGif;
    public View rootView;
    public int state = 0;
    public TextView textView;
    /**
     * The inflated layout's natural width, used as the expanded width while loading.
     */
    public int fullWidth;

    public LeftLoadMoreView(Context context) {
        super(context);
        initView();
    }

    public LeftLoadMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.listview_header_leftloadmore, null);
        this.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        // The root starts at width 0, so the header is hidden until dragged open.
        this.addView(rootView, new LayoutParams(0, LayoutParams.MATCH_PARENT));

        arrowImage = findViewById(R.id.img_listview_header_leftloadmore);
        loadingGif = findViewById(R.id.gifImageView_listview_header_leftloadmore);
        textView = findViewById(R.id.tv_listview_header_leftLoadMore_l1);
        // An UNSPECIFIED measure gives the content's natural width, independent of any parent.
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        rootView.measure(unspecified, unspecified);
        fullWidth = rootView.getMeasuredWidth();
    }

    /**
     * Starts from the current width, and each frame is applied through setVisibleWidth.
     */
    public final void animateVisibleWidth(int toWidth) {
        ValueAnimator anim = ValueAnimator.ofInt(getVisibleWidth(), toWidth);
        anim.setDuration(ANIMATION_DURATION).start();
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setVisibleWidth((Integer) animation.getAnimatedValue());
            }
        });
        anim.start();
    }

    @Override
    public int getRefreshThresholdWidth() {
        return REFRESH_THRESHOLD_WIDTH;
    }

    @Override
    public int getOriginWidth() {
        return 0;
    }

    public int getState() {
        return state;
    }

    public int getVisibleWidth() {
        // Reads the layout-param width rather than the measured width, so it reflects the last
        // value set at once.
        return ((LayoutParams) rootView.getLayoutParams()).width;
    }

    @Override
    public void move(float offset) {
        // A collapsed header opens only on a positive offset; once open, both directions change
        // it. Example: width 0 and offset -5 is ignored; width 50 and offset -10 gives 40.
        if (getVisibleWidth() > 0 || offset > 0) {
            setVisibleWidth((int) offset + getVisibleWidth());
            // Only states 0 and 1 follow the drag; in states 2 and 3 the width changes but the
            // state is held.
            if (state <= 1) {
                if (getVisibleWidth() > getRefreshThresholdWidth()) {
                    setState(1);
                } else {
                    setState(0);
                }
            }
        }
    }

    @Override
    public boolean release() {
        getVisibleWidth();
        boolean isNeedOnLoadMore = false;
        // A load starts only past the threshold and only if not already loading, so releasing
        // again in state 2 returns false.
        if (getVisibleWidth() > getRefreshThresholdWidth()) {
            if (state < 2) {
                setState(2);
                isNeedOnLoadMore = true;
            }
        }

        if (state == 2) {
            getRefreshThresholdWidth();
        }

        // Not loading collapses to 0; loading expands to fullWidth.
        if (state != 2) {
            animateVisibleWidth(0);
        }

        if (state == 2) {
            animateVisibleWidth(fullWidth);
        }
        return isNeedOnLoadMore;
    }

    public void setState(int state) {
        if (state == this.state) {
            return;
        }

        switch (state) {
            case 0:
                arrowImage.setVisibility(View.VISIBLE);
                loadingGif.setVisibility(View.GONE);
                // The origin width is 0, so state 0 snaps the header shut without animating.
                setVisibleWidth(getOriginWidth());
                break;
            case 1:
                arrowImage.setVisibility(View.VISIBLE);
                loadingGif.setVisibility(View.GONE);
                break;
            case 2:
                arrowImage.setVisibility(GONE);
                loadingGif.setVisibility(VISIBLE);
                animateVisibleWidth(fullWidth);
                break;
            case 3:
                // 停止加载
                arrowImage.setVisibility(View.VISIBLE);
                loadingGif.setVisibility(View.GONE);
                animateVisibleWidth(getOriginWidth());

                break;
            default:
                break;
        }
        this.state = state;
    }

    public void setTopText(String topText) {
        if (textView != null) {
            textView.setText(topText);
        }
    }

    public void setVisibleWidth(int width) {
        // Negative widths clamp to 0. Example: width 10 with offset -25 gives -15, which is set as
        // 0.
        if (width < 0) {
            width = 0;
        }
        ViewUtils.setViewWidth(rootView, width);
    }

    @Override
    public void startRefresh() {
        setState(3);
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one; state 0 follows once the 300 ms collapse has had time to run.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setState(0);
            }
        }, ANIMATION_DURATION);
    }
}

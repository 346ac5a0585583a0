package com.bratelor.dls.marble.baseui.viewgroup.simpleSlidingPanel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bratelor.dls.marble.baseui.R;

import java.util.ArrayList;
import java.util.List;

import app.main.lib.core.common.anim.listener.AnimationCallback;

/**
 * 底部滑动面板：面板从底部升起，停在收起（只露出把手和头部）、半展开（高度的一定比例）或全展开（顶部留出
 * topGap；内容自有高度时只展开到内容的高度）的位置，也可下沉到看不见（descended）。面板内容是一个 View 或一个 Fragment；内容已滚动时，
 * 面板借 {@link InnerScrollSensor} 把拖动让给内容。
 * <p>
 * The slide offset given to listeners is the showing part of the panel over this view's height, so
 * offset × getHeight() is the panel's top measured from the bottom.
 */
public class SimpleSlidingPanel extends FrameLayout {

    /** Only the handle and the header show. */
    public static final int STATE_COLLAPSED = 1;
    /** The panel shows up to the partial-state ratio of the height. */
    public static final int STATE_PARTIAL = 2;
    /** The panel fills the height less the top gap, or shows all of a content of its own height. */
    public static final int STATE_EXPANDED = 3;
    /** The panel is down out of sight, or shows only its handle when that is asked for. */
    public static final int STATE_DESCENDED = 8;

    /** setPanelState mode: slides straight to the new state. */
    public static final int ANIM_SLIDE = 0x11111111;
    /**
     * setPanelState mode: slides down out of sight, lets a {@link SlidingListener} swap the content,
     * then slides up to the new state. Any other mode moves the panel at once.
     */
    public static final int ANIM_SWAP = 0x11111112;

    private static final long SETTLE_DURATION = 200L;

    private final float density;
    private final int touchSlop;
    private final float minFlingVelocity;

    private final LinearLayout panel;
    private final GradientDrawable panelBackground = new GradientDrawable();
    private final LinearLayout topSection;
    private final View handle;
    private final FrameLayout headerContainer;
    private final FrameLayout contentContainer;
    private final FrameLayout loadingView;

    private float topGap;
    private float partialStateRatio = 0.5f;
    private int panelState = STATE_PARTIAL;
    /** The state told to onPanelSlide: the one a slide is going to, else panelState. */
    private int slideState;
    /** Height of the panel part showing above the bottom edge. */
    private float visibleHeight;
    /** 0 while shown, 1 once hidePanel has slid it out. */
    private float hiddenFraction;
    private boolean panelShown = true;

    private boolean panelEnabled = true;
    private boolean descendedEnabled;
    private boolean expandEnabled = true;
    private boolean handleAppearsWhenDescended = true;

    private InnerScrollSensor innerScrollSensor;
    private PanelStateListener panelStateListener;
    private final List<PanelStateListener> panelStateListeners = new ArrayList<>();

    private ValueAnimator slideAnimator;
    private ValueAnimator hideAnimator;

    private VelocityTracker velocityTracker;
    private float downX;
    private float downY;
    private float lastY;
    private boolean dragging;

    public SimpleSlidingPanel(Context context) {
        this(context, null);
    }

    public SimpleSlidingPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleSlidingPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = 400 * density;
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SimpleSlidingPanel);
        slideState = panelState = array.getInt(R.styleable.SimpleSlidingPanel_SSP_state, STATE_PARTIAL);
        float gapHeight = array.getDimension(R.styleable.SimpleSlidingPanel_SSP_gap_height, 0);
        array.recycle();

        panel = new LinearLayout(context);
        panel.setId(R.id.simpleslidingpanel_panel);
        panel.setOrientation(LinearLayout.VERTICAL);
        setPanelBackground(0xFFFFFFFF, 8);
        panel.setBackground(panelBackground);
        addView(panel, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setTopGap(gapHeight);

        topSection = new LinearLayout(context);
        topSection.setId(R.id.simpleslidingpanel_panel_topsection);
        topSection.setOrientation(LinearLayout.VERTICAL);
        panel.addView(topSection, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        handle = new View(context);
        GradientDrawable handleBar = new GradientDrawable();
        handleBar.setColor(0xFFDDDDDD);
        handleBar.setCornerRadius(2 * density);
        handle.setBackground(handleBar);
        LinearLayout.LayoutParams handleParams = new LinearLayout.LayoutParams((int) (36 * density), (int) (4 * density));
        handleParams.gravity = Gravity.CENTER_HORIZONTAL;
        handleParams.topMargin = handleParams.bottomMargin = (int) (8 * density);
        topSection.addView(handle, handleParams);

        headerContainer = new FrameLayout(context);
        topSection.addView(headerContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        FrameLayout body = new FrameLayout(context);
        panel.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        contentContainer = new FrameLayout(context);
        contentContainer.setId(R.id.simpleslidingpanel_panel_bottomsection);
        body.addView(contentContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        loadingView = new FrameLayout(context);
        loadingView.setId(R.id.fl_simpleslidingpanel_panel_loading);
        // Clickable so that taps on the content under the loading cover are not acted on.
        loadingView.setClickable(true);
        loadingView.setBackgroundColor(0xCCFFFFFF);
        loadingView.setVisibility(View.GONE);
        loadingView.addView(new ProgressBar(context), new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        body.addView(loadingView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * The panel takes all the room its parent offers, also when the layout asks for wrap_content.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY);
        }
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Sizes may have changed (a new header, a new height): the panel is put back at its
        // state's height unless a drag or an animation is moving it.
        if (!dragging && !isAnimating()) {
            float target = heightForState(panelState);
            if (target != visibleHeight) {
                setVisibleHeight(target);
            } else {
                applyTranslation();
            }
        }
    }

    // ---------------------------------------------------------------- state

    public int getPanelState() {
        return panelState;
    }

    /**
     * Moves to the state over the duration; a duration of 0 moves at once.
     */
    public void setPanelState(int state, long duration) {
        setPanelState(state, -1f, duration > 0 ? ANIM_SLIDE : 0, duration, null);
    }

    /**
     * Moves to the state.
     *
     * @param partialStateRatio the new partial-state ratio; 0 or less keeps the current one
     * @param animMode          {@link #ANIM_SLIDE}, {@link #ANIM_SWAP}, or anything else to move at once
     * @param duration          length of each slide in ms
     * @param callback          told of the start and the end; a {@link SlidingListener} is also
     *                          told when to swap the content in {@link #ANIM_SWAP}
     */
    public void setPanelState(final int state, float partialStateRatio, int animMode, final long duration, final AnimationCallback callback) {
        if (partialStateRatio > 0) {
            this.partialStateRatio = partialStateRatio;
        }
        cancelSlide();
        if (callback != null) {
            callback.onAnimationStart();
        }
        if (animMode == ANIM_SWAP) {
            slide(0, panelState, duration, new Runnable() {
                @Override
                public void run() {
                    if (callback instanceof SlidingListener) {
                        ((SlidingListener) callback).onSwapContent();
                    }
                    slideToState(state, duration, callback);
                }
            });
        } else {
            slideToState(state, animMode == ANIM_SLIDE ? duration : 0, callback);
        }
    }

    private void slideToState(final int state, long duration, final AnimationCallback callback) {
        slide(heightForState(state), state, duration, new Runnable() {
            @Override
            public void run() {
                changeState(state, true);
                if (callback != null) {
                    callback.onAnimationEnd();
                }
            }
        });
    }

    /**
     * Puts the panel at once at the given slide offset (its showing height over this view's
     * height). The state stays; the next layout or state change puts the panel back at a state.
     */
    public void setSlideOffset(float slideOffset) {
        cancelSlide();
        setVisibleHeight(slideOffset * getHeight());
    }

    public float getPanelPartialStateRatio() {
        return partialStateRatio;
    }

    public void setPanelPartialStateRatio(float ratio) {
        partialStateRatio = ratio;
        requestLayout();
    }

    /**
     * Height of the panel in the partial state: the partial-state ratio of this view's height,
     * at most the expanded height.
     */
    public int getPanelPartialStateHeight() {
        return (int) Math.min(partialStateRatio * getHeight(), getExpandedHeight());
    }

    /**
     * Height of the panel in the collapsed state: the handle and the header.
     */
    public float getHandleHeight() {
        return topSection.getHeight();
    }

    public float getTopGap() {
        return topGap;
    }

    /**
     * Room left above the expanded panel, in px.
     */
    public void setTopGap(float topGap) {
        this.topGap = topGap;
        LayoutParams lp = (LayoutParams) panel.getLayoutParams();
        lp.topMargin = (int) topGap;
        panel.setLayoutParams(lp);
    }

    /**
     * Room for the panel under the top gap.
     */
    private float getRoom() {
        return Math.max(0, getHeight() - topGap);
    }

    /**
     * Height of the expanded panel: the room under the top gap, or less where the content asks
     * for less (a content of its own height, not match_parent, as the history map's area panel):
     * then the handle, the header and the content.
     */
    private float getExpandedHeight() {
        View content = contentContainer.getChildCount() > 0 ? contentContainer.getChildAt(0) : null;
        if (content == null || content.getLayoutParams().height == ViewGroup.LayoutParams.MATCH_PARENT) {
            return getRoom();
        }
        return Math.min(getRoom(), topSection.getHeight() + content.getMeasuredHeight());
    }

    private float heightForState(int state) {
        switch (state) {
            case STATE_DESCENDED:
                if (!handleAppearsWhenDescended) {
                    return 0;
                }
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) handle.getLayoutParams();
                return handle.getHeight() + lp.topMargin + lp.bottomMargin;
            case STATE_PARTIAL:
                return getPanelPartialStateHeight();
            case STATE_EXPANDED:
                return getExpandedHeight();
            default:
                return getHandleHeight();
        }
    }

    private void changeState(int state, boolean always) {
        int oldState = panelState;
        if (oldState == state && !always) {
            return;
        }
        panelState = state;
        // Content left scrolled down would show its middle the next time the panel opens.
        if (oldState == STATE_EXPANDED && state != STATE_EXPANDED && innerScrollSensor != null) {
            innerScrollSensor.scrollToTop();
        }
        if (panelStateListener != null) {
            panelStateListener.onPanelStateChanged(state);
        }
        for (PanelStateListener listener : new ArrayList<>(panelStateListeners)) {
            listener.onPanelStateChanged(state);
        }
    }

    // ---------------------------------------------------------------- movement

    private boolean isAnimating() {
        return slideAnimator != null && slideAnimator.isRunning();
    }

    private void cancelSlide() {
        slideState = panelState;
        if (slideAnimator != null) {
            ValueAnimator animator = slideAnimator;
            slideAnimator = null;
            animator.removeAllListeners();
            animator.cancel();
        }
    }

    private void slide(float toHeight, int toState, long duration, final Runnable onEnd) {
        cancelSlide();
        slideState = toState;
        if (duration <= 0 || toHeight == visibleHeight) {
            setVisibleHeight(toHeight);
            onEnd.run();
            return;
        }
        final ValueAnimator animator = ValueAnimator.ofFloat(visibleHeight, toHeight);
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setVisibleHeight((float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (slideAnimator == animator) {
                    slideAnimator = null;
                    onEnd.run();
                }
            }
        });
        slideAnimator = animator;
        animator.start();
    }

    private void setVisibleHeight(float height) {
        visibleHeight = height;
        applyTranslation();
        float slideOffset = getHeight() > 0 ? height / getHeight() : 0;
        if (panelStateListener != null) {
            panelStateListener.onPanelSlide(slideOffset, slideState);
        }
        for (PanelStateListener listener : new ArrayList<>(panelStateListeners)) {
            listener.onPanelSlide(slideOffset, slideState);
        }
    }

    private void applyTranslation() {
        panel.setTranslationY(getRoom() - visibleHeight * (1 - hiddenFraction));
    }

    private float getPanelTop() {
        return getHeight() - visibleHeight * (1 - hiddenFraction);
    }

    /**
     * Slides the whole panel back up to where its state puts it, after {@link #hidePanel(long)}.
     */
    public void showPanel(long duration) {
        panelShown = true;
        animateHidden(0, duration);
    }

    /**
     * Slides the whole panel down out of sight; its state stays.
     */
    public void hidePanel(long duration) {
        panelShown = false;
        animateHidden(1, duration);
    }

    public boolean isPanelShown() {
        return panelShown;
    }

    private void animateHidden(float to, long duration) {
        if (hideAnimator != null) {
            hideAnimator.cancel();
        }
        hideAnimator = ValueAnimator.ofFloat(hiddenFraction, to);
        hideAnimator.setDuration(Math.max(0, duration));
        hideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                hiddenFraction = (float) animation.getAnimatedValue();
                applyTranslation();
            }
        });
        hideAnimator.start();
    }

    // ---------------------------------------------------------------- touch

    /**
     * Touches above the panel go on to the views under this one (the map).
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            if (ev.getY() < getPanelTop()) {
                return false;
            }
            downX = ev.getX();
            downY = lastY = ev.getY();
            dragging = false;
            if (velocityTracker != null) {
                velocityTracker.clear();
            }
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && startDragIfNeeded(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Touches on the panel's own empty parts stay with the panel.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging || startDragIfNeeded(ev)) {
                    float height = visibleHeight - (ev.getY() - lastY);
                    lastY = ev.getY();
                    setVisibleHeight(Math.max(getMinHeight(), Math.min(getMaxHeight(), height)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    velocityTracker.computeCurrentVelocity(1000);
                    settle(ev.getActionMasked() == MotionEvent.ACTION_UP ? velocityTracker.getYVelocity() : 0);
                }
                return true;
            default:
                return true;
        }
    }

    private boolean startDragIfNeeded(MotionEvent ev) {
        float dy = ev.getY() - downY;
        if (!panelEnabled || Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(ev.getX() - downX)) {
            return false;
        }
        boolean onTop = downY < getPanelTop() + topSection.getHeight();
        boolean atMax = visibleHeight >= getMaxHeight() - 1;
        // At its highest the panel leaves upward drags to the content, and downward ones too
        // while the content is scrolled away from its top.
        if (!onTop && atMax && (dy < 0 || (innerScrollSensor != null && innerScrollSensor.getScrollOffset() > 0))) {
            return false;
        }
        cancelSlide();
        dragging = true;
        lastY = ev.getY();
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    private float getMinHeight() {
        return heightForState(descendedEnabled ? STATE_DESCENDED : STATE_COLLAPSED);
    }

    private float getMaxHeight() {
        return Math.max(getMinHeight(), heightForState(expandEnabled ? STATE_EXPANDED : STATE_PARTIAL));
    }

    /**
     * Ends a drag at the nearest state, or at the next one in the fling's direction.
     */
    private void settle(float velocityY) {
        List<Integer> states = new ArrayList<>();
        if (descendedEnabled) {
            states.add(STATE_DESCENDED);
        }
        states.add(STATE_COLLAPSED);
        states.add(STATE_PARTIAL);
        if (expandEnabled) {
            states.add(STATE_EXPANDED);
        }
        int target = panelState;
        float best = Float.MAX_VALUE;
        for (int state : states) {
            float height = heightForState(state);
            float distance = Math.abs(height - visibleHeight);
            if (velocityY < -minFlingVelocity) {
                distance = height >= visibleHeight ? height - visibleHeight : Float.MAX_VALUE / 2;
            } else if (velocityY > minFlingVelocity) {
                distance = height <= visibleHeight ? visibleHeight - height : Float.MAX_VALUE / 2;
            }
            if (distance < best) {
                best = distance;
                target = state;
            }
        }
        final int state = target;
        slide(heightForState(state), state, SETTLE_DURATION, new Runnable() {
            @Override
            public void run() {
                changeState(state, false);
            }
        });
    }

    // ---------------------------------------------------------------- options

    /**
     * A disabled panel takes no drags.
     */
    public void setPanelEnabled(boolean enabled) {
        panelEnabled = enabled;
    }

    /**
     * Whether a drag can take the panel below the collapsed state.
     */
    public void setDescendedEnabled(boolean enabled) {
        descendedEnabled = enabled;
    }

    /**
     * Whether a drag can take the panel above the partial state.
     */
    public void setExpandEnabled(boolean enabled) {
        expandEnabled = enabled;
    }

    /**
     * Whether the handle still shows once the panel has descended.
     */
    public void setHandleAppearOrNotWhenDescended(boolean appear) {
        handleAppearsWhenDescended = appear;
    }

    public void setPanelBackground(int color) {
        panelBackground.setColor(color);
    }

    /**
     * @param cornerRadius radius of the top corners in dp
     */
    public void setPanelBackground(int color, float cornerRadius) {
        panelBackground.setColor(color);
        float r = cornerRadius * density;
        panelBackground.setCornerRadii(new float[]{r, r, r, r, 0, 0, 0, 0});
    }

    /**
     * @param size shadow size in dp
     */
    public void setPanelShadow(float size) {
        panel.setElevation(size * density);
    }

    /**
     * Room above and below the handle bar, in px.
     */
    public void setHandleMargin(int margin) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) handle.getLayoutParams();
        lp.topMargin = lp.bottomMargin = margin;
        handle.setLayoutParams(lp);
    }

    /**
     * Fixes the header's height, in px.
     */
    public void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = headerContainer.getLayoutParams();
        lp.height = height;
        headerContainer.setLayoutParams(lp);
    }

    // ---------------------------------------------------------------- content

    public InnerScrollSensor getInnerScrollSensor() {
        return innerScrollSensor;
    }

    public void setInnerScrollSensor(InnerScrollSensor sensor) {
        innerScrollSensor = sensor;
    }

    /**
     * Shows the view under the handle, where it stays in the collapsed state. A null view clears
     * the header; a sensor, when given, becomes the inner scroll sensor.
     */
    public void setHeaderView(View view, InnerScrollSensor sensor) {
        headerContainer.removeAllViews();
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            headerContainer.addView(view);
        }
        if (sensor != null) {
            innerScrollSensor = sensor;
        }
    }

    /**
     * Makes the view the panel's content, with the sensor for its scroll position (null for none).
     */
    public void setContentView(View view, InnerScrollSensor sensor) {
        contentContainer.removeAllViews();
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            contentContainer.addView(view);
        }
        innerScrollSensor = sensor;
    }

    /**
     * Makes the fragment the panel's content, in place of any earlier one, with the sensor for its
     * scroll position (null for none). The fragment is in place when this returns.
     */
    public void setContentFragment(FragmentManager fragmentManager, Fragment fragment, InnerScrollSensor sensor) {
        innerScrollSensor = sensor;
        fragmentManager.beginTransaction()
                .replace(R.id.simpleslidingpanel_panel_bottomsection, fragment)
                .commitNowAllowingStateLoss();
    }

    /**
     * Covers the content with a loading indicator.
     */
    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    // ---------------------------------------------------------------- listeners

    /**
     * Sets the one listener that this call replaces; those added with
     * {@link #addPanelStateListener} stay.
     */
    public void setPanelStateListener(PanelStateListener listener) {
        panelStateListener = listener;
    }

    public void addPanelStateListener(PanelStateListener listener) {
        panelStateListeners.add(listener);
    }

    /**
     * Tells the panel where its content is scrolled to, so that a drag is left to the content
     * while it is not at its top, and lets the panel send it back to the top.
     */
    public interface InnerScrollSensor {
        void scrollToTop();

        float getScrollOffset();
    }

    /**
     * The scroll sensor of a panel page.
     */
    public interface PanelCallback extends InnerScrollSensor {
    }

    /**
     * The scroll sensor of a panel list.
     */
    public interface ScrollCallback extends InnerScrollSensor {
    }

    public interface PanelStateListener {
        /**
         * @param slideOffset the showing part of the panel over the view's height
         * @param state       the state the panel is sliding to, else the one it is at
         */
        void onPanelSlide(float slideOffset, int state);

        void onPanelStateChanged(int state);
    }

    /**
     * An animation callback that also swaps the content while an {@link #ANIM_SWAP} move has the
     * panel out of sight.
     */
    public interface SlidingListener extends AnimationCallback {
        void onSwapContent();
    }
}

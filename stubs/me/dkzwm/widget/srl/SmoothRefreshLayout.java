// Stand-in for SmoothRefreshLayout (me.dkzwm.widget.srl), which no registry serves: only the members this app
// calls. A layout around one content view with a footer view: when the content cannot scroll further towards its
// end and is pulled on, the footer comes into view; released past the footer's extent, it reports loading more
// (keeping the footer in view until refreshComplete() if asked). There is no header, so refreshing never starts.
package me.dkzwm.widget.srl;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import indicator.RefreshIndicator;
import ui.refresh.IRefreshView;

public class SmoothRefreshLayout extends ViewGroup {

    public interface OnRefreshListener {
        void onRefreshing();

        void onLoadingMore();
    }

    private final RefreshIndicator indicator = new RefreshIndicator();
    private final int touchSlop;
    private IRefreshView<RefreshIndicator> footerView;
    private OnRefreshListener refreshListener;
    private boolean disableLoadMore = true;
    private boolean disableRefresh;
    private boolean keepRefreshView;
    private boolean loading;
    private boolean dragging;
    private float downX, downY, lastPos;
    private ValueAnimator animator;

    public SmoothRefreshLayout(Context context) {
        this(context, null);
    }

    public SmoothRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Pulled sideways (true) or up and down. */
    protected boolean isHorizontal() {
        return false;
    }

    public void setDisableLoadMore(boolean disable) {
        disableLoadMore = disable;
    }

    /** Refreshing needs a header, which this stand-in has not; the setting is kept for isDisabledRefresh(). */
    public void setDisableRefresh(boolean disable) {
        disableRefresh = disable;
    }

    public boolean isDisabledRefresh() {
        return disableRefresh;
    }

    public void setEnableKeepRefreshView(boolean enable) {
        keepRefreshView = enable;
    }

    @SuppressWarnings("unchecked")
    public void setFooterView(IRefreshView<?> footer) {
        if (footerView != null) removeView(footerView.getView());
        footerView = (IRefreshView<RefreshIndicator>) footer;
        addView(footer.getView());
    }

    public <T extends OnRefreshListener> void setOnRefreshListener(T listener) {
        refreshListener = listener;
    }

    /** Ends loading: the footer is told, and the content goes back to rest. */
    public void refreshComplete() {
        if (!loading) return;
        loading = false;
        if (footerView != null) footerView.onRefreshComplete(this);
        animateTo(0);
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (footerView == null || child != footerView.getView()) return child;
        }
        return null;
    }

    private int footerExtent() {
        return footerView == null ? 0 : footerView.getCustomHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth(), height = getMeasuredHeight();
        View content = content();
        if (content != null) {
            content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        if (footerView != null) {
            int extent = MeasureSpec.makeMeasureSpec(footerExtent(), MeasureSpec.EXACTLY);
            if (isHorizontal()) footerView.getView().measure(extent, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            else footerView.getView().measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), extent);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l, height = b - t, pos = indicator.getCurrentPos();
        View content = content();
        boolean horizontal = isHorizontal();
        if (content != null) {
            if (horizontal) content.layout(-pos, 0, width - pos, height);
            else content.layout(0, -pos, width, height - pos);
        }
        if (footerView != null) {
            int extent = footerExtent();
            if (horizontal) footerView.getView().layout(width - pos, 0, width - pos + extent, height);
            else footerView.getView().layout(0, height - pos, width, height - pos + extent);
        }
    }

    private float along(MotionEvent ev) {
        return isHorizontal() ? ev.getX() : ev.getY();
    }

    private float across(MotionEvent ev) {
        return isHorizontal() ? ev.getY() : ev.getX();
    }

    private boolean contentAtEnd() {
        View content = content();
        if (content == null) return true;
        return isHorizontal() ? !content.canScrollHorizontally(1) : !content.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (disableLoadMore || footerView == null || loading) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = along(ev);
                downY = across(ev);
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float d = downX - along(ev);
                if (d > touchSlop && d > Math.abs(across(ev) - downY) && contentAtEnd()) {
                    dragging = true;
                    lastPos = along(ev);
                    if (animator != null) animator.cancel();
                    footerView.onRefreshPrepared(this, indicator);
                    footerView.onMovementChanged(this, IRefreshView.ACTION_PULL, indicator);
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Half the finger's travel, so the pull feels resisted.
                float delta = (lastPos - along(ev)) / 2;
                lastPos = along(ev);
                moveTo(Math.max(0, Math.min(footerExtent() * 2, indicator.getCurrentPos() + Math.round(delta))));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                footerView.onMovementChanged(this, IRefreshView.ACTION_RELEASE, indicator);
                if (indicator.getCurrentPos() >= footerExtent() && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    startLoading();
                } else {
                    animateTo(0);
                }
                return true;
            default:
                return true;
        }
    }

    private void startLoading() {
        loading = keepRefreshView;
        footerView.onRefreshStateChanged(this, IRefreshView.STATUS_REFRESHING, indicator);
        footerView.onRefreshBegin(this);
        animateTo(keepRefreshView ? footerExtent() : 0);
        if (refreshListener != null) refreshListener.onLoadingMore();
    }

    private void moveTo(int pos) {
        indicator.setFooterHeight(footerExtent());
        indicator.setCurrentPos(pos);
        if (footerView != null) footerView.onRefreshMoved(this, false);
        requestLayout();
    }

    private void animateTo(int pos) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofInt(indicator.getCurrentPos(), pos);
        animator.setDuration(250);
        animator.addUpdateListener(a -> {
            moveTo((int) a.getAnimatedValue());
            if (a.getAnimatedFraction() >= 1f && pos == 0 && footerView != null) {
                footerView.onRefreshStateChanged(this, IRefreshView.STATUS_NONE, indicator);
                footerView.onRefreshReset(this, indicator);
            }
        });
        animator.start();
    }
}

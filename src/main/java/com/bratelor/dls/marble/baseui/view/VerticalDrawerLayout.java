package com.bratelor.dls.marble.baseui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * A drawer layout whose drawers come from the top or bottom edge: children with the layout
 * gravity TOP or BOTTOM are drawers, the others are content filling the layout. A drawer slides
 * in over the content when opened and can be dragged unless the lock mode says otherwise
 * (DrawerLayout's LOCK_MODE_* values).
 */
public class VerticalDrawerLayout extends ViewGroup {

    public interface DrawerListener {
        void onDrawerSlide(@NonNull View drawerView, float slideOffset);

        void onDrawerOpened(@NonNull View drawerView);

        void onDrawerClosed(@NonNull View drawerView);

        void onDrawerStateChanged(int newState);
    }

    public static class LayoutParams extends MarginLayoutParams {
        public int gravity = Gravity.NO_GRAVITY;
        /** How far the drawer is open, 0 to 1. */
        float onScreen;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            android.content.res.TypedArray a = c.obtainStyledAttributes(attrs, new int[]{android.R.attr.layout_gravity});
            gravity = a.getInt(0, Gravity.NO_GRAVITY);
            a.recycle();
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            if (source instanceof LayoutParams) {
                gravity = ((LayoutParams) source).gravity;
            }
        }
    }

    private final ViewDragHelper dragHelper;
    private DrawerListener listener;
    private int lockMode = DrawerLayout.LOCK_MODE_UNLOCKED;

    public VerticalDrawerLayout(Context context) {
        this(context, null);
    }

    public VerticalDrawerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalDrawerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dragHelper = ViewDragHelper.create(this, 1f, new DragCallback());
    }

    public void setDrawerListener(DrawerListener listener) {
        this.listener = listener;
    }

    public void setDrawerLockMode(int lockMode) {
        this.lockMode = lockMode;
        View drawer = findDrawer(Gravity.TOP);
        if (drawer == null) drawer = findDrawer(Gravity.BOTTOM);
        if (drawer == null) return;
        if (lockMode == DrawerLayout.LOCK_MODE_LOCKED_CLOSED) closeDrawer(drawer);
        else if (lockMode == DrawerLayout.LOCK_MODE_LOCKED_OPEN) openDrawer(drawer);
    }

    public boolean isDrawerOpen(int gravity) {
        View drawer = findDrawer(gravity);
        return drawer != null && isDrawerOpen(drawer);
    }

    public boolean isDrawerOpen(View drawer) {
        return ((LayoutParams) drawer.getLayoutParams()).onScreen > 0f;
    }

    public void openDrawer(int gravity) {
        View drawer = findDrawer(gravity);
        if (drawer != null) openDrawer(drawer);
    }

    public void openDrawer(View drawer) {
        slideTo(drawer, 1f);
    }

    public void closeDrawer(int gravity) {
        View drawer = findDrawer(gravity);
        if (drawer != null) closeDrawer(drawer);
    }

    public void closeDrawer(View drawer) {
        slideTo(drawer, 0f);
    }

    private void slideTo(View drawer, float offset) {
        if (!isLaidOut()) {
            setOffset(drawer, offset);
            requestLayout();
            return;
        }
        if (dragHelper.smoothSlideViewTo(drawer, drawer.getLeft(), topFor(drawer, offset))) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            setOffset(drawer, offset);
        }
    }

    private View findDrawer(int gravity) {
        int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((((LayoutParams) child.getLayoutParams()).gravity & Gravity.VERTICAL_GRAVITY_MASK) == vertical) {
                return child;
            }
        }
        return null;
    }

    private boolean isDrawer(View child) {
        int g = ((LayoutParams) child.getLayoutParams()).gravity & Gravity.VERTICAL_GRAVITY_MASK;
        return g == Gravity.TOP || g == Gravity.BOTTOM;
    }

    private boolean isTop(View drawer) {
        return (((LayoutParams) drawer.getLayoutParams()).gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP;
    }

    private int topFor(View drawer, float offset) {
        int h = drawer.getMeasuredHeight();
        return isTop(drawer) ? (int) (-h + h * offset) : (int) (getHeight() - h * offset);
    }

    private void setOffset(View drawer, float offset) {
        LayoutParams lp = (LayoutParams) drawer.getLayoutParams();
        if (lp.onScreen == offset) return;
        float old = lp.onScreen;
        lp.onScreen = offset;
        if (listener != null) {
            listener.onDrawerSlide(drawer, offset);
            if (offset == 1f) listener.onDrawerOpened(drawer);
            else if (offset == 0f && old > 0f) listener.onDrawerClosed(drawer);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawer(child)) {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            } else {
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawer(child)) {
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                int top = topFor(child, lp.onScreen);
                child.layout(lp.leftMargin, top, lp.leftMargin + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            } else {
                child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return lockMode == DrawerLayout.LOCK_MODE_UNLOCKED && dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (lockMode != DrawerLayout.LOCK_MODE_UNLOCKED) return false;
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            return isDrawer(child);
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            int h = child.getHeight();
            return isTop(child) ? Math.max(-h, Math.min(top, 0))
                    : Math.max(getHeight() - h, Math.min(top, getHeight()));
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            return child.getLeft();
        }

        @Override
        public int getViewVerticalDragRange(@NonNull View child) {
            return isDrawer(child) ? child.getHeight() : 0;
        }

        @Override
        public void onViewPositionChanged(@NonNull View child, int left, int top, int dx, int dy) {
            int h = child.getHeight();
            if (h == 0) return;
            float offset = isTop(child) ? (float) (h + top) / h : (float) (getHeight() - top) / h;
            setOffset(child, Math.max(0f, Math.min(1f, offset)));
            invalidate();
        }

        @Override
        public void onViewReleased(@NonNull View child, float xvel, float yvel) {
            float offset = ((LayoutParams) child.getLayoutParams()).onScreen;
            boolean open = isTop(child) ? (yvel > 0 || (yvel == 0 && offset > 0.5f))
                    : (yvel < 0 || (yvel == 0 && offset > 0.5f));
            dragHelper.settleCapturedViewAt(child.getLeft(), topFor(child, open ? 1f : 0f));
            invalidate();
        }

        @Override
        public void onViewDragStateChanged(int state) {
            if (listener != null) listener.onDrawerStateChanged(state);
        }
    }
}

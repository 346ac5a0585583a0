/*
 * Relative layout that, when animation is enabled, holds its previous size while its content
 * changes and runs a 0-to-100 value animator over the change. requestLayout records the current
 * size, onMeasure then reports that saved size while storing the newly measured content size, and
 * onLayout starts the animator, whose update and end listeners receive this view. While animating
 * is set, measurement takes the parent's spec sizes.
 */
package com.brimemex.dls.marble.common.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import lib.app.core.main.common.view.AutoAnimateListener;
import lib.app.core.main.common.view.AutoAnimateUpdateListener;

public class AutoAnimateLayout extends RelativeLayout {
    public int animatorDuration;
    public boolean animating;
    public int contentHeight;
    public int contentWidth;
    public boolean needAnimate;
    public boolean pendingResize;
    public int savedHeight;
    public int savedWidth;

    public AutoAnimateLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // Animator length in milliseconds, as passed to ValueAnimator.setDuration.
        this.animatorDuration = 350;
        this.needAnimate = false;
        this.animating = false;
        this.pendingResize = false;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams != null) {
            // Forces wrap-content in both directions so the content, not the parent, sets the size
            // when not animating.
            layoutParams.width = -2;
            layoutParams.height = -2;
        }
    }

    @Override
    public void onLayout(boolean z, int i, int i2, int i3, int i4) {
        if (this.needAnimate) {
            // animating is set before start so later layout passes during the run do not start
            // another animator.
            if (!this.animating) {
                this.animating = true;
                ValueAnimator ofInt = ValueAnimator.ofInt(0, 100);
                ofInt.setDuration(this.animatorDuration);
                ofInt.addUpdateListener(new AutoAnimateUpdateListener(this));
                ofInt.addListener(new AutoAnimateListener(this));
                ofInt.start();
            } else if (this.pendingResize) {
                this.animating = false;
                this.pendingResize = false;
                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                layoutParams.width = -2;
                layoutParams.height = -2;
                setLayoutParams(layoutParams);
            }
        }
        super.onLayout(z, i, i2, i3, i4);
    }

    // While animating, take the parent's size; otherwise record the new content size but keep reporting the previous size.
    @Override
    public void onMeasure(int i, int i2) {
        if (this.animating) {
            setMeasuredDimension(View.MeasureSpec.getSize(i), View.MeasureSpec.getSize(i2));
        } else if (this.needAnimate) {
            // Example: with a saved size of 200x100 and new content of 300x150, the view reports
            // 200x100 and stores 300x150 in contentWidth and contentHeight.
            super.onMeasure(i, i2);
            this.contentWidth = getMeasuredWidth();
            this.contentHeight = getMeasuredHeight();
            setMeasuredDimension(this.savedWidth, this.savedHeight);
        } else {
            super.onMeasure(i, i2);
        }
    }

    @Override
    public void requestLayout() {
        if (!this.animating && this.needAnimate) {
            this.savedWidth = getMeasuredWidth();
            this.savedHeight = getMeasuredHeight();
        }
        super.requestLayout();
    }

    public void setAnimatorDuration(int i) {
        this.animatorDuration = i;
    }

    public void setNeedAnimate(boolean z) {
        this.needAnimate = z;
    }

    public int getAnimatorDuration() {
        return this.animatorDuration;
    }
}

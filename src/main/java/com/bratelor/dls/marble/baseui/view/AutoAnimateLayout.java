package com.bratelor.dls.marble.baseui.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

/**
 *
 * 自定义布局，尺寸变化时实现尺寸渐变效果
 *
 */
public class AutoAnimateLayout extends RelativeLayout {

    /**
     * 动画持续时长
     */
    public int animatorDuration = 350;

    /**
     * 动画前的原宽高
     */
    public int startWidth;
    public int startHeight;

    /**
     * 目标宽高，即动画后的最终宽高
     */
    public int targetWidth;
    public int targetHeight;

    /**
     * 是否需要动画
     */
    public boolean needAnimate = false;

    /**
     * 是否正在执行动画
     */
    public boolean animating = false;

    /**
     * 动画是否结束
     */
    public boolean animationFinished = false;

    public AutoAnimateLayout(Context context) {
        this(context, null);
    }

    public AutoAnimateLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoAnimateLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAnimatorDuration(int animatorDuration) {
        this.animatorDuration = animatorDuration;
    }

    public void setNeedAnimate(boolean needAnimate) {
        this.needAnimate = needAnimate;
    }

    public int getAnimatorDuration() {
        return animatorDuration;
    }

    public boolean getNeedAnimate() {
        return needAnimate;
    }

    /**
     * Called from {@link #onLayout(boolean, int, int, int, int)}
     */
    public final void startSizeAnimation() {
        // The animated value is a percentage from 0 to 100, applied in updateSize.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 100);
        // ValueAnimator durations are in milliseconds, so the default is 350 ms.
        valueAnimator.setDuration(animatorDuration);
        valueAnimator.addUpdateListener((updatedAnimator) -> updateSize(updatedAnimator));
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                animationFinished = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animationFinished = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.start();
    }

    /**
     * Called from an animator's listener <code>onAnimationUpdate</code> method.
     */
    public final void updateSize(ValueAnimator animator) {
        int percent = (int) animator.getAnimatedValue();
        // Linear step between the two sizes; for example, start 200, target 300 and percent 40
        // give 240.
        int newWidth = (int) (startWidth + (targetWidth - startWidth) * percent / 100.0f);
        int newHeight = (int) (startHeight + (targetHeight - startHeight) * percent / 100.0f);

        /**
         *  we must change the `animationFinished` flag before changing the view's size.
         */
        if (percent == 100) {
            // setLayoutParams below requests a layout, and onLayout reads this flag to end the
            // animation and post resetSize.
            animationFinished = true;
        }

        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = newWidth;
        layoutParams.height = newHeight;
        setLayoutParams(layoutParams);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        /**
         * It would help if the view on re-attach to window,
         * the layout params could be in the state after [resetSize] method call.
         */
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams != null) {
            // Only the fields change here; no layout is requested from this method.
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

    }

    /**
     * Posted from {@link #onLayout(boolean, int, int, int, int)} once the animation has finished.
     *
     * @see #animationFinished
     */
    public final void resetSize() {
        // Returning to WRAP_CONTENT lets later content changes measure naturally. The resulting
        // requestLayout records the final size as start, so the next measure sees no difference
        // and does not animate again.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        setLayoutParams(layoutParams);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (needAnimate) {
            if (!animating) {
                /**
                 *  the view is not animating and need re-layout, animate from
                 *  the start size to the target size, but only if they differ.
                 *
                 */
                if ((targetWidth != startWidth || targetHeight != startHeight)) {
                    animating = true;
                    startSizeAnimation();
                }
            } else {
                if (animationFinished) {
                    animating = false;
                    animationFinished = false;
                    /**
                     *  reset the size after the current layout pass.
                     */
                    post(() -> resetSize());
                }
            }
        }
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(animating) {
            /**
             * the view is animating, just set the current animated width/height.
             */
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            // Negative values are the WRAP_CONTENT and MATCH_PARENT constants, not pixel sizes
            // from updateSize.
            if (layoutParams.width < 0 || layoutParams.height < 0) {
                /**
                 * if the layout params are not valid (WRAP_CONTENT or MATCH_PARENT),
                 * just force a re-measure.
                 */
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            } else {
                // Pixel sizes written by updateSize are used as they are, so each frame lays out
                // at the animated size.
                setMeasuredDimension(layoutParams.width, layoutParams.height);
            }
        } else if (needAnimate) {
            /**
             * the view is not animating and need re-layout,
             * first normal measure start, and record the target measured size for
             * animation.
             */
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // The natural size becomes the target, but the view still reports the start size. This
            // keeps the first frame at the old size until the animation grows or shrinks it.
            targetWidth = getMeasuredWidth();
            targetHeight = getMeasuredHeight();
            setMeasuredDimension(startWidth, startHeight);
        } else {
            /**
             * no need to animate, normal measure.
             */
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void requestLayout() {
        // The measured size from the previous pass is captured before the new measure overwrites
        // it, so it can serve as the animation start.
        if(!animating && needAnimate) {
            /**
             * if the view not animating and need animate,
             * first record the size as start size.
             */
            recordMeasuredSize();
        }
        super.requestLayout();
    }

    public final void recordMeasuredSize() {
        startWidth = getMeasuredWidth();
        startHeight = getMeasuredHeight();
    }
}

/*
 * A vertical container that toggles a text between a maxLines limit and its full length, with
 * optional follow content and a toggle icon. The child views are found by id in onFinishInflate,
 * and that method must run before any toggle. A click or a collapse call changes the line limit,
 * resets the animation state and sets pendingAnimate. The next onMeasure then records the
 * container's on-screen height, measures its natural height, and animates the container height
 * between the two. While that runs, requestLayout is suppressed during measuring and touches are
 * intercepted. setText shows the icon only when a trial layout needs more than maxLines lines.
 */
package com.brimemex.dls.marble.common.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.MyApplication;
import com.brimemex.dls.marble.moudle.internalLink.ui.LinkTextView;

import util.ScreenUtils;

/**
 * 可展开/收起的文本视图，切换时对容器高度做动画
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {
    /**
     * Clicks on the text toggle the state just like clicks on the icon.
     */
    public TextView textView;

    public View containerView;

    /**
     * This view is shown only while the text is unlimited and is hidden when the text is limited
     * to maxLines.
     */
    public View followView;

    public ImageView expandCollapseIcon;

    //动画起始高度
    public int collapsedHeight;
    //动画目标高度
    public int expandedHeight;

    //短于（或等于） maxLines 不会展开收缩
    public int maxLines;

    /**
     * collapse sets this to true when the text is limited to maxLines, and onClick clears it when
     * it lifts the limit.
     */
    public boolean expanded;
    //动画的持续时间
    public int animDuration;

    public Drawable expandIcon;
    public Drawable collapseIcon;

    public ValueAnimator animator;

    /**
     * True only inside onMeasure, where container height changes must not schedule another layout.
     */
    public boolean measuring;

    /**
     * A toggle sets this to ask the next onMeasure to build and start the height animation.
     */
    public boolean pendingAnimate;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray ta = getContext().obtainStyledAttributes(attrs, com.brimemex.dls.marble.R.styleable.ExpandableTextView);

        maxLines = ta.getInt(4, 8);
        animDuration = ta.getInt(1, 300);

        // The value read here is discarded.
        ta.getFloat(0, 1f);

        expandIcon = ta.getDrawable(3);
        collapseIcon = ta.getDrawable(2);


        if (expandIcon == null) {
            Context themeRef = getContext();

            expandIcon = themeRef.getResources().getDrawable(R.drawable.expand_more, themeRef.getTheme());
        }

        if (collapseIcon == null) {
            Bitmap decodeResource = BitmapFactory.decodeResource(this.getResources(), R.drawable.expand_more);

            Matrix matrix = new Matrix();

            //圆心默认时坐标原点
            matrix.postRotate(180);

            // createBitmap with the rotation gives an upside-down copy of the expand arrow, so
            // both states use one image.
            decodeResource = Bitmap.createBitmap(decodeResource, 0, 0, decodeResource.getWidth(),
                    decodeResource.getHeight(), matrix, true);
            collapseIcon = new BitmapDrawable(getResources(), decodeResource);
        }

        ta.recycle();

        setOrientation(VERTICAL);

        // The view starts GONE when MyApplication.instance is set, and setText makes it visible
        // again only for non-empty text.
        if (MyApplication.instance != null) {
            setVisibility(GONE);
        }

    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        textView = (TextView) findViewById(R.id.expandable_text);
        textView.setOnClickListener(this);

        followView = findViewById(R.id.expandable_follow);

        expandCollapseIcon = (ImageView) findViewById(R.id.expand_collapse);
        containerView = findViewById(R.id.expandable_container);

        //展开和收缩使用的是同一个ImageView
        expandCollapseIcon.setImageDrawable(expanded ? expandIcon : collapseIcon);
        expandCollapseIcon.setOnClickListener(this);

        // With expanded still at its default of false, this limits the text and shows expandIcon
        // without animating.
        collapse(false);
    }

    public final void collapse(boolean animate) {
        if (expanded) {
            return;
        }

        expanded = true;
        expandCollapseIcon.setImageDrawable(expandIcon);
        textView.setMaxLines(maxLines);

        if (followView != null) {
            followView.setVisibility(GONE);
        }

        //重置
        resetAnimation();
        ScreenUtils.setViewHeight(containerView, LayoutParams.WRAP_CONTENT);

        pendingAnimate = animate;
    }

    /**
     * Returns an empty string before inflation has found the text view.
     */
    public CharSequence getText() {
        if (null == textView) {
            return "";
        } else {
            return textView.getText();
        }
    }

    /**
     * The container returns to WRAP_CONTENT so its next measure reports the natural height for the
     * current line limit.
     */
    public final void resetAnimation() {
        expandedHeight = -1;
        collapsedHeight = -1;

        if (null != animator) {
            animator.cancel();
        }

        ScreenUtils.setViewHeight(containerView, LayoutParams.WRAP_CONTENT);
        animator = null;
    }

    @Override
    public void onClick(View v) {
        if (expanded) {

            if (expanded) {
                expanded = false;

                expandCollapseIcon.setImageDrawable(collapseIcon);
                // Integer.MAX_VALUE removes the line limit, so the next measure yields the full
                // text height.
                textView.setMaxLines(Integer.MAX_VALUE);

                if (followView != null) {
                    followView.setVisibility(VISIBLE);
                }

                //重置
                resetAnimation();
                // The animation itself starts in the next onMeasure, which the setMaxLines call
                // schedules.
                pendingAnimate = true;
            }
        } else {
            collapse(true);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Every touch is taken from the children while the height animates, so a click cannot
        // toggle in mid-animation.
        return null != animator && animator.isRunning();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measuring = true;

        // A container that has not been laid out has no start height, so the pending animation is
        // dropped and the view jumps to its new size.
        if (containerView.getHeight() <= 0) {
            resetAnimation();
            pendingAnimate = false;
        }

        //如果要开始执行动画，则先获取当前布局的高度
        if (pendingAnimate && collapsedHeight == -1) {
            collapsedHeight = containerView.getHeight();
        }

        //开始测量 包括childview
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The container is WRAP_CONTENT here, so this is the natural height under the new limit. A
        // 120 px limited text and a 400 px full text animate 120 to 400 when expanding and 400 to
        // 120 when collapsing. Despite the name, collapsedHeight is the start height. The second
        // measure makes this frame show the start height instead of the target.
        if (pendingAnimate && expandedHeight == -1) {
            expandedHeight = containerView.getMeasuredHeight();
            //恢复为动画起始高度
            ScreenUtils.setViewHeight(containerView, collapsedHeight);
            //开始测量 包括childview
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

        if (pendingAnimate) {
            pendingAnimate = false;

            //linear animation
            animator = ValueAnimator.ofInt(collapsedHeight, expandedHeight);

            // Each frame sets the container height. measuring is false at that point, so the
            // layout request goes through, and because pendingAnimate is cleared no new animator
            // is built.
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    Integer newHeight = (Integer) animation.getAnimatedValue();
                    ScreenUtils.setViewHeight(containerView, newHeight);
                }
            });

            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // At the end the container goes back to WRAP_CONTENT, so later text changes
                    // size it normally.
                    onExpandAnimationEnd(ExpandableTextView.this);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });

            animator.setDuration(animDuration);
            animator.start();
        }

        measuring = false;
    }

    public static void onExpandAnimationEnd(ExpandableTextView expandableTextView) {
        expandableTextView.resetAnimation();
    }

    @Override
    public void requestLayout() {
        // The setViewHeight calls inside onMeasure reach this view's requestLayout through the
        // child, and skipping them avoids a repeated layout pass.
        if (!measuring) {
            super.requestLayout();
        }
    }

    @Override
    public void setOrientation(int orientation) {
        // The height logic assumes stacked children, so horizontal orientation is rejected.
        if (orientation == HORIZONTAL) {
            throw new IllegalArgumentException("ExpandableTextView only supports Vertical Orientation.");
        }
        super.setOrientation(orientation);
    }

    public void setText(CharSequence charSequence) {

        View view = textView;
        if (view instanceof LinkTextView) {
            ((LinkTextView) view).setLinkText(charSequence);
        } else {
            textView.setText(charSequence);
        }

        // Null and empty text both hide the whole view.
        setVisibility(TextUtils.isEmpty(charSequence) ? GONE : VISIBLE);

        if (null != charSequence) {
            TextView layoutTextView = textView;

            float spacingMultiplier = layoutTextView.getLineSpacingMultiplier();
            float spacingAddition = layoutTextView.getLineSpacingExtra();
            StaticLayout layout;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The layout width is the text view's current width minus its horizontal padding,
                // floored at 0, so the line count reflects the last laid-out width.
                StaticLayout.Builder layoutBuilder = StaticLayout.Builder.obtain(charSequence, 0, charSequence.length(), layoutTextView.getPaint(), Math.max(0, layoutTextView.getWidth() - layoutTextView.getPaddingLeft() - layoutTextView.getPaddingRight()));

                layoutBuilder.setBreakStrategy(layoutTextView.getBreakStrategy());
                layoutBuilder.setHyphenationFrequency(layoutTextView.getHyphenationFrequency());
                layoutBuilder.setAlignment(Layout.Alignment.ALIGN_NORMAL);
                layoutBuilder.setLineSpacing(spacingAddition, spacingMultiplier);
                layoutBuilder.setIncludePad(layoutTextView.getIncludeFontPadding());
                layoutBuilder.setEllipsize(TextUtils.TruncateAt.END);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    layoutBuilder.setJustificationMode(layoutTextView.getJustificationMode());
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    layoutBuilder.setUseLineSpacingFromFallbacks(layoutTextView.isFallbackLineSpacing());
                }

                layout = layoutBuilder.build();
            } else {
                layout = new StaticLayout(charSequence, 0, charSequence.length(), layoutTextView.getPaint(), Math.max(0, layoutTextView.getWidth() - layoutTextView.getPaddingLeft() - layoutTextView.getPaddingRight()), Layout.Alignment.ALIGN_NORMAL, spacingMultiplier, spacingAddition, layoutTextView.getIncludeFontPadding(), TextUtils.TruncateAt.END, layoutTextView.getWidth());
            }

            // At this point the icon is hidden when the text fits in maxLines; a longer text
            // makes it visible here.
            if (layout.getLineCount() <= this.maxLines) {
                expandCollapseIcon.setVisibility(GONE);
            } else {
                expandCollapseIcon.setVisibility(VISIBLE);
                int visibleTextBottomEdge = layout.getLineBottom(this.maxLines - 1);
                int textViewTotalHeight = layoutTextView.getPaddingTop() + layoutTextView.getPaddingBottom() + layout.getHeight();
                int textViewVisibleHeight = layoutTextView.getPaddingTop() + layoutTextView.getPaddingBottom() + visibleTextBottomEdge;
            }
        }

    }

    public void setOnExpandStateChangeListener(OnExpandStateChangeListener listener) {
    }

    public interface OnExpandStateChangeListener {
    }
}

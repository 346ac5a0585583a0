/*
 * Collapsible text block: a vertical LinearLayout that finds its text, indicator, follow and
 * container children by ids given as XML attributes. When collapsed it limits the text to
 * maxCollapsedLines, and a tap on the text or the indicator toggles the state. A toggle changes
 * the line limit and sets the one-shot animate flag. The next onMeasure records the container's
 * old and new heights and runs a ValueAnimator between them, after which resetAnimator returns the
 * container to WRAP_CONTENT. setText also decides whether the indicator is shown at all.
 */
package com.bratelor.dls.marble.baseui.view;

import app.util.ViewUtils;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratelor.dls.marble.baseui.R;
import com.bratelor.dls.marble.baseui.textRelated.linktextview.LinkTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.DrawableRes;

import app.ui.text.TextViewKt;

import app.core2.AppHolder;

import androidx.core.content.res.ResourcesCompat;

/**
 * description ： 展开文本框
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

    /**
     * 动画持续时间
     */
    public static final int DEFAULT_ANIM_DURATION = 300;
    /**
     * 展开动画开始时透明度
     */
    public static final float DEFAULT_ANIM_ALPHA_START = 1.0f;
    /**
     * 默认的折叠行数
     */
    public static final int DEFAULT_MAX_COLLAPSED_LINES = 8;

    /**
     * 文本控件
     */
    public TextView textView;
    /**
     * 跟随的view
     */
    public View followView;
    /**
     * 展开箭头
     */
    public ImageView indicatorView;
    /**
     * 展开文本框容器
     */
    public View containerView;
    /**
     * 展开动画
     */
    public ValueAnimator animator;
    /**
     * 动画开始的高度
     */
    public int startHeight;
    /**
     * 结束高度
     */
    public int endHeight;
    /**
     * 动画一次
     */
    public boolean animate;
    /**
     * 文本控件ID
     */
    public int textViewId = 0;
    /**
     * 跟随控件ID
     */
    public int followViewId = 0;
    /**
     * 折叠/展开 ID
     */
    public int collapseViewId = 0;
    /**
     * 容器控件ID
     */
    public int containerViewId = 0;
    /**
     * 折叠时高度
     */
    public int collapsedHeight;
    /**
     * 展开时高度
     */
    public int fullHeight;
    /**
     * 是否执行测量工作
     */
    public boolean measuring;
    /**
     * 最大折叠行数
     */
    public int maxCollapsedLines;
    /**
     * 动画时长
     */
    public int animDuration;
    /**
     * 动画开始时的透明度
     */
    public float animAlphaStart;
    /**
     * 是否已经折叠
     */
    public boolean collapsed;
    /**
     * 箭头图标
     */
    public Drawable expandDrawable;
    /**
     * Indicator image shown while expanded; when no attribute supplies it, init builds it by
     * turning the default expand image 180 degrees.
     */
    public Drawable collapseDrawable;
    /**
     * Notified after each real state change; a repeated collapse or expand returns before reaching
     * it.
     */
    public OnExpandStateChangeListener stateListener;

    /**
     * Delegates with null attributes, so init falls back to every default value.
     */
    public ExpandableTextView(Context context) {
        this(context, null);
    }

    @TargetApi(11)
    public ExpandableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public interface OnExpandStateChangeListener {
        /**
         * 展开/收起状态改变回调
         *
         * @param textView  文本控件
         * @param isExpanded 是否展开
         */
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static Drawable loadDrawable(@NonNull Context context, @DrawableRes int resId) {
        // Resolves the resource against the context's theme, so theme attributes referenced inside
        // the drawable are applied.
        return ResourcesCompat.getDrawable(context.getResources(), resId, context.getTheme());
    }

    /**
     * Static bridges that let the anonymous animator listeners in onMeasure reach instance state.
     */
    public static void finishAnimation(ExpandableTextView expandableTextView) {
        expandableTextView.resetAnimator();
    }

    public static View getContainerView(ExpandableTextView expandableTextView) {
        return expandableTextView.containerView;
    }

    /**
     * 折叠
     */
    public void collapse() {
        collapseWithAnim(false);
    }

    /**
     * 折叠文本
     *
     * @param animate 是否执行动画
     */
    public final void collapseWithAnim(boolean animate) {
        // A repeated collapse returns here, before the listener fires or any running animation is
        // canceled.
        if (collapsed) {
            return;
        }
        collapsed = true;
        indicatorView.setImageDrawable(expandDrawable);
        // Changing the line limit makes the text view request layout; the following onMeasure is
        // where the height animation starts when animate is true.
        textView.setMaxLines(maxCollapsedLines);
        hideFollowView();
        // Cancels any running animation and resets startHeight and endHeight to -1, so onMeasure
        // captures fresh values for this toggle.
        resetAnimator();
        ViewUtils.setViewHeight(containerView, ViewGroup.LayoutParams.WRAP_CONTENT);
        // One-shot flag, read and cleared by the next onMeasure.
        this.animate = animate;
        if (stateListener != null) {
            stateListener.onExpandStateChanged(textView, false);
        }
    }

    /**
     * 展开
     */
    public void expand() {
        expandWithAnim(false);
    }

    /**
     * 展开文本
     *
     * @param animate 是否执行动画
     */
    public final void expandWithAnim(boolean animate) {
        if (!collapsed) {
            return;
        }
        collapsed = false;
        indicatorView.setImageDrawable(collapseDrawable);
        // Integer.MAX_VALUE lifts the line limit; no explicit WRAP_CONTENT is needed because
        // resetAnimator has just restored it.
        textView.setMaxLines(Integer.MAX_VALUE);
        showFollowView();
        resetAnimator();
        this.animate = animate;
        if (stateListener != null) {
            stateListener.onExpandStateChanged(textView, true);
        }
    }

    public final void findViews() {
        textView = (TextView) findViewById(textViewId);
        // Both the text and the indicator send taps to onClick, which toggles the state.
        textView.setOnClickListener(this);
        followView = findViewById(followViewId);
        indicatorView = (ImageView) findViewById(collapseViewId);
        containerView = findViewById(containerViewId);
        // During inflation collapsed is still false here, so the indicator first gets the collapse
        // image until onFinishInflate collapses the view.
        indicatorView.setImageDrawable(collapsed ? expandDrawable : collapseDrawable);
        indicatorView.setOnClickListener(this);
    }

    /**
     * 获取文本
     *
     * @return 文本内容
     */
    @Nullable
    public CharSequence getText() {
        // Returns an empty string when called before the children are bound.
        if (textView == null) {
            return "";
        }
        return textView.getText();
    }

    /**
     * 跟随的View隐藏
     */
    public final void hideFollowView() {
        if (followView != null) {
            followView.setVisibility(View.GONE);
        }
    }

    /**
     * Reads line limit, timing, drawables and child ids from attributes, falling back to the
     * defaults above; the ids are resolved later in findViews.
     */
    public final void init(AttributeSet attrs) {
        final TypedArray ta = getContext().obtainStyledAttributes(attrs,
                R.styleable.ExpandableTextView);
        maxCollapsedLines = ta.getInt(R.styleable.ExpandableTextView_maxCollapsedLines,
                DEFAULT_MAX_COLLAPSED_LINES);
        animDuration = ta.getInt(R.styleable.ExpandableTextView_animDuration,
                DEFAULT_ANIM_DURATION);
        animAlphaStart = ta.getFloat(R.styleable.ExpandableTextView_animAlphaStart,
                DEFAULT_ANIM_ALPHA_START);
        expandDrawable = ta.getDrawable(R.styleable.ExpandableTextView_expandDrawable);
        collapseDrawable = ta.getDrawable(R.styleable.ExpandableTextView_collapseDrawable);
        textViewId = ta.getResourceId(R.styleable.ExpandableTextView_ETV_textViewId, textViewId);
        followViewId = ta.getResourceId(R.styleable.ExpandableTextView_ETV_followId, followViewId);
        collapseViewId = ta.getResourceId(R.styleable.ExpandableTextView_ETV_collapseId, collapseViewId);
        containerViewId = ta.getResourceId(R.styleable.ExpandableTextView_ETV_containerId, containerViewId);
        if (expandDrawable == null) {
            expandDrawable = loadDrawable(getContext(), R.drawable.expand_more);
        }
        if (collapseDrawable == null) {
            // Without a collapse attribute, the expand image is reused upside down.
            collapseDrawable = rotateDrawable(180, R.drawable.expand_more);
        }
        ta.recycle();
        setOrientation(VERTICAL);
        // When the app context holder is set, the view starts hidden; setText makes it visible
        // once non-empty text arrives.
        if (AppHolder.getContext() != null) {
            setVisibility(View.GONE);
        }
    }

    public final void resetAnimator() {
        // -1 marks a height as not yet captured; onMeasure fills each one only while it is -1.
        startHeight = endHeight = -1;
        if (animator != null) {
            animator.cancel();
        }
        ViewUtils.setViewHeight(containerView, ViewGroup.LayoutParams.WRAP_CONTENT);
        animator = null;
    }

    /**
     * Decodes the resource as a bitmap and returns a copy rotated by rotateDegree; the filter flag
     * smooths the rotated pixels.
     */
    public Drawable rotateDrawable(int rotateDegree, int id) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), id);
        Matrix matrix = new Matrix();
        matrix.postRotate((float) rotateDegree);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return new BitmapDrawable(getResources(), bitmap);
    }

    public final void showFollowView() {
        if (followView != null) {
            followView.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (collapsed) {
            expandWithAnim(true);
        } else {
            collapseWithAnim(true);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        findViews();
        // collapsed defaults to false, so this call passes the guard and puts the view in its
        // collapsed state without animation before the first layout.
        collapseWithAnim(false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While the height animator runs, touches are taken from the children, so the text and
        // indicator cannot be toggled mid-animation.
        return animator != null ? animator.isRunning() : false;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // When the bounds change, the text is set again so the line count and indicator visibility
        // are recomputed for the new width; a LinkTextView supplies its link source text rather
        // than its rendered text.
        if (changed) {
            if (textView instanceof LinkTextView) {
                setText(((LinkTextView) textView).getLinkText());
            } else {
                setText(textView.getText());
            }
        }
    }

    @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // While this flag is set, requestLayout below drops layout requests, so height changes
        // made here do not schedule another pass.
        measuring = true;
        // A container with no height has not been laid out, so there is nothing to animate from;
        // any animation is reset and the pending toggle applies at once.
        if (getContainerView(this).getHeight() <= 0) {
            finishAnimation(this);
            animate = false;
        }
        if (animate && startHeight == -1) {
            // Height before the toggle, taken from the last layout before measuring again.
            startHeight = getContainerView(this).getHeight();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (animate && endHeight == -1) {
            // After measuring with the new line limit, the measured height is the target; the
            // container is then pinned back to startHeight and measured again so this frame still
            // shows the old size. Example: collapsing from 800 to 320 px gives startHeight 800 and
            // endHeight 320.
            endHeight = getContainerView(this).getMeasuredHeight();
            ViewUtils.setViewHeight(getContainerView(this), startHeight);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
        if (animate) {
            animate = false;
            // Each animated value is written to the container height, e.g. 320 up to 800 px over
            // the default 300 ms; on end, finishAnimation restores WRAP_CONTENT and the -1
            // markers.
            animator = ValueAnimator.ofInt(startHeight, endHeight);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    ViewUtils.setViewHeight(getContainerView(ExpandableTextView.this),
                            (Integer) animation.getAnimatedValue());
                }
            });
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    finishAnimation(ExpandableTextView.this);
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

    @Override
    public void requestLayout() {
        if (measuring) {
            return;
        }
        super.requestLayout();
    }

    /**
     * 设置文本超链接点击回调
     *
     * @param listener 回调
     */
    public void setLinkClickListener(LinkTextView.OnLinkClickListener listener) {
        if (textView instanceof LinkTextView) {
            ((LinkTextView) textView).setOnLinkClickListener(listener);
        }
    }

    /**
     * 设置状态改变监听器
     *
     * @param listener 回调
     */
    public void setOnExpandStateChangeListener(@Nullable OnExpandStateChangeListener listener) {
        this.stateListener = listener;
    }

    @Override
    public void setOrientation(int orientation) {
        // Only vertical stacking is accepted; init sets VERTICAL itself, and asking for HORIZONTAL
        // throws.
        if (orientation == HORIZONTAL) {
            throw new IllegalArgumentException("ExpandableTextView only supports Vertical Orientation.");
        }
        super.setOrientation(orientation);
    }

    /**
     * 设置文本内容
     *
     * @param text 文本内容
     */
    public void setText(@Nullable CharSequence text) {
        if (textView instanceof LinkTextView) {
            ((LinkTextView) textView).setLinkText(text);
        } else {
            textView.setText(text);
        }
        // Null or empty text hides the whole view.
        setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        if (text != null) {
            // Lays the text out off-screen with the text view's settings, so lines can be counted
            // without waiting for a layout pass.
            final Layout layout = TextViewKt.createStaticLayout(textView, text);
            // Text that fits within maxCollapsedLines needs no toggle, so the indicator is hidden.
            if (layout.getLineCount() <= maxCollapsedLines) {
                indicatorView.setVisibility(View.GONE);
            } else {
                indicatorView.setVisibility(View.VISIBLE);
                // The bottom of the last visible line plus vertical padding: 8 lines of 40 px with
                // 10 px top and bottom padding gives 320 + 20 = 340. fullHeight adds the same
                // padding to the whole layout height.
                collapsedHeight = layout.getLineBottom(maxCollapsedLines - 1) + textView.getPaddingTop() + textView.getPaddingBottom();
                fullHeight = layout.getHeight() + textView.getPaddingTop() + textView.getPaddingBottom();
            }
        }
    }
}

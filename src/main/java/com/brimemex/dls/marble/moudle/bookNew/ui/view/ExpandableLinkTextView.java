/*
 * A vertical layout that shows a LinkTextView capped at a set number of lines, plus an icon that
 * toggles between the capped and full height with a height animation. setText marks the text for
 * remeasurement, and the next visible onMeasure finds the real line count, shows the icon only
 * when the text exceeds the cap and records the collapsed height. A click on the text or icon
 * works out the full text height once, flips the collapsed flag and animates the layout height
 * while touches are intercepted. Children with ids expandable_text and expand_collapse must exist
 * when inflation finishes.
 */
package com.brimemex.dls.marble.moudle.bookNew.ui.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bratelor.dls.marble.R;
import app.util.ResUtils;
import com.brimemex.dls.marble.moudle.internalLink.ui.LinkTextView;

public class ExpandableLinkTextView extends LinearLayout implements View.OnClickListener {

    protected LinkTextView textView;
    protected ImageView expandCollapseView;

    /**
     * Set by setText and cleared by the next visible onMeasure, so the full-text measurement runs
     * once per text change.
     */
    private boolean pendingMeasure;
    /**
     * True from the start of a toggle animation until its end; onInterceptTouchEvent uses it to
     * keep touches away from the children.
     */
    private boolean animating;
    private boolean collapsed = true;
    /**
     * Computed on the first click after each setText as the text layout's bottom plus compound
     * paddings; zero or less means it must be recomputed.
     */
    private int fullHeight = -1; // initially full height is unknown
    /**
     * Measured height of the whole layout while capped, minus 1 dp; the target height when
     * animating to collapsed.
     */
    private int collapsedHeight;
    /**
     * Height of this layout minus the text view's height, the space taken by the icon; subtracted
     * from the animated height to get the text view's max height.
     */
    private int extraHeight;
    /**
     * Line cap while collapsed, default 8; text with this many lines or fewer gets no toggle icon.
     */
    private int maxLines;
    private int animDuration;
    private float lineSpacingMultiplier;

    private Drawable expandDrawable;
    private Drawable collapseDrawable;
    private OnExpandStateChangeListener expandStateListener;
    private SparseBooleanArray expandStates;
    private int position;

    public interface OnExpandStateChangeListener {
    }

    public ExpandableLinkTextView(Context context) {
        this(context, null);
    }

    public ExpandableLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    @TargetApi(11)
    public ExpandableLinkTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    @Override
    public void setOrientation(int orientation) {
        // The height math assumes children stack vertically, so horizontal is refused;
        // readAttributes sets vertical itself.
        if(HORIZONTAL == orientation)
            throw new IllegalArgumentException("ExpandableTextView only supports Vertical Orientation.");
        super.setOrientation(orientation);
    }

    /**
     * Used when no collapse icon is given: the expand_more bitmap rotated 180 degrees, so it
     * points the opposite way.
     */
    private Drawable createRotatedDrawable() {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.expand_more);
        Matrix matrix = new Matrix();
        matrix.postRotate(180);
        Bitmap bmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return new BitmapDrawable(getResources(), bmp);
    }

    @SuppressWarnings("deprecation")
    private void readAttributes(AttributeSet attrs) {
        // Each getter index is a position in this array: 0 line spacing, 1 duration, 2 collapse
        // icon, 3 expand icon, 4 line cap; reorder both together.
        TypedArray a = getContext().obtainStyledAttributes(attrs, new int[]{android.R.attr.lineSpacingMultiplier,
                R.attr.animDuration, R.attr.collapseDrawable, R.attr.expandDrawable, R.attr.maxCollapsedLines});
        maxLines = a.getInt(4, 8);
        animDuration = a.getInt(1, 300);
        lineSpacingMultiplier = a.getFloat(0, 1.0f);
        expandDrawable = a.getDrawable(3);
        collapseDrawable = a.getDrawable(2);
        if(expandDrawable == null) {
            expandDrawable = loadExpandIcon(getContext());
        }
        if(collapseDrawable == null) {
            collapseDrawable = createRotatedDrawable();
        }
        a.recycle();

        setOrientation(VERTICAL);
        // Starts hidden; setText shows it only for non-empty text.
        setVisibility(GONE);
    }
    @Override
    public void onClick(View view) {
        // Done here rather than in setText because getLayout is ready only after the text is laid
        // out; getLineTop at the line count is the bottom of the last line.
        if(this.fullHeight <= 0) {
            LinkTextView textView = this.textView;
            this.fullHeight = textView.getLayout().getLineTop(textView.getLineCount()) +
                    (textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom());
        }
        // The icon is hidden when the text fits within maxLines, so such clicks stop after caching
        // the height.
        if(expandCollapseView.getVisibility() != VISIBLE) {
            return;
        }
        collapsed = !collapsed;
        expandCollapseView.setImageDrawable(collapsed ? expandDrawable : collapseDrawable);
        if(expandStates != null) {
            expandStates.put(position, collapsed);
        }

        animating = true;
        ValueAnimator valueAnimator;
        if(collapsed) {
            valueAnimator = ValueAnimator.ofPropertyValuesHolder();
        } else {
            valueAnimator = ValueAnimator.ofPropertyValuesHolder();
        }
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int oldHeight = getHeight();
                // Each frame moves from the current height toward the target by the animated
                // fraction: oldHeight 200, target 500, fraction 0.5 gives 350. The expanded target
                // is fullHeight plus the non-text part of this layout.
                int newHeight = (int) (((collapsed ? collapsedHeight : fullHeight + getHeight() - textView.getHeight()) - oldHeight)
                        * valueAnimator.getAnimatedFraction() + oldHeight);
                // The text view gets the new height less the non-text part, so the icon keeps its
                // room.
                textView.setMaxHeight(newHeight - extraHeight);
                getLayoutParams().height = newHeight;
                requestLayout();
            }
        });

        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.setDuration(animDuration).start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true routes the touch to this layout instead of the text and icon, so no
        // second toggle starts mid-animation.
        return animating;// 当动画执行时被上层view拦截
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Both children must exist with these ids and the text child must be a LinkTextView, or
        // the cast or the calls below fail.
        textView = (LinkTextView) findViewById(R.id.expandable_text);
        textView.setOnClickListener(this);
        expandCollapseView = (ImageView) findViewById(R.id.expand_collapse);
        expandCollapseView.setImageDrawable(collapsed ? expandDrawable : collapseDrawable);
        expandCollapseView.setOnClickListener(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Plain measure unless the text changed since the last check; while GONE the check waits
        // until the view is shown.
        if(!pendingMeasure || getVisibility() == GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        pendingMeasure = false;// 除非setText，不会触发重新测量一次TextView
        expandCollapseView.setVisibility(GONE);
        // Lifting the cap and hiding the icon lets this first pass report the text's true line
        // count.
        textView.setMaxLines(Integer.MAX_VALUE);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // measured+relayout
        if(textView.getLineCount() <= maxLines) {
            return;
        }
        if(collapsed) {
            textView.setMaxLines(maxLines);
        }
        expandCollapseView.setVisibility(VISIBLE);
        // Second pass with the cap and the visible icon, giving the collapsed size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if(collapsed) {// layout 去计算完成
            textView.post(new Runnable() {
                @Override
                public void run() {
                    // Posted because getHeight is valid only after the layout that follows this
                    // measure.
                    extraHeight = getHeight() - textView.getHeight();
                }
            });
            collapsedHeight = getMeasuredHeight() - ResUtils.roundDpToPx(1.0f);
        }
    }

    public void setOnExpandStateChangeListener(OnExpandStateChangeListener listener) {
        expandStateListener = listener;
    }
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if(textView.getLineCount() <= maxLines) {
            return;
        }
    }

    public void setText(CharSequence linkText) {
        // Forces the next measure to recount lines and drops the cached full height; textView must
        // be inflated and linkText non-null.
        pendingMeasure = true;
        fullHeight = -1;
        textView.setLinkText(linkText.toString());
        setVisibility(TextUtils.isEmpty(linkText) ? GONE : VISIBLE);
    }

    public CharSequence getText() {
        if(textView == null) {
            // Before inflation there is no text view, so an empty string is returned.
            return "";
        }
        return textView.getText();
    }

    private static boolean isLollipop() {
        return Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    }

    @SuppressWarnings("deprecation")
    @TargetApi(21)
    private static Drawable loadExpandIcon(Context context) {
        Resources res = context.getResources();
        // API 21 and up resolves the drawable against the current theme; older versions use the
        // deprecated overload.
        if(isLollipop()) {
            return res.getDrawable(R.drawable.expand_more, context.getTheme());
        } else {
            return res.getDrawable(R.drawable.expand_more);
        }
    }
}

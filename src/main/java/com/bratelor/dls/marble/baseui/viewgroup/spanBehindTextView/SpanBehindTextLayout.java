/*
 * Wraps an internally created CopyToChangeSpanBehindTextView and places the first other child, the
 * span view, at the right end of the text's last shown line, but only while the text is cut or
 * needSpanForce is set; otherwise that child is laid out with zero size. Measuring handles the
 * text first, then reads last-line geometry into textBounds and textBottom and measures the span
 * within it. When no fixed leaveWidth was given, it makes the text reserve the span's width and
 * measures the text again. onLayout reuses those bounds and aligns the span by viewToLine, and the
 * layout sizes itself to the text view plus padding.
 */
package com.bratelor.dls.marble.baseui.viewgroup.spanBehindTextView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratelor.dls.marble.baseui.R;
import com.bratelor.dls.marble.baseui.textRelated.linktextview.LinkTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import app.ui.text.TextViewKt;

/**
 * 在文本最后一行末尾放置一个子View，仅在文本被截断或强制显示时布局该View
 */

public class SpanBehindTextLayout extends ViewGroup {

    /**
     * Built in initAttributes from this layout's own attributes and added as the first child.
     */
    public CopyToChangeSpanBehindTextView textView;
    /**
     * Fixed room for the span in pixels; -1 means the span's measured width is used instead.
     */
    public int leaveWidth;
    /**
     * Last-line bounds and baseline written during measuring and read in onLayout.
     */
    public Rect textBounds = new Rect();
    /**
     * 1 centres the span on the last line; other values align it to the baseline.
     */
    public int viewToLine;
    public int textBottom;
    /**
     * Shows the span even when the text is not cut.
     */
    public boolean needSpanForce;

    public SpanBehindTextLayout(@NonNull Context context) {
        super(context);
        initAttributes(context, null, 0, 0);
    }

    public SpanBehindTextLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0, 0);
    }

    public SpanBehindTextLayout(@NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr, 0);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SpanBehindTextLayout(@NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs, defStyleAttr, defStyleRes);
    }

    public final void initAttributes(Context context, AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SpanBehindTextLayout,
                defStyleAttr,
                defStyleRes);

        // Integer.MAX_VALUE when unset.
        int maxLine = ta.getInt(R.styleable.SpanBehindTextLayout_maxLine, Integer.MAX_VALUE);

        String text = ta.getString(R.styleable.SpanBehindTextLayout_text);

        textView = new CopyToChangeSpanBehindTextView(context, attrs);

        // Read as a dimension first; if that throws, the raw integer is read instead, with -1 in
        // both cases meaning unset.
        try {
            leaveWidth = ta.getDimensionPixelOffset(R.styleable.SpanBehindTextLayout_lastLineLeaveWidth,
                    -1);
        } catch (Exception e) {
            leaveWidth = ta.getInt(R.styleable.SpanBehindTextLayout_lastLineLeaveWidth, -1);
        }

        try {
            String ellipsisText = ta.getString(R.styleable.SpanBehindTextLayout_ellipsisText);
            // 未设置时保留默认省略内容
            if (ellipsisText != null) {
                textView.setEllipsis(ellipsisText);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        viewToLine = ta.getInt(R.styleable.SpanBehindTextLayout_viewToLine, 0);

        ta.recycle();

        // The text view is built from this layout's attributes, so its padding is cleared to keep
        // padding only on this layout.
        textView.setPadding(0, 0, 0, 0);

        textView.setMaxLines(maxLine);

        if (leaveWidth != -1) {
            textView.setLeaveWidth(leaveWidth);
        }

        // In the constructor the view has no width yet, so this only stores the text, and the cut
        // is made at the first measure.
        textView.setOriginText(text);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        addView(textView, layoutParams);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childCount = getChildCount();
        if (childCount < 1) {
            setMeasuredDimension(textView.getMeasuredWidth(), textView.getMeasuredHeight());
            return;
        }
        // measureChild gives the text view the incoming spec minus this layout's padding.
        measureChild(textView, widthMeasureSpec, heightMeasureSpec);

        // When the span is not shown it is not measured, and the size follows the text alone.
        if (!textView.isTruncated() && !needSpanForce) { // 只有截断或强制显示时才测量spanView
            setMeasuredDimensionWithPadding();
            return;
        }

        // Only the first child other than the text view is treated as the span; further children
        // are neither measured nor positioned here.
        View view = findSpanChild(childCount);
        if (view == null) {
            setMeasuredDimensionWithPadding();
            return;
        }

        measureSpanView(widthMeasureSpec, heightMeasureSpec, view);

        setMeasuredDimensionWithPadding();
    }

    private void setMeasuredDimensionWithPadding() {
        setMeasuredDimension(
                textView.getMeasuredWidth() + getPaddingLeft() + getPaddingRight(),
                textView.getMeasuredHeight() + getPaddingTop() + getPaddingBottom());
    }

    /**
     * The text view fills the inner area. The span's right edge is the last line's right edge plus
     * the left padding, so it sits inside the room reserved on that line.
     */
    @Override
    public void onLayout(boolean changed, int parentLeft, int parentTop, int parentRight, int parentBottom) {
        int l = getPaddingLeft();
        int r = parentRight - parentLeft - getPaddingRight();
        int t = getPaddingTop();
        int bo = parentBottom - parentTop - getPaddingBottom();
        textView.layout(l, t, r, bo);

        boolean truncated = textView.isTruncated();

        View view = findSpanChild(getChildCount());
        if (view == null) {
            return;
        }
        if (!truncated && !needSpanForce) { // 只有截断或强制显示时才布局spanView
            // Zero-size bounds keep a hidden span from drawing at its old place.
            view.layout(0, 0, 0, 0);
            return;
        }

        int spanViewHeight = view.getMeasuredHeight();
        int right = textBounds.right + l;
        int left = right - view.getMeasuredWidth();

        int top, b;
        if (viewToLine == 1) { // 居中

            // Example: line bounds 70..110, a span height of 20 and no top padding give a top of 80.
            top = (int) (t + textBounds.top + ((textBounds.bottom - textBounds.top) - spanViewHeight) * 0.5f);
            b = top + spanViewHeight;

        } else if (view instanceof TextView) {
            // TextView的基线对齐最后一行文字的基线
            int baseLinePadding = view.getBaseline();
            // The span's baseline, measured from its top, is subtracted so that both baselines
            // share one y.
            top = t + textBottom - baseLinePadding;
            b = top + spanViewHeight;
        } else {
            // 其他View底部对齐最后一行文字的基线
            b = t + textBottom;
            top = b - spanViewHeight;
        }

        view.layout(left, top, right, b);
    }

    public final View findSpanChild(int childCount) {
        View view = null;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child != textView) {
                view = child;
                break;
            }
        }
        return view;
    }

    /**
     * Reads the last line's geometry first, since the span's limits come from it. Width may not
     * exceed leaveWidth, or the last line's width when leaveWidth is -1. Height may not exceed the
     * line's height when centring, and otherwise the distance from the line top to the baseline.
     */
    public final void measureSpanView(int widthMeasureSpec, int heightMeasureSpec, View view) {
        textBottom = textView.measureLastLine(textBounds);

        int wSpec;
        if (leaveWidth >= 0) {
            wSpec = MeasureSpec.makeMeasureSpec(leaveWidth, MeasureSpec.AT_MOST);
        } else {
            wSpec = MeasureSpec.makeMeasureSpec(textBounds.right - textBounds.left, MeasureSpec.AT_MOST);
        }
        int hSpec;
        if (viewToLine == 1) {
            hSpec = MeasureSpec.makeMeasureSpec(textBounds.bottom - textBounds.top,
                    MeasureSpec.AT_MOST);
        } else {
            hSpec = MeasureSpec.makeMeasureSpec(textBottom - textBounds.top, MeasureSpec.AT_MOST);
        }

        MeasureSpec.makeMeasureSpec(textBounds.bottom - textBounds.top, MeasureSpec.AT_MOST);

        view.measure(wSpec, hSpec);
        // 确定外部横撑
        if (leaveWidth < 0 && textView.getLeaveWidth() != view.getMeasuredWidth()) {
            // Example: with a span measured at 120 px while the text reserves 100dp in pixels, the
            // text now reserves 120, which marks it for rebuild, and measuring it again cuts the
            // last line to leave that room.
            textView.setLeaveWidth(view.getMeasuredWidth());

            measureChild(textView, widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Unchecked cast; the caller's type must match the span child, and null is returned when there
     * is none.
     */
    public <T> T getSpanView() {
        return (T) findSpanChild(getChildCount());
    }

    public void setOnSpanViewClickListener(OnClickListener listener) {
        View view = findSpanChild(getChildCount());
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    /**
     * Sets the full text; whether the span is placed then depends on whether the new text gets
     * cut.
     */
    public void setText(CharSequence text) {
        textView.setOriginText(text);
    }

    public void setLinkText(CharSequence text, LinkTextView.OnLinkClickListener listener) {
        textView.setLinkText(text, listener);
    }

    public CharSequence getText() {
        return textView.getText();
    }

    public int getMaxLine() {
        return textView.getCurrentMaxLines();
    }

    public void setMaxLine(int maxLine) {
        textView.setMaxLines(maxLine);
    }

    public int getLineHeight() {
        return TextViewKt.getFirstLineHeight(textView);
    }

    public void setViewToLine(int viewToLine) {
        this.viewToLine = viewToLine;
    }

    public boolean isNeedSpanForce() {
        return needSpanForce;
    }

    public void setNeedSpanForce(boolean needSpanForce) {
        this.needSpanForce = needSpanForce;
    }
}

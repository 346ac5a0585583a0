/*
 * Wraps an internally created CopyToChangeSpanBehindTextView and places the first other child, the
 * span view, directly after the text of the last shown line, with gap pixels between them when
 * that line has text. During measuring, if the span does not fit after the last line, the shown
 * text changes. With lines to spare a newline is added so the span sits on a fresh empty line; at
 * the line limit, if the last line is wider than the room left beside the span, the text is cut
 * and the ellipsis appended. The text view is then measured again, and the layout takes the full
 * width of its spec and the text's height plus padding.
 */
package com.bratelor.dls.marble.baseui.viewgroup.spanBehindTextView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratelor.dls.marble.baseui.R;
import com.bratelor.dls.marble.baseui.textRelated.linktextview.LinkTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

/**
 * 在文本最后一行文字之后紧跟放置一个子View，空间不足时换行或截断文本
 */

public class SpanBehindTextLayout2 extends ViewGroup {

    /**
     * 最后一行文字的边界
     */
    public final Rect textBounds = new Rect();

    /**
     * Built in initAttributes from this layout's own attributes and added as the first child.
     */
    public CopyToChangeSpanBehindTextView textView;
    /**
     * Fixed room for the span in pixels; -1 means the span's width plus gap is reserved instead.
     */
    public int leaveWidth;

    /**
     * 1 centres the span on the last line; other values align it to the baseline.
     */
    public int viewToLine;

    /**
     * Baseline of the last line from measureLastLine, relative to the text view's top.
     */
    public int textBottom;

    // 文本与spanView的间距
    public int gap;

    /**
     * android:lineSpacingExtra 属性值
     */
    public int lineSpacing = 0;

    /**
     * Text added after a cut made in onMeasure; it is also handed to the text view for its own
     * cut.
     */
    public String ellipsisText = "...";

    public SpanBehindTextLayout2(@NonNull Context context) {
        super(context);
        initAttributes(context, null, 0, 0);
    }

    public SpanBehindTextLayout2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0, 0);
    }

    public SpanBehindTextLayout2(@NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr, 0);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SpanBehindTextLayout2(@NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs, defStyleAttr, defStyleRes);
    }

    public final void initAttributes(Context context, AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SpanBehindTextLayout2,
                defStyleAttr,
                defStyleRes);

        // Integer.MAX_VALUE when unset.
        int maxLine = ta.getInt(R.styleable.SpanBehindTextLayout2_sbtl2_maxLine, Integer.MAX_VALUE);

        String text = ta.getString(R.styleable.SpanBehindTextLayout2_sbtl2_text);

        // Read as a dimension first; if that throws, the raw integer is read instead, with -1 in
        // both cases meaning unset.
        try {
            leaveWidth = ta.getDimensionPixelOffset(R.styleable.SpanBehindTextLayout2_sbtl2_lastLineLeaveWidth,
                    -1);
        } catch (Exception e) {
            leaveWidth = ta.getInt(R.styleable.SpanBehindTextLayout2_sbtl2_lastLineLeaveWidth, -1);
        }

        ellipsisText = ta.getString(R.styleable.SpanBehindTextLayout2_sbtl2_ellipsisText);

        viewToLine = ta.getInt(R.styleable.SpanBehindTextLayout2_sbtl2_viewToLine, 0);

        gap = ta.getDimensionPixelSize(R.styleable.SpanBehindTextLayout2_sbtl2_gap, 0);

        // Read in pixels, 0 when unset.
        lineSpacing = ta.getDimensionPixelSize(R.styleable.SpanBehindTextLayout2_android_lineSpacingExtra, lineSpacing);

        textView = new CopyToChangeSpanBehindTextView(context, attrs);

        ta.recycle();

        // The text view is built from this layout's attributes, so its padding is cleared to keep
        // padding only on this layout.
        textView.setPadding(0, 0, 0, 0);
        textView.setMaxLines(maxLine);

        // An unset attribute reads as null and falls back to "...".
        if (ellipsisText == null) {
            ellipsisText = "...";
        }

        textView.setEllipsis(ellipsisText);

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
    public void onLayout(boolean changed, int parentLeft, int parentTop, int parentRight, int parentBottom) {
        int l = getPaddingLeft();
        int r = parentRight - parentLeft - getPaddingRight();
        int t = getPaddingTop();
        int bo = parentBottom - parentTop - getPaddingBottom();
        textView.layout(l, t, r, bo);

        // Read again here because onMeasure may have changed the shown text after the span was
        // measured.
        textBottom = textView.measureLastLine(textBounds);

        View view = findSpanChild(getChildCount());
        if (view == null) {
            return;
        }

        int spanViewHeight = view.getMeasuredHeight();
        // Example: left padding 16, a last line of 200 px, gap 8 and a span of 40 give right 264
        // and left 224. A last line of width 0 or 1, such as the empty line after an added
        // newline, gets no gap, so the span starts at the left padding.
        int right = l + textView.getLastLineWidth() + view.getMeasuredWidth();
        if (textView.getLastLineWidth() > 1) {
            right += gap;
        }
        int left = right - view.getMeasuredWidth();

        int top, b;
        if (viewToLine == 1) { // 居中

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

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int childCount = getChildCount();
        // Width comes straight from the spec size whatever its mode, so this layout takes the full
        // width it is offered.
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);

        if (childCount < 1) {
            setMeasuredDimension(parentWidth, textView.getMeasuredHeight());
            return;
        }

        measureChild(textView, widthMeasureSpec, heightMeasureSpec);

        View view = findSpanChild(childCount);
        if (view == null) {
            setMeasuredDimension(parentWidth,
                    textView.getMeasuredHeight() + getPaddingTop() + getPaddingBottom());
            return;
        }

        measureSpanView(widthMeasureSpec, heightMeasureSpec, view);

        // Empty text or a GONE span needs no room, so the text's height is used as is.
        if (TextUtils.isEmpty(textView.getText()) || view.getVisibility() == GONE) {
            setMeasuredDimension(parentWidth,
                    textView.getMeasuredHeight() + getPaddingTop() + getPaddingBottom());
            return;
        }

        // Width available on a line once the span and gap are taken out; the last line must fit in
        // it to keep its text whole.
        int leaveWidth =
                textView.getMeasuredWidth() - textView.getPaddingRight() - textView.getPaddingLeft()
                        - view.getMeasuredWidth() - gap;
        // 末行之后剩余的宽度
        int spaceWidth =
                parentWidth - getPaddingRight() - getPaddingLeft() - textView.getLastLineWidth()
                        - gap - view.getMeasuredWidth();

        // getText returns the full text kept by the text view, not the possibly cut copy on
        // screen, so the changes below start from the full text.
        CharSequence text = textView.getText();
        // Example: parent 400, no padding, a last line of 350, gap 8 and a span of 60 give
        // spaceWidth -18. With 2 of 3 lines used a newline is added, and at 3 of 3 lines the text
        // is cut instead.
        if (textView.getLineCount() < getMaxLine() && spaceWidth < 0) { // 行数未满且末行放不下时，换到下一行
            if (text instanceof SpannableString) {
                textView.setText(new SpannableStringBuilder(text).append("\n"));
            } else {
                // A SpannableString is copied into a builder to keep its spans; other text is
                // joined as a plain string.
                textView.setText(text + "\n");
            }
        } else if (textView.getLineCount() == getMaxLine()
                && textView.getLastLineWidth() > leaveWidth && spaceWidth < 0) {
            Layout layout = textView.getLayout();
            int ellipsisWidth;
            if (textView.getPaint() != null) {
                ellipsisWidth = (int) textView.getPaint().measureText(ellipsisText);
            } else {
                ellipsisWidth = 0;
            }
            // The cut offset is the character nearest x on the last allowed line, where x is the
            // measured width minus span, gap and ellipsis; one is subtracted and the result is
            // clamped to the range 0 to the text's length. Example: width 400, span 60, gap 8 and
            // an ellipsis of 24 look up x = 308. Without a layout the whole text is kept before
            // the ellipsis.
            if (layout != null) {
                if (text instanceof SpannableString) {
                    text = new SpannableStringBuilder(text, 0, Math.max(0, Math.min(
                            layout.getOffsetForHorizontal(getMaxLine() - 1,
                                    textView.getMeasuredWidth()
                                            - view.getMeasuredWidth()
                                            - gap
                                            - ellipsisWidth
                            ) - 1, text.length())));
                } else {
                    text = text.subSequence(0, Math.max(0, Math.min(
                            layout.getOffsetForHorizontal(getMaxLine() - 1,
                                    textView.getMeasuredWidth()
                                            - view.getMeasuredWidth()
                                            - gap
                                            - ellipsisWidth
                            ) - 1, text.length())));
                }
            }
            textView.setText(new SpannableStringBuilder(text).append(ellipsisText));
        }

        // Measured again so the height reflects the newline or the cut.
        measureChild(textView, widthMeasureSpec, heightMeasureSpec); // 文本变更后重新测量

        setMeasuredDimension(parentWidth,
                textView.getMeasuredHeight() + getPaddingTop() + getPaddingBottom());
    }

    /**
     * Returns the first child other than the text view, or null; further children are not
     * positioned.
     */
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
     * Reads the last-line geometry, then measures the span at most leaveWidth wide, or the full
     * spec width when leaveWidth is -1. Its height is at most the line's height when centring, and
     * otherwise the distance from the line top to the baseline. With no fixed leaveWidth, the text
     * view then reserves the span width plus gap and is measured again.
     */
    public final void measureSpanView(int widthMeasureSpec, int heightMeasureSpec, View view) {
        textBottom = textView.measureLastLine(textBounds);

        int wSpec;
        if (leaveWidth >= 0) {
            wSpec = MeasureSpec.makeMeasureSpec(leaveWidth, MeasureSpec.AT_MOST);
        } else {
            wSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec),
                    MeasureSpec.AT_MOST);
        }
        int hSpec;
        if (viewToLine == 1) {
            hSpec = MeasureSpec.makeMeasureSpec(textBounds.bottom - textBounds.top,
                    MeasureSpec.AT_MOST);
        } else {
            hSpec = MeasureSpec.makeMeasureSpec(textBottom - textBounds.top, MeasureSpec.AT_MOST);
        }

        view.measure(wSpec, hSpec);
        // 确定外部横撑
        if (leaveWidth < 0 && textView.getLeaveWidth() != view.getMeasuredWidth()) {
            textView.setLeaveWidth(view.getMeasuredWidth() + gap);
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
     * Sets the full text; the newline or cut is worked out again at the next measure.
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

    public void setViewToLine(int viewToLine) {
        this.viewToLine = viewToLine;
    }

    /**
     * Replaces the text view's typeface with the default one in bold or normal style, dropping any
     * other typeface set before.
     */
    public void setBold(boolean isBold) {
        textView.setTypeface(Typeface.defaultFromStyle(isBold ? Typeface.BOLD : Typeface.NORMAL));
    }
}

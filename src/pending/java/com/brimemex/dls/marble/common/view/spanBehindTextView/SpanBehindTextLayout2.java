/*
 * Places a mark view right after the text of the last line, separated by spanGap, whenever a mark
 * child exists, rather than only when the text is ellipsized. onMeasure measures the inner text
 * view, records the last line's baseline and bounds in spanTop and textBounds, and measures the
 * mark. It may then rewrite the text: appending a line break when the mark does not fit and more
 * lines are allowed, or cutting the text and appending "..." when the line limit is reached,
 * before measuring the text again. onLayout reuses spanTop, textBounds and the text's last line
 * width, so it depends on the preceding measure pass.
 */
package com.brimemex.dls.marble.common.view.spanBehindTextView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brimemex.dls.marble.R;

import lib.app.ui.kit.common.view.spantext.SpanEllipsisTextView;

/**
 * 在文字最后一行末尾放置标记控件的辅助布局
 */
public class SpanBehindTextLayout2 extends ViewGroup {
    /**
     * The text child created in the constructor; findSpanView skips it by identity.
     */
    public SpanEllipsisTextView textView;

    /**
     * 1 centers the mark vertically in the last line; any other value aligns it to the last line's
     * baseline.
     */
    public int viewToLine;
    public int spanTop;
    /**
     * Space between the last line's text and the mark; it is also taken out of the mark's
     * available width and the reserved leave width.
     */
    public int spanGap;
    public int spanPadding = 0;
    /**
     * Width kept free on the last line; -1 means unset, and onMeasure then reserves the mark width
     * plus spanGap.
     */
    public int leaveWidth;

    public Rect textBounds = new Rect();

    public SpanBehindTextLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SpanBehindTextLayout2, 0, 0);
        int marksMaxLine = a.getInt(9, Integer.MAX_VALUE);
        String marksText = a.getString(10);
        try {
            // The dimension read throws when the attribute holds a plain integer; the fallback
            // then reads it as an int.
            leaveWidth = a.getDimensionPixelOffset(8, -1);
        } catch (Exception e) {
            leaveWidth = a.getInt(8, -1);
        }
        String ellipsis = a.getString(6);

        viewToLine = a.getInt(11, 0);
        // marks和text之间需要的间隙距离
        spanGap = a.getDimensionPixelSize(7, 0);
        spanPadding = a.getDimensionPixelSize(3, spanPadding);
        textView = new SpanEllipsisTextView(context, attrs);
        a.recycle();

        textView.setPadding(0, 0, 0, 0);
        textView.setMaxLines(marksMaxLine);
        textView.setEllipsis(ellipsis);

        if (leaveWidth != -1) {
            textView.setLeaveWidth(leaveWidth);
        }

        textView.setOriginText(marksText);

        LayoutParams lp = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        // The text view is added first, so children declared in XML follow it and the first of
        // them becomes the mark.
        addView(textView, lp);
    }

    public void setBold(boolean needBold) {
        // Typeface.defaultFromStyle uses the default family, so any custom font on the text view
        // is replaced.
        textView.setTypeface(Typeface.defaultFromStyle(needBold ? Typeface.BOLD : Typeface.NORMAL));
    }

    public int getMaxLine() {
        return textView.getCurrentMaxLines();
    }

    public void setMaxLine(int max) {
        textView.setMaxLines(max);
    }

    public void setViewToLine(int viewToLine) {
        this.viewToLine = viewToLine;
    }

    /**
     * The mark is looked up at call time; with no mark child yet the listener is dropped.
     */
    public void setOnSpanViewClickListener(OnClickListener listener) {
        View v = findSpanView(getChildCount());
        if (v != null) {
            v.setOnClickListener(listener);
        }
    }

    public void setText(CharSequence sb) {
        textView.setOriginText(sb);
    }

    public CharSequence getText() {
        return textView.getText();
    }

    /**
     * 获取文字后面的标记控件
     */
    @SuppressWarnings("unchecked")
    public <T> T getSpanView() {
        // Unchecked cast: a wrong T fails with ClassCastException where the result is assigned.
        View v = findSpanView(getChildCount());
        return (T) v;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int childLeft = this.getPaddingLeft();
        int childRight = r - l - this.getPaddingRight();
        int childTop = this.getPaddingTop();
        int childBottom = b - t - this.getPaddingBottom();
        // 文字视图布局排列
        textView.layout(childLeft, childTop, childRight, childBottom);

        View markView = findSpanView(getChildCount());
        if (markView == null) {
            return;
        }
        int bottom;
        int top;
        int markHeight = markView.getMeasuredHeight();
        // 标记紧跟在最后一行文字之后，最后一行有文字时才加上间隙
        int gap = textView.getLastLineWidth() > 1 ? spanGap : 0;
        int left = childLeft + textView.getLastLineWidth() + gap;
        int right = left + markView.getMeasuredWidth();

        // 在最后一行中垂直居中
        if (viewToLine == 1) {
            // For a last line from 100 to 140 and a 20 px mark, top is 110 below the top padding.
            top = this.getPaddingTop() + (int) (textBounds.top + 0.5f * (textBounds.bottom - textBounds.top - markHeight));
            bottom = top + markHeight;
        }

        // 与最后一行的基线对齐
        else {
            // TextView 按基线对齐
            if (markView instanceof TextView) {
                // A TextView mark's baseline is matched to spanTop: spanTop 130, mark baseline 15,
                // top padding 8 give top 123.
                bottom = ((TextView) markView).getBaseline();
                top = this.getPaddingTop() + spanTop - bottom;
                bottom = top + markHeight;
            }

            // 其他控件底部对齐到基线
            else {
                bottom = this.getPaddingTop() + spanTop;
                top = bottom - markHeight;
            }
        }
        markView.layout(left, top, right, bottom);

    }

    // 测量
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childCount = getChildCount();
        // With no children the text view's last measured size is reported with padding and no mark
        // work is done.
        if (childCount >= 1) {
            measureChild(textView, widthMeasureSpec, heightMeasureSpec);

            //获取标记View
            View markView = findSpanView(childCount);
            if (markView == null) {
                setMeasuredDimension(textView.getMeasuredWidth() + getPaddingLeft() + getPaddingRight(),
                        textView.getMeasuredHeight() + getPaddingTop() + getPaddingBottom());
                return;
            }

            //获取最后一行的基线和范围
            spanTop = textView.getLastLineBaseline(textBounds);

            // 宽度
            int modewidth = leaveWidth >= 0 ? leaveWidth : MeasureSpec.getSize(widthMeasureSpec) - spanGap - getPaddingLeft() - getPaddingRight();
            int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(modewidth, MeasureSpec.AT_MOST);

            // height
            int childHeightMeasureSpec = -1;
            if (viewToLine == 1) {
                int height = textBounds.bottom - textBounds.top;
                // 在最后一行中居中时的高度
                childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
            } else {
                int height = spanTop - textBounds.top;
                // 与基线对齐时的高度
                childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
            }
            MeasureSpec.makeMeasureSpec((textBounds.bottom - textBounds.top), MeasureSpec.AT_MOST);

            markView.measure(childWidthMeasureSpec, childHeightMeasureSpec);
            if (leaveWidth < 0) {
                // The text reserves the mark width plus the gap and is measured again so its line
                // breaks and ellipsis account for the mark.
                textView.setLeaveWidth(markView.getMeasuredWidth() + spanGap);
                measureChild(textView, widthMeasureSpec, heightMeasureSpec);
            }

            // 最后一行放不下标记时：未到最大行数则换行，已到最大行数则截断并加上省略号
            if (!TextUtils.isEmpty(textView.getText()) && markView.getVisibility() != GONE) {
                // For 320 px of text width, a 40 px mark and an 8 px gap, moreTextWidth is 272: a
                // last line wider than that cannot also hold the mark.
                int textWidth = textView.getMeasuredWidth() - textView.getPaddingRight() - textView.getPaddingLeft();
                int moreTextWidth = textWidth - markView.getMeasuredWidth() - spanGap;
                // getMeasuredWidth here still holds this layout's size from the previous pass,
                // because this pass sets it only at the end.
                int lastLineLeaveWidth = getMeasuredWidth() - getPaddingRight() - getPaddingLeft() - textView.getMeasuredWidth() - spanGap - markView.getMeasuredWidth();

                CharSequence old = textView.getText();
                // Below the line limit, an overflowing last line gets a trailing newline so the
                // mark moves to a new line of its own.
                if (textView.getLineCount() < this.getMaxLine() && textView.getLastLineWidth() > moreTextWidth) {
                    // 追加换行
                    if (old instanceof SpannableString) {
                        textView.setText(new SpannableStringBuilder(old).append("\n"));
                    } else {
                        // String concatenation turns the text into a plain String, so spans on
                        // non-SpannableString text are lost here.
                        textView.setText(old + "\n");
                    }

                } else if (textView.getLineCount() == this.getMaxLine()
                        && textView.getLastLineWidth() > moreTextWidth
                        && lastLineLeaveWidth < 0) {
                    Layout layout = textView.getLayout();

                    // With no paint the ellipsis width counts as 0.
                    int ellipsisWidth = textView.getPaint() == null ? 0 : (int) textView.getPaint().measureText("...");
                    // 裁剪文字，为标记和省略号留出空间，并在末尾加上"..."
                    if (layout != null) {
                        // Finds the character at the x position that leaves room for mark, gap and
                        // ellipsis on the last line, then steps back one; e.g. width 320, left
                        // padding 16, mark 40, gap 8, ellipsis 20 give x 236.
                        int end = layout.getOffsetForHorizontal(getMaxLine() - 1, textView.getMeasuredWidth() - this.getPaddingLeft() - markView.getMeasuredWidth() - spanGap - ellipsisWidth) - 1;
                        // Clamped to 0..length so a negative or too-large offset cannot break
                        // subSequence.
                        end = Math.max(0, Math.min(end, old.length()));
                        if (old instanceof SpannableString) {
                            old = new SpannableStringBuilder(old, 0, end);
                        } else {
                            old = old.subSequence(0, end);
                        }
                    }
                    // When there is no layout yet, the whole text is kept and only "..." is
                    // appended.
                    textView.setText(new SpannableStringBuilder(old).append("..."));
                }

                // 文字修改后重新测量
                measureChild(textView, widthMeasureSpec, heightMeasureSpec);
            }
        }

        // 以文字控件的尺寸为准
        setMeasuredDimension(textView.getMeasuredWidth() + getPaddingLeft() + getPaddingRight(),
                textView.getMeasuredHeight() + getPaddingTop() + getPaddingBottom());
    }

    /**
     * 取得文字控件以外的第一个子控件
     */
    public final View findSpanView(int childCount) {
        // Only the first child other than textView is returned; further children are ignored.
        for (int i = 0; i < childCount; i++) {
            View v = getChildAt(i);
            if (v != textView) {
                return v;
            }
        }
        return null;
    }
}

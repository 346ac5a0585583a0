/*
 * Wraps a SpanEllipsisTextView built from this layout's XML attributes and places one extra child,
 * the mark view, at the end of the text's last line. onMeasure measures the text and has it write
 * the last line's baseline and bounds into spanTop and textBounds. It then sizes the mark to fit
 * that line and, when no fixed leaveWidth is set, measures the text again with the mark's width
 * reserved. onLayout reads the same shared fields, so it relies on a measure pass having run
 * first. The mark is only placed when the text is ellipsized or needSpanForce is set; otherwise it
 * gets a zero-sized frame.
 */
package com.brimemex.dls.marble.common.view.spanBehindTextView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.internalLink.ui.LinkTextView;

import lib.app.ui.kit.module.link.span.LinkSpanConfig;
import lib.app.ui.kit.module.link.span.LinkTextBuilder;
import lib.app.ui.kit.common.view.spantext.LinkTouchMovementMethod;
import lib.app.ui.kit.common.view.spantext.SpanEllipsisTextView;
import lib.util.ScreenUtils;

/**
 * 在文字最后一行末尾放置标记控件的辅助布局
 */
public class SpanBehindTextLayout extends ViewGroup {
    /**
     * The text child created in the constructor; findSpanView skips it by identity, so any other
     * child can be the mark.
     */
    public SpanEllipsisTextView textView;
    /**
     * Width kept free at the end of the last line for the mark; -1 means unset, and onMeasure then
     * reserves the mark's measured width instead.
     */
    public int leaveWidth;
    /**
     * 1 centers the mark vertically in the last line; any other value aligns it to the last line's
     * baseline.
     */
    public int viewToLine = 0;
    /**
     * Baseline of the last text line relative to the text view's top, written in onMeasure and
     * read in onLayout.
     */
    public int spanTop;
    /**
     * When true the mark is measured and placed even though the text is not ellipsized.
     */
    public boolean needSpanForce;
    /**
     * Last-line bounds filled by getLastLineBaseline during onMeasure and reused by onLayout for
     * both axes.
     */
    public Rect textBounds = new Rect();

    public SpanBehindTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SpanBehindTextLayout, 0, 0);
        int marksMaxLine = a.getInt(7, Integer.MAX_VALUE);
        String marksText = a.getString(8);
        // The dimension read throws when the attribute holds a plain integer; the fallback then
        // reads it as an int with the same -1 default.
        try {
            leaveWidth = a.getDimensionPixelOffset(6, -1);
        } catch (Exception e) {
            leaveWidth = a.getInt(6, -1);
        }
        // Built from the same attrs, so text attributes set on this layout in XML apply to the
        // inner text view.
        textView = new SpanEllipsisTextView(context, attrs);
        try {
            String ellipsis = a.getString(5);
            textView.setEllipsis(ellipsis);
        } catch (Exception e) {
            e.printStackTrace();
        }
        viewToLine = a.getInt(9, 0);
        a.recycle();

        // Padding is zeroed so the text's line bounds share the origin of this layout's padded
        // content box used in onLayout.
        textView.setPadding(0, 0, 0, 0);
        textView.setMaxLines(marksMaxLine);

        if (leaveWidth != -1) {
            textView.setLeaveWidth(leaveWidth);
        }

        textView.setOriginText(marksText);
        LayoutParams lp = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        // The text view is added first; children declared in XML come after it, so findSpanView
        // returns the first of those.
        addView(textView, lp);
    }

    public int getMaxLine() {
        return textView.getCurrentMaxLines();
    }

    public void setMaxLine(int max) {
        textView.setMaxLines(max);
    }

    public int getLineHeight() {
        return ScreenUtils.getTextLineHeight(textView);
    }

    public void setNeedSpanForce(boolean needSpanForce) {
        this.needSpanForce = needSpanForce;
    }

    public void setViewToLine(int viewToLine) {
        this.viewToLine = viewToLine;
    }


    /**
     * The mark is looked up at call time, so this must run after the mark child exists; with no
     * mark the listener is dropped.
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

    /**
     * Sets the link-span text directly on the view's fields instead of going through
     * setOriginText, clearing displayText; rebuildText runs only once the view has a nonzero
     * width, while requestLayout is issued either way.
     */
    public void setLinkText(CharSequence sb, LinkTextView.OnLinkClickListener linkClickListener) {
        SpanEllipsisTextView view = textView;
        view.originText = ScreenUtils.normalizeText(sb);
        LinkTextBuilder builder = new LinkTextBuilder(
                new LinkSpanConfig(view.originText, linkClickListener, null, LinkSpanConfig.DEFAULT_OPTIONS));
        view.displayText = null;
        view.spannedText = builder.result;
        // 共用同一个链接点击处理
        if (LinkTouchMovementMethod.instance == null) {
            LinkTouchMovementMethod.instance = new LinkTouchMovementMethod();
        }
        view.setMovementMethod(LinkTouchMovementMethod.instance);
        if (view.getWidth() != 0) {
            view.rebuildText();
        }
        view.requestLayout();
    }

    public CharSequence getText() {
        return textView.getText();
    }

    /**
     * 获取文字后面的标记控件
     */
    @SuppressWarnings("unchecked")
    public <T> T getSpanView() {
        View v = findSpanView(getChildCount());
        return (T) v;
    }

    // 测量
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childCount = getChildCount();
        // With no children there is nothing to wrap, so the text view's last measured size is
        // reported without padding.
        if (childCount < 1) {
            setMeasuredDimension(textView.getMeasuredWidth(), textView.getMeasuredHeight());
            return;
        }
        // 测量textView
        measureChild(textView, widthMeasureSpec, heightMeasureSpec);

        if (textView.isEllipsis || needSpanForce) {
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
            int modewidth = leaveWidth >= 0 ? leaveWidth : (textBounds.right - textBounds.left);
            int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(modewidth, MeasureSpec.AT_MOST);

            // height
            int childHeightMeasureSpec = -1;
            // For a last line with top 100, baseline 130 and bottom 140, centered mode allows a 40
            // px tall mark and baseline mode 30 px.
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
            // The text is told to keep the mark's measured width free and measured again, so its
            // ellipsis leaves room for the mark.
            if (leaveWidth < 0) {
                textView.setLeaveWidth(markView.getMeasuredWidth());
                measureChild(textView, widthMeasureSpec, heightMeasureSpec);
            }
        }

        // 以文字控件的尺寸为准
        setMeasuredDimension(textView.getMeasuredWidth() + getPaddingLeft() + getPaddingRight(),
                textView.getMeasuredHeight() + getPaddingTop() + getPaddingBottom());
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int childLeft = this.getPaddingLeft();
        int childRight = r - l - this.getPaddingRight();
        int childTop = this.getPaddingTop();
        int childBottom = b - t - this.getPaddingBottom();
        // 文字视图布局排列
        textView.layout(childLeft, childTop, childRight, childBottom);

        boolean isEllipsis = textView.isEllipsis;
        View markView = findSpanView(getChildCount());
        if (markView == null) {
            return;
        }
        int bottom;
        int top;
        // 当文本被省略，或强制显示标记时
        if (isEllipsis || needSpanForce) {
            int markHeight = markView.getMeasuredHeight();
            // 根据最后一行的范围来决定标记的位置
            int left = childLeft + textBounds.right - markView.getMeasuredWidth();
            int right = left + markView.getMeasuredWidth();

            // 在最后一行中垂直居中
            if (viewToLine == 1) {
                // For a line from 100 to 140 and a mark 20 high, top is 100 + 0.5 * (40 - 20) =
                // 110 below the top padding.
                top = this.getPaddingTop() + (int) (textBounds.top + 0.5f * (textBounds.bottom - textBounds.top - markHeight));
                bottom = top + markHeight;
            }

            // 与最后一行的基线对齐
            else {
                // TextView 按基线对齐
                if (markView instanceof TextView) {
                    // A TextView mark has its own baseline matched to spanTop: spanTop 130, mark
                    // baseline 15 and top padding 8 give top 123.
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
        } else {
            // When the text is neither ellipsized nor forced, the mark gets an empty frame so
            // nothing of it is drawn.
            markView.layout(0, 0, 0, 0);
        }
    }

    /**
     * 取得文字控件以外的第一个子控件
     */
    public final View findSpanView(int childCount) {
        // Only the first child other than textView is returned; further children are never
        // measured or placed here.
        for (int i = 0; i < childCount; i++) {
            View v = getChildAt(i);
            if (v != textView) {
                return v;
            }
        }
        return null;
    }
}

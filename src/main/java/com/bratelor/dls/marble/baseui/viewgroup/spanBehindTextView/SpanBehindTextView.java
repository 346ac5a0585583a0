/*
 * Shows a text cut to a maximum number of lines, with an ellipsis and an optional clickable suffix
 * appended after it, and draws dashed underlines under parsed links. The text setters only store
 * the full text and request layout. Each onMeasure records the width and calls updateDisplayText,
 * which lays out the full text, clips it if it runs past maxLines, and hands the result to the
 * TextView. onDraw then uses displayedLength and truncated from that pass to decide how far each
 * link underline may reach.
 */
package com.bratelor.dls.marble.baseui.viewgroup.spanBehindTextView;

import app.util.DisplayUtils;
import app.util.ResUtils;
import linktext.LinkTextUtils;

import com.bratelor.dls.marble.baseui.textRelated.linktextview.bean.LinkContent;
import com.bratelor.dls.marble.baseui.textRelated.linktextview.bean.LinkItem;
import com.bratelor.dls.marble.baseui.textRelated.linktextview.bean.LinkSpannableBuilder;
import com.bratelor.dls.marble.baseui.textRelated.linktextview.bean.LinkTextStyle;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.bratelor.dls.marble.baseui.R;
import com.bratelor.dls.marble.baseui.textRelated.linktextview.LinkTextView;

import java.util.List;

/**
 * 在文本后面追加一段SpannableString，而且这段追加内容能够实现点击功能。
 */
public class SpanBehindTextView extends AppCompatTextView {
    public static final int MIN_MAX_LINES = 1;
    /**
     * Added after the clipped text only when it is truncated; its measured width is reserved on
     * the last line.
     */
    public String ellipsis = "...";
    /**
     * Suffix appended after the shown text; null until set, and replaced by an empty span on the
     * first layout pass.
     */
    public SpannableString moreSpan;
    /**
     * Full text as given by the caller; getText returns this, not the clipped text the TextView
     * holds.
     */
    public CharSequence originText;
    public Layout fullLayout;
    /**
     * Stays -1 until the first onMeasure, which is the only caller of updateDisplayText, so
     * layouts are never built with this value.
     */
    public int layoutWidth = -1;
    public int maxLines = -1;
    public boolean suffixAlwaysShown = false;
    /**
     * Number of characters of originText actually shown, without ellipsis or suffix; onDraw clips
     * link underlines to it.
     */
    public int displayedLength;

    /**
     * Width kept free at the end of the last line for the suffix when truncating.
     */
    public float leaveWidth = ResUtils.dpToPx(100f);
    public Paint linePaint = null;
    public Path linePath = null;

    public LinkContent linkBean;
    public boolean truncated = false;


    public SpanBehindTextView(Context context) {
        super(context);
        initView(null);
    }

    public SpanBehindTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public SpanBehindTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    /**
     * Rebuilds the shown text from originText for the current layoutWidth and maxLines; called
     * from onMeasure.
     */
    private void updateDisplayText() {
        if (null == originText) {
            originText = "";
        }

        displayedLength = originText.length();
        CharSequence shownText = originText;
        SpannableStringBuilder clipText = new SpannableStringBuilder(shownText);
        // With no suffix set, an empty span is created and the display text is then rebuilt
        // with it.
        if (moreSpan == null) {
            moreSpan = new SpannableString("");
            // Recurses once only, because moreSpan is no longer null on the second call.
            updateDisplayText();
        } else {
            truncated = false;
            fullLayout = buildLayout(new SpannableStringBuilder(shownText));

            // Only text laid out on more than maxLines lines is clipped; otherwise the full text
            // is shown unchanged.
            if (fullLayout.getLineCount() > maxLines) {
                truncated = true;
                Layout closePopLayout = buildLayout(ellipsis);
                float rectWidth = closePopLayout.getLineRight(0);

                // Finds the cut point on the last allowed line (index maxLines - 1) at the right
                // edge minus leaveWidth and the ellipsis width. For example, with layoutWidth
                // 1000, right padding 20, leaveWidth 300 and an ellipsis 30 wide, the offset is
                // taken at x = 650.
                int position = fullLayout.getOffsetForHorizontal(maxLines - 1, (layoutWidth - getPaddingRight()) - leaveWidth - rectWidth);
                // Drops one more character, then clamps the result to the range 0 to the text
                // length, so an offset of 0 still gives an empty clip rather than -1.
                position = Math.min(position - 1, shownText.length());
                position = Math.max(0, position);
                clipText = new SpannableStringBuilder(shownText, 0, position);
                shownText = new SpannableStringBuilder(clipText).append(ellipsis);
            }
            displayedLength = clipText.length();
            super.setText(shownText);
            // When not truncated, the suffix is added only if suffixAlwaysShown is set.
            if (suffixAlwaysShown || truncated) {
                append(moreSpan);
            }
        }
    }

    /**
     * Lays out text with the view's paint and line spacing, in the width inside the horizontal
     * padding, so line counts match what the TextView shows.
     */
    private Layout buildLayout(CharSequence text) {
        float spacingMultiplier = getLineSpacingMultiplier();
        float spacingAddition = getLineSpacingExtra();
        return new StaticLayout(text, getPaint(), layoutWidth - getPaddingLeft() - getPaddingRight(),
                Layout.Alignment.ALIGN_NORMAL, spacingMultiplier, spacingAddition, false);
    }

    private void initView(AttributeSet attrs) {
        if (attrs != null) {
            // SBT_maxLines wins; otherwise the TextView's own max lines is used, and if both are
            // negative, a single line.
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.SpanBehindTextView);
            maxLines = ta.getInt(R.styleable.SpanBehindTextView_SBT_maxLines, -1);
            ta.recycle();
        }

        if (maxLines < 0) {
            maxLines = getMaxLines();
        }

        if (maxLines < 0) {
            maxLines = MIN_MAX_LINES;
        }

        // Keeps any text already set by the superclass, such as text from XML.
        originText = super.getText();
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(0xFF9DA0A4);
        linePaint.setStrokeWidth(DisplayUtils.dpToPx(1.0F));

        // Dashed stroke with 2.5dp dashes and 2dp gaps, used only for the link underlines in
        // onDraw.
        linePaint.setPathEffect(new DashPathEffect(new float[]{DisplayUtils.dpToPx((float) 2.5), DisplayUtils.dpToPx((float) 2)}, -5));
        linePath = new Path();
    }


    /**
     * 设置右下角文字
     *
     * @param suffix       追加在文末的字符串
     * @param color        字符串颜色
     * @param onclickListener 点击事件
     * @param suffixAlwaysShown      是否一直展示出来
     */
    public void setSuffixText(String suffix, int color, View.OnClickListener onclickListener, boolean suffixAlwaysShown) {
        this.suffixAlwaysShown = suffixAlwaysShown;
        // An empty or null suffix leaves the current moreSpan as it is; only suffixAlwaysShown is
        // updated.
        if (!TextUtils.isEmpty(suffix)) {
            moreSpan = new SpannableString(suffix);
            // The listener is wrapped in a lambda that returns kotlin.Unit; a null listener is
            // passed on as null.
            textspan.SuffixClickableSpan clickableSpan = new textspan.SuffixClickableSpan(
                    color, onclickListener == null ? null : v -> {
                        onclickListener.onClick(v);
                        return kotlin.Unit.INSTANCE;
                    });
            moreSpan.setSpan(clickableSpan, 0, suffix.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // requestLayout leads to onMeasure, which rebuilds the shown text with the new suffix.
            requestLayout();
            invalidate();
        }
    }

    /**
     * 设置链接文字
     *
     * @param originalText               原始文本
     * @param onLinkClickListener           点击链接接口
     */
    public void setLinkText(CharSequence originalText, LinkTextView.OnLinkClickListener onLinkClickListener) {
        // The parsed links are kept in linkBean so onDraw can underline them at their positions.
        linkBean = LinkTextUtils.parseLinks(originalText);
        LinkTextStyle linkTextStyle = new LinkTextStyle(linkBean, onLinkClickListener);
        LinkSpannableBuilder linkSpannableBuilder = new LinkSpannableBuilder(linkTextStyle);
        // LinkMovementMethod is needed for the link spans to receive clicks.
        setMovementMethod(LinkMovementMethod.getInstance());
        // Replaces the full text; the clipped text is rebuilt on the next measure.
        originText = linkSpannableBuilder.getSpannableStringBuilder();
        requestLayout();
    }

    public String getEllipsis() {
        return ellipsis;
    }

    public void setEllipsis(String ellipsis) {
        this.ellipsis = ellipsis;
    }

    public void setLeaveWidth(float leaveWidth) {
        this.leaveWidth = leaveWidth;
    }

    /**
     * Returns the full text, so callers never see the ellipsis or suffix.
     */
    @Override
    public CharSequence getText() {
        return originText;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (linkBean != null) {
            List<LinkItem> list = linkBean.getLinkItems();
            int bottomHeight;
            for (LinkItem item : list) {
                int start = item.getPositionStart();
                int end = item.getPositionEnd();
                // Links starting in the clipped-away part are not drawn, and the loop stops at the
                // first such link, so later links are skipped too.
                if (start < displayedLength) {
                    // A link crossing the cut point is underlined only up to the last shown
                    // character.
                    if (end > displayedLength - 1 && truncated) end = displayedLength;
                    // 获取布局成员对象
                    Layout layout = getLayout();
                    // 获取start和end所在的行
                    int startLine = layout.getLineForOffset(start);
                    int endLine = layout.getLineForOffset(end);
                    if (startLine == endLine) {
                        float xStart = layout.getPrimaryHorizontal(start);
                        float xEnd = layout.getPrimaryHorizontal(end);
                        bottomHeight = layout.getLineBaseline(startLine);

                        // The underline sits a quarter of the text size below the baseline. With a
                        // text size of 40, it lies 10 px below the baseline, starts 5 px right of
                        // the link start and ends 35 px past the end offset.
                        float yPosition = bottomHeight + getTextSize() / 4;
                        xEnd += getTextSize();

                        linePath.reset();
                        linePath.moveTo(xStart + getTextSize() / 8, yPosition);
                        linePath.lineTo(xEnd - getTextSize() / 8, yPosition);
                        canvas.drawPath(linePath, linePaint);

                    } else {
                        // A link spanning lines is drawn line by line: from its start to the
                        // line's right edge, then full middle lines, then from the left edge to
                        // its end.
                        for (int i = startLine; i <= endLine; i++) {
                            linePath.reset();
                            if (i == startLine) {
                                float lastWordStart = layout.getPrimaryHorizontal(start);
                                float lastWordEnd = layout.getLineRight(i);
                                bottomHeight = layout.getLineBaseline(i);
                                float yPosition = bottomHeight + getTextSize() / 4;

                                linePath.moveTo(lastWordStart + getTextSize() / 8, yPosition);
                                linePath.lineTo(lastWordEnd, yPosition);
                                canvas.drawPath(linePath, linePaint);
                            } else if (i < endLine) {
                                float lastWordStart = layout.getLineLeft(i);
                                float lastWordEnd = layout.getLineRight(i);
                                bottomHeight = layout.getLineBaseline(i);

                                float yPosition = bottomHeight + getTextSize() / 4;
                                linePath.moveTo(lastWordStart, yPosition);
                                linePath.lineTo(lastWordEnd, yPosition);
                                canvas.drawPath(linePath, linePaint);
                            } else if (i == endLine) {
                                float lastWordStart = layout.getLineLeft(i);
                                float lastWordEnd = layout.getPrimaryHorizontal(end);
                                bottomHeight = layout.getLineBaseline(i);
                                lastWordEnd += getTextSize();
                                float yPosition = bottomHeight + getTextSize() / 4;

                                linePath.moveTo(lastWordStart, yPosition);
                                linePath.lineTo(lastWordEnd - getTextSize() / 8, yPosition);
                                canvas.drawPath(linePath, linePaint);
                            }
                        }
                    }
                } else break;
            }
        }

        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // This is read after super.onMeasure, so it holds the width from the new spec.
        layoutWidth = getMeasuredWidth();
        // Adds 1dp of height beyond what the TextView measured.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight() + ResUtils.roundDpToPx(1.0F));
        // Updating the text here keeps truncation in step with every width change.
        updateDisplayText();
    }

    @Override
    public void setMaxLines(int maxlines) {
        this.maxLines = maxlines;
        requestLayout();
    }

    public void setOriginText(CharSequence text) {
        // Null becomes an empty string.
        originText = text == null ? "" : text;
        requestLayout();
    }

    /**
     * 获得完整布局中下标为maxLines的那一行的边框（已加上内边距）
     *
     * @param bounds 该行文字的边框
     * @return 该行文字的基线（已加上上内边距）。
     */
    public int getLastLineBounds(Rect bounds) {
        // Returns 0 and leaves bounds untouched before the first measure has built fullLayout.
        if (fullLayout == null) {
            return 0;
        }
        int paddingTop = getPaddingTop();
        int paddingLeft = getPaddingLeft();
        // maxLines is used as a 0-based index, so this is the first line past the allowed ones.
        int baseLine = fullLayout.getLineBounds(maxLines, bounds) + paddingTop;
        bounds.left += paddingLeft;
        bounds.right += paddingLeft;
        bounds.top += paddingTop;
        bounds.bottom += paddingTop;
        return baseLine;
    }

    public boolean isTruncated() {
        return truncated;
    }

    /**
     * 直接设置右下角文字
     *
     * @param shortText            字符串
     * @param suffixAlwaysShown 是否一直展示出来
     */
    public void setSuffixSpan(SpannableString shortText, boolean suffixAlwaysShown) {
        this.suffixAlwaysShown = suffixAlwaysShown;
        // A null span is turned into an empty suffix on the next layout pass.
        moreSpan = shortText;
        requestLayout();
        invalidate();
    }
}

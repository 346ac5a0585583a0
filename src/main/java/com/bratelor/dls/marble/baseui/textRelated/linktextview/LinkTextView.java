/*
 * Shows text whose links are either parsed out of marked-up text or given as explicit ranges, and
 * turns them into clickable spans. It can also cut overflowing lines with its own ellipsis and
 * draw dashed underlines under links. setLinkText or setContentWithLinks fill linkHelper with the
 * pure content and link ranges, shifted by the length of preSpan. applyLinkSpans then builds the
 * spanned text and sets it. onDraw uses the same ranges to place underlines, and onTouchEvent
 * finds the clickable span under a touch and fires it on release.
 */
package com.bratelor.dls.marble.baseui.textRelated.linktextview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatTextView;

import app.util.DisplayUtils;
import app.util.ResUtils;

import androidx.annotation.RequiresApi;

import com.bratelor.dls.marble.baseui.R;
import com.bratelor.dls.marble.baseui.textRelated.linktextview.bean.LinkContent;
import com.bratelor.dls.marble.baseui.textRelated.linktextview.bean.LinkItem;
import com.bratelor.dls.marble.baseui.textRelated.linktextview.bean.LinkSpannableBuilder;
import com.bratelor.dls.marble.baseui.textRelated.linktextview.bean.LinkTextStyle;

import linktext.LinkTextUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * TextView that shows link text as clickable spans, with optional custom ellipsizing
 * and dashed underlines drawn under the links.
 */
public class LinkTextView extends AppCompatTextView {
    /**
     * Read from XML in readAttributes; ellipsizing defaults to on, underlines default to off.
     */
    public boolean withEllipsize;
    public boolean withUnderLine;

    public int linkTextColor;


    /* pure content */
    public String pureString = null;

    /* link text information */
    public CharSequence linkText = null;
    public LinkContent linkHelper = null;
    public CharSequence preSpan;//放在内容前面的文本，link 下标会按其长度后移


    /**
     * paint to draw underline
     */
    public Paint linkPaint = null;

    /**
     * path to draw underline
     */
    public Path linkPath = null;

    public LinkContent getLinkHelper() {
        return linkHelper;
    }

    public CharSequence getLinkText() {
        return linkText;
    }

    /**
     * OnClick listener
     */
    public OnLinkClickListener onLinkClickListener = null;


    public interface OnLinkClickListener {

        void onLinkClick(LinkItem linkItem);
    }

    public LinkTextView(Context context) {
        this(context, null);
    }


    public LinkTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinkTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);

        // The underline paint and path are created only when underlines are on, which is the only
        // case in which onDraw uses them.
        if (withUnderLine) {
            linkPaint = new Paint();
            linkPaint.setAntiAlias(true);
            linkPaint.setStyle(Paint.Style.STROKE);
            linkPaint.setColor(0xFF9DA0A4);
            linkPaint.setStrokeWidth(DisplayUtils.dpToPx(1));
            float vPt[] = new float[2];
            vPt[0] = DisplayUtils.dpToPx(2.5f);
            vPt[1] = DisplayUtils.dpToPx(2);
            // Dashes are 2.5dp long with 2dp gaps, stroked 1dp wide in a fixed grey.
            linkPaint.setPathEffect(new DashPathEffect(vPt, -5f));
            linkPath = new Path();
        }
        // setup the link movement
        setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight keeps LinkMovementMethod from tinting a tapped link.
        setHighlightColor(0x00000000);

    }

    /**
     * 重写测量方法，修改高度适配下划线，处理最后一行下划线显示问题
     * @param widthMeasureSpec measureSpec
     * @param heightMeasureSpec measureSpec
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int newMeasuredWidth = getMeasuredWidth();
        // Adds 1dp to the measured height to leave extra room for the underline under the last
        // line.
        int newMeasuredHeight = getMeasuredHeight() + ResUtils.roundDpToPx(1);
        setMeasuredDimension(newMeasuredWidth, newMeasuredHeight);
    }

    /**
     * 重写绘制方法，用于省略超出的行并绘制链接下划线
     * @param canvas 画布
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        CharSequence content = getText();
        if (content instanceof SpannableString) {
            if (withEllipsize && getLineCount() > getMaxLines()) {
                // 自己实现...
                int end = getLayout().getLineVisibleEnd(getMaxLines() - 1);
                if (content.length() > end) {
                    SpannableStringBuilder span = new SpannableStringBuilder();
                    span.append(content.subSequence(0, end - 1)).append("...");
                    // Setting the shortened text requests a new layout and draw, and returning
                    // skips underlines for the current layout.
                    setText(span);
                    return;
                }
            } else if (withUnderLine && linkHelper != null) {
                for (LinkItem item : linkHelper.getLinkItems()) {
                    final int linkSpanStart = item.getPositionStart();
                    final int linkSpanEnd = item.getPositionEnd();
                    int txtLen = 0;

                    // A trailing "..." left by the ellipsis is kept out of the range an underline
                    // may cover.
                    if (content.toString().endsWith("...")) {//如果最后面是半个省略号，把后面三个字符去掉
                        txtLen = content.length() - 3;
                    } else {
                        txtLen = content.length();
                    }

                    // Stops at the first link that starts in the cut-off part, so links after it
                    // in the list get no underline either.
                    if (linkSpanStart >= txtLen) {
                        break;
                    }

                    // A link running past the visible text is clipped to its end.
                    final int end = linkSpanEnd < txtLen ? linkSpanEnd : txtLen;
                    Layout layout = getLayout();
                    int startLine = layout.getLineForOffset(linkSpanStart);
                    int endLine = layout.getLineForOffset(end);

                    if (startLine == endLine) {
                        // Only 1 line
                        float startX = layout.getPrimaryHorizontal(linkSpanStart) + getCompoundPaddingLeft();
                        // The end x adds one text size, and both ends are pulled in by an eighth
                        // of it. Example: with 40px text, the line starts 5px right of the link
                        // start, ends 35px right of the end offset, and sits 10px below the
                        // baseline.
                        float endX = layout.getPrimaryHorizontal(end) + getTextSize() + getCompoundPaddingLeft();

                        float baseLineY = layout.getLineBaseline(startLine) + (getTextSize() / 4.0f) + getCompoundPaddingTop();
                        linkPath.reset();
                        linkPath.moveTo(startX + getTextSize() / 8, baseLineY);
                        linkPath.lineTo(endX - getTextSize() / 8, baseLineY);
                        canvas.drawPath(linkPath, linkPaint);
                    } else {
                        // More than 1 line
                        for (int line = startLine; line <= endLine; line++) {
                            linkPath.reset();
                            if (line == startLine) {
                                // first
                                float startX = layout.getPrimaryHorizontal(linkSpanStart) + getCompoundPaddingLeft();
                                float endX = layout.getLineRight(line) + getCompoundPaddingLeft();

                                float baseLineY = layout.getLineBaseline(line) + (getTextSize() / 4.0f) + getCompoundPaddingTop();
                                linkPath.moveTo(startX + getTextSize() / 8, baseLineY);
                                linkPath.lineTo(endX, baseLineY);
                                canvas.drawPath(linkPath, linkPaint);
                            } else if (line < endLine) {
                                // middle
                                float startX = layout.getLineLeft(line) + getCompoundPaddingLeft();
                                float endX = layout.getLineRight(line) + getCompoundPaddingLeft();

                                float baseLineY = layout.getLineBaseline(line) + (getTextSize() / 4.0f) + getCompoundPaddingTop();
                                linkPath.moveTo(startX, baseLineY);
                                linkPath.lineTo(endX, baseLineY);
                                canvas.drawPath(linkPath, linkPaint);
                            } else if (line == endLine) {
                                // last
                                float startX = layout.getLineLeft(line) + getCompoundPaddingLeft();
                                float endX = layout.getPrimaryHorizontal(end) + getTextSize() + getCompoundPaddingLeft();

                                float baseLineY = layout.getLineBaseline(line) + (getTextSize() / 4.0f) + getCompoundPaddingTop();
                                linkPath.moveTo(startX, baseLineY);
                                linkPath.lineTo(endX - getTextSize() / 8, baseLineY);
                                canvas.drawPath(linkPath, linkPaint);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Position of the last ACTION_DOWN, used to measure how far a move has travelled.
     */
    public float downX = -1;
    public float downY = -1;

    // dispatch clicks on ClickableSpans under the touch point
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        CharSequence text = getText();
        if (text instanceof SpannableString) {
            float offsetX = 0;
            float offsetY = 0;
            // The offsets stay 0 except on ACTION_MOVE, so only a move can exceed the touch slop.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                downX = event.getX();
                downY = event.getY();
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                offsetX = event.getX() - downX;
                offsetY = event.getY() - downY;
            }

            if (event.getAction() == MotionEvent.ACTION_UP
                    || event.getAction() == MotionEvent.ACTION_DOWN
                    || event.getAction() == MotionEvent.ACTION_MOVE) {
                // Converts the touch point from view coordinates into layout coordinates by
                // removing the padding and adding the scroll.
                int x = (int) event.getX() - getTotalPaddingLeft() + getScrollX();
                int y = (int) event.getY() - getTotalPaddingTop() + getScrollY();
                Layout layout = getLayout();
                if (layout == null) {
                    return super.onTouchEvent(event);
                }
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                // A zero-length query at the touched offset returns the clickable spans covering
                // that character.
                ClickableSpan[] urlSpans = ((SpannableString) text).getSpans(off, off, ClickableSpan.class);
                if (urlSpans.length != 0) {
                    // Down, move and up over a span are all consumed, but the click fires only on
                    // release, and only on the first span found.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        urlSpans[0].onClick(this);
                    }
                    return true;
                } else {
                    // Away from a span, a move beyond the touch slop returns false so the gesture
                    // is not handled here; shorter moves and other events go to normal TextView
                    // handling.
                    if (Math.abs(offsetX) >= ViewConfiguration.get(getContext()).getScaledTouchSlop() || Math.abs(offsetY) >= ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                        return false;
                    }
                    return super.onTouchEvent(event);
                }
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * set the link text, the link text will show on the TextView
     *
     * @param textWithLinks the link text
     */
    public void setLinkText(CharSequence textWithLinks) {
        // Null is treated as empty text.
        if (textWithLinks == null) {
            textWithLinks = "";
        }
        linkText = textWithLinks;
        linkHelper = LinkTextUtils.parseLinks(linkText);
        if (preSpan != null) {
            // Parsed ranges index into the pure content, so each is shifted by the length of
            // preSpan, which goes in front of the content.
            for (LinkItem item : linkHelper.getLinkItems()) {
                item.setPositionStart(item.getPositionStart() + preSpan.length());
                item.setPositionEnd(item.getPositionEnd() + preSpan.length());
            }
        }
        pureString = linkHelper.getPureContent();
        applyLinkSpans();
    }

    /**
     * set on link click listener
     *
     * @param onLinkClickListener the listener
     */
    public void setOnLinkClickListener(OnLinkClickListener onLinkClickListener) {
        this.onLinkClickListener = onLinkClickListener;
        // Before any content is set there are no spans to rebuild, so the listener is only stored.
        if (linkHelper != null) {
            applyLinkSpans();
        }
    }

    public OnLinkClickListener getOnLinkClickListener() {
        return onLinkClickListener;
    }

    public int getLinkTextColor() {
        return linkTextColor;
    }

    /**
     * read style from attributes
     *
     * @param context current context
     * @param attrs   attribute
     */
    public final void readAttributes(final Context context, final AttributeSet attrs) {
        // 读取样式
        final TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.LinkTextView);
        withEllipsize = styledAttributes.getBoolean(R.styleable.LinkTextView_withEllipsize, true);
        withUnderLine = styledAttributes.getBoolean(R.styleable.LinkTextView_withUnderLine, false);
        // Read as a plain int, falling back to LinkTextStyle's default color.
        linkTextColor = styledAttributes.getInt(R.styleable.LinkTextView_linkTextColor, LinkTextStyle.getDefaultLinkTextColor());
        styledAttributes.recycle();
    }

    /**
     * apply link spans to text view
     */
    public final void applyLinkSpans() {
        // Rebuilds the whole displayed text from the current link data, listener, preSpan and
        // color, replacing any earlier text and spans.
        LinkTextStyle linkTextStyle = new LinkTextStyle(getLinkHelper(), getOnLinkClickListener(), getPreSpan(), getLinkTextColor());
        CharSequence charSequence = new LinkSpannableBuilder(linkTextStyle).getSpannableStringBuilder();
        setText(charSequence);
    }

    /**
     * 根据 pureContent 以及关联关系，设置link
     *
     * @param preSpan     放在内容前面的文本，link 下标会按其长度后移
     * @param pureContent 不带有link 标记的文本
     * @param linkItems   link关联关系列表
     */
    public void setContentWithLinks(CharSequence preSpan, String pureContent, List<LinkItem> linkItems) {

        // linkItems must not be null, since it is iterated without a check; a null pureContent
        // becomes empty text.
        if (pureContent == null) {
            pureContent = "";
        }
        linkHelper = new LinkContent();
        linkHelper.setPureContent(pureContent);
        //任一关系下标越界时，丢弃全部关系
        for (LinkItem item : linkItems) {
            // An end equal to the length also counts as out of range. Example: with 10 characters,
            // one item ending at 10 discards every item, leaving plain text.
            if (item.getPositionStart() < 0 || item.getPositionEnd() >= pureContent.length()) {
                linkItems = new LinkedList<LinkItem>();
                break;
            }
        }
        linkHelper.getLinkItems().clear();

        if (preSpan != null) {//preSpan 不为空时，link 下标整体后移 preSpan 的长度
            // Shifting changes the caller's LinkItem objects in place.
            for (LinkItem item : linkItems) {
                item.setPositionStart(item.getPositionStart() + preSpan.length());
                item.setPositionEnd(item.getPositionEnd() + preSpan.length());
                linkHelper.getLinkItems().add(item);
            }
        } else {//如果preSpan是空的，使用原有的关联关系
            linkHelper.getLinkItems().addAll(linkItems);
        }

        pureString = linkHelper.getPureContent();
        // Stored here so that a later setLinkText call also shifts its ranges by this preSpan.
        this.preSpan = preSpan;
        applyLinkSpans();
    }

    public CharSequence getPreSpan() {
        return preSpan;
    }

    public String getPureString() {
        // Returns an empty string before any content has been set.
        return pureString == null ? "" : pureString;
    }
}

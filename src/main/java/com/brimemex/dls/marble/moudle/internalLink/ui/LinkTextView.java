/*
 * Shows text whose links are clickable spans, built from a LinkContent (link ranges plus plain
 * text), an optional prefix span, a click listener and a link colour. setLinkText parses links
 * from raw text, setLinkData takes ready-made ranges, and setOnLinkClickListener swaps the
 * listener; each of these stores its state and rebuilds the text through applyLinks. onDraw then
 * either cuts overflowing text to maxLines and ends it with "...", or draws dashed underlines
 * under the stored link ranges. onTouchEvent finds the ClickableSpan under the finger and fires it
 * on release. Set the prefix with setLinkData before calling setLinkText, because setLinkText
 * shifts its ranges by whatever preSpan already holds.
 */
package com.brimemex.dls.marble.moudle.internalLink.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatTextView;

import com.brimemex.dls.marble.R;

import app.util.ResUtils;
import com.bratelor.dls.marble.baseui.textRelated.linktextview.bean.LinkContent;
import com.bratelor.dls.marble.baseui.textRelated.linktextview.bean.LinkItem;
import com.bratelor.dls.marble.baseui.textRelated.linktextview.bean.LinkSpannableBuilder;
import com.bratelor.dls.marble.baseui.textRelated.linktextview.bean.LinkTextStyle;
import internallink.InternalLinkClickHandler;
import linktext.LinkTextUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * Text view whose links are clickable spans built by LinkSpannableBuilder. It can cut overflowing text
 * to maxLines with "...", or draw a dashed underline under each link.
 */
public class LinkTextView extends AppCompatTextView {
    /**
     * Prefix placed before the link text. It stays null until setLinkData, and every stored link
     * range is offset by its length.
     */
    public CharSequence preSpan;
    public String pureString = null;
    public LinkContent linkHelper = null;
    public Paint linkPaint = null;
    public Path linkPath = null;
    /**
     * Position of the last ACTION_DOWN, used to measure how far a move has travelled; -1 until the
     * first touch.
     */
    public float downX = -1.0F;
    public float downY = -1.0F;
    public com.bratelor.dls.marble.baseui.textRelated.linktextview.LinkTextView.OnLinkClickListener onLinkClickListener = null;
    public boolean truncateEnabled;
    public boolean underlined;
    public int linkTextColor;

    public LinkTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);

        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.LinkTextView);
        // Styleable indexes 0..2 are read directly. Defaults are truncation on, underline off, and
        // LinkTextStyle's default link colour.
        this.truncateEnabled = typedArray.getBoolean(1, true);
        this.underlined = typedArray.getBoolean(2, false);
        this.linkTextColor = typedArray.getInt(0, LinkTextStyle.getDefaultLinkTextColor());
        typedArray.recycle();

        // The paint and path are created only when underlining is on, and onDraw uses them only on
        // that path.
        if (this.underlined) {
            this.linkPaint = new Paint();
            this.linkPaint.setAntiAlias(true);
            this.linkPaint.setStyle(Paint.Style.STROKE);
            this.linkPaint.setColor(0xFF9DA0A4); // 设置颜色
            this.linkPaint.setStrokeWidth(ResUtils.dpToPx(1.0F)); // 线宽
            float dash = ResUtils.dpToPx(2.5F);
            float gap = ResUtils.dpToPx(2.0F); // 虚线间隔/宽度
            // The dash pattern alternates a 2.5 dp dash with a 2 dp gap, and the phase of -5
            // shifts where the pattern starts along the path.
            this.linkPaint.setPathEffect(new DashPathEffect(new float[]{dash, gap}, -5));
            this.linkPath = new Path();
        }
        // LinkMovementMethod makes the spans clickable, and the transparent highlight colour stops
        // a pressed link from showing a background.
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(0x00000000);
        // Default listener, used by applyLinks until setOnLinkClickListener replaces it.
        this.onLinkClickListener = new InternalLinkClickHandler();
    }

    /**
     * Rebuilds the whole text from the current linkHelper, listener, preSpan and colour, so each
     * setter must update its field before calling this.
     */
    public final void applyLinks() {
        LinkSpannableBuilder builder = new LinkSpannableBuilder(new LinkTextStyle(getLinkHelper(), getOnLinkClickListener(), getPreSpan(), getLinkTextColor()));
        setText(builder.getSpannableStringBuilder());
    }


    public LinkContent getLinkHelper() {
        return this.linkHelper;
    }

    public int getLinkTextColor() {
        return this.linkTextColor;
    }

    public com.bratelor.dls.marble.baseui.textRelated.linktextview.LinkTextView.OnLinkClickListener getOnLinkClickListener() {
        return this.onLinkClickListener;
    }

    public CharSequence getPreSpan() {
        return this.preSpan;
    }

    /**
     * Never returns null: before any link text is set it returns "".
     */
    public String getPureString() {
        String value = this.pureString;
        return value == null ? "" : value;
    }

    @Override
    public void onDraw(Canvas canvas) {
        int visibleLength;
        // The text is drawn first, so the dashes below are painted over it.
        super.onDraw(canvas);
        CharSequence text = getText();
        if (text instanceof SpannableString) {
            // Truncation and underlining exclude each other, so underlines appear only when
            // truncation is off or the text fits in maxLines.
            if (this.truncateEnabled && getLineCount() > getMaxLines()) {
                int lineVisibleEnd = getLayout().getLineVisibleEnd(getMaxLines() - 1);
                if (text.length() > lineVisibleEnd) {
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    // Drops one more character to make room for the dots, so with a visible end of
                    // 40 the result is characters 0 to 38 followed by "...", 42 in all;
                    // subSequence keeps the spans on the kept part.
                    builder.append(text.subSequence(0, lineVisibleEnd - 1)).append("...");
                    // setText causes a new layout and another draw, so the cut text is drawn in
                    // that pass and no underline is drawn in this one.
                    setText(builder);
                    return;
                }
            } else if (this.underlined && this.linkHelper != null) {
                // Dashed underline under each link, drawn line by line when the link wraps
                for (LinkItem link : this.linkHelper.getLinkItems()) {
                    int start = link.getPositionStart();
                    int end = link.getPositionEnd();
                    // A trailing "..." from truncation is not part of any link, so the last three
                    // characters are left out of the range that can be underlined.
                    if (text.toString().endsWith("...")) {
                        visibleLength = text.length() - 3;
                    } else {
                        visibleLength = text.length();
                    }
                    // Returns instead of skipping, so this link and every link after it in the
                    // list go without an underline.
                    if (start >= visibleLength) {
                        return;
                    }
                    // A link cut by the dots is underlined only up to the visible text.
                    if (end >= visibleLength) {
                        end = visibleLength;
                    }
                    Layout layout = getLayout();
                    int startLine = layout.getLineForOffset(start);
                    int endLine = layout.getLineForOffset(end);
                    // Same line: a single dash run from start to end. With a 40 px text size it
                    // sits 10 px below the baseline, starts 5 px right of the first character, and
                    // ends 35 px past the x of the end offset (40 px added, then 5 px taken off).
                    if (startLine == endLine) {
                        float startX = getCompoundPaddingLeft() + layout.getPrimaryHorizontal(start);
                        float endX = layout.getPrimaryHorizontal(end) + getTextSize() + getCompoundPaddingLeft();
                        float baseline = ((float) getCompoundPaddingTop()) + ((float) layout.getLineBaseline(startLine)) + (getTextSize() / 4.0F);
                        this.linkPath.reset();
                        this.linkPath.moveTo((getTextSize() / 8.0F) + startX, baseline);
                        this.linkPath.lineTo(endX - (getTextSize() / 8.0F), baseline);
                        canvas.drawPath(this.linkPath, this.linkPaint);
                    } else {
                        // Wrapped link: the first line runs from the link start to the line's
                        // right edge, middle lines span from left edge to right edge, and the last
                        // line runs from its left edge to the end offset. The textSize/8 inset
                        // applies only at the two outer ends.
                        for (int line = startLine; line <= endLine; line++) {
                            this.linkPath.reset();
                            if (line == startLine) {
                                float startX = getCompoundPaddingLeft() + layout.getPrimaryHorizontal(start);
                                float endX = getCompoundPaddingLeft() + layout.getLineRight(line);
                                float baseline = ((float) getCompoundPaddingTop()) + ((float) layout.getLineBaseline(line)) + (getTextSize() / 4.0F);
                                this.linkPath.moveTo((getTextSize() / 8.0F) + startX, baseline);
                                this.linkPath.lineTo(endX, baseline);
                                canvas.drawPath(this.linkPath, this.linkPaint);
                            } else if (line < endLine) {
                                float startX = getCompoundPaddingLeft() + layout.getLineLeft(line);
                                float endX = getCompoundPaddingLeft() + layout.getLineRight(line);
                                float baseline = ((float) getCompoundPaddingTop()) + ((float) layout.getLineBaseline(line)) + (getTextSize() / 4.0F);
                                this.linkPath.moveTo(startX, baseline);
                                this.linkPath.lineTo(endX, baseline);
                                canvas.drawPath(this.linkPath, this.linkPaint);
                            } else if (line == endLine) {
                                float startX = getCompoundPaddingLeft() + layout.getLineLeft(line);
                                float endX = layout.getPrimaryHorizontal(end) + getTextSize() + getCompoundPaddingLeft();
                                float baseline = ((float) getCompoundPaddingTop()) + ((float) layout.getLineBaseline(line)) + (getTextSize() / 4.0F);
                                this.linkPath.moveTo(startX, baseline);
                                this.linkPath.lineTo(endX - (getTextSize() / 8.0F), baseline);
                                canvas.drawPath(this.linkPath, this.linkPaint);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Adds 1 dp to the height that TextView measures.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight() + ResUtils.dpToPxInt(1.0f));
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        CharSequence text = getText();
        float dx = 0.0f;
        float dy = 0.0f;
        // Only spannable text gets span hit-testing, and any other text goes straight to the
        // default handling.
        if (text instanceof SpannableString) {
            // dx and dy stay 0 for anything but a move.
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                this.downX = motionEvent.getX();
                this.downY = motionEvent.getY();
            } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                dx = motionEvent.getX() - this.downX;
                dy = motionEvent.getY() - this.downY;
            }
            if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_DOWN || motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                // Converts view coordinates to layout coordinates by removing the padding and
                // adding the scroll offset.
                int x = (int) motionEvent.getX() - getTotalPaddingLeft() + getScrollX();
                int y = (int) motionEvent.getY() - getTotalPaddingTop() + getScrollY();
                Layout layout = getLayout();
                if (layout == null) {
                    return super.onTouchEvent(motionEvent);
                }
                // Picks the character nearest to x on the line at height y, then looks for
                // clickable spans that cover that offset.
                int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), (float) x);
                ClickableSpan[] spans = ((SpannableString) text).getSpans(offset, offset, ClickableSpan.class);
                if (spans.length == 0) {
                    // A touch outside any link that has moved by the touch slop or more on either
                    // axis returns false without consuming. With a 16 px slop, a 20 px drag is not
                    // consumed. On UP dx and dy are 0, so UP always goes to super.
                    return Math.abs(dx) >= ((float) ViewConfiguration.get(getContext()).getScaledTouchSlop()) || Math.abs(dy) >= ((float) ViewConfiguration.get(getContext()).getScaledTouchSlop()) ? false : super.onTouchEvent(motionEvent);
                }
                // A span is clicked only on release, and only the first span found at the offset
                // gets the click.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    spans[0].onClick(this);
                }
                // DOWN, MOVE and UP on a link are consumed here and never reach super or the
                // movement method.
                return true;
            }
        }
        // Other actions, such as cancel, and non-spannable text go to TextView.
        return super.onTouchEvent(motionEvent);
    }

    /**
     * Null becomes empty text. preSpan is left as it was, so a prefix set by setLinkData still
     * applies, and the parsed links are shifted past it.
     */
    public void setLinkText(CharSequence text) {
        if (text == null) {
            text = "";
        }
        // The parser yields both the link ranges and the plain text that goes into pureString.
        LinkContent helper = LinkTextUtils.parseLinks(text);
        // With a 5-character prefix, a parsed link at 0..4 is stored as 5..9.
        if (preSpan != null) {
            for (LinkItem link : helper.getLinkItems()) {
                link.setPositionStart(link.getPositionStart() + preSpan.length());
                link.setPositionEnd(link.getPositionEnd() + preSpan.length());
            }
        }
        this.linkHelper = helper;
        this.pureString = helper.getPureContent();
        applyLinks();
    }

    /**
     * links must not be null, since it is iterated directly. A null pureText becomes "".
     */
    public void setLinkData(CharSequence preSpan, String pureText, List<LinkItem> links) {
        String text = pureText == null ? "" : pureText;
        LinkContent helper = new LinkContent();
        this.linkHelper = helper;
        helper.setPureContent(text);
        for (LinkItem link : links) {
            // A single out-of-range link drops all of them: with text "hello" (length 5), a link
            // ending at 5 fails the end >= length test, and no link is kept.
            if (link.getPositionStart() < 0 || link.getPositionEnd() >= text.length()) {
                links = new LinkedList<>();
                break;
            }
        }
        // Starts from an empty link list, so only the checked links end up in the helper.
        helper.getLinkItems().clear();
        if (preSpan != null) {
            // Shift link ranges past the prefix span
            int length = preSpan.length();
            for (LinkItem link : links) {
                // The caller's LinkItem objects are shifted in place. Passing the same list again
                // shifts them a second time.
                link.setPositionStart(link.getPositionStart() + length);
                link.setPositionEnd(link.getPositionEnd() + length);
                helper.getLinkItems().add(link);
            }
        } else {
            helper.getLinkItems().addAll(links);
        }
        this.pureString = helper.getPureContent();
        // preSpan is stored before applyLinks, so the rebuilt text includes the new prefix, and
        // later setLinkText calls shift by its length.
        this.preSpan = preSpan;
        applyLinks();
    }

    public void setOnLinkClickListener(OnLinkClickListener onLinkClickListener) {
        this.onLinkClickListener = onLinkClickListener;
        LinkContent helper = this.linkHelper;
        // With no link data yet there is nothing to rebuild, and the new listener takes effect at
        // the next applyLinks.
        if (helper != null) {
            applyLinks();
        }
    }

    /**
     * Adds no methods: it narrows the type that setOnLinkClickListener accepts, while the field
     * keeps the base type.
     */
    public interface OnLinkClickListener extends com.bratelor.dls.marble.baseui.textRelated.linktextview.LinkTextView.OnLinkClickListener {
    }
}

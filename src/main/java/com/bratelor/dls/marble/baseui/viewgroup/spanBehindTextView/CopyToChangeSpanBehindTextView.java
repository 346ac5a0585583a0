/*
 * Shows a possibly shortened copy of a kept full text. When the full text, laid out at the
 * measured width, needs more than maxLines lines, it keeps the first maxLines lines, cuts the last
 * one so that leaveWidth plus the ellipsis fit to its right, and appends the ellipsis. getText
 * returns the kept full text, not what is drawn. Width changes seen in onMeasure and calls to the
 * setters mark the shown text for rebuilding, which onMeasure does before measuring again.
 * measureLastLine and getLastLineWidth report last-line geometry so that a parent can place a view
 * behind the text.
 */
package com.bratelor.dls.marble.baseui.viewgroup.spanBehindTextView;

import app.util.DisplayUtils;
import app.util.ResUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Build;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.bratelor.dls.marble.baseui.R;
import com.bratelor.dls.marble.baseui.textRelated.linktextview.LinkTextView;
import com.bratelor.dls.marble.baseui.textRelated.linktextview.bean.LinkContent;
import com.bratelor.dls.marble.baseui.textRelated.linktextview.bean.LinkSpannableBuilder;
import com.bratelor.dls.marble.baseui.textRelated.linktextview.bean.LinkTextStyle;

import android.text.method.LinkMovementMethod;

import linktext.LinkTextUtils;

public class CopyToChangeSpanBehindTextView extends AppCompatTextView {

    /**
     * 默认
     */
    public final static int DEFAULT_FLAG = 1;

    /** 原始字符串，{@link #setText(CharSequence)}时需要保留 */
    public CharSequence originText;

    /** 是否被截断 */
    public boolean truncated;

    /** 需要更新textView */
    public boolean dirty = true;

    /** 是否强行下挂 */
    public boolean forceSpan = false;

    /**
     * StaticLayout from the latest buildLayout call, built at layoutWidth; set to null whenever
     * the width or the full text changes.
     */
    public Layout layout;

    /** 保存上次参与layout计算和当前实际的文本宽度 */
    public int layoutWidth;

    /** 保存上次参与layout计算和当前实际的行数 */
    public int maxLines;

    /** 末行右侧预留宽度 */
    public float leaveWidth;

    /** 截断末尾显示的内容 */
    public CharSequence ellipsis = "...";

    /**
     * Parsed link data from the last setLinkText call.
     */
    public LinkContent linkBean;

    /**
     * Length of the full text at the latest rebuild, before any cut.
     */
    public int originLength;

    /**
     * Dashed stroke paint and path prepared in initAttributes, with dash and gap lengths given in
     * dp.
     */
    public Paint dashPaint = null;
    public Path dashPath = null;

    /**
     * layoutWidth starts at -1 so the first onMeasure always sees a width change, and maxLines
     * starts at -1 so initAttributes can fall back to other sources.
     */
    public CopyToChangeSpanBehindTextView(Context context) {
        super(context);
        layoutWidth = -1;
        maxLines = -1;
        leaveWidth = ResUtils.dpToPx(100); // 默认预留100dp
        initAttributes(null);
    }

    public CopyToChangeSpanBehindTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutWidth = -1;
        maxLines = -1;
        leaveWidth = ResUtils.dpToPx(100);
        initAttributes(attrs);
    }

    public CopyToChangeSpanBehindTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        layoutWidth = -1;
        maxLines = -1;
        leaveWidth = ResUtils.dpToPx(100);
        initAttributes(attrs);
    }

    /**
     * maxLines is resolved in order: the SBT_maxLines attribute, then TextView's own getMaxLines,
     * then 1, each used only while the previous result is negative.
     */
    private void initAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.SpanBehindTextView);

            maxLines = ta.getInt(R.styleable.SpanBehindTextView_SBT_maxLines, -1);

            ta.recycle();
        }
        if (maxLines < 0) maxLines = getMaxLines();
        if (maxLines < 0) maxLines = 1;
        // Takes any text the TextView constructor already applied from attributes as the full
        // text.
        originText = super.getText();

        dashPaint = new Paint();
        dashPaint.setAntiAlias(true);
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setColor(0xFF9DA0A4);
        dashPaint.setStrokeWidth(DisplayUtils.dpToPx(1f));
        dashPaint.setPathEffect(new DashPathEffect(new float[]{DisplayUtils.dpToPx(2.5f), DisplayUtils.dpToPx(2f)}, -5));
        dashPath = new Path();
    }

    public int getCurrentMaxLines() {
        return maxLines;
    }

    public CharSequence getEllipsis() {
        return ellipsis;
    }

    /**
     * Width in pixels of the last line of the shown text, read from TextView's own layout rather
     * than the field; 0 before the first layout.
     */
    public int getLastLineWidth() {
        if (getLayout() == null) return 0;
        int lastLine = getLineCount() - 1;
        int lastLineWidth = (int) getLayout().getLineWidth(lastLine);

        return lastLineWidth;
    }

    public float getLeaveWidth() {
        return leaveWidth;
    }

    /**
     * Returns the full text, so callers see the untruncated content even while a cut copy with an
     * ellipsis is shown.
     */
    @Override
    public CharSequence getText() {
        return originText;
    }

    /**
     * After the normal measure, one dp is added to the height. If the width differs from the one
     * last used, or dirty is set, the shown text is rebuilt and the view measured again. dirty is
     * cleared before that nested measure call, so if it re-enters this method it does not rebuild
     * again unless the width changed.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int currentWidth = getMeasuredWidth();

        if (layoutWidth != currentWidth) {
            layoutWidth = currentWidth;
            layout = null;
            dirty = true;
        }

        int extraHeight = ResUtils.roundDpToPx(1f);

        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight() + extraHeight);

        if (dirty) {
            updateEllipsizedText();
            dirty = false;

            // 文本更新后重新measure
            measure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * 设置末尾显示的字符串，比如'...'
     */
    public void setEllipsis(CharSequence ellipsis) {
        // Does not set dirty, so a new ellipsis appears only at the next rebuild.
        this.ellipsis = ellipsis;
    }

    /**
     * Pixels kept free at the right of the last line when text is cut; marks the text for rebuild
     * at the next measure.
     */
    public void setLeaveWidth(float leaveWidthPx) {
        leaveWidth = leaveWidthPx;
        dirty = true;

        requestLayout();
    }

    /**
     * 设置最大行数，例如1
     */
    @Override
    public void setMaxLines(int maxLines) {
        // Stored only in this class's field and not passed to TextView, so line limiting happens
        // through the cut in updateEllipsizedText.
        this.maxLines = maxLines;
        dirty = true;

        requestLayout();
    }

    // 设置原始文本并重新计算截断
    public void setOriginText(CharSequence originText) {
        // Null becomes an empty text and the earlier layout is dropped; the rebuild runs here only
        // when the view already has a width.
        if (originText == null) originText = "";

        this.originText = originText;
        this.layout = null;

        if (getWidth() != 0) {
            updateEllipsizedText();
        }

        requestLayout();
    }

    /** 按最大行数和末行预留宽度截断文本，并在末尾追加省略内容 */
    public final void updateEllipsizedText() {
        // The full text is laid out once. If it fits in maxLines lines, or no positive width is
        // known yet, it is shown unchanged and truncated stays false.
        if (originText == null) originText = "";

        originLength = originText.length();

        SpannableStringBuilder ssb = new SpannableStringBuilder(originText);

        truncated = false;

        layout = buildLayout(ssb);

        if (layout.getLineCount() > maxLines && layoutWidth > 0) {
            // End offset of the last allowed line; with maxLines 2 this is where the second line
            // ends, so all later lines are dropped.
            int offset = layout.getLineEnd(maxLines - 1);

            ssb = new SpannableStringBuilder(originText, 0, offset);

            // Rebuilt on the cut text so the horizontal offset lookup below refers to the text
            // that will actually be shown.
            layout = buildLayout(ssb);

            truncated = true;

            float ellipsisWidth = getPaint().measureText(this.ellipsis.toString());

            // X position on the last line where the kept text must end. Example: layoutWidth 1000,
            // left padding 0, leaveWidth 300, an ellipsis 30 wide and 2dp as 4 give 674, and the
            // character offset nearest 674 on line maxLines - 1 is looked up.
            float leftMostOfSpan = layoutWidth - getPaddingLeft() - leaveWidth - ellipsisWidth + ResUtils.dpToPx(
                2);
            offset = layout.getOffsetForHorizontal(maxLines - 1, leftMostOfSpan);

            // 回退一个字符，给省略内容留出位置
            offset -= 1;

            // Clamped to the range 0 to the cut text's length, so a lookup at the line start does
            // not go negative.
            offset = Math.max(0, offset);
            offset = Math.min(offset, ssb.length());

            ssb = new SpannableStringBuilder(ssb, 0, offset);

            ssb.append(ellipsis);
        }

        // Shown through TextView's setter, which leaves originText untouched.
        super.setText(ssb);
    }

    /**
     * Builds a layout at layoutWidth minus horizontal padding. It copies the view's line spacing
     * and font padding and, where the platform supports them, its break strategy, hyphenation,
     * justification and fallback line spacing, so its line breaks follow what TextView draws.
     * Before Android M the older constructor is used, with end ellipsizing at a width of
     * leaveWidth.
     */
    public final Layout buildLayout(CharSequence text) {
        Layout result;

        float spacingmult = getLineSpacingMultiplier();
        float spacingadd = getLineSpacingExtra();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StaticLayout.Builder builder = StaticLayout.Builder.obtain(text,
                0,
                text.length(),
                this.getPaint(),
                layoutWidth - this.getPaddingLeft() - this.getPaddingRight());

            builder.setBreakStrategy(getBreakStrategy());

            builder.setHyphenationFrequency(getHyphenationFrequency());

            builder.setAlignment(Layout.Alignment.ALIGN_NORMAL);
            builder.setLineSpacing(spacingadd, spacingmult);
            builder.setIncludePad(getIncludeFontPadding());

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.setJustificationMode(getJustificationMode());
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                builder.setUseLineSpacingFromFallbacks(isFallbackLineSpacing());
            }

            result = builder.build();
        } else {
            //noinspection deprecation
            result = new StaticLayout(text,
                0,
                text.length(),
                this.getPaint(),
                layoutWidth - this.getPaddingLeft() - getPaddingRight(),
                Layout.Alignment.ALIGN_NORMAL,
                spacingmult,
                spacingadd,
                this.getIncludeFontPadding(),
                TextUtils.TruncateAt.END,
                (int) leaveWidth);
        }

        return result;
    }

    /**
     * Fills rect with the last shown line's bounds: left and right shifted by the left padding,
     * top and bottom taken from the font's metrics around the baseline. Returns that baseline in
     * view coordinates, which adds the top padding and one pixel. Example: a layout baseline of
     * 90, top padding 0 and metrics top -20 and bottom 5 give baseline 91, rect top 71 and rect
     * bottom 96.
     */
    public int measureLastLine(Rect rect) {
        if (getLayout() == null) return 0;

        int offsetY = getPaddingTop();
        int offsetX = getPaddingLeft();

        int baseline = getLayout().getLineBounds(getLineCount() - 1, rect) + offsetY + 1;

        Paint.FontMetricsInt metrics = getPaint().getFontMetricsInt();

        int top = baseline + metrics.top;
        int bottom = baseline + metrics.bottom;

        rect.left += offsetX;
        rect.right += offsetX;
        rect.top = top;
        rect.bottom = bottom;

        return baseline;
    }

    public boolean isTruncated() {
        return truncated;
    }

    /**
     * Parses links from the text, stores the styled result as the full text and enables
     * LinkMovementMethod so the link spans respond to taps; the rebuild then follows the same
     * rules as setOriginText.
     */
    public void setLinkText(CharSequence text, LinkTextView.OnLinkClickListener listener) {
        linkBean = LinkTextUtils.parseLinks(text);
        LinkSpannableBuilder linkSpannableBuilder = new LinkSpannableBuilder(
                new LinkTextStyle(linkBean, listener));
        this.layout = null;

        this.originText = linkSpannableBuilder.getSpannableStringBuilder();
        this.setMovementMethod(LinkMovementMethod.getInstance());
        if (getWidth() != 0) {
            updateEllipsizedText();
        }
        requestLayout();
    }
}

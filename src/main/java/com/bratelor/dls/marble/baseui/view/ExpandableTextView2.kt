/*
 * Collapses and expands a child TextView between a line limit and its full length by animating the
 * height of a container child. The text and container views are found by ids from XML attributes
 * once inflation finishes, and a click on the text toggles the state. observeLineCount waits for a
 * pre-draw pass to learn how many lines the text needs. When the text fits within collapseLines,
 * fullLine is set and expand and collapse do nothing. Both directions measure a target height, pin
 * the container to its current height and hand off to animateHeight, whose finish callbacks report
 * the height change to heightChangedListener.
 */
package com.bratelor.dls.marble.baseui.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import com.bratelor.dls.marble.baseui.R
import com.bratelor.dls.marble.baseui.textRelated.linktextview.LinkTextView
import app.util.ViewUtils

class ExpandableTextView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var initCollapsed = true
    private var duration = 300
    private var collapseLines = 4
    private var textViewId = 0
    private var containerId = 0

    private lateinit var textView: TextView
    private lateinit var container: View
    /**
     * Starts true whatever initCollapsed says; toggle reads it to pick the direction, so the first
     * toggle collapses.
     */
    private var expanded = true
    private var text: CharSequence? = null
    private var animator: ValueAnimator? = null
    /**
     * True when the laid-out text has no more lines than collapseLines; set by observeLineCount,
     * and it makes expand and collapse return at once.
     */
    var fullLine = false

    var animationListener: ((expanded: Boolean, value: Float) -> Unit)? = null
    var heightChangedListener: ((delta: Int) -> Unit)? = null
    var fullLineChange: ((fullLine: Boolean) -> Unit)? = null

    init {
        attrs?.let { attributeSet ->
            val typedArray =
                context.obtainStyledAttributes(attributeSet,
                    R.styleable.ExpandableTextView2)
            initCollapsed = typedArray.getBoolean(
                R.styleable.ExpandableTextView2_expandable_initCollapsed,
                initCollapsed
            )
            duration = typedArray.getInt(
                R.styleable.ExpandableTextView2_expandable_duration,
                duration
            )
            collapseLines = typedArray.getInt(
                R.styleable.ExpandableTextView2_expandable_collapseLine,
                collapseLines
            )
            textViewId = typedArray.getResourceId(
                R.styleable.ExpandableTextView2_expandable_textViewId,
                textViewId
            )
            containerId = typedArray.getResourceId(
                R.styleable.ExpandableTextView2_expandable_containerId,
                textViewId
            )
            typedArray.recycle()
        }
        orientation = VERTICAL
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The lookups run only here, so the ids must name descendants present at inflation;
        // textView and container are lateinit and cannot be used before this.
        textView = findViewById(textViewId)
        container = findViewById(containerId)
        if (initCollapsed) {
            textView.maxLines = collapseLines
        } else {
            textView.maxLines = Int.MAX_VALUE
        }
        textView.setOnClickListener {
            toggle()
        }
        // When no text has been stored yet, the layout's own text is taken and its line count
        // measured.
        if (text == null) {
            text = textView.text
            observeLineCount()
        }
    }

    fun expand(withEvent: Boolean = true) {
        if (fullLine || animator?.isRunning == true) {
            return
        }
        expanded = true
        // start is the container's current height; the container is set back to it after the
        // animator starts, so growth begins there rather than at the wrap-content height.
        val start = container.measuredHeight
        val params = container.layoutParams
        params.height = LayoutParams.WRAP_CONTENT
        textView.maxLines = collapseLines
        container.measure(
            MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.AT_MOST),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        // end is the text view's measured height plus its top and bottom margins, from the measure
        // pass above.
        val end = getTotalHeight(textView)
        textView.maxLines = Int.MAX_VALUE
        animateHeight(start, end, withEvent, Runnable { finishExpand(this, end, start) })
        ViewUtils.setViewHeight(container, start)
    }

    fun collapse(withEvent: Boolean = true) {
        if (fullLine || animator?.isRunning == true) {
            return
        }
        expanded = false
        val start = container.measuredHeight
        val params = container.layoutParams
        params.height = LayoutParams.WRAP_CONTENT
        // With the limit lifted and the link text re-applied, end becomes the container's
        // wrap-content height with no line limit.
        textView.maxLines = Int.MAX_VALUE
        if (textView is LinkTextView) {
            (textView as LinkTextView).setLinkText(text)
        }
        container.measure(
            MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.AT_MOST),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        val end = container.measuredHeight
        // When the heights already match, no animation runs and the container stays at
        // wrap-content with the limit lifted.
        if (start != end) {
            animateHeight(start, end, withEvent, Runnable { finishCollapse(this, end, start) })
            ViewUtils.setViewHeight(container, start)
        }
    }

    /**
     * Runs from the last animation frame; the reported delta is end minus start, e.g. 80 to 200
     * reports 120.
     */
    private fun finishExpand(view: ExpandableTextView2, end: Int, start: Int) {
        view.textView.maxLines = view.collapseLines
        view.heightChangedListener?.invoke(end - start)
    }

    private fun finishCollapse(
        view: ExpandableTextView2,
        end: Int,
        start: Int
    ) {
        view.container.layoutParams.height = LayoutParams.WRAP_CONTENT
        view.heightChangedListener?.invoke(end - start)
    }

    private fun getTotalHeight(view: View): Int {
        val layoutParams = view.layoutParams as MarginLayoutParams
        return (view.measuredHeight + layoutParams.topMargin +
                layoutParams.bottomMargin)
    }

    fun observeLineCount() {
        val maxLines = textView.maxLines
        val params = container.layoutParams
        params.height = LayoutParams.WRAP_CONTENT
        textView.maxLines = Int.MAX_VALUE
        textView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {

            private var firstDraw = true
            override fun onPreDraw(): Boolean {
                // The listener removes itself on its first call, so it handles one pre-draw pass
                // per observeLineCount.
                textView.viewTreeObserver.removeOnPreDrawListener(this)
                if (!firstDraw) {
                    return true
                }
                firstDraw = false
                val lineCount = textView.layout?.lineCount ?: 0
                // For example, 3 lines with collapseLines 4 gives fullLine true, and 6 lines gives
                // false.
                fullLine = lineCount <= collapseLines
                fullLineChange?.invoke(fullLine)
                // If the limit before the call was unlimited, the text stays unlimited and this
                // frame draws; otherwise the old limit is restored, expand(false) resizes the
                // container with zero duration, and returning false skips drawing this frame.
                if (maxLines != -1 && maxLines == Int.MAX_VALUE) {
                    return true
                }
                textView.maxLines = maxLines
                expand(false)
                return false
            }
        })
    }

    private fun animateHeight(
        start: Int,
        end: Int,
        withEvent: Boolean,
        runnable: Runnable? = null
    ) {
        // Cancelling first keeps a single animator driving the container height.
        animator?.cancel()
        // withEvent false gives a zero-length animation, used for the silent resize from
        // observeLineCount.
        val realDuration = if (withEvent) duration else 0
        animator = ValueAnimator.ofInt(start, end).apply {
            duration = realDuration.toLong()
            addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                ViewUtils.setViewHeight(container, value)
                // The finish runnable runs on the frame whose fraction is exactly 1, after the
                // final height has been applied.
                if (animation.animatedFraction == 1f && runnable != null) {
                    runnable.run()
                }
                animationListener?.invoke(expanded, animation.animatedFraction)
            }
            start()
        }
    }

    fun setLinkClickListener(listener: LinkTextView.OnLinkClickListener) {
        if (textView is LinkTextView) {
            (textView as LinkTextView).setOnLinkClickListener(listener)
        }
    }

    fun setText(text: CharSequence?) {
        // null is stored as an empty string, while the views receive the original argument.
        this.text = text ?: ""
        if (textView is LinkTextView) {
            (textView as LinkTextView).setLinkText(text)
        } else {
            textView.text = text
        }
        observeLineCount()
    }

    fun toggle(withEvent: Boolean = true) {
        if (expanded) {
            collapse(withEvent)
        } else {
            expand(withEvent)
        }
    }
}

/*
 * Shows text that collapses to a set number of lines and expands by animating the height of a
 * container view. The text view and the container are looked up by ids from the attributes in
 * onFinishInflate. Each setText, and inflation when no text was set, runs a one-shot check that
 * records in fullLine whether the text fits in collapsedLines and then collapses. Tapping the text
 * calls expand. Both directions measure a target height, pin the container at its current height
 * and hand both heights to animateHeight.
 */
package com.brimemex.dls.marble.common.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.internalLink.ui.LinkTextView
import support.app.base.common.ui.widget.ExpandEndAction
import util.ScreenUtils

/**
 * 可展开收起文本
 */
class ExpandableTextView2 : LinearLayout {

    private lateinit var textView: TextView
    private lateinit var container: View
    private var text: CharSequence? = null// cache origin text

    private var heightChangedListener: ((Int) -> Unit)? = null
    var fullLineChange: ((Boolean) -> Unit)? = null
    var animationListener: ((Boolean, Float) -> Unit)? = null
    var fullLine = false

    private var collapsed = true // 折叠状态
    private var collapseEnabled = true // 初始是否折叠
    private var collapsedLines = 4 // 折叠行数
    private var animDuration = 300

    private var textViewId = 0
    private var containerId = 0
    private var animator: ValueAnimator? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView2)
            collapseEnabled = ta.getBoolean(3, collapseEnabled)
            animDuration = ta.getInt(2, animDuration)
            collapsedLines = ta.getInt(0, collapsedLines)
            textViewId = ta.getResourceId(4, textViewId)
            // Without its own attribute the container id falls back to textViewId, so the
            // container lookup then finds the text view itself.
            containerId = ta.getResourceId(1, textViewId)
            ta.recycle()
        }
        orientation = VERTICAL
    }

    private fun setupFullLineCheck() {
        val cacheLines = textView.maxLines
        container.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        textView.maxLines = Int.MAX_VALUE

        var pending = true
        textView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                textView.viewTreeObserver.removeOnPreDrawListener(this)
                if (!pending) return true
                pending = false
                // With no layout yet the line count is 0, so the text counts as fitting; 3 lines
                // with collapsedLines 4 gives fullLine true, and collapse then does nothing.
                fullLine = (textView.layout?.lineCount ?: 0) <= collapsedLines
                fullLineChange?.invoke(fullLine)

                // A text view that was unlimited before the check stays expanded, and returning
                // true lets this frame draw.
                if (cacheLines != -1 && cacheLines == Int.MAX_VALUE) return true // 原本未折叠则保持展开

                textView.maxLines = cacheLines
                collapse(false)
                // Returning false cancels this frame, so the unlimited layout used only for
                // measuring is never drawn.
                return false
            }
        })
    }

    private fun animateHeight(start: Int, end: Int, isAnimate: Boolean, endAction: Runnable?) {
        animator?.cancel()

        val duration = if (isAnimate) animDuration else 0
        val animator = ValueAnimator.ofInt(start, end)
        this.animator = animator
        animator.duration = duration.toLong()
        animator.addUpdateListener { animation ->
            ScreenUtils.setViewHeight(container, animation.animatedValue as Int)
            // A zero duration still delivers a final update at fraction 1, so the end action also
            // runs when not animating; it runs before animationListener gets that frame.
            if (animation.animatedFraction == 1f) endAction?.run()
            animationListener?.invoke(collapsed, animation.animatedFraction)
        }
        animator.start()
    }

    fun collapse(isAnimate: Boolean) {
        if (fullLine) return
        /*如果文本行数少于折叠行数则禁止折叠*/
        if (animator?.isRunning == true) return
        collapsed = true
        val origin = container.measuredHeight
        container.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        textView.maxLines = collapsedLines
        // The container is measured at most this view's width with unbounded height while maxLines
        // is collapsedLines, giving the collapsed text height to which the text view's vertical
        // margins are added.
        container.measure(MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        val lp = (textView.layoutParams as MarginLayoutParams)
        val paddingSpace = lp.topMargin + lp.bottomMargin

        val height = textView.measuredHeight + paddingSpace
        // Lines are unlimited again during the animation so the shrinking container clips the
        // text; the end action restores collapsedLines and reports height minus origin, e.g. 200 -
        // 400 = -200.
        textView.maxLines = Int.MAX_VALUE

        animateHeight(origin, height, isAnimate, Runnable {
            textView.maxLines = collapsedLines
            getHeightChangedListener()?.invoke(height - origin)
        })
        // The container is held at its old height here because its layout params were switched to
        // WRAP_CONTENT for measuring.
        ScreenUtils.setViewHeight(container, origin)
    }

    fun expand(isAnimate: Boolean = true) {
        // An expanded view collapses instead, so the click listener's expand call toggles.
        if (!collapsed) return collapse(isAnimate)
        if (fullLine) return
        if (animator?.isRunning == true) return
        collapsed = false
        val origin = container.measuredHeight
        container.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        textView.maxLines = Int.MAX_VALUE
        ((textView as? LinkTextView)?.run { this.setLinkText(this@ExpandableTextView2.text) })
        container.measure(MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        val height = container.measuredHeight
        // When the height does not change no animation runs, and the container keeps WRAP_CONTENT
        // with unlimited lines.
        if (origin == height) return
        animateHeight(origin, height, isAnimate, ExpandEndAction(this, height, origin))
        ScreenUtils.setViewHeight(container, origin)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        textView = findViewById(textViewId)
        container = findViewById(containerId)

        if (collapseEnabled) {
            textView.maxLines = collapsedLines
        } else {
            textView.maxLines = Int.MAX_VALUE
        }

        textView.setOnClickListener {
            expand()
        }
        // text is still null only when setText was not called before inflation finished, so the
        // inflated text is cached and checked here.
        if (text == null) {
            text = textView.text
            setupFullLineCheck()
        }
    }

    fun setText(text: CharSequence?) {
        this.text = text ?: ""
        ((textView as? LinkTextView)?.run { this.setLinkText(text) } ?: run { textView.text = text })
        setupFullLineCheck()
    }

    fun getHeightChangedListener(): ((Int) -> Unit)? {
        return heightChangedListener
    }

    fun setHeightChangedListener(heightChangedListener: ((Int) -> Unit)?) {
        this.heightChangedListener = heightChangedListener
    }
}

/*
 * Rotates a list of HotWord texts in a TextSwitcher, sliding each new word up from below as the
 * old one leaves above. startFlipping shows the first word and, for two or more words, posts
 * updateTextTask. That task advances currentIndex, shows the next word, notifies the listener and
 * reposts itself every 3200 ms. setContent with a list refills content and restarts the rotation,
 * while setContent with a string stops it and shows that text without animation.
 */
package com.brimemex.dls.marble.moudle.bigsearch.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.TextSwitcher
import android.widget.TextView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.bigsearch.hotword.bean.HotWord

class HotWordSwitcher @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextSwitcher(context, attrs) {

    private var listener: ((position: Int, content: List<HotWord>) -> Unit)? = null

    /**
     * Setting a color recolors the TextViews the factory has already made; views made later read
     * this field inside the factory.
     */
    var textColor: Int = context.resources.getColor(R.color.text_color_hint)
        set(value) {
            field = value
            for (index in 0 until childCount) {
                val child = getChildAt(index)
                if (child is TextView) {
                    child.setTextColor(textColor)
                }
            }

        }

    /**
     * The new text starts one parent height below and ends in place while fading in, over 200 ms;
     * outAnim mirrors this upward with a fade-out.
     */
    private val inAnim: Animation by lazy {
        AnimationSet(true).apply {
            addAnimation(
                TranslateAnimation(
                    TranslateAnimation.ABSOLUTE,
                    0F,
                    TranslateAnimation.ABSOLUTE,
                    0F,
                    TranslateAnimation.RELATIVE_TO_PARENT,
                    1f,
                    TranslateAnimation.RELATIVE_TO_PARENT,
                    0f
                )
            )
            addAnimation(AlphaAnimation(0f, 1f))
            duration = 200L
        }
    }
    private val outAnim: Animation by lazy {
        AnimationSet(true).apply {
            addAnimation(
                TranslateAnimation(
                    TranslateAnimation.ABSOLUTE,
                    0F,
                    TranslateAnimation.ABSOLUTE,
                    0F,
                    TranslateAnimation.RELATIVE_TO_PARENT,
                    0f,
                    TranslateAnimation.RELATIVE_TO_PARENT,
                    -1f
                )
            )
            addAnimation(AlphaAnimation(1f, 0f))
            duration = 200L
        }
    }

    val content = ArrayList<HotWord>(5)

    var currentIndex = 0
        private set

    // shows the next hot word and schedules itself again
    private val updateTextTask: Runnable by lazy {
        Runnable {
            // The index wraps at the end, e.g. with 3 words index 2 becomes 0. The task is posted
            // only when there are at least two words, and setContent(str) removes it when it
            // empties the list.
            currentIndex = (currentIndex + 1) % content.size
            setText(content[currentIndex].text)
            listener?.invoke(currentIndex, content)
            postDelayed(updateTextTask, 3200L)
        }
    }

    init {
        setFactory {
            TextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                gravity = Gravity.CENTER_VERTICAL
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                setTextColor(this@HotWordSwitcher.textColor)
            }
        }
    }

    fun startFlipping() {
        // Cancelling first keeps repeated calls from stacking several timers.
        removeCallbacks(updateTextTask)

        // With no content nothing is shown and the listener is not called.
        if (content.isNotEmpty() == true) {
            // A single word is shown without animation, and no timer is posted because there is
            // nothing to rotate.
            if (content.size == 1) {
                setInAnimation(null)
                setOutAnimation(null)
                setText(content[0].text)
                currentIndex = 0
            } else {
                // The first word is set before the animations are attached, and the first switch
                // comes 3200 ms later.
                setText(content[0].text)
                currentIndex = 0
                setInAnimation(inAnim)
                setOutAnimation(outAnim)
                postDelayed(updateTextTask, 3200L)
            }
            listener?.invoke(currentIndex, content)
        }
    }

    fun setContent(hotWords: List<HotWord>) {
        // An empty list keeps the previous words, but the rotation still restarts from index 0.
        if (hotWords.isNotEmpty()) {
            this.content.clear()
            this.content.addAll(hotWords)
        }
        startFlipping()
    }

    fun setListener(block: (Int, List<HotWord>) -> Unit) {
        listener = block
    }

    fun setContent(str: String) {
        // A blank string is ignored. Otherwise the list is emptied, so later startFlipping calls
        // do nothing until new words arrive, and the listener is not called here.
        if (str.isNotBlank()) {
            this.content.clear()
            removeCallbacks(updateTextTask)

            setInAnimation(null)
            setOutAnimation(null)
            setText(str)
            currentIndex = 0
        }
    }
}

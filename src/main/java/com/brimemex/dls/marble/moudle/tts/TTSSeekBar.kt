/*
 * Shows a seek bar whose thumb is a view placed by its left margin, with a label of current and
 * total time. updateProgress moves the thumb and text from playback, except while the user is
 * touching; drags on the thumb move it through updateThumbPosition, and lifting the finger reports
 * the chosen time through onSeek. The label can be swapped for a loading text and back without
 * losing the latest time, and fadeIn and fadeOut animate alpha.
 */
package com.brimemex.dls.marble.moudle.tts

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import app.binding.ViewTtsSeekbarBinding
import app.util.DisplayUtils
import app.util.ResUtils
import app.util.ViewUtils
import com.brimemex.dls.marble.R
import format.DurationFormatter

/**
 * Desc tts音乐控制条进度条视图
 */
class TTSSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    var onSeek:((Int) -> Unit)? = null
    private var isShown = true
    private var fadeAnimator: ValueAnimator? = null
    /**
     * Latest total duration from updateProgress; used to turn a thumb position into a time while
     * dragging.
     */
    private var duration = 0
    private var isTouching = false
    /**
     * While true, updateProgress still updates timeText but does not show it.
     */
    private var isLoadingText = false
    /**
     * Last formatted time, kept so showTimeText can restore it after the loading text.
     */
    private var timeText = "00:00/00:00"
    private var loadingText = ResUtils.getString(R.string.loading_)
    val bind: ViewTtsSeekbarBinding

    private val touchListener = object : View.OnTouchListener {

        private var downX = 0f

        // event.x is relative to the thumb, and the thumb is moved along with the finger, so
        // event.x - downX is roughly the movement since the previous move event rather than since
        // touch down. ACTION_UP and ACTION_CANCEL both commit a seek.
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.x
                    isTouching = true
                }
                MotionEvent.ACTION_MOVE -> {
                    isTouching = true
                    updateThumbPosition(event.x - downX)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    isTouching = false
                    notifySeek(event.x - downX)
                }
            }

            return true
        }
    }

    init {
        bind = ViewTtsSeekbarBinding.inflate(LayoutInflater.from(context), this, true)
        bind.touchBar.setOnTouchListener(touchListener)
        // Margins are set after the view has been laid out, once layoutParams and padding are in
        // place.
        post {
            adjustMargins()
        }

    }
    /**
     * 调整左右边距
     */
    private fun adjustMargins() {
        (layoutParams as MarginLayoutParams).leftMargin = DisplayUtils.dpToPx(20f) - bind.leftBarContainer.paddingLeft
        (layoutParams as MarginLayoutParams).rightMargin = DisplayUtils.dpToPx(20f) - bind.touchBar.paddingRight
        (bind.rightBar.layoutParams as MarginLayoutParams).rightMargin = bind.touchBar.paddingRight
    }


    /**
     *
     * 更新进度条视图
     */
    @SuppressLint("SetTextI18n")
    fun updateProgress(currentPosition: Int, duration: Int, percentage: Float) {
        // duration is stored even while touching, so a drag maps positions against the latest
        // length.
        this@TTSSeekBar.duration = duration
        if (isTouching) {
            return
        }
        // The thumb's left margin is the free track width times percentage: a 600px bar with a
        // 100px thumb at 0.5 gets a margin of 250.
        val battleBarProgress = (measuredWidth - bind.touchBar.measuredWidth) * percentage
        ViewUtils.setViewMargins(bind.touchBar, battleBarProgress.toInt(), 0, 0, 0)
        timeText = "${DurationFormatter.format(currentPosition)}/${DurationFormatter.format(duration)}"
        if (!isLoadingText)
            bind.ttsTimeText.text = timeText
    }

    fun showLoadingText() {
        isLoadingText = true
        bind.ttsTimeText.text = loadingText
    }
    fun showTimeText() {
        isLoadingText = false
        bind.ttsTimeText.text = timeText
    }

    /**
     * 更新位置
     */
    fun updateThumbPosition(distanceX: Float): Int {
        // The margin is clamped to 0..barWidth: with barWidth 500, margin 450 and a 100px move,
        // the step becomes 50, the margin 500 and the time equals duration. The time shown and
        // returned is margin / barWidth * duration.
        val barWidth = measuredWidth - bind.touchBar.measuredWidth
        val currentMargin = ViewUtils.getMargins(bind.touchBar)[0]
        val newPosition = if (currentMargin + distanceX > barWidth) {
            barWidth - currentMargin
        } else if (currentMargin + distanceX < 0) {
            -currentMargin
        } else
            distanceX.toInt()
        ViewUtils.setViewMargins(bind.touchBar, currentMargin + newPosition, 0, 0, 0)
        val time = ((currentMargin + newPosition) * 1f / barWidth * duration).toInt()
        bind.ttsTimeText.text = "${DurationFormatter.format(time)}/${DurationFormatter.format(duration)}"
        return time
    }

    /**
     * Applies the final move, then passes the resulting time to onSeek.
     */
    fun notifySeek(distanceX: Float) {
        val time = updateThumbPosition(distanceX)
            onSeek?.invoke(time)
    }

    fun fadeIn(animate: Boolean) {
            fadeAnimator?.cancel()
            // Starts from the current alpha so an interrupted fade carries on without a jump;
            // unlike fadeOut it runs even when already shown.
            ValueAnimator.ofFloat(alpha, 1f).apply {
                addUpdateListener { animation ->
                    alpha = animation.animatedValue as Float
                }
                duration = if (animate) 300L else 0L
                start()
                visibility = View.VISIBLE
                isShown = true
                fadeAnimator = this
            }
    }


    /**
     * Skipped when already faded out. At alpha 0 the view becomes INVISIBLE, so it stops taking
     * touches, and the animator cancels itself.
     */
    fun fadeOut(animate: Boolean) {
        if (!isShown)
            return
        fadeAnimator?.cancel()
        ValueAnimator.ofFloat(alpha, 0f).apply {
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                alpha = value
                if (value == 0f) {
                    visibility = View.INVISIBLE
                    cancel()
                }
            }
            duration = if (animate) 300L else 0L
            start()
            isShown = false
            fadeAnimator = this
        }
    }
}

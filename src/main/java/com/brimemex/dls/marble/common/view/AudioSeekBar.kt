/*
 * Audio seek bar built from three children: a full-width track, a progress view whose width
 * follows playback, and an optional caller-supplied thumb. totalTime and currentTime write
 * formatted times into optional text views and drive the private progress property, which widens
 * the progress view and moves the thumb by its start margin. The thumb's travel (trackWidth) is
 * the bar width minus the thumb width. It is recomputed in onLayout and whenever the current-time
 * text changes length. A drag begins only when the thumb sees ACTION_DOWN: later moves map
 * horizontal distance to time, and lifting the finger calls onDragged.
 */
package com.brimemex.dls.marble.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.brimemex.dls.marble.R
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import app.util.ResUtils

class AudioSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val progressView = View(context)
    private val trackView = View(context)

    /**
     * Thumb travel distance in px; it stays 0 until measured or laid out.
     */
    private var trackWidth = 0
    /**
     * Set by the thumb's touch listener, so moves change the time only for gestures that began on
     * the thumb.
     */
    private var dragging = false
    private var downX = 0f
    /**
     * Moves are measured from the time at ACTION_DOWN rather than accumulated, so each move event
     * recomputes from the same origin.
     */
    private var dragStartTime = 0L

    var onDragged: (() -> Unit)? = null
    var currentTimeView: TextView? = null
    var totalTimeView: TextView? = null

    var progressColor = 0
    var progressBackColor = 0
    var progressSize = ResUtils.dpToPx(2f)
    var progressCornerSize = ResUtils.dpToPx(1f)

    var totalTime = 0L
        set(value) {
            if (value < 0) {
                throw Exception("The totalTime can't be smaller than 0")
            }
            field = value
            totalTimeView?.let { totalTextView ->
                totalTextView.text =
                    (if (value >= 60 * 60 * 1000L) {
                        SimpleDateFormat("H:mm:ss", Locale.US)
                    } else {
                        SimpleDateFormat("m:ss", Locale.US)
                    }).apply { this.timeZone = TimeZone.getTimeZone("GMT+00:00") }
                        .format(value)
            }

            // Resetting currentTime also recomputes progress against the new total.
            currentTime = 0L
        }

    init {
        // Indexes follow the attribute order of R.styleable.AudioSeekBar. The colours default to
        // 0, which is transparent, and the sizes keep the dp defaults above.
        context.obtainStyledAttributes(attrs, R.styleable.AudioSeekBar).apply {
            progressColor = getColor(1, 0)
            progressBackColor =
                getColor(0, 0)
            progressSize =
                getDimension(3, progressSize)
            progressCornerSize =
                getDimension(2, progressCornerSize)
            recycle()
        }

        trackView.run {
            // -1 is MATCH_PARENT, so the track spans the full width, centred vertically.
            layoutParams = LayoutParams(-1, progressSize.toInt()).apply { gravity = Gravity.CENTER }
            background = createRoundDrawable(progressBackColor, progressCornerSize)
            addView(this)
        }

        progressView.run {
            layoutParams =
                LayoutParams(LayoutParams.WRAP_CONTENT, progressSize.toInt()).apply {
                    gravity = Gravity.CENTER_VERTICAL
                }
            background = createRoundDrawable(progressColor, progressCornerSize)
            addView(this)
        }
    }

    private fun measureTrackWidth() {
        // UNSPECIFIED specs give the thumb's natural width even before it has been laid out.
        thumbView?.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        trackWidth = measuredWidth - (thumbView?.measuredWidth ?: 0)
    }

    private fun createRoundDrawable(color: Int, radius: Float): Drawable =
        GradientDrawable().apply {
            setColor(color)
            cornerRadius = radius
        }

    var currentTime = 0L
        set(value) {
            if (value < 0) {
                throw Exception("The currentTime can't be smaller than 0")
            }
            field = value

            currentTimeView?.let { currentTextView ->
                val oldText = currentTextView.text ?: ""

                currentTextView.text =
                    (if (value >= 60 * 60 * 1000L) {
                        SimpleDateFormat("H:mm:ss", Locale.US)
                    } else {
                        SimpleDateFormat("m:ss", Locale.US)
                    }).apply { this.timeZone = TimeZone.getTimeZone("GMT+00:00") }
                        .format(value)

                // The text length changes only when the digit count does, for example from "9:59"
                // to "10:00". Only then is the thumb re-measured and trackWidth recomputed, before
                // progress is applied below.
                if (oldText.length != currentTextView.text.length) {
                    measureTrackWidth()
                }
            }

            // Fraction of the total; for example, 30000 of 120000 ms gives 0.25.
            progress = value / totalTime.toFloat()
        }

    var thumbView: View? = null
        set(value) {
            // The old thumb is removed only if it is still a child of this bar.
            field?.let { oldView ->
                if (oldView.parent == this) {
                    removeView(oldView)
                }
            }
            value?.let { view ->
                if (view.parent != null) {
                    // A view can have only one parent, so a thumb already attached elsewhere is
                    // rejected before addView.
                    throw Exception("The thumbView has been added to a parent already!")
                }
                addView(view)

                view.setOnTouchListener { v, event ->
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        dragging = true
                    }

                    // Returning false leaves the DOWN unconsumed, so it reaches this bar's
                    // onTouchEvent with dragging already true.
                    false
                }
            }
            field = value
        }

    var progress: Float = 0f
        private set(value) {
            field = value
            progressView.layoutParams.apply {
                // Adding half the thumb width ends the bar at the thumb's centre. With trackWidth
                // 300, a 20 px thumb and value 0.5, the width is 160 and the thumb margin is 150,
                // so the thumb's centre sits at 160.
                width = (trackWidth * value + (thumbView?.measuredWidth
                    ?: 0) / 2) //左右两边都要留出thumb的一半，因此加一份
                    .toInt()
            }.also { progressView.layoutParams = it }
            thumbView?.let { thumb ->
                (thumb.layoutParams as LayoutParams)
                    .apply {
                        // The left edge of the thumb moves across 0..trackWidth.
                        marginStart = (trackWidth * value).toInt()
                    }
                    .also { thumb.layoutParams = it }
            }
        }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        val newTrackWidth = measuredWidth - (thumbView?.measuredWidth ?: 0)
        if (newTrackWidth != trackWidth) {
            trackWidth = newTrackWidth
            // Posted so the layout params change after this layout pass. Reassigning progress
            // reapplies both widths using the new trackWidth.
            post { progress = progress }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                dragStartTime = currentTime
                if (dragging) {
                    // Keeps a scrolling parent from taking over the gesture while the thumb is
                    // being dragged.
                    parent.requestDisallowInterceptTouchEvent(true)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (dragging) {
                    val move = event.x - downX
                    // Distance maps linearly to time: with totalTime 120000, trackWidth 300 and a
                    // 75 px move, the offset is 30000 ms.
                    val offset = (totalTime * (move / trackWidth)).toLong()
                    // Clamped to 0..totalTime, so dragging past either end pins the time to that
                    // end.
                    val newTime = (dragStartTime + offset).let {
                        if (it > totalTime) {
                            totalTime
                        } else if (it < 0) {
                            0L
                        } else {
                            it
                        }
                    }

                    currentTime = newTime
                }
            }
            MotionEvent.ACTION_UP -> {
                dragging = false
                // Called on every ACTION_UP that reaches this bar, whether or not the thumb was
                // dragged.
                onDragged?.invoke()
            }
        }

        // Claiming every event keeps MOVE and UP coming to this view after DOWN.
        return true
    }
}

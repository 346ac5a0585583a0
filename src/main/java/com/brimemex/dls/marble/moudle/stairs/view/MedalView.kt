/*
 * Shows a medal icon above a shadow image, sized from scale and StairLayoutConfig, that reports
 * taps with its bound medal and can run a bounce-scale animation on itself. bind stores the medal
 * and has MedalIconLoader load its icon. startPulse, playOnce and limitRepeat all share one
 * animator, and each changes its duration or repeat count before or during a run.
 */
package com.brimemex.dls.marble.moudle.stairs.view

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.stairs.bean.SectionMedal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MedalView(context: Context, private val scale: Float, listener: ((SectionMedal?) -> Unit)? = null) : ViewGroup(context) {

    private val shadeView = ImageView(context)
    private val medalView = ImageView(context)
    private val scaleAnimator: ObjectAnimator
    private var medal: SectionMedal? = null

    init {
        shadeView.setImageResource(R.drawable.icon_stair_shade)
        addView(shadeView)
        medalView.setImageResource(R.drawable.icon_stair_medal_default)
        addView(medalView)
        // The lambda reads medal at tap time, so it passes null until a bind coroutine has run.
        medalView.setOnClickListener { listener?.invoke(medal) }

        // One cycle scales the whole view through 1, 1.3, 1, 0.9 and back to 1. Duration and
        // repeat count are set by the methods below.
        scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(
            this, PropertyValuesHolder.ofFloat("scaleX", 1F, 1.3F, 1F, 0.9F, 1F), PropertyValuesHolder.ofFloat("scaleY", 1F, 1.3F, 1F, 0.9F, 1F))
    }

    fun bind(medal: SectionMedal) {
        // The medal is stored inside the coroutine, so medalSectionId keeps returning the previous
        // value until the coroutine runs on the main thread.
        GlobalScope.launch(Dispatchers.Main) {
            this@MedalView.medal = medal
            MedalIconLoader.instance.loadMedalIcon(medal, medalView)
        }
    }

    val medalSectionId: String?
        get() = medal?.sectionId

    /**
     * 循环播放缩放动画
     */
    fun startPulse() {
        if (scaleAnimator.isRunning) {
            // Ending a running cycle first settles the view at scale 1 before the new 600 ms
            // endless run starts.
            scaleAnimator.end()
        }
        scaleAnimator.duration = 600
        scaleAnimator.repeatCount = ObjectAnimator.INFINITE
        scaleAnimator.start()
    }

    fun playOnce() {
        // The duration and repeat count change here, so after startPulse this plays a single cycle.
        scaleAnimator.duration = 300
        scaleAnimator.repeatCount = 0
        if (!scaleAnimator.isRunning) {
            scaleAnimator.start()
        }
    }

    fun limitRepeat() {
        if (scaleAnimator.isRunning) {
            // A stopped animator is left untouched, so its next start uses whatever count was set
            // before.
            scaleAnimator.repeatCount = 1
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The medal spans the full width at its measured height, which is CARD_HEIGHT times scale.
        medalView.layout(
            0,
            0,
            measuredWidth,
            medalView.measuredHeight
        )
        // The shadow is centered horizontally and rests on the bottom edge.
        shadeView.layout(
            measuredWidth / 2 - shadeView.measuredWidth / 2,
            measuredHeight - shadeView.measuredHeight,
            measuredWidth / 2 + shadeView.measuredWidth / 2,
            measuredHeight
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The size ignores the parent's specs and depends only on scale.
        setMeasuredDimension((scale * StairLayoutConfig.LARGE_SIZE).toInt(), (scale * StairLayoutConfig.HEADER_OFFSET).toInt())
        // A height spec of 0 is UNSPECIFIED, so the shadow's width is fixed and its height comes
        // from its drawable.
        shadeView.measure(MeasureSpec.makeMeasureSpec((scale * StairLayoutConfig.HEIGHT_B).toInt(), MeasureSpec.EXACTLY), 0)
        medalView.measure(
            MeasureSpec.makeMeasureSpec((scale * StairLayoutConfig.LARGE_SIZE).toInt(), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec((scale * StairLayoutConfig.CARD_HEIGHT).toInt(), MeasureSpec.EXACTLY)
        )
    }
}

/*
 * Inflates a panel that shows a learning duration and a count, each with its own number and unit
 * colors, and colors both description labels from one color resource. Callers create the panel and
 * then call setDurationAndPoint with the values. Every color parameter defaults to the same dark
 * hex string.
 */
package com.brimemex.dls.marble.moudle.question.result.ladder.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout

import app.binding.LadderLearnDurationViewBinding

import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.extensions.setTextColorRes

@StabilityInferred(parameters = 0)
class LadderLearnDurationPanel(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    companion object {
        const val COLOR_LADDER_RESULT_DURATION = "#212937"
    }
    var binding: LadderLearnDurationViewBinding

    init {
        setWillNotDraw(false)
        // The two-argument inflate attaches the inflated views directly to this layout as its
        // children.
        binding = LadderLearnDurationViewBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setDurationAndPoint(
        duration: Long,
        number: Int,
        durationNumberColor: String = COLOR_LADDER_RESULT_DURATION,
        durationUnitColor: String = COLOR_LADDER_RESULT_DURATION,
        pointNumberColor: String = COLOR_LADDER_RESULT_DURATION,
        pointUnitColor: String = COLOR_LADDER_RESULT_DURATION,
        unitcolorRes: Int = R.color.color_75939c
    ) {
        binding.apply {
            ladderLearnDurationView
                .withTime(duration)
                .withNumberColor(durationNumberColor)
                .withUnitColor(durationUnitColor)
            ladderLearnPointView
                .withHourAndMinute(null, number.toString())
                .withMinuteUnit("个")
                .withNumberColor(pointNumberColor)
                .withUnitColor(pointUnitColor)

            tvLearnDurationDesc.setTextColorRes(unitcolorRes)
            tvLearnPointDesc.setTextColorRes(unitcolorRes)
        }
    }
}

/*
 * Horizontal stage bar. setStages swaps the stage list and posts setupStep, which retries until
 * onMeasure has run. setupStep then splits the width equally, adds a dot, a normal tag, a selected
 * tag and a click area for each stage, and stores those views on the stage objects. It also shifts
 * the progress bar to the first unfinished stage. refreshStepTags later uses the stored views to
 * show the selected tag only for the stage whose learnStep equals currentStep.
 */
package com.brimemex.dls.marble.moudle.stairs.view.stepbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.binding.StepBarBinding
import app.binding.StepBarStepTagBinding
import app.binding.ViewStepBarStepTagSelectedBinding
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.moudle.stairs.bean.PointLearnInfo

class StepBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    companion object {
        /**
         * The onStepClick callback always runs first. A stage with a null or empty linkUrl then
         * shows a toast, and any other stage opens its link.
         */
        fun handleStageClick(bar: StepBar, stage: PointLearnInfo.Stages, view: View) {
            bar.onStepClick?.invoke(stage)
            if (stage.linkUrl.isNullOrEmpty())
                AHToastUtils.showPlainToast("完成后可点击切换")
            else
                stage.linkUrl?.handleLink2()
        }
    }

    /**
     * Inflated once without attaching, so setStages can remove it and re-add it each time the
     * stages change.
     */
    val binding: StepBarBinding = StepBarBinding.inflate(LayoutInflater.from(context), this, false)
    /**
     * Set by onMeasure and never cleared. setupStep keeps re-posting itself while it is false.
     */
    var measured = false
    private var stages: List<PointLearnInfo.Stages>? = null
    var onStepClick: ((stage: PointLearnInfo.Stages) -> Unit)? = null
    /**
     * A non-empty value must parse as an Int, because refreshStepTags calls toInt on it.
     */
    var currentStep: String = ""
        set(value) {
            field = value
            refreshStepTags()
        }

    /**
     * The views held by the old stages are released and all children are removed before the
     * binding root is re-added. This keeps dots and tags from the previous list from piling up.
     */
    fun setStages(list: List<PointLearnInfo.Stages>) {
        stages?.forEach { it.releaseAllViews() }
        removeAllViews()
        stages = list
        addView(binding.root)
        post { setupStep() }
    }

    fun setupStep() {
        if (!measured) {
            post { setupStep() }
            return
        }
        val stages = stages
        if (stages.isNullOrEmpty()) return

        // Integer division. For example, a width of 300 with 3 stages gives stageWidth 100 and
        // centres at 50, 150 and 250, and any remainder pixels go unused.
        val stageWidth = measuredWidth / stages.size
        stages.forEachIndexed { index, stage ->
            stage.xPosition = index * stageWidth + stageWidth / 2
            val stepPointView = View(context)
            stepPointView.layoutParams = LayoutParams(ResUtils.roundDpToPx(14.0f), ResUtils.roundDpToPx(14.0f)).apply {
                topMargin = ResUtils.roundDpToPx(42.0f)
                // Subtracting half of the 14dp size centres the dot on xPosition.
                marginStart = stage.xPosition - ResUtils.roundDpToPx(7.0f)
            }
            stepPointView.background =
                ResUtils.getDrawable(R.drawable.selector_step_bar_status)
            // learnStatus 3 counts as finished, here and when choosing the progress target below.
            stepPointView.isSelected = stage.learnStatus == 3
            addView(stepPointView)
            stage.stepPointView = stepPointView
            val stepTagViewNormal = StepBarStepTagBinding.inflate(
                LayoutInflater.from(context), this, false
            ).root
            (stepTagViewNormal.layoutParams as LayoutParams).apply {
                topMargin = ResUtils.roundDpToPx(12.0f)
                marginStart = stage.xPosition - ResUtils.roundDpToPx(34.0f)
            }
            stepTagViewNormal.text = stage.stageName
            stepTagViewNormal.isSelected =
                stage.learnStatus == 3
            addView(stepTagViewNormal)
            stage.stepTagNormalView = stepTagViewNormal
            val stepTagViewSelected = ViewStepBarStepTagSelectedBinding.inflate(
                LayoutInflater.from(context), this, false
            ).root
            (stepTagViewSelected.layoutParams as LayoutParams).apply {
                topMargin = ResUtils.roundDpToPx(8.0f)
                marginStart = stage.xPosition - ResUtils.roundDpToPx(38.0f)
            }
            stepTagViewSelected.text = stage.stageName
            addView(stepTagViewSelected)
            stage.stepTagSelectedView = stepTagViewSelected
            // click view
            val stepTagClickView = View(context)
            // 76dp wide, offset by half of that so it is centred on the stage. It is added after
            // the tags, so it sits above them and receives the taps.
            stepTagClickView.layoutParams = LayoutParams(ResUtils.roundDpToPx(76.0f), LayoutParams.MATCH_PARENT).apply {
                marginStart = stage.xPosition - ResUtils.roundDpToPx(38.0f)
            }
            stepTagClickView.setOnClickListener {
                handleStageClick(this@StepBar, stage, it)
            }
            addView(stepTagClickView)
        }
        // Shift the progress bar so that it ends at the first unfinished stage
        val nextActiveStage = stages.firstOrNull { it.learnStatus != 3 }
        if (nextActiveStage != null)
            // For example, with a 400px progress bar, a stage at x = 150 and 17dp = 34px,
            // translationX is -(400 - 116) = -284. The right edge then moves 284px left, to 17dp
            // before the stage centre if the bar starts at the left edge.
            binding.progress.translationX =
                -(binding.progress.measuredWidth - (nextActiveStage.xPosition - ResUtils.dpToPx(17.0f)))
        else
            binding.progress.translationX = 0f
        // Runs after the tag views exist, so a currentStep set earlier takes effect.
        refreshStepTags()
    }

    fun refreshStepTags() {
        // An empty currentStep leaves the tag visibility as it is.
        if (currentStep.isNotEmpty()) {
            val stages = stages
            if (!stages.isNullOrEmpty()) {
                stages.forEach { stage ->
                    if (stage.learnStep == currentStep.toInt()) {
                        stage.stepTagSelectedView.visibility = VISIBLE
                        stage.stepTagNormalView.visibility = GONE
                    } else {
                        stage.stepTagSelectedView.visibility = GONE
                        stage.stepTagNormalView.visibility = VISIBLE
                    }
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Marking measured only after super.onMeasure ensures measuredWidth is valid when
        // setupStep divides it.
        measured = true
    }
}

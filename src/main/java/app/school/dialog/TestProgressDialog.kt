/*
 * Shows one test question at a time, with a progress bar and a list of answers. bindQuestion swaps
 * in the next question without recreating the dialog. answeredCount is mutable state, set at
 * construction and on each bindQuestion call, and the close button logs its current value with
 * isStarted "1". Answer clicks go straight to onNextClick through the adapter, and any dismissal
 * reports endModShow for "schoolTest".
 */
package app.school.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import app.psychology.history.QuestionAnswerAdapter
import app.binding.PsychologyTestingDialogBinding
import app.timeline.model.PsychologyTestTree as QuestionBean
import app.timeline.model.PsychologyTestTree.QuestionAnswer as Answer
import app.util.ResUtils
import app.util.DisplayUtils.dpToPx

import com.bratelor.dls.marble.baseui.recyclerview.SpacingDecoration
import com.folioreader.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseActivity

import kotlin.math.roundToInt

class TestProgressDialog(
    context: Context,
    totalQuestions: Int,
    answeredCount: Int,
    bean: QuestionBean,
    onNextClick: (Answer) -> Unit
) : Dialog(context, R.style.Theme_DLS_DialogWithoutBg) {
    private val totalQuestions: Int
    /**
     * Updated by bindQuestion, so the close click logs the count for the question currently shown.
     */
    private var answeredCount: Int = 0
    private val onNextClick: (Answer) -> Unit

    val binding = PsychologyTestingDialogBinding.inflate(LayoutInflater.from(context))

    init {
        this.totalQuestions = totalQuestions
        this.answeredCount = answeredCount
        this.onNextClick = onNextClick

        setContentView(
            binding.root, ViewGroup.LayoutParams(
                ResUtils.getScreenShortSide(), ResUtils.getScreenLongSide()
            )
        )

        binding.layoutContent.minHeight = dpToPx(392f)
        binding.layoutContent.maxHeight = dpToPx(437f)

        binding.recyclerView.addItemDecoration(
            SpacingDecoration(1, 1, 7f, 0f, 0f)
        )
        binding.imgClose.setOnClickListener {
            // Reads this.answeredCount at click time rather than the constructor argument, which
            // would keep its initial value.
            AnalysisApi.clickModItem(context as BaseActivity, "schoolTest", "close", "isStarted", "1", "answered", this.answeredCount.toString())//点击关闭
            dismiss()
        }

        setOnDismissListener {
            AnalysisApi.endModShow(context as BaseActivity, "schoolTest")
        }

        // The first question is bound during construction, so the dialog is filled before it is
        // shown.
        bindQuestion(bean,this.answeredCount)
    }

    /**
     * Progress is a rounded percentage: 3 answered with remainLength 7 gives 3*100/10 = 30.
     * remainLength plus answeredCount must not be zero, since 0/0 is NaN and roundToInt throws
     * IllegalArgumentException. Each call replaces the list's adapter with a new
     * QuestionAnswerAdapter.
     */
    fun bindQuestion(bean: QuestionBean,answeredCount: Int) {
        this.answeredCount = answeredCount
        // share of answered questions among answered plus remaining ones
        binding.progress.progress = (answeredCount*100f/(bean.remainLength + answeredCount)).roundToInt()
        // Reads back the value the bar holds, so the label matches what the bar shows.
        binding.tvProgress.text = "${binding.progress.progress}%"
        binding.tvTitle.text = bean.questionText
        val adapter = QuestionAnswerAdapter(bean, onNextClick)
        binding.recyclerView.adapter = adapter
    }
}

/*
 * Displays the outcome of a finished study-plan test, which arrives as a QuestionResultOverView
 * intent extra. onBindingCreated hands that extra to the view model and observes
 * questionSubmitResult. The observer picks one of three layouts: timeout takes precedence, then
 * isPass chooses success or failure. All three paths end in setCommonFailedUI, which loads the
 * certificate image and sets the pass or fail icon, title template and end hint. The success path
 * also resizes the certificate to 225 by 300 dp. The continue button opens StudyPlanActivity, and
 * onResume reports a page exposure whose status code mirrors the same three-way choice.
 */
package com.brimemex.dls.marble.moudle.studyplan.question

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.QuestionResultBinding
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.BaseVMActivity
import com.brimemex.dls.marble.common.base.observeInLifecycleNonNull
import com.brimemex.dls.marble.common.extensions.setTextColorRes
import com.brimemex.dls.marble.common.im.extensions.loadBigPic
import com.brimemex.dls.marble.moudle.question.entity.QuestionResultOverView
import com.brimemex.dls.marble.moudle.studyplan.StudyPlanActivity
import com.brimemex.dls.marble.moudle.studyplan.trackClickWithDefaultsNoOwner
import question.result.QuestionResultViewModel

class QuestionResultActivity : BaseVMActivity<QuestionResultBinding, QuestionResultViewModel>() {

    /**
     * Used only for the onResume status code; stays null when the extra is missing or does not
     * cast to QuestionResultOverView.
     */
    private var resultParam: QuestionResultOverView? = null

    companion object {
        private const val KEY_QUESTION_RESULT = "KEY_QUESTION_RESULT"
        /**
         * Certificate box size in dp, applied only for a passed result and converted to pixels in
         * setScoreSuccessUI.
         */
        private const val WIDTH_SUCCESS = 225f
        private const val HEIGHT_SUCCESS = 300f
        /**
         * The extra is read back with getSerializableExtra and a safe cast, so a null argument
         * leaves resultParam null and setResult is never called.
         */
        fun start(context: Context, questionResultOverView: QuestionResultOverView?) {
            val intent = Intent(context, QuestionResultActivity::class.java)
            intent.putExtra(KEY_QUESTION_RESULT, questionResultOverView)
            context.startActivity(intent)
        }
    }

    override fun getTopbarID(): Int = R.id.topbar_question_result

    override fun createViewModel(): QuestionResultViewModel {
        return QuestionResultViewModel()
    }

    override fun onBindingCreated(binding: QuestionResultBinding) {
        val questionResultOverView =
            intent.getSerializableExtra(KEY_QUESTION_RESULT) as? QuestionResultOverView
        if (questionResultOverView != null) {
            this.resultParam = questionResultOverView;
            viewModel.setResult(questionResultOverView)
        }

        viewModel.questionSubmitResult.observeInLifecycleNonNull(this) { result ->
            if (result.isTimeout == true) {
                setTimeoutUI(result)
            } else {
                //为true表示通过
                if(result.isPass){
                    setScoreSuccessUI(result)
                }else{
                    setScoreFailedUI(result)
                }

            }
        }
        // Only attaches the click listener; no navigation happens at bind time.
        gotoStudyPlan()

    }

    private fun gotoStudyPlan() {
        bind.tvContinueLearn.setOnClickListener {
            // 继续学习点击
            trackClickWithDefaultsNoOwner(
                host = this,
                modItemName = "continueTest",
                trackingName = "继续学习点击",
            )
            // This screen is not finished before the new StudyPlanActivity starts.
            val intent = Intent(this, StudyPlanActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * 设置考试超时的UI
     */
    private fun setTimeoutUI(result: QuestionResultOverView) {
        // 设置文案
        bind.tvScoreResult.apply {
            text = getString(R.string.study_plan_question_result_text_timeout)
            setTextColorRes(R.color.color_question_result_text_timeout)
        }
        // Timeout reuses the failed variant: failed icon, failed title template and a visible end
        // hint.
        setCommonFailedUI(result)
    }

    /**
     * 设置考试通过的UI
     */
    private fun setScoreSuccessUI(result: QuestionResultOverView) {
        // Hidden only on success; the other paths never touch this view, so it keeps its layout
        // visibility.
        bind.ivCerForeground.visibility = View.GONE
        //文案颜色类型不一样
        bind.tvScoreResult.apply {
            text = "${result.score}"
            setTextColorRes(R.color.color_question_result_text_pass)
        }
        // passed = true switches the icon, title template and hint visibility to their success
        // variants.
        setCommonFailedUI(result, true)
        //大小调整
        val cerImgView = this.bind.ivCer
        val layoutParams =
            cerImgView.getLayoutParams() as? ConstraintLayout.LayoutParams
        if (layoutParams != null) {
            // applyDimension with system display metrics converts dp to px; at density 2.0 the 225
            // by 300 dp box becomes 450 by 600 px, truncated by toInt().
            layoutParams.width = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                WIDTH_SUCCESS,
                Resources.getSystem().displayMetrics
            ).toInt()
            layoutParams.height = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                HEIGHT_SUCCESS,
                Resources.getSystem().displayMetrics
            ).toInt()
            cerImgView.layoutParams = layoutParams
        }

        cerImgView.loadBigPic(result.certificateUrl)
    }

    /**
     * 设置考试未通过的UI
     */
    private fun setScoreFailedUI(result: QuestionResultOverView) {
        bind.tvScoreResult.apply {
            text = "${result.score}"
            setTextColorRes(R.color.color_question_result_text_failed)
        }
        setCommonFailedUI(result)
    }

    /**
     * Shared by all three outcomes; passed defaults to false, so only setScoreSuccessUI gets the
     * congratulation title, pass icon and hidden end hint.
     */
    private fun setCommonFailedUI(
        result: QuestionResultOverView,
        passed: Boolean = false
    ) {
        bind.ivCer.loadBigPic(result.certificateUrl)
        setPassIcon(passed)
        val title = if (passed)
            // The result title is inserted into the chosen string resource with String.format.
            String.format(
                getString(R.string.study_plan_question_result_congratulation_text),
                result.title
            )
        else
            String.format(
                getString(R.string.study_plan_question_result_failed_text),
                result.title
            )
        bind.tvQuestionResultStateTitle.text = title
        // The end hint is visible for both timeout and failure, and hidden only on a pass.
        bind.tvQuestionResultEndHint.visibility = if (passed) View.GONE else View.VISIBLE
    }

    private fun setPassIcon(isPass: Boolean) {
        bind.ivPassIcon.apply {
            if (isPass) {
                setImageResource(R.drawable.exam_pass)
            } else {
                setImageResource(R.drawable.exam_failed)
            }
        }
    }

    override fun onBackPressed() {
        // The back event is tracked before delegating to super, which handles the actual back
        // navigation.
        trackClickWithDefaultsNoOwner(
            host = this,
            modItemName = "back",
            trackingName = "测试结果页面返回",
        )
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        anlsPageShow(
            name = "testResultPage",
            trackingNameValue = "测试结果页面曝光",
            params = listOf("status", resultParam?.let {
                // Codes follow the observer's precedence: 3 for timeout, 1 for pass, 2 for fail.
                // Without a resultParam, let yields null and the parameter becomes the string
                // "null".
                if (it.isTimeout) 3 else if (it.isPass) 1 else 2
            }.toString())
        )
    }
}

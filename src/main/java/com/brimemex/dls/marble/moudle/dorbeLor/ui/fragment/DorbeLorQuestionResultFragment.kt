/*
 * Shows the result screen after a point test or a wrong-book exam, or a review of a point's
 * questions, driven by a ChallengeResultViewModel fetched from the activity. Arguments put in by
 * the companion factories are read through typed property delegates, and onAttach copies the "id"
 * and "pointId" arguments into fields before initViews runs. initViews sends either
 * requestQuestionReview or requestResult, observes page status and the QuestionOverView, and adds
 * a QuestionGridFragment to result_container. Each overview that arrives goes to renderResult,
 * which picks the header art, styles and wires both buttons, and reports the pass state.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.binding.PointTestResultBinding
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.R.id as IdRes
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseVMFragment
import com.brimemex.dls.marble.common.base.PersistentLiveData
import com.brimemex.dls.marble.common.base.typedPropertyKeyWithValue
import com.brimemex.dls.marble.common.extensions.ClickTrackingListener
import com.brimemex.dls.marble.common.extensions.bindOwnerTracking
import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.common.extensions.trackLifecycle
import com.brimemex.dls.marble.moudle.question.entity.QuestionOverView
import com.brimemex.dls.marble.moudle.dorbeLor.ui.LadderLearningProcessActivity
import com.brimemex.dls.marble.moudle.dorbeLor.ui.english.LadderEnglishProcessActivity
import com.brimemex.dls.marble.moudle.dorbeLor.vm.ChallengeResultViewModel

class DorbeLorQuestionResultFragment :
    BaseVMFragment<PointTestResultBinding, ChallengeResultViewModel>() {


    /**
     * Only newInstanceByPoint sets this to true. It switches the fragment to review mode: review
     * request, review header, hidden try-again button, and a Done button that closes the activity.
     */
    val showQuestionReview by typedPropertyKeyWithValue("question_review", false)
    /**
     * Wrong-book mode has its own header art, no try-again button, keeps the layout's button
     * styles, and on a pass posts the point id to WRONG_QUESTION_EXAM_PASS.
     */
    val wrongQuestion by typedPropertyKeyWithValue("wrongQuestion", false)
    private var questionId: Long = 0

    /**
     * The model is scoped to the activity rather than the fragment, so every request and observer
     * here uses that one shared instance. requireActivity throws if the fragment is not attached,
     * so first use must come after onAttach.
     */
    private val viewModelLazy by lazy {
        ViewModelProvider(requireActivity()).get(ChallengeResultViewModel::class.java)
    }

    private fun getViewModelInstance(): ChallengeResultViewModel {
        return viewModelLazy
    }

    /**
     * Picks the English header images, the English button labels and the English tracking page
     * name.
     */
    private val enPoint by typedPropertyKeyWithValue("enPoint", false)

    override fun createViewModel(): ChallengeResultViewModel {
        return ChallengeResultViewModel()
    }

    /**
     * Reports state 0 when passed, 1 when failed.
     */
    private fun renderResult(questionOverView: QuestionOverView) {
        val state : Int
        if (questionOverView.isPass){
            state = 0
            bind.ivHeader.setImageResource(
                if (wrongQuestion) {
                    R.drawable.icon_teen_ladder_wrong_book_success
                } else {
                    if (enPoint) {
                        R.drawable.icon_teen_ladder_test_success_en
                    } else {
                        R.drawable.icon_teen_ladder_test_success
                    }
                }
            )

        }else{
            state = 1
            bind.ivHeader.setImageResource(
                if (wrongQuestion) {
                    R.drawable.icon_teen_ladder_wrong_book_fail
                } else {
                    if (enPoint) {
                        R.drawable.icon_teen_ladder_test_failure_en
                    } else {
                        R.drawable.icon_teen_ladder_test_failure
                    }
                }
            )

        }
        // Outside wrong-book mode the yellow style goes to Done on a pass and to Try Again on a
        // fail; the other button gets silver.
        if (!wrongQuestion){
            if(questionOverView.isPass){
                bind.tvTryAgain.apply {
                    setTextColor(Color.parseColor("#FF005965"))
                    background = ResUtils.getDrawable(R.drawable.back_button_silver)
                }
                bind.tvSubmitChallenge.apply {
                    setTextColor(Color.parseColor("#FF673800"))
                    background = ResUtils.getDrawable(R.drawable.back_button_yellow)
                }
            }else{
                bind.tvTryAgain.apply {
                    setTextColor(Color.parseColor("#FF673800"))
                    background = ResUtils.getDrawable(R.drawable.back_button_yellow)
                }
                bind.tvSubmitChallenge.apply {
                    setTextColor(Color.parseColor("#FF005965"))
                    background = ResUtils.getDrawable(R.drawable.back_button_silver)

                }
            }
        }

        // Reports the outcome as "0" for a pass and "1" for a fail.
        AnalysisApi.trackLifecycle(this, "state", state.toString())
        // Runs on every overview emission. setOnClickListener replaces the earlier listeners, so a
        // later call does not stack a second handler.
        setupButtons()
        if (wrongQuestion && questionOverView.isPass) {
            // Throws if pointId is null or not numeric. For example, pointId "42" posts 42L.
            PersistentLiveData.createTyped("WRONG_QUESTION_EXAM_PASS", Long::class.java)
                .postValueNoPersist(pointId!!.toLong())
        }
    }

    /**
     * Status codes: 0 shows content, -1 shows the error view, 1 shows loading and 2 shows the
     * empty view. Null or any other value leaves the view as it is.
     */
    private fun handlePageStatus(integer: Int?) {

        when (integer) {
            0 -> showContent()
            -1 -> showError()
            1 -> showLoading()
            2 -> showEmpty()
        }

    }


    /**
     * In either ladder activity this pushes a new PointTestManyQuestionFragment for the same
     * point, with the English flag set in LadderEnglishProcessActivity. In any other host it
     * follows the linkUrl of the first overview button, and does nothing if the list is null or
     * empty or the entry or its link is null.
     */
    private fun onTryAgainClick(view: View) {
        val questionOverView = getViewModelInstance().overviewLiveData.value
        AnalysisApi.trackItem("", "tryAgain")
        tryAgainClicked = true
        if (requireActivity() is LadderLearningProcessActivity) {
            (requireActivity() as LadderLearningProcessActivity).addFragment(
                PointTestManyQuestionFragment.newInstance(pointId.toString()), false
            )
        } else if (requireActivity() is  LadderEnglishProcessActivity) {
            (requireActivity() as  LadderEnglishProcessActivity).addFragment(
                PointTestManyQuestionFragment.newInstance(pointId.toString(), true), false
            )
        }else {
            questionOverView?.buttons?.let {

                if (it.isNotEmpty()) {
                    it[0]?.let { button ->
                        button.linkUrl?.let { linkUrl ->
                            linkUrl.handleLink2()
                        }
                    }
                }


            }
        }
    }

    private var tryAgainClicked = false

    /**
     * Review and wrong-book modes close the host activity without tracking. Otherwise, once an
     * overview has loaded, this tracks "done" and follows the linkUrl of the second button, but
     * only when the list has at least two entries.
     */
    private fun onDoneClick(view: View) {
        val questionOverView = getViewModelInstance().overviewLiveData.value
        if (showQuestionReview || wrongQuestion) {
            requireActivity().finish()
            return
        }
        questionOverView?.let {
            AnalysisApi.trackItem("", "done")
            it.buttons?.let {
                if (it.size > 1) {
                    it[1]?.let { button ->
                        button.linkUrl?.let { linkUrl ->
                            linkUrl.handleLink2()
                        }
                    }
                }
            }

        }

    }


    /**
     * Wires both buttons to the shared click sound under the "dorbeLor" group and makes the button
     * row visible.
     */
    fun setupButtons() {
        bind.tvTryAgain.setOnClickListener(
                ClickTrackingListener(
                    "dorbeLor",
                    R.raw.sound_click,
                    { onTryAgainClick(it) })
            )


        bind.tvSubmitChallenge.setOnClickListener(
            ClickTrackingListener(
                "dorbeLor",
                R.raw.sound_click,
                { onDoneClick(it) })
        )
        bind.llButtonContainer.visibility = View.VISIBLE
        if (wrongQuestion) {
            bind.tvTryAgain.visibility = View.GONE
        }

    }


    /**
     * Kept as a string, as it arrives in the arguments. The review request and the wrong-book post
     * parse it to Long and throw if it is null.
     */
    private var pointId: String? = null


    fun setQuestionId(questionId: Long) {
        this.questionId = questionId
    }


    fun setPointId(pointId: String?) {
        this.pointId = pointId
    }

    /**
     * 获取习题id
     */
    fun getQuestionId(): Long {
        return questionId
    }


    fun getPointId(): String? {
        return pointId
    }


    @SuppressLint("SetTextI18n")
    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        // The review request needs a numeric pointId, which newInstanceByPoint always provides.
        if (showQuestionReview) {
            getViewModelInstance().requestQuestionReview(pointId!!.toLong())
            bind.ivHeaderReview.visibility = View.VISIBLE
            bind.ivHeader.visibility = View.GONE
        } else {
            getViewModelInstance().requestResult(questionId)
        }
        // The observers are tied to the fragment's own lifecycle, not to its view's lifecycle.
        getViewModelInstance().pageStatusLiveData.observe(this@DorbeLorQuestionResultFragment) {
            handlePageStatus(it)
        }
        getViewModelInstance().overviewLiveData.observe(this@DorbeLorQuestionResultFragment) {
            renderResult(it)
        }

        // In review mode the buttons are wired right away, so Done works even before an overview
        // arrives.
        if (showQuestionReview) {
            bind.tvTryAgain.visibility = View.GONE
            setupButtons()
        }
        if (enPoint) {
            // Replaces the layout's labels only for English points.
            bind.tvSubmitChallenge.text = "Done"
            bind.tvTryAgain.text = "Try Again"
        }
        // The grid is keyed by point in review mode and by question id otherwise, matching the
        // request sent above.
        childFragmentManager.beginTransaction()
            .add(
                IdRes.result_container,
                if (showQuestionReview) {
                    QuestionGridFragment.newInstanceForPoint(pointId!!)
                } else QuestionGridFragment.newInstance(questionId)
            ).commit()
    }


    companion object {

        /**
         * Sets no "id" argument, so onAttach leaves questionId at 0, and review mode never uses
         * it.
         */
        fun newInstanceByPoint(pointId: Long): DorbeLorQuestionResultFragment {
            return DorbeLorQuestionResultFragment().apply {
                arguments = Bundle().apply {
                    putString("pointId", pointId.toString())
                    putBoolean("question_review", true)
                }
            }
        }

        fun newInstance(
            id: Long,
            pointId: String,
            wrongQuestion: Boolean = false,
            enPoint: Boolean = false
        ): DorbeLorQuestionResultFragment {
            return DorbeLorQuestionResultFragment().apply {
                arguments = Bundle().apply {
                    putLong("id", id)
                    putString("pointId", pointId)
                    putBoolean("wrongQuestion", wrongQuestion)
                    putBoolean("enPoint", enPoint)
                }
            }
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // getLong returns 0 for a missing key, so questionId is 0 when there are no arguments or
        // no id. Reading it here makes both fields ready before initViews sends its request.
        questionId = arguments?.getLong("id") ?: 0L
        pointId = arguments?.getString("pointId")
    }

    override fun onResume() {
        super.onResume()

        // The tracking page name is checked in order: review mode first, then wrong-book, then
        // English or teenager tests.
        if (showQuestionReview) {
            AnalysisApi.bindOwnerTracking(this, "reviewTestPage")
        } else if (wrongQuestion) {
            AnalysisApi.bindOwnerTracking(this, "testResultPage")
        } else {
            AnalysisApi.bindOwnerTracking(
                this,
                if (enPoint) "englishCornerQuizResultPage" else "teenagerTestResultPage"
            )

        }
    }

    /**
     * Sends the same request that initViews chose for the current mode.
     */
    override fun reloadData() {
        super.reloadData()
        if (showQuestionReview) {
            getViewModelInstance().requestQuestionReview(pointId!!.toLong())
        } else {
            getViewModelInstance().requestResult(questionId)
        }
    }
}

/*
 * Shows the review screen for one ladder dot-level answer record, taking the record id and ladder
 * id from the launching intent. A single RecyclerView stacks three adapters in a ConcatAdapter2,
 * and the record id is passed to HeavenLadderDotLevelViewModel. When the view model's
 * questionOverView emits Success, the same QuestionOverView fills the header, the number grid, the
 * wrong-question list and the bottom buttons, and sets testState and mPickId for later analytics.
 * Confirming the prompt bar asks the view model to remove the record from wrong questions. On
 * success the bar is hidden and a refresh flag is posted on LiveEventBus.
 */
package com.brimemex.dls.marble.moudle.question.result.ladder

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ActivityHeavenLadderDotWrongResultBinding
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.ConcatAdapter2
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseVMActivity
import com.brimemex.dls.marble.common.base.LiveEventBus
import com.brimemex.dls.marble.common.base.observeInLifecycle
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.common.extensions.openUrl
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.common.im.click.ClickEvent
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.brimemex.dls.marble.moudle.question.entity.Question1
import com.brimemex.dls.marble.moudle.question.entity.QuestionOverView
import com.brimemex.dls.marble.moudle.question.entity.convert2LadderDotLevelWrongResult
import com.brimemex.dls.marble.moudle.question.entity.convert2PaperReportItems
import com.brimemex.dls.marble.moudle.stairs.ui.ShareDialogFragment
import com.brimemex.dls.marble.moudle.studyplan.trackClickWithDefaultsNoOwner
import question.ladder.DotLevelResultHolder
import question.ladder.DotLevelWrongAdapter
import question.ladder.LadderOverviewHolder

/**
 * 天梯打点-回顾错题
 */
class HeavenLadderDotWrongExamResultActivity : BaseVMActivity<ActivityHeavenLadderDotWrongResultBinding, HeavenLadderDotLevelViewModel>() {
    /**
     * Read from the "ladderId" extra with default 0. It is used only as an analytics parameter and
     * as the share dialog's ladder id.
     */
    private var ladderId: Long = 0
    /**
     * Read from the same extra key as setRequestId, but with default 0 instead of -1. It is the id
     * sent to deleteFromWrongQuestions.
     */
    private var recordId: Long = 0
    /**
     * While true, onResume re-sends the record id to the view model and then resets the flag.
     */
    private var needRefresh = false
    /**
     * The three adapters are assigned in initView. They are nullable, so observe reaches them
     * through safe calls.
     */
    private var numberAdapter: DotLevelResultHolder? = null
    private var wrongQuestionAdapter: DotLevelWrongAdapter? = null
    private var topAdapter: LadderOverviewHolder? = null

    var groupAdapter = ConcatAdapter2()
    /**
     * pickIds joined with "-", for example [3, 7] becomes "3-7". It is empty when pickIds is null.
     */
    private var mPickId: String = ""
    /**
     * Holds "2" when every answer is correct, "1" when passed, and "0" otherwise. It stays empty
     * until the first Success.
     */
    private var testState: String = ""

    private fun initView() {
        with(bind) {
            tvTitleBack.setOnClickListener(ThrottleClickListener {
                onBackPressed()
            })

            rvDotLevelResult.layoutManager = LinearLayoutManager(context)
            topAdapter = LadderOverviewHolder(rvDotLevelResult)
            numberAdapter = DotLevelResultHolder(rvDotLevelResult)
            // premiumClickEvent is declared further down, but as a property it is already
            // initialized when initView runs from onBindingCreated.
            wrongQuestionAdapter = DotLevelWrongAdapter().apply {
                setOnPremiumClickEvent(premiumClickEvent)
            }
            // The order given here is the on-screen order: overview header, then number grid, then
            // wrong questions.
            groupAdapter.addAdapters(topAdapter, numberAdapter, wrongQuestionAdapter)
            rvDotLevelResult.adapter = groupAdapter

            tvSelectYes.setOnClickListener(ThrottleClickListener {
                AnalysisApi.trackItem("promptBar", "moveOut", "ladderID", ladderId.toString())
                // The prompt bar is not hidden here. It only disappears once deleteSuccess emits.
                viewModel.deleteFromWrongQuestions(recordId)
            })

            // Unlike the other buttons, this listener is not throttled, and it only hides the bar
            // locally without any request.
            tvSelectNo.setOnClickListener {
                AnalysisApi.trackItem("promptBar", "notRemove", "ladderID", ladderId.toString())
                layoutTips.visibility = View.GONE
            }
        }
    }

    private fun observe() {
        viewModel.questionOverView.observe(this) {
            when (it) {
                is NetWorkResult.Loading -> showLoading()
                is NetWorkResult.Error -> showError()
                is NetWorkResult.Success -> {
                    showContent()
                    val data = it.data.data
                    if (data != null) {
                        val correctNum = data.correctNum
                        val totalNum = data.totalNum
                        // The all-correct check comes first, so isPass is ignored when totalNum
                        // equals correctNum. For example, 10/10 gives "2", 8/10 with isPass gives
                        // "1", and 8/10 without it gives "0".
                        testState = if (totalNum == correctNum) "2" else if (data.isPass) "1" else "0"
                        mPickId = data.pickIds?.joinToString("-") ?: ""
                        anlsPageAddParams("teststate", testState, "pickId", mPickId)
                        setBottomView(data)
                        topAdapter?.bind(data)
                        // When a conversion returns null, the adapter is left untouched and keeps
                        // what it already showed.
                        data.convert2PaperReportItems()?.let { numberAdapter?.bind(it) }
                        data.convert2LadderDotLevelWrongResult()?.let { wrongQuestionAdapter?.updateAll(it) }
                        // Each question whose state is 1 adds its questionId to the view model's
                        // correctQuestionList. The list is only appended to here, never reset.
                        data.questions?.forEach { questionOverViewQuestion ->
                            if (questionOverViewQuestion?.state == 1) {
                                viewModel.correctQuestionList.add(questionOverViewQuestion.questionId)
                            }
                        }
                        // The bar is hidden when no question had state 1; otherwise its current
                        // visibility is left as it is.
                        if (viewModel.correctQuestionList.size == 0) {
                            bind.layoutTips.visibility = View.GONE
                        }
                        anlsPageAddParams("pickId", mPickId)
                    }
                }
            }
        }

        viewModel.deleteSuccess.observeInLifecycle(this) {
            AHToastUtils.showPlainToast("移除成功")
            bind.layoutTips.visibility = View.GONE
            // Posts true under "refreshWrongQuestionList" so any listener on that key can reload
            // its wrong-question list.
            LiveEventBus.get("refreshWrongQuestionList", Boolean::class.java).post(true)
        }
    }

    /**
     * Lays out one or two buttons. With [A], the left button is hidden and the right one uses A's
     * text and link. With [A, B], the left shows A and the right shows B.
     */
    private fun setBottomView(view: QuestionOverView) {
        with(bind) {
            view.buttons.let { buttons ->
                //左
                tvBottomLeft.visibility = if (buttons != null && buttons.size > 1 && buttons.firstOrNull()?.text != null) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                tvBottomLeft.text = if (buttons != null && buttons.size > 1) buttons.firstOrNull()?.text else null
                // The listener is attached even when the button is hidden. It opens the first
                // button's linkUrl only if that link is non-null.
                tvBottomLeft.setOnClickListener(ThrottleClickListener {
                    this@HeavenLadderDotWrongExamResultActivity.trackClickWithDefaultsNoOwner("testagain", "重新测评按钮点击")
                    {
                        it["teststate"] = testState
                        it["pickId"] = mPickId
                        it["pickId"] = view.pickIds?.joinToString("-") ?: ""
                    }

                    buttons?.firstOrNull()?.linkUrl?.openUrl()
                })

                //右
                tvBottomRight.text = runCatching {
                    buttons?.let {
                        if (it.size > 1) it[1]?.text else it.firstOrNull()?.text
                    }
                }.getOrNull()
                tvBottomRight.setOnClickListener(ThrottleClickListener {
                    this@HeavenLadderDotWrongExamResultActivity.trackClickWithDefaultsNoOwner("completeButton", "") {
                        it["teststate"] = testState
                        it["pickId"] = mPickId
                        it["pickId"] = view.pickIds?.joinToString("-") ?: ""
                        it["ladderID"] = ladderId
                    }
                    val url = runCatching {
                        buttons?.let {
                            if (it.size > 1) it[1]?.linkUrl else it.firstOrNull()?.linkUrl
                        }
                    }.getOrNull()

                    // finish runs directly when there is no url, or when openUrl returns null.
                    // Otherwise finish is handed to openUrl as its callback.
                    if (url == null || url.openUrl { finish() } == null) {
                        finish()
                    }
                })
            }
        }
    }

    private fun setRequestId() {
        // When the extra is absent, KEY_INVALID_RECORD_ID (-1) is sent to the view model.
        viewModel.setRequestRecordId(intent.getLongExtra(KEY_QUESTION_RESULT_RECORD_ID, KEY_INVALID_RECORD_ID))
    }

    private fun share(view: QuestionOverView, shareLocation: Int) {
        // A shareLocation of 1 logs "share"; any other value logs "sharetwo". Either way the
        // dialog is then created with the overview's id as a string.
        anlsClick(
            if (shareLocation == 1) {
                "share"
            } else {
                "sharetwo"
            },
            "", "testachievementdate"
        )
        { it["ladderID"] = ladderId }
        ShareDialogFragment.create(
            supportFragmentManager,
            "SHARE_FRAGMENT",
            view.id.toString(),
            ladderID = ladderId
        )
    }

    override fun onResume() {
        super.onResume()
        if (needRefresh) {
            setRequestId()
            needRefresh = false
        }
        // The page-show event is logged on every resume, not only the first.
        anlsPageShow("rePracticePage", "", "ladderID", ladderId.toString())
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    /**
     * Logs the why-button click with ladderID, then opens the question's relatedLinkUrl if it is
     * non-null.
     */
    private val premiumClickEvent = ClickEvent<Question1> { data ->
        trackClickWithDefaultsNoOwner("whyButton", "[为什么]按钮点击") {
            it["ladderID"] = ladderId
        }
        data.relatedLinkUrl?.openUrl()
    }

    /**
     * The ids are read before initView, because the click handlers built there capture ladderId
     * and recordId.
     */
    override fun onBindingCreated(binding: ActivityHeavenLadderDotWrongResultBinding) {
        ladderId = intent.getLongExtra("ladderId", 0)
        recordId = intent.getLongExtra(KEY_QUESTION_RESULT_RECORD_ID, 0)
        initView()
        setRequestId()
        observe()
    }

    override fun createViewModel(): HeavenLadderDotLevelViewModel {
        return HeavenLadderDotLevelViewModel()
    }

    companion object {
        /**
         * This key is shared by actionStart and both reads of the record id, so all three must
         * keep using it.
         */
        private const val KEY_QUESTION_RESULT_RECORD_ID = "KEY_QUESTION_RESULT_LADDER_DOT_LEVEL"
        private const val KEY_INVALID_RECORD_ID = -1L

        /**
         * [recordId] 答题记录id，根据该id回显答题结果
         * [ladderId] 天梯id
         */
        fun actionStart(context: Context, recordId: Long?, ladderId: Long) {
            val intent = Intent(context, HeavenLadderDotWrongExamResultActivity::class.java)
            intent.putExtra(KEY_QUESTION_RESULT_RECORD_ID, recordId)
            intent.putExtra("ladderId", ladderId)
            context.startActivity(intent)
        }
    }
}

/*
 * Shows the result of a ladder knowledge-point test as one list. The list chains a header, a
 * per-question result section and a wrong-question section in a ConcatAdapter2. onBindingCreated
 * reads the ladder, point and source arguments, builds the list and bottom bar, passes the record
 * id to the view model and then observes its questionOverView result. Loading, error and success
 * switch the page state. On success, one payload fills all three sections and the analytics page
 * parameter, and the finish button later reuses that payload's link.
 */
package com.brimemex.dls.marble.moudle.question.result.ladder

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.HeavenLadderDotLevelResultFragmentBinding
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.ConcatAdapter2
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseVMFragment
import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.common.im.click.ClickEvent
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.brimemex.dls.marble.common.im.result.getData
import com.brimemex.dls.marble.moudle.question.entity.Question1
import com.brimemex.dls.marble.moudle.question.entity.QuestionLetters
import com.brimemex.dls.marble.moudle.studyplan.trackClickWithDefaultsNoOwner
import question.ladder.DotLevelResultV2Holder
import question.ladder.DotLevelTopV2Holder
import question.ladder.DotLevelWrongAdapter

class HeavenLadderDotLevelFragment :
    BaseVMFragment<HeavenLadderDotLevelResultFragmentBinding, HeavenLadderDotLevelViewModel>() {

    private var topAdapter: DotLevelTopV2Holder? = null
    private var numberAdapter: DotLevelResultV2Holder? = null
    private var wrongQuestionAdapter: DotLevelWrongAdapter? = null

    /**
     * Checked in onResume; when true, the record id is sent to the view model again and the flag
     * is cleared.
     */
    private var needRefresh = false
    var groupAdapter = ConcatAdapter2()

    //习题卡编号
    private var mPickId: String = ""

    //状态
    private var testState = ""
    private var ladderId = 0L
    private var pointId = 0L
    private var source = ""

    private fun hideBottomView() {
        bind.lineView.visibility = View.GONE
        bind.contentLayout.visibility = View.GONE
    }

    private fun showBottomView() {
        bind.lineView.visibility = View.VISIBLE
        bind.contentLayout.visibility = View.VISIBLE
    }

    private fun initView() {

        // A source of "1" hides the divider and the bottom content layout; any other value,
        // including the empty default, shows them.
        if (source == "1") {
            hideBottomView()
        } else {
            showBottomView()
        }

        with(bind.dotLevelList) {
            layoutManager = LinearLayoutManager(this@HeavenLadderDotLevelFragment.context)
            topAdapter = DotLevelTopV2Holder(this)
            numberAdapter = DotLevelResultV2Holder(this)
            // premiumClickEvent is a property set up when the fragment is constructed, so it
            // already exists here even though it is declared further down.
            wrongQuestionAdapter = DotLevelWrongAdapter().apply {
                setOnPremiumClickEvent(premiumClickEvent)
            }
            // The order of adding sets the display order: header, per-question results, then wrong
            // questions.
            groupAdapter.addAdapters(topAdapter, numberAdapter, wrongQuestionAdapter)
            adapter = groupAdapter
        }
        bind.nextView.setOnClickListener {
            AnalysisApi.clickModItem(
                this, "", "finishButton",
                "knowledgepointID", pointId.toString(),
                "ladderID", ladderId.toString(),
            )
            // Uses whatever success payload the view model last held; if nothing has loaded yet,
            // or any step in the chain is null, no link is opened.
            viewModel.questionOverView.value?.getData()?.data?.linkUrl?.handleLink2()
        }
    }

    /**
     * Fired from a wrong-question row: logs the click with the ladder id, then opens that
     * question's related link if it has one.
     */
    private val premiumClickEvent = ClickEvent<Question1> {
        trackClickWithDefaultsNoOwner("whyButton", "[为什么]按钮点击") {
            it.put("ladderID", ladderId)
        }
        it.relatedLinkUrl?.handleLink2()
    }


    private fun observe() {
        viewModel.questionOverView.observe(viewLifecycleOwner) {
            when (it) {
                is NetWorkResult.Loading -> {
                    showLoading()
                }

                is NetWorkResult.Error -> {
                    showError()
                }

                is NetWorkResult.Success -> {
                    showContent()
                    it.data?.data?.apply {
                        // A full score gives "2" whatever isPass says; otherwise isPass picks "1"
                        // or "0". For example, 8 correct of 10 with isPass true gives "1".
                        testState = if (totalNum == correctNum) {
                            "2"
                        } else {
                            if (isPass) {
                                "1"
                            } else {
                                "0"
                            }
                        }
                        // Pick ids are joined with hyphens, so ids 3 and 7 become "3-7"; a null
                        // list leaves an empty string.
                        mPickId = this.pickIds?.joinToString("-") ?: ""
                        // Same rule as testState, here sent to analytics as the teststate page
                        // parameter.
                        val papTestState =
                            if (totalNum == correctNum) {
                                "2"
                            } else {
                                if (isPass) {
                                    "1"
                                } else {
                                    "0"
                                }
                            }
                        anlsPageAddParams("teststate", papTestState)
                        topAdapter?.bind(this)
                        // Each section is refreshed only when its converter returns non-null, so a
                        // null result leaves that section's earlier content in place.
                        QuestionLetters.convert2PaperReportItems(this)
                            ?.apply { numberAdapter?.bind(this) }
                        QuestionLetters.convert2LadderDotLevelWrongResult(this)?.apply {
                            wrongQuestionAdapter?.updateAll(this)
                        }
                    }
                }
            }
        }
    }

    override fun createViewModel(): HeavenLadderDotLevelViewModel {
        return HeavenLadderDotLevelViewModel()
    }

    override fun onBindingCreated(binding: HeavenLadderDotLevelResultFragmentBinding) {
        // The arguments must be read before initView, which depends on source; missing ids fall
        // back to 0.
        ladderId = arguments?.getLong("ladderId") ?: 0L
        pointId = arguments?.getLong("pointId") ?: 0L
        source = arguments?.getString("source") ?: ""
        initView()
        setRequestId()
        observe()
    }

    override fun onResume() {
        super.onResume()
        if (needRefresh) {
            setRequestId()
            needRefresh = false
        }
        // Logged on every resume, not only the first, with the ladder and point ids passed as
        // strings.
        anlsPageShow(
            "pointTestResultPage",
            "",
            "ladderID", ladderId.toString(),
            "knowledgepointID", pointId.toString()
        )
    }

    private fun setRequestId() {
        arguments?.apply {
            // Falls back to -1 only when the key is absent; newInstance writes 0 for a null
            // recordId instead.
            var id: Long = getLong(KEY_QUESTION_RESULT_RECORD_ID, KEY_INVALID_RECORD_ID)
            viewModel.setRequestRecordId(id)
        }
    }

    companion object {
        private const val KEY_QUESTION_RESULT_RECORD_ID = "KEY_QUESTION_RESULT_LADDER_DOT_LEVEL"
        private const val KEY_INVALID_RECORD_ID: Long = -1

        fun newInstance(recordId: Long?, ladderId: Long, pointId: Long, source: String = ""): HeavenLadderDotLevelFragment {
            return HeavenLadderDotLevelFragment().apply {
                arguments = Bundle().apply {
                    putLong(KEY_QUESTION_RESULT_RECORD_ID, recordId ?: 0L)
                    putLong("ladderId", ladderId)
                    putLong("pointId", pointId)
                    putString("source", source)
                }

            }
        }
    }

}

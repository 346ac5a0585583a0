/*
 * Shows one wrong-answered question in analysis mode. The question id and ladder id arrive as
 * intent extras, initDatas asks the view model for that question, and observeViewModel renders
 * whatever questionLiveData delivers. statusLiveData switches the status handler between its
 * loading, error, empty and content views, and the error view's retry goes through reloadData,
 * which repeats the same request. The question view's "why" button records a click tagged with the
 * ladder id and then opens the question's related link.
 */
package com.brimemex.dls.marble.moudle.stairs.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.binding.LadderWrongQuestionBinding
import app.knowledge.detail.LadderPracticeAdapter2
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseVMActivity
import com.brimemex.dls.marble.common.base.observeInLifecycle
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.common.im.click.ClickEvent
import com.brimemex.dls.marble.common.status_handler.EmptyViewTransparent
import com.brimemex.dls.marble.common.status_handler.ErrorView
import com.brimemex.dls.marble.moudle.question.entity.Question1
import com.brimemex.dls.marble.moudle.question.entity.QuestionViewPattern
import com.brimemex.dls.marble.moudle.question.entity.QuestionViewPatternFactory
import com.brimemex.dls.marble.moudle.stairs.vm.WrongQuestListViewModel
import com.brimemex.dls.marble.moudle.studyplan.trackClickWithDefaultsNoOwner
import status.handler.StatusHandler
import status.handler.StatusHandlerDelegate

class WrongQuestionActivity: BaseVMActivity<LadderWrongQuestionBinding, WrongQuestListViewModel>() {

    /**
     * Both ids are overwritten in initDatas by getLongExtra, which falls back to 0 when an extra
     * is missing, so afterwards they hold numbers and the let blocks that use questionId always
     * run, even for id 0.
     */
    var questionId: Long? = 0
    var ladderId: Long? = 0

    companion object {
        /**
         * The extra keys "id" and "ladderId" must match the ones initDatas reads; a caller that
         * omits an id sends 0.
         */
        fun launch(context: Context, questionId: Long? = 0, ladderId: Long? = 0): WrongQuestionActivity {
            return WrongQuestionActivity().apply {
                val intent = Intent(context, WrongQuestionActivity::class.java)
                intent.putExtra("id", questionId)
                intent.putExtra("ladderId", ladderId)
                context.startActivity(intent)
            }
        }
    }

    var questionAdapter: LadderPracticeAdapter2? = null

    /**
     * The status views are placed over bind.container, and retrying from the error view calls
     * reloadData, which re-requests the same questionId.
     */
    override fun createStatusHandler(): StatusHandler {
        return StatusHandlerDelegate(bind.container).apply {
            setErrorView(ErrorView(context).apply {
                setLoadingListener { reloadData() }
            })
            setEmptyView(EmptyViewTransparent(context).apply {
                setEmptyViewHead(R.drawable.empty_ladder_practice)
                setEmptyTipTextColor(R.color.color_737a88)
            })
        }
    }

    override fun initDatas(bundle: Bundle?) {
        questionId = intent.getLongExtra("id", 0)
        ladderId = intent.getLongExtra("ladderId", 0)
        questionId?.let {
            viewModel.getWrongQuestion(it)
        }
    }

    override fun initViews(bundle: Bundle?) {
        bind.ivBack.setOnClickListener(ThrottleClickListener({
            finish()
        }))
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        // The page view is reported on every resume, with ladderId sent as text, for example 12
        // becomes "12".
        AnalysisApi.showPage(this, "wrongQuestionPage", "ladderID", ladderId.toString())
    }

    override fun reloadData() {
        super.reloadData()
        questionId?.let {
            viewModel.getWrongQuestion(it)
        }
    }

    override fun createViewModel(): WrongQuestListViewModel {
        return WrongQuestListViewModel()
    }

    override fun getTopbarID(): Int {
        return 0
    }

    /**
     * Handed to questionView in setUpQuestion; the tracking call always runs, while the link is
     * opened only when relatedLinkUrl is not null.
     */
    val premiumClickEvent = ClickEvent<Question1> { item ->
        trackClickWithDefaultsNoOwner("whyButton", "[为什么]按钮点击") {
            it.put("ladderID", ladderId.toString())
        }
        item.relatedLinkUrl?.handleLink2()
    }

    fun observeViewModel() {
        // The container that hosts the status views stays visible for loading, error and empty,
        // and is hidden once content is shown.
        viewModel.statusLiveData.observeInLifecycle(this) {
            // 1 loading, -1 error, 2 empty, 0 content
            when (it) {
                1 -> {
                    bind.container.visibility = View.VISIBLE
                    showLoading()
                }
                -1 -> {
                    bind.container.visibility = View.VISIBLE
                    showError()
                }
                2 -> {
                    bind.container.visibility = View.VISIBLE
                    showEmpty()
                }
                0 -> {
                    bind.container.visibility = View.GONE
                    showContent()
                }
            }
        }

        viewModel.questionLiveData.observeInLifecycle(this) {
            if (it == null || bind == null) {
                return@observeInLifecycle
            }
            bind.tvSubjectName.text = it.title ?: ""
            bind.tvRelatedPoint.text = "关联知识点：${it.pointTitle}"
            // The MODEL_ANALYSIS pattern from the factory sets up the question view for showing
            // the analysis of the question.
            bind.questionView.setUpQuestion(question = it, enterParamModel = QuestionViewPatternFactory.create(
                QuestionViewPattern.MODEL_ANALYSIS), premiumClickEvent = premiumClickEvent)

            bind.txtSubject.text = ResUtils.getFormattedString(R.string.subject, it.subject)

            // isNullOrEmpty covers a missing question object, a null resolution and an empty
            // string; each of these hides the resolution text.
            if (it.question?.resolution.isNullOrEmpty()) {
                bind.txtResolution.visibility = View.GONE
            } else {
                bind.txtResolution.visibility = View.VISIBLE
                bind.txtResolution.text = it.question?.resolution
            }
        }
    }
}

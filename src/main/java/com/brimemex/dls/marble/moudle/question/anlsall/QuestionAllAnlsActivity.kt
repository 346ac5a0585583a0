/*
 * Screen that shows every question of one result record in analysis mode, one question per
 * horizontal ViewPager2 page, each with a numbered tab. It is opened through start with a record
 * id and the page to show first. onBindingCreated passes the record id to the view model, then
 * waits for the question overview. When the overview arrives, it builds the tab titles and a
 * question adapter, attaches the tabs, and jumps to the requested page. A callback handed to the
 * adapter reports read questions back to the view model.
 */
package com.brimemex.dls.marble.moudle.question.anlsall

import android.content.Context
import android.content.Intent
import androidx.viewpager2.widget.ViewPager2
import app.binding.QuestionAllAnalysisBinding
import app.question.adapter.QuestionAdapter
import com.bratelor.dls.marble.baseui.view.xTabLayout.TabLayoutMediator
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.BaseVMActivity
import com.brimemex.dls.marble.common.base.observeInLifecycleNonNull
import com.brimemex.dls.marble.moudle.question.entity.QuestionDetail
import com.brimemex.dls.marble.moudle.question.entity.QuestionModel
import com.brimemex.dls.marble.moudle.question.entity.QuestionViewEnterModel

class QuestionAllAnlsActivity :
    BaseVMActivity<QuestionAllAnalysisBinding, QuestionAllAnlsViewModel>() {

    companion object {
        private const val KEY_QUESTION_RESULT_RECORD_ID = "KEY_QUESTION_RESULT_RECORD_ID"
        private const val KEY_ENTER_INDEX = "KEY_ENTER_INDEX"

        /**
         * enterIndex is the zero-based page to open first and defaults to the first question.
         */
        fun start(context: Context, recordId: Long, enterIndex: Int = 0) {
            val intent = Intent(context, QuestionAllAnlsActivity::class.java).apply {
                putExtra(KEY_QUESTION_RESULT_RECORD_ID, recordId)
                putExtra(KEY_ENTER_INDEX, enterIndex)
            }
            context.startActivity(intent)
        }
    }

    private var questionVpAdapter: QuestionAdapter? = null

    /**
     * Holds one label per question and is rebuilt with the adapter. It stays null until the
     * overview arrives.
     */
    private var titles: List<String>? = null

    /**
     * Analysis-mode enter parameters that are passed into the question adapter.
     */
    private val enterParam = QuestionViewEnterModel(QuestionModel.QUESTION_MODEL_ANLS.model)

    /**
     * Callback given to the adapter. It sends a question's id to the view model to be marked read.
     */
    private var markReadAction: ((QuestionDetail) -> Unit)? = null

    override fun createViewModel(): QuestionAllAnlsViewModel {
        return QuestionAllAnlsViewModel()
    }


    inner class TabTitleConfigurator : TabLayoutMediator.OnConfigureTabCallback {
        override fun onConfigureTab(tab: XTabLayout.TabItem, position: Int) {
            // The titles come from the same question list as the adapter pages, so each position
            // has a label. For example, position 2 shows 题目3.
            tab.setText(titles?.get(position))
        }
    }

    override fun onBindingCreated(binding: QuestionAllAnalysisBinding) {
        // If the extra is missing, the id is -1, and that value is still passed to the view model.
        val questionResultRecordId = intent.getLongExtra(KEY_QUESTION_RESULT_RECORD_ID, -1L)
        viewModel.setRequestRecordId(questionResultRecordId)
        markReadAction = { questionDetail: QuestionDetail ->
            viewModel.markQuestionRead(questionDetail.id)
        }
        // The titles, pages and tabs are all set up here because they depend on the overview's
        // question list.
        viewModel.questionOverView.observeInLifecycleNonNull(this@QuestionAllAnlsActivity) {
            // Labels are numbered from 1, so the first question is 题目1. A null question list
            // leaves titles null and gives the adapter an empty list.
            titles = it.questions?.mapIndexed { index, _ ->
                "题目${index + 1}"
            }
            binding.vpQuestion.run {
                questionVpAdapter = QuestionAdapter(
                    it.questions ?: arrayListOf(),
                    this@QuestionAllAnlsActivity,
                    enterParam,
                    null,
                    markReadAction,
                )
                adapter = questionVpAdapter
                orientation = ViewPager2.ORIENTATION_HORIZONTAL
            }
            // The mediator is attached after the adapter is set, so the tabs are built from the
            // adapter's pages.
            TabLayoutMediator(
                binding.tabQuestionTitle,
                binding.vpQuestion,
                TabTitleConfigurator()
            ).attach()
            // 跳转到传入的 tab 位置
            val enterIndex = intent.getIntExtra(KEY_ENTER_INDEX, 0)
            // Index 0 is already the page shown by default, so only other indexes trigger an
            // animated scroll.
            if (enterIndex != 0) {
                binding.vpQuestion.setCurrentItem(enterIndex, true)
            }
        }

    }

    override fun getTopbarID(): Int = R.id.topbar_question_all_anls

}

/*
 * Shows a question-result report for one record whose id arrives as an Intent extra.
 * onBindingCreated stacks a detail adapter and a dots adapter in one ConcatAdapter2 on a single
 * list, hands the id to the view model and observes its overview. Each overview is converted into
 * report items that refill both adapters. Taps on either adapter's items, and on the view-all
 * button, open QuestionAllAnlsActivity for the same record, with item taps also passing their
 * position.
 */
package com.brimemex.dls.marble.moudle.question.result

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.QuestionResultTeachBinding
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.ConcatAdapter2
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.BaseVMActivity
import com.brimemex.dls.marble.common.base.observeInLifecycleNonNull
import com.brimemex.dls.marble.common.base.observeInLifecycleWrapped
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.common.im.click.ItemClickEvent
import com.brimemex.dls.marble.moudle.question.anlsall.QuestionAllAnlsActivity
import com.brimemex.dls.marble.moudle.question.entity.QuestionAssignmentItem
import com.brimemex.dls.marble.moudle.question.entity.QuestionLetters
import com.brimemex.dls.marble.moudle.question.entity.QuestionPointsDetail
import resultadapter.DetailAdapter
import resultadapter.DotsAdapter
import logger.Logger2

class QuestionResultTeachActivity :
    BaseVMActivity<QuestionResultTeachBinding, QuestionResultTeachViewModel>() {

    companion object {
        /**
         * The key's text differs from the constant's name, so callers must go through start to
         * store the id under this key.
         */
        private const val KEY_QUESTION_RESULT_RECORD_ID = "KEY_QUESTION_RESULT_TEACH"

        /**
         * Stores recordId as a Long, so every reader below uses getLongExtra, falling back to -1
         * when the extra is absent.
         */
        fun start(context: Context, recordId: Long) {
            context.startActivity(
                Intent(context, QuestionResultTeachActivity::class.java).apply {
                    putExtra(KEY_QUESTION_RESULT_RECORD_ID, recordId)
                }
            )
        }
    }

    var detailAdapter: DetailAdapter? = null

    var dotsAdapter: DotsAdapter? = null

    /**
     * Built eagerly; both adapters are added during binding, detail first, so the details list
     * above the dots.
     */
    var groupAdapter: ConcatAdapter2 = ConcatAdapter2()

    override fun createViewModel(): QuestionResultTeachViewModel {
        return QuestionResultTeachViewModel()
    }

    /**
     * Both click handlers reread the id from the intent at tap time and forward the tapped
     * position to QuestionAllAnlsActivity.
     */
    private val itemClickEvent = ItemClickEvent<QuestionAssignmentItem> { _, position ->
        QuestionAllAnlsActivity.start(
            this,
            intent.getLongExtra(KEY_QUESTION_RESULT_RECORD_ID, -1),
            position
        )
    }

    private val dotsItemClickEvent = ItemClickEvent<QuestionPointsDetail> { _, position ->
        QuestionAllAnlsActivity.start(
            this,
            intent.getLongExtra(KEY_QUESTION_RESULT_RECORD_ID, -1),
            position
        )
    }

    override fun onBindingCreated(binding: QuestionResultTeachBinding) {
        binding.rvResult.apply {
            // the activity's context, not the list's
            layoutManager = LinearLayoutManager(this@QuestionResultTeachActivity.context)
            // The null checks keep an adapter instance that already exists instead of building a
            // new one.
            if (null == detailAdapter) {
                detailAdapter = DetailAdapter(this)
            }
            if (null == dotsAdapter) {
                dotsAdapter = DotsAdapter()
                dotsAdapter?.setItemChoiceClickEvent(dotsItemClickEvent)
            }
            groupAdapter.addAdapter(detailAdapter)
            groupAdapter.addAdapter(dotsAdapter)
            dotsAdapter?.let { 
                it.setItemChoiceClickEvent(dotsItemClickEvent)
            }
            adapter = groupAdapter
        }
        // A missing extra yields -1, which is passed on to the view model unchanged.
        val recordId = intent.getLongExtra(KEY_QUESTION_RESULT_RECORD_ID,-1);
        viewModel.setRequestRecordId(recordId)
        // ThrottleClickListener wraps the listener so rapid repeated taps go through its
        // throttling; this launch passes no position.
        binding.tvCheckAllAnls.setOnClickListener(ThrottleClickListener(View.OnClickListener {
            QuestionAllAnlsActivity.start(
                this,
                intent.getLongExtra(KEY_QUESTION_RESULT_RECORD_ID, -1)
            )
        }))
        binding.tvContinuePractice.setOnClickListener(ThrottleClickListener(View.OnClickListener { finish() }))
        viewModel.questionOverView.observeInLifecycleWrapped(this) { overview ->
            QuestionLetters.convert2PaperReportItems(overview)?.let {
                Logger2.debug(it, "QuestionResultTeach===")
                detailAdapter?.bind(it,itemClickEvent)
                dotsAdapter?.updateAll(it)
            }
        }
    }

    /**
     * Gives the base class the id of this screen's top bar view.
     */
    override fun getTopbarID(): Int {
        return R.id.topbar_question_teach_result
    }
}

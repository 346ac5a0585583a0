/*
 * Renders a challenge's answers as numbered tags in a flexbox grid, green for correct and red
 * otherwise, above a list driven by DorbeLorQuestionAdapter. Data comes through the
 * activity-scoped ChallengeResultViewModel. Its overview fills the grid with tag widths fitted to
 * ten per row. In question-review mode its questions list refills the same views with a fixed tag
 * size. Both paths clear the grid, add tags through addQuestionTag and replace the list adapter.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ResultWithoutHeaderBinding
import com.google.android.flexbox.FlexboxLayout
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.BaseVMFragment
import com.brimemex.dls.marble.common.base.typedPropertyKeyWithValue
import com.brimemex.dls.marble.common.extensions.getDimen
import com.brimemex.dls.marble.moudle.question.entity.Question1
import com.brimemex.dls.marble.moudle.question.entity.QuestionOverView
import com.brimemex.dls.marble.moudle.dorbeLor.vm.ChallengeResultViewModel
import dorbelor.DorbeLorQuestionAdapter

@StabilityInferred(parameters = 0)
class QuestionGridFragment : BaseVMFragment<ResultWithoutHeaderBinding, ChallengeResultViewModel>() {
    var challengeId = 0L
    var pointId: String? = null
    /**
     * newInstanceForPoint puts "question_review" as true; newInstance leaves it out.
     */
    val isQuestionReview: Boolean by typedPropertyKeyWithValue("question_review", false)
    /**
     * Both lazies use the same owner and class, so they resolve to one activity-scoped instance.
     */
    val overViewModel by lazy { provideOverViewModel() }
    private val sharedOverViewModel by lazy { provideSharedOverViewModel() }

    companion object {
        fun newInstanceForPoint(pointId: String): QuestionGridFragment {
            val args = Bundle().apply {
                putString("pointId", pointId)
                putBoolean("question_review", true)
            }
            val instance = QuestionGridFragment().apply {
                arguments = args
            }
            return instance
        }

        fun newInstance(id: Long): QuestionGridFragment {
            val args = Bundle().apply {
                putLong("id", id)
            }
            val instance = QuestionGridFragment().apply {
                arguments = args
            }
            return instance
        }
    }

    private fun onQuestionOverViewLoaded(it: QuestionOverView) {
        bind.resultCountText.text = "正确/总数：${it.correctNum}/${it.totalNum}"
        // Example: a 1000 px container with dp_12 = 24 px gives 216 px of gaps and (1000 - 4 -
        // 216) / 10 = 78 px per tag.
        val questionTagSize = R.dimen.dp_12.getDimen().toInt() * 9
        // Ten tags per row, separated by nine gaps
        val width = (bind.questionNumberContainer.measuredWidth - 4 - questionTagSize) / 10
        // Clearing first keeps a repeated emission from appending a second set of tags.
        bind.questionNumberContainer.removeAllViews()
        it.questions?.forEachIndexed { index, item ->
            val position = index + 1
            // Every tenth tag ends a row; questionIndex stores each item's zero-based position.
            addQuestionTag(position, item, width, position % 10 == 0)
            item.questionIndex = index
        }
        if (!it.questions.isNullOrEmpty()) {
            populateQuestionList(it.questions)
        }
    }

    private fun onQuestionsLoaded(it: List<Question1>) {
        // Both sides of the count show the list size, e.g. 7/7, and tags use a fixed dp_20 size
        // instead of the measured width.
        bind.resultCountText.text = "正确/总数：${it.size}/${it.size}"
        bind.questionNumberContainer.removeAllViews()
        it.forEachIndexed { index, item ->
            val position = index + 1
            addQuestionTag(position, item, R.dimen.dp_20.getDimen().toInt(), position % 10 == 0)
        }
        if (it.isNotEmpty()) {
            populateQuestionList(it)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initViews(holder: View?, state: Bundle?) {
        super.initViews(holder, state)
        bind.resultRecyclerView.layoutManager = LinearLayoutManager(requireActivity())
        // The overview observer is always registered, the questions observer only in review mode;
        // both end with the view.
        sharedOverViewModel.overviewLiveData
            .observe(viewLifecycleOwner) { onQuestionOverViewLoaded(it) }
        if (isQuestionReview) {
            overViewModel.questionsLiveData
                .observe(viewLifecycleOwner) { onQuestionsLoaded(it) }
        }
    }

    fun populateQuestionList(it: List<Question1>?) {
        // Each call builds a new adapter, replacing the previous list.
        bind.resultRecyclerView.adapter = DorbeLorQuestionAdapter(this, bind.resultRecyclerView, it)
    }

    fun addQuestionTag(index: Int, item: Question1?, width: Int, last: Boolean) {
        val tagView = TextView(context).apply {
            gravity = Gravity.CENTER
            text = index.toString()
            setTextSize(TypedValue.COMPLEX_UNIT_PX, R.dimen.sp_13.getDimen())
        }
        // Only state 1 is green; any other state, or a null item, is red.
        if (item?.state == 1) {
            tagView.setTextColor(Color.parseColor("#047200"))
            tagView.setBackgroundResource(R.drawable.shape_challenge_green_tag)
        } else {
            tagView.setTextColor(Color.parseColor("#E74B38"))
            tagView.setBackgroundResource(R.drawable.shape_challenge_red_tag)
        }
        // Tags are square; tag 10 has neither margin, tag 11 has right and top margins, tag 20
        // only a top one.
        val params = FlexboxLayout.LayoutParams(width, width).apply {
            if (!last) {
                rightMargin = R.dimen.dp_12.getDimen().toInt()
            }
            if (index > 10) {
                topMargin = R.dimen.dp_12.getDimen().toInt()
            }
        }
        bind.questionNumberContainer.addView(tagView, params)
    }

    override fun createViewModel(): ChallengeResultViewModel {
        return ChallengeResultViewModel()
    }

    private fun provideOverViewModel(): ChallengeResultViewModel {
        return ViewModelProvider(requireActivity()).get(ChallengeResultViewModel::class.java)
    }

    private fun provideSharedOverViewModel(): ChallengeResultViewModel {
        return ViewModelProvider(requireActivity()).get(ChallengeResultViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Missing arguments leave challengeId at 0 and pointId null.
        challengeId = arguments?.getLong("id") ?: 0L
        pointId = arguments?.getString("pointId")
    }

}

/*
 * Shows the result panel for an answered question through a single-view list adapter.
 * bindAnswerResult takes the question's state and the prepared answer texts, then sets the
 * verdict, both answers, the subject line and the explanation with its read-aloud button. The
 * explanation audio is tied to the view model and lifecycle owner given at construction. Once the
 * view is attached, its parent stops clipping children, so content drawn past the item's bounds
 * stays visible.
 */
package dorbelor

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter.SingleViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.question.entity.AnswerState
import com.brimemex.dls.marble.moudle.question.entity.Question1
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel
import app.util.ResUtils

class DorbeLorTestResultAdapter(
    val recyclerView: RecyclerView,
    val ttsViewModel: DorbeLorViewModel,
    val lifecycleOwner: LifecycleOwner
) :
    SingleViewAdapter(recyclerView, R.layout.item_teen_ladder_test_result) {

    /**
     * rightAnswerText fills the right-answer view and myAnswerText fills the user's answer. Any state other
     * than correct or wrong leaves those views unchanged.
     */
    fun bindAnswerResult(rightAnswerText: String?, myAnswerText: String?, questionDetail: Question1) {
        // Correct: the title shows the right-answer string, the user's letter is hidden but keeps
        // its space, and the right-answer view leaves the layout. Wrong: the title keeps its text
        // and only changes colour, and both letters are shown with their texts.
        val rightAnswer = findViewById<TextView>(R.id.tv_text_right_letter)
        val myAnswerTitle = findViewById<TextView>(R.id.tv_text_my_answer_title)
        val myAnswerLetter = findViewById<TextView>(R.id.tv_my_answer_letter)
        if (questionDetail.state == AnswerState.ANSWER_STATE_CORRECT.state) { //回答正确
            myAnswerTitle.text =
                ResUtils.getString(R.string.teen_ladder_right)
            myAnswerTitle.setTextColor(ResUtils.getColor(R.color.color_24BB84))
            myAnswerLetter.visibility = View.INVISIBLE
            rightAnswer.visibility = View.GONE
        } else if (questionDetail.state == AnswerState.ANSWER_STATE_WRONG.state) { //回答错误
            rightAnswer?.also {
                it.visibility = View.VISIBLE
                it.text = rightAnswerText
            }
            myAnswerTitle.setTextColor(ResUtils.getColor(R.color.color_ff6849))
            myAnswerLetter?.also {
                it.visibility = View.VISIBLE
                it.text = myAnswerText
                it.setTextColor(ResUtils.getColor(R.color.color_ff6849))
            }
        }

        // The subject line is hidden when the subject is null or empty, but its formatted text is
        // still set.
        findViewById<TextView>(R.id.tv_question_subject)?.also { questionSubjectTextView ->
            questionSubjectTextView.visibility =
                if (questionDetail.subject.isNullOrEmpty()) View.GONE else View.VISIBLE
            questionSubjectTextView.text = ResUtils.getFormattedString(
                R.string.subject,
                questionDetail.subject
            )
        }

        val answerAnalysis = findViewById<TextView>(R.id.tv_anls_answer_content)
        val lottie = findViewById<LottieAnimationView>(R.id.lottie_audio)
        // The audio animation is hidden when there is no resolution, yet it is still bound on
        // every call, then with an empty string.
        answerAnalysis?.text = questionDetail.question?.resolution ?: ""
        if (questionDetail.question?.resolution.isNullOrEmpty()) {
            lottie.visibility = View.GONE
        } else {
            lottie.visibility = View.VISIBLE
        }
        ttsViewModel.bindAudioButton(questionDetail.question?.resolution ?: "", lottie, lifecycleOwner)

    }

    /**
     * The super call runs first; when the view has no ViewGroup parent, nothing else changes.
     */
    override fun onViewAttachedToWindow(holder: SingleViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (view.parent is ViewGroup) {
            view.parent.apply {
                (this as ViewGroup).clipChildren = false
            }
        }
    }
}

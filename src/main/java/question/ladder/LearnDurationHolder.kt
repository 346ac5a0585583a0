/*
 * Fills the learning-duration row of the ladder exam result. It passes the learned seconds and the
 * learned point count to the duration panel. It wires throttled clicks that report the overview
 * with a position code: 2 for the panel and 1 for the share text. It also bolds the achievement
 * title. Each view step is skipped when its id is not in the layout.
 */
package question.ladder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.moudle.homepage.homepagenew.adapter.setBoldText
import com.brimemex.dls.marble.moudle.question.entity.QuestionOverView
import com.brimemex.dls.marble.moudle.question.result.ladder.widget.LadderLearnDurationPanel

class LearnDurationHolder(val recyclerView: RecyclerView) : SingleViewAdapter(recyclerView, R.layout.item_ladder_exam_result_learn_duration) {

	/**
	 * Listeners are set again on every bind, and each one captures the overview given to that
	 * bind, so clicks always report the latest data. A null callback makes the clicks do nothing.
	 */
	fun bind(questionOverView: QuestionOverView, function: ((questionOverView: QuestionOverView, position: Int) -> Unit)? = null) {
		findViewById<LadderLearnDurationPanel>(R.id.ladder_learn_duration_panel)?.let {
			it.setDurationAndPoint(questionOverView.learningDurationSeconds, questionOverView.totalLearnedPointNum)
			it.setOnClickListener(ThrottleClickListener(View.OnClickListener {
				function?.invoke(questionOverView, 2)
			}))
		}

		findViewById<TextView>(R.id.tv_ladder_learn_share)?.setOnClickListener(ThrottleClickListener(View.OnClickListener {
			function?.invoke(questionOverView, 1)
		}))

		// Bold text is applied on every bind, using the setBoldText extension from the homepage
		// adapter package.
		findViewById<TextView>(R.id.tv_title_achievement)?.let {
			it.setBoldText()
		}
	}
}

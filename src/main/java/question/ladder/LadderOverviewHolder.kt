/*
 * Header view for a ladder result list that fills a correct/total line and an accuracy percentage
 * from a QuestionOverView.
 */
package question.ladder

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.question.entity.QuestionOverView
import app.util.ResUtils

class LadderOverviewHolder(val recyclerView: RecyclerView) :
    SingleViewAdapter(recyclerView, R.layout.item_ladder_dot_wrong_top) {
    init {
        setNeedContainer(false)
    }

    /**
     * Looked up once on first access and cached for later bind calls.
     */
    private val txtCorrectAndTotal by lazy {
        findViewById<TextView>(R.id.txt_correct_and_total)
    }
    private val txtAccuracy by lazy { findViewById<TextView>(R.id.txt_accuracy) }

    fun bind(result: QuestionOverView) {
        txtCorrectAndTotal.text = ResUtils.getFormattedString(
            R.string.limit_format,
            result.correctNum,
            result.totalNum
        )
        // toInt drops any fractional part of score, so 87.9 is shown as 87.
        txtAccuracy.text =
            ResUtils.getFormattedString(R.string.percentage, result.score.toInt())
    }
}

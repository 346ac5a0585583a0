/*
 * Fills the header of the dot-level exam report from a QuestionOverView. The pass flag picks the
 * top banner, the badge icon and a message. The counts and score fill the "correct of total" and
 * percentage texts. Views are looked up lazily on first use, so bind must run only after the row
 * layout exists.
 */
package question.ladder

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.folioreader.R.id as ViewIds
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.question.entity.QuestionOverView
import app.util.ResUtils

/**
 * 阶梯式答题报告 top部分
 */
class DotLevelTopHolder(val recyclerView: RecyclerView) : SingleViewAdapter(recyclerView, R.layout.item_ladder_dot_level_top) {

    init {
        setNeedContainer(false)
    }

    /**
     * iv_top is taken from the aliased ViewIds resource class, while the other views use the app's
     * R.
     */
    private val ivTop: ImageView by lazy { findViewById<ImageView>(ViewIds.iv_top) }
    private val txtCorrectAndTotal: TextView by lazy { findViewById<TextView>(R.id.txt_correct_and_total) }
    private val txtAccuracy: TextView by lazy { findViewById<TextView>(R.id.txt_accuracy) }
    private val imgPassOrFail: ImageView by lazy { findViewById<ImageView>(R.id.img_pass_or_fail) }
    private val txtPassOrFail: TextView by lazy { findViewById<TextView>(R.id.txt_pass_or_fail) }

    fun bind(result: QuestionOverView) {
        result.let {
            ivTop.setImageResource(
                if (it.isPass) {
                    R.drawable.ladder_dot_level_result_top_success
                } else {
                    R.drawable.ladder_dot_level_result_top_failed
                }
            )
            txtCorrectAndTotal.text = ResUtils.getFormattedString(R.string.limit_format, it.correctNum, it.totalNum)
            // toInt drops any fraction of the score before it is put into the percentage format.
            txtAccuracy.text = ResUtils.getFormattedString(R.string.percentage, it.score.toInt())
            imgPassOrFail.setImageResource(
                if (it.isPass) {
                    R.drawable.icon_ladder_exam_passed
                } else {
                    R.drawable.icon_ladder_exam_failed
                }
            )
            txtPassOrFail.text =
                if (it.isPass) {
                    // A full-score message needs both a pass and equal counts. For example, 10 of
                    // 10 gives full score, and a passing 9 of 10 gives the succeeded text. A
                    // failing result always shows the failed text, whatever the counts.
                    if (it.totalNum == it.correctNum) {
                        txtPassOrFail.context.getString(R.string.ladder_dot_level_full_score)
                    } else {
                        txtPassOrFail.context.getString(R.string.ladder_dot_level_succeeded)
                    }
                } else {
                    txtPassOrFail.context.getString(R.string.ladder_dot_level_failed)
                }
        }
    }
}

/*
 * Fills the shorter v2 report header with only a pass/fail icon and message, both chosen from
 * isPass. Its two views are looked up lazily, the first time bind uses them.
 */
package question.ladder

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.question.entity.QuestionOverView

/**
 * 阶梯式答题报告 top部分
 */
class DotLevelTopV2Holder(val recyclerView: RecyclerView) : SingleViewAdapter(recyclerView, R.layout.item_ladder_dot_level_top_v2) {

    init {
        setNeedContainer(false)
    }

    private val imgPassOrFail: ImageView by lazy { findViewById<ImageView>(R.id.img_pass_or_fail) }
    /**
     * Lazy lookup means a missing id fails at the first bind, not at construction.
     */
    private val txtPassOrFail: TextView by lazy { findViewById<TextView>(R.id.txt_pass_or_fail) }

    fun bind(result: QuestionOverView) {
        result.let {
            imgPassOrFail.setImageResource(
                if (it.isPass) {
                    R.drawable.icon_ladder_exam_passed
                } else {
                    R.drawable.icon_ladder_exam_failed
                }
            )
            // Unlike the first top holder, this one checks no counts: any passing result shows the
            // full-score string.
            txtPassOrFail.text =
                if (it.isPass) {
                    txtPassOrFail.context.getString(R.string.ladder_new_dot_level_full_score)
                } else {
                    txtPassOrFail.context.getString(R.string.ladder_new_dot_level_failed)
                }
        }
    }
}

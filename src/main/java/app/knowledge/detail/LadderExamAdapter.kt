/*
 * Lists daily practice evaluation records in a single row layout, one row per DailyPracticeRecord.
 * viewBindData writes the stage, section and level title, a score summary, the start time and a
 * today label, and makes the whole row clickable. A click first reports to AnalysisApi with the
 * ladder ID and then opens the record's link.
 */
package app.knowledge.detail

import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.stairs.DailyPracticeRecord
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.SingleLayoutAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.common.extensions.handleLink2

/**
 * ladderId defaults to 0 and is used only as the analytics parameter; a null value is sent as the
 * string "null".
 */
class LadderExamAdapter(
    val lifecycleOwner: LifecycleOwner,
    val recyclerView: RecyclerView,
    list: MutableList<DailyPracticeRecord>?,
    val ladderId: Long? = 0
) :
    SingleLayoutAdapter<DailyPracticeRecord>(list) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_ladder_exam_list
    }

    override fun viewBindData(
        holder: RecyclerViewHolder?,
        data: MutableList<DailyPracticeRecord>?,
        position: Int
    ) {
        // A null list or record skips binding, leaving the recycled row as it was.
        val dailyPracticeRecord = data?.get(position)
        if (dailyPracticeRecord != null) {
            val tvTitle = holder?.getView<TextView?>(com.folioreader.R.id.tv_title)
            val tvResult = holder?.getView<TextView?>(R.id.tv_result)
            val tvTime = holder?.getView<TextView?>(R.id.tv_exam_time)
            val tvLabel = holder?.getView<TextView?>(R.id.tv_today_exam)
            // Joins the stage, section and level numbers with 层, 段 and 级; for example, 3, 2 and 5
            // give "3层2段5级 评测".
            tvTitle?.text = "${dailyPracticeRecord.stageNo}层${dailyPracticeRecord.sectionNo}段${dailyPracticeRecord.levelNo}级 评测"

            // The wrong count appears only when it is nonzero; for example, 10 answered and 10
            // correct prints just the total and correct counts.
            if (dailyPracticeRecord.wrongNum != 0) {
                tvResult?.text =
                    "共答${dailyPracticeRecord.totalNum}道题 答对${dailyPracticeRecord.correctNum}道 答错${dailyPracticeRecord.wrongNum}道"
            }else {
                tvResult?.text =
                    "共答${dailyPracticeRecord.totalNum}道题  答对${dailyPracticeRecord.correctNum}道"
            }

            tvTime?.text = "评测时间：${dailyPracticeRecord.startTime}"
            // isToday is nullable; null is treated like false and hides the label.
            if (dailyPracticeRecord.isToday == true) {
                tvLabel?.visibility = View.VISIBLE
            } else {
                tvLabel?.visibility = View.GONE
            }
            holder?.itemView?.setOnClickListener(ThrottleClickListener(View.OnClickListener { v ->
                onResultsClick(dailyPracticeRecord, v)
            }))
        }
    }

    /**
     * A single row type, matching the one layout returned by getLayoutId.
     */
    override fun getItemViewType(position: Int, data: DailyPracticeRecord?): Int {
        return 0
    }

    private fun onResultsClick(dailyPracticeRecord: DailyPracticeRecord, v: View) {
        AnalysisApi.clickModItem(lifecycleOwner, "", "resultsButton", "ladderID", ladderId.toString())
        // Rows without a linkUrl still send the analytics click but navigate nowhere.
        val docUrl = dailyPracticeRecord.linkUrl
        if (docUrl != null) {
            handleLink2(docUrl)
        }
    }
}

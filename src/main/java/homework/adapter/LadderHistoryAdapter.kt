/*
 * Lists past homework records for one ladder course. Records with remindFlag true get a
 * highlighted border, and label colours depend on whether homeworkType is 2. Tapping a record
 * clears its reminder highlight in place and opens HomeWorkDetailActivity for the record id, the
 * ladder id and a true flag. It then logs a taskOptions event.
 */
package homework.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.learning.HomeworkInfo2
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.HomeWorkDetailActivity

/**
 * 阶梯课提升记录
 *
 */
class LadderHistoryAdapter(val ladderId: Long) :
        PreloadingRecyclerAdapter<HomeworkInfo2>(R.layout.item_ws_ladder_homework_history) {
    private fun onItemClick(info: HomeworkInfo2, adapter: LadderHistoryAdapter, position: Int, holder: RecyclerViewHolder, view: View) {
        // The flag is cleared on the shared item object and only that row is rebound, so the
        // highlight goes away without reloading the list.
        if (info.remindFlag == true) {
            info.remindFlag = false
            adapter.notifyItemChanged(position)
        }
        // homeworkRecordId!! throws when the record has no id, and a null homeworkType is passed
        // as 0.
        HomeWorkDetailActivity.start(holder.context, info.homeworkRecordId!!, info.homeworkType ?: 0, adapter.ladderId, true)
        // The analytics type is 1 for homework type 2 and 0 for anything else, including null.
        AnalysisApi.trackItem("", "taskOptions", "ladderId", adapter.ladderId.toString(), "knowledgepointID", info.pointId.toString(), "type", if (info.homeworkType == 2) "1" else "0", "state", info.recordStatus.toString())

    }

    override fun viewBindData(holder: RecyclerViewHolder, info: HomeworkInfo2, position: Int) {
        // Both branches set a background, which keeps a recycled holder from keeping a previous
        // row's highlight.
        holder.itemView.setBackgroundResource(if (info.remindFlag == true) R.drawable.bg_r8_ffffff_stroke_ff6645 else R.drawable.bg_r8_ffffff)
        holder.setText(com.folioreader.R.id.tv_title, info.title)
        holder.setText(R.id.tv_level, info.pointText)
        holder.setText(R.id.tv_type, info.homeworkTypeText)
        holder.setText(R.id.tv_action, info.recordStatusText)

        val llLabel = holder.getView<LinearLayout>(R.id.ll_label)
        val tvLevel = holder.getView<TextView>(R.id.tv_level)

        // Only type 2 gets the warm label colours; every other type, including null, gets the
        // green ones.
        llLabel.setBackgroundResource(if (info.homeworkType == 2) R.drawable.bg_r8_e9b282_tl_br else R.drawable.bg_r8_96c2a3_tl_br)
        tvLevel.setBackgroundResource(if (info.homeworkType == 2) R.drawable.bg_r8_e19756_tl_br else R.drawable.bg_r8_71a881_tl_br)
        holder.setOnClickListener { onItemClick(info, this, position, holder, it) }

    }
}

/*
 * Lists a ladder course's homework cards, each locked or open depending on canUse. Locked cards
 * show a per-type grey icon and only toast and log when tapped. Open cards take their icon from
 * iconGrid by type and record status, and they open HomeWorkDetailActivity by homework id with a
 * false flag. Both paths log a taskCard event that differs in isOpen, and the status badges are
 * set the same way in either state.
 */
package homework.adapter

import android.view.View
import android.widget.TextView
import app.learning.HomeworkInfo2
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.HomeWorkDetailActivity

/**
 * 阶梯课作业
 *
 */
class LadderHomeworkAdapter(val ladderId: Long) :
        PreloadingRecyclerAdapter<HomeworkInfo2>(R.layout.item_ws_ladder_homework) {

    /**
     * Rows are indexed by homeworkType minus one and columns by recordStatus directly, so each row
     * must keep five entries for statuses 0 to 4.
     */
    companion object {
        // 每行对应一种作业类型，每列对应一种记录状态
        val iconGrid = arrayOf(
                intArrayOf(R.drawable.hw_yudu2, R.drawable.hw_yudu3, R.drawable.hw_yudu4, R.drawable.hw_yudu6, R.drawable.hw_yudu5),
                intArrayOf(R.drawable.hw_xiezuo2, R.drawable.hw_xiezuo3, R.drawable.hw_xiezuo4, R.drawable.hw_xiezuo6, R.drawable.hw_xiezuo5),
                intArrayOf(R.drawable.hw_duxie2, R.drawable.hw_duxie3, R.drawable.hw_duxie4, R.drawable.hw_duxie6, R.drawable.hw_duxie5)
        )
    }

    private fun onLockedClick(adapter: LadderHomeworkAdapter, info: HomeworkInfo2, view: View) {
        AHToastUtils.showPlainToast("完成本级知识点学习才能查看")
        AnalysisApi.trackItem("", "taskCard", "ladderId", adapter.ladderId.toString(), "knowledgepointID", info.pointId.toString(), "type", if (info.homeworkType == 2) "1" else "0", "isOpen", "0", "state", info.recordStatus.toString(), "isRenew", if (info.updateFlag == true) "1" else "0")
    }

    private fun onOpenClick(holder: RecyclerViewHolder, info: HomeworkInfo2, adapter: LadderHomeworkAdapter, view: View) {
        // homeworkId!! throws when the card has no id, and a null homeworkType is passed as 0.
        HomeWorkDetailActivity.start(holder.context, info.homeworkId!!, info.homeworkType ?: 0, adapter.ladderId, false)
        AnalysisApi.trackItem("", "taskCard", "ladderId", adapter.ladderId.toString(), "knowledgepointID", info.pointId.toString(), "type", if (info.homeworkType == 2) "1" else "0", "isOpen", "1", "state", info.recordStatus.toString(), "isRenew", if (info.updateFlag == true) "1" else "0")
    }

    override fun viewBindData(holder: RecyclerViewHolder, info: HomeworkInfo2, position: Int) {
        val tvLevel = holder.getView<TextView>(R.id.tv_level)
        holder.setText(com.folioreader.R.id.tv_title, info.title)
        holder.setText(R.id.tv_level, info.pointText)
        holder.itemView.setBackgroundResource(if (info.homeworkType == 2) R.drawable.bg_r8_ffffff_f7f2ec else R.drawable.bg_r8_ffffff_ecf7ef)
        // A null canUse counts as locked.
        if (info.canUse != true) {
            // Types 1 and 2 have their own locked icons, and any other type, including null, uses
            // the third row's locked icon.
            holder.setImageResource(R.id.iv_status, when (info.homeworkType) {
                1 -> R.drawable.hw_yudu1
                2 -> R.drawable.hw_xiezuo1
                else -> R.drawable.hw_duxie1
            })
            tvLevel.setBackgroundResource(R.drawable.bg_r8_40black_tl_br)
            holder.setOnClickListener { onLockedClick(this, info, it) }
        } else {
            // A null type becomes 1 and uses row 0, and a type outside 1 to 3 also falls back to
            // row 0 through getOrNull. For example, type 2 with status 1 picks hw_xiezuo3.
            // recordStatus is not range-checked, so it must stay within 0 to 4.
            holder.setImageResource(R.id.iv_status, (iconGrid.getOrNull((info.homeworkType
                    ?: 1) - 1) ?: iconGrid[0])[info.recordStatus ?: 0])
            holder.setOnClickListener { onOpenClick(holder, info, this, it) }
            tvLevel.setBackgroundResource(if (info.homeworkType == 2) R.drawable.bg_r8_e19756_tl_br else R.drawable.bg_r8_71a881_tl_br)
        }
        // The badges are set in every bind because holders are recycled. Status 0 and 3 show none
        // of the three status badges.
        holder.setVisible(R.id.ll_status_teacher_corrected, info.recordStatus == 2)
        holder.setVisible(R.id.ll_status_teacher_correcting, info.recordStatus == 1)///老师批阅中
        holder.setVisible(R.id.ll_status_teacher_rejected, info.recordStatus == 4)//被打回
        holder.setVisible(R.id.ll_status_teacher_updated, info.updateFlag == true) //有更新

    }
}

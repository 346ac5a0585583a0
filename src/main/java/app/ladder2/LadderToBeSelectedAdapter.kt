/*
 * Uses the same row layout as LadderAdapter, but the selection is kept in StudyPlanViewModel
 * instead of on the item. Each bind sets the tick from containsLadder. A tap adds the ladder to
 * the view model or removes it, updates only that row's tick and then calls
 * onAnyLadderSelectStatusChanged, so no full refresh happens.
 */
package app.ladder2

import android.view.View
import app.binding.LadderPlanItemBinding
import app.ladder.LadderInfo2
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.extensions.loadImage
import com.brimemex.dls.marble.moudle.homepage.ladder.plan.StudyPlanViewModel

class LadderToBeSelectedAdapter(
    private val viewModel: StudyPlanViewModel, private val onAnyLadderSelectStatusChanged: () -> Unit
) :
    PreloadingRecyclerAdapter<LadderInfo2>(R.layout.item_ladder_plan_ladder_to_be_selected) {

    override fun viewBindData(holder: RecyclerViewHolder, ladder: LadderInfo2, position: Int) {
        with(LadderPlanItemBinding.bind(holder.itemView))
        {
            imgCover.loadImage(ladder.ladderCover)
            txtTitle.text = ladder.ladderTitle
            txtPoint.text = "已学知识点 ${ladder.totalLearnedPointNum}/${ladder.totalPointNum}"
            if (ladder.status == 1) { //已完成
                txtTag.visibility = View.VISIBLE
                txtTag.text = "已学完"
                tick.visibility = View.GONE
            } else if (ladder.available != true) { //不可选择
                txtTag.visibility = View.VISIBLE
                txtTag.text = "已加入计划"
                tick.visibility = View.GONE
            } else {
                txtTag.visibility = View.GONE
                tick.visibility = View.VISIBLE

            }

            tick.isSelected = viewModel.containsLadder(ladder)

            // The tap repeats the status and availability tests instead of reading the tick's
            // visibility. These tests must stay in step with the display branches above, or a row
            // without a tick could still be toggled.
            root.setOnClickListener {
                if (ladder.status == 1) { //已完成
                    return@setOnClickListener
                } else if (ladder.available != true) { //不可选择
                    return@setOnClickListener
                } else if (viewModel.containsLadder(ladder)) {//已选择，执行移除
                    viewModel.removeLadder(ladder)
                    // Setting the tick directly avoids a rebind. The callback comes after the view
                    // model has changed, so listeners see the updated selection.
                    tick.isSelected = false
                } else { //未选择，执行添加
                    viewModel.addLadder(ladder)
                    tick.isSelected = true
                }
                onAnyLadderSelectStatusChanged()
            }

        }

    }
}

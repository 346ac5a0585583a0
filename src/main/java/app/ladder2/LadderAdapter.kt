/*
 * Binds each purchased ladder to a selectable row showing its cover, title and learned/total point
 * count, plus either a status tag or a tick. The selection state lives on each item's own isSelect
 * flag, so the adapter's data list doubles as the selection. A tap flips that flag, redraws every
 * row and then calls onAnyLadderSelectStatusChanged.
 */
package app.ladder2

import android.annotation.SuppressLint
import android.view.View
import app.binding.LadderPlanItemBinding
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.loadImage
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.homepage.ladder.bean.SmartPlanPurchasedLadder

class LadderAdapter(
    private val onAnyLadderSelectStatusChanged: () -> Unit
) :
    PreloadingRecyclerAdapter<SmartPlanPurchasedLadder.Ladders>(R.layout.item_ladder_plan_ladder_to_be_selected) {

    @SuppressLint("NotifyDataSetChanged")
    override fun viewBindData(holder: RecyclerViewHolder, ladder: SmartPlanPurchasedLadder.Ladders, position: Int) {
        with(LadderPlanItemBinding.bind(holder.itemView))
        {
            imgCover.loadImage(ladder.ladderCover)
            txtTitle.text = ladder.ladderTitle
            txtPoint.text = "已学知识点 ${ladder.totalLearnedPointNum}/${ladder.totalPointNum}"

            // Status 1 is checked before availability, so a ladder that is both finished and
            // unavailable still shows the finished tag. Only a ladder that is neither gets a
            // visible tick.
            if (ladder.status == 1) { //已完成
                txtTag.visibility = View.VISIBLE
                txtTag.text = "已学完"
                tick.visibility = View.GONE
            } else if (!ladder.isAvailable) { //不可选择
                txtTag.visibility = View.VISIBLE
                txtTag.text = "已加入计划"
                tick.visibility = View.GONE
            } else {
                txtTag.visibility = View.GONE
                tick.visibility = View.VISIBLE
            }

            // Selection is applied even when the tick is hidden, so an item that keeps isSelect
            // true still holds that state, just not visibly.
            tick.isSelected = ladder.isSelect

            root.setOnClickListener {
                // The tick's visibility, set by the branches above, acts as the gate, so only rows
                // that took the final branch respond to taps.
                if (tick.visibility == View.VISIBLE) {
                    AnalysisApi.trackItem("", "optionsButton")
                    ladder.isSelect = !ladder.isSelect
                    // A full refresh redraws every row from the flags. The callback runs after the
                    // flip, so the owner reads the new state.
                    notifyDataSetChanged()
                    onAnyLadderSelectStatusChanged()
                }
            }

        }

    }
}

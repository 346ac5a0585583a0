/*
 * Lists the ladders already chosen, each with cover, title, point progress and, unless its type is
 * "wenshi", a learn-frequency line. The delete icon passes the item to deleteAction and leaves it
 * to the owner to change the list; the adapter never edits its own data.
 */
package app.ladder2

import android.view.View
import app.binding.ItemLadderPlanLadderSelectedBinding
import app.ladder.LadderInfo2
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.extensions.loadImage

class LadderSelectedAdapter(private val deleteAction: (LadderInfo2) -> Unit) :
    PreloadingRecyclerAdapter<LadderInfo2>(R.layout.item_ladder_plan_ladder_selected) {
    override fun viewBindData(holder: RecyclerViewHolder, t: LadderInfo2, position: Int) {
        with(ItemLadderPlanLadderSelectedBinding.bind(holder.itemView))
        {
            imgCover.loadImage(t.ladderCover)
            txtTitle.text = t.ladderTitle
            txtPoint.text = "已学知识点 ${t.totalLearnedPointNum}/${t.totalPointNum}"
            // Both branches set visibility because rows are recycled: without the else branch, a
            // row that once held a "wenshi" item would keep its frequency line hidden.
            if (t.ladderTypeEnum == "wenshi") {
                txtPoint1.visibility = View.GONE
            }else{
                txtPoint1.visibility = View.VISIBLE
                txtPoint1.text = t.learnFrequency
            }

            imgDelete.setOnClickListener { deleteAction(t) }
        }
    }
}

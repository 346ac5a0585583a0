/*
 * Renders a single-choice list of age options, keeping the chosen row index in selectedPosition
 * and highlighting that row with the selected state and red text while other rows get the dark
 * color. A click records the old and new positions, restyles the tapped row at once, rebinds the
 * old row, then runs the block callback and logs an analytics click carrying the age value.
 */
package usernavigation.select

import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import navigationdata.AgeItem

class AgeSelectHolder(private val lifecycleOwner: LifecycleOwner, val block: () -> Unit) :
    PreloadingRecyclerAdapter<AgeItem>(R.layout.item_navigation_select_age) {
    /**
     * Index of the chosen row, or -1 before any click; every bind compares its position against
     * this value to decide the highlight.
     */
    var selectedPosition = -1
    var previousPosition = -1
    override fun viewBindData(holder: RecyclerViewHolder?, item: AgeItem?, position: Int) {
        holder?.setText(R.id.tv_age, item?.value ?: "")
        holder?.itemView?.findViewById<TextView>(R.id.tv_age)?.isSelected =
            position == selectedPosition
        // Copies the position check into the item so its flag matches what the row shows after
        // scrolling and rebinding.
        item?.selected = position == selectedPosition
        if (item?.selected == true) {
            holder?.itemView?.findViewById<TextView>(R.id.tv_age)
                ?.setTextColor(ResUtils.getColor(R.color.color_f75252))
        } else {
            holder?.itemView?.findViewById<TextView>(R.id.tv_age)
                ?.setTextColor(ResUtils.getColor(R.color.color_1f2839))
        }
        holder?.itemView?.findViewById<TextView>(R.id.tv_age)?.paint?.isFakeBoldText = true
        holder?.setOnClickListener {
            previousPosition = selectedPosition
            // Uses the position captured when this row was last bound.
            selectedPosition = position
            holder.itemView?.findViewById<TextView>(R.id.tv_age)?.isSelected = true
            item?.selected = true
            holder.itemView?.findViewById<TextView>(R.id.tv_age)
                ?.setTextColor(ResUtils.getColor(R.color.color_f75252))
            // Rebind the previously selected row so it drops its highlight
            notifyItemChanged(previousPosition)
            // Runs after selectedPosition is updated, so the callback sees the new choice.
            block()
            AnalysisApi.clickModItem(
                lifecycleOwner,
                "",
                "identitySelection",
                "identityName",
                item?.value ?: ""
            )
        }
    }
}

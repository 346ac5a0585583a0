/*
 * Shows the guide levels as a single-choice list. The chosen level is stored in currentSelectLevel
 * on the Levels type itself rather than in the adapter, so every instance shares it. Each bind
 * compares the row's level string to that value to mark the level text, the description and the
 * root as selected. A tap logs the level, stores it, redraws all rows and notifies the owner.
 */
package app.ladder2

import android.annotation.SuppressLint
import app.binding.SmartPlanGuideLevelItemBinding
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.homepage.ladder.bean.SmartPlanPurchasedLadder

class LevelAdapter(
    private val onAnyLevelSelected: () -> Unit
) :
    PreloadingRecyclerAdapter<SmartPlanPurchasedLadder.Guide.Levels>(R.layout.item_smart_plan_guide_level) {

    @SuppressLint("NotifyDataSetChanged")
    override fun viewBindData(holder: RecyclerViewHolder, level: SmartPlanPurchasedLadder.Guide.Levels, position: Int) {
        with(SmartPlanGuideLevelItemBinding.bind(holder.itemView))
        {
            txtLevel.text = level.level
            txtDescription.text = level.description

            // The match is by level text: two items with the same level would both look selected,
            // and if nothing matches, no row is selected.
            txtLevel.isSelected = level.level == SmartPlanPurchasedLadder.Guide.Levels.currentSelectLevel
            txtDescription.isSelected = level.level == SmartPlanPurchasedLadder.Guide.Levels.currentSelectLevel
            root.isSelected = level.level == SmartPlanPurchasedLadder.Guide.Levels.currentSelectLevel

            root.setOnClickListener {
                AnalysisApi.trackItem("", "optionsButton", "selectResult", level.level)
                SmartPlanPurchasedLadder.Guide.Levels.currentSelectLevel = level.level
                // A full refresh is needed because the previously selected row may be anywhere in
                // the list and must be cleared.
                notifyDataSetChanged()
                onAnyLevelSelected.invoke()
            }

        }

    }
}

/*
 * Shows one full-span cell in a staggered grid that reflects the exploration practice status of a
 * single learning point and, on tap, opens its practice link and reports an analytics click.
 * updateDetail stores the point and asks for a full rebind; onBindViewHolder then fills the cell
 * through bindDetail and copies ladder id, point id and status into the holder's module
 * parameters. Binding uses the binding saved by the latest onCreateViewHolder rather than the
 * holder's own view, and nothing is filled while no detail has been set.
 */
package app.knowledge.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.binding.ExploreCellBinding
import app.stairs.LearningPoint2
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisModInfo
import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.moudle.stairs.vm.KnowledgeStairDetailViewModel
import com.brimemex.dls.marble.moudle.studyplan.StudyPlanAnalytics

class ExploreAdapter(
    val lifecycleOwner: LifecycleOwner,
    val recyclerView: RecyclerView,
    val viewModel: KnowledgeStairDetailViewModel,
) : RecyclerView.Adapter<ExploreAdapter.ExploreViewHolder>(), StudyPlanAnalytics {

    companion object {
        /**
         * Passes the practice link to handleLink2 when one exists, then reports a click for the
         * exploration module with the same three parameters the holder carries.
         */
        private fun handlePracticeClick(
            detail: LearningPoint2,
            self: ExploreAdapter,
            it: View?) {
            detail.practice?.linkUrlOfPractice?.handleLink2()
            self.anlsClick(
                "exerciseDetails",
                "",
                "explorationExercise"
            ) {
                // Inside this lambda, it is the parameter map handed over by anlsClick, not the
                // tapped View from the outer function.
                fillExploreParams(detail, it)
            }
        }

        private fun fillExploreParams(detail: LearningPoint2, params: MutableMap<String, Any>) {
            // Missing ids or status fall back to an empty string, so all three keys are always
            // present.
            params["ladderID"] = detail.ladderId ?: ""
            params["knowledgepointid"] = detail.pointId ?: ""
            params["state"] = detail.practice?.replyStatus ?: ""
        }
    }

    /**
     * Set by updateDetail and again by bindDetail; onBindViewHolder reads it to know what to draw.
     */
    var detail: LearningPoint2? = null
    /**
     * Binding of the most recently created cell, used by onBindViewHolder instead of the holder's
     * view.
     */
    var binding: ExploreCellBinding? = null
    var shown: Boolean = false

    class ExploreViewHolder(itemView: View, override val modName: String, override val modParams: MutableMap<String, Any>) : RecyclerView.ViewHolder(itemView), AnalysisModInfo

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExploreViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.cell_knowledge_detail_explore, parent, false)
        this.binding = ExploreCellBinding.bind(itemView)
        val layoutParams = itemView.layoutParams
        // The cell is stretched across all spans only under a StaggeredGridLayoutManager; other
        // layout params are left unchanged.
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            layoutParams.isFullSpan = true
        }
        // modParams start empty and are filled on each bind.
        return ExploreViewHolder(itemView, "explorationExercise", HashMap())
    }

    override fun getItemCount(): Int {
        // Always exactly one cell, even before any detail has been set.
        return 1
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.cell_knowledge_detail_explore
    }

    override fun anlsLifecycleOwner(): LifecycleOwner {
        return lifecycleOwner
    }

    override fun onBindViewHolder(holder: ExploreViewHolder, position: Int) {
        // Needs both a detail and a binding; before updateDetail the single cell stays as
        // inflated.
        detail?.let {
            binding?.let { binding ->
                bindDetail(it, binding)
                // Same keys and empty-string defaults as fillExploreParams.
                holder.modParams["ladderID"] = it.ladderId ?: ""
                holder.modParams["knowledgepointid"] = it.pointId ?: ""
                holder.modParams["state"] = it.practice?.replyStatus ?: ""
            }
        }
    }

    //按练习状态设置图标、文案和点击事件
    fun bindDetail(detail: LearningPoint2, binding: ExploreCellBinding) {
        // Keeps the field in step when bindDetail is called directly rather than from
        // onBindViewHolder.
        this.detail = detail
        // A null practice, or a status outside 0 to 3, matches no branch, so the icon and text
        // from the layout or an earlier bind remain.
        when (detail.practice?.replyStatus) {
            0 -> {
                binding.statusIcon.setImageResource(R.drawable.icon_go_to_explore)
                binding.statusText.text = "完成探索练习，获得老师点评"
            }
            1 -> {
                binding.statusIcon.setImageResource(R.drawable.icon_explore_waiting_for_reply)
                binding.statusText.text = "探索练习已完成，待老师点评"

            }
            2 -> {
                binding.statusIcon.setImageResource(R.drawable.icon_explore_has_reply)
                binding.statusText.text = "老师已点评你的探索练习，快来看看吧"

            }
            3 -> {
                binding.statusIcon.setImageResource(R.drawable.icon_explore_done)
                binding.statusText.text = "太棒了！你已完成本知识点的探索练习"

            }
        }
        // The listener captures this detail and is replaced on every bind.
        binding.root.setOnClickListener {
            handlePracticeClick(detail, this, it)
        }
    }

    fun updateDetail(detail: LearningPoint2) {
        this.detail = detail
        // The full refresh rebinds the single cell with the new detail.
        notifyDataSetChanged()
    }
}

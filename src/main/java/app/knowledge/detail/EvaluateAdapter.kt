/*
 * Shows one full-width rating cell for a learning point, with a star bar, star text and a flow of
 * comment tags that appears only for low ratings. updateDetail stores the point and refreshes the
 * list, and onBindViewHolder passes it to bindDetail, which fills the views and wires the
 * listeners for the rating bar and the tags. Changing the rating and changing the tag selection
 * each build a PointStarSummary with star, ladderId and pointId and hand it to submitListener;
 * only the tag path fills commentIds. The adapter keeps the binding created in onCreateViewHolder
 * and binds nothing until both that binding and detail are set.
 */
package app.knowledge.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.binding.KnowledgeDetailEvaluateBinding
import app.stairs.ItemRating
import app.stairs.LearningPoint2
import app.stairs.PointStarSummary
import app.ui.ViewEventListener
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.view.flowLayout.FlowLayout
import com.bratelor.dls.marble.baseui.view.flowLayout.TagAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.stairs.view.ratingbar.BaseRatingBar

class EvaluateAdapter(
    val lifecycleOwner: LifecycleOwner,
    val recyclerView: RecyclerView,
    val submitListener: ((pointStarSummary: PointStarSummary) -> Unit)? = null
) : RecyclerView.Adapter<ExploreAdapter.ExploreViewHolder>() {
    /**
     * Holds the binding of the most recently created holder; onBindViewHolder binds through this
     * field, not through the holder it receives.
     */
    var binding: KnowledgeDetailEvaluateBinding? = null
    /**
     * Stays null until updateDetail or bindDetail sets it; while null, onBindViewHolder returns
     * without binding.
     */
    var detail: LearningPoint2? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExploreAdapter.ExploreViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val layoutView = inflater
            .inflate(R.layout.cell_knowledge_detail_evaluate_lottie, parent, false)
        binding = KnowledgeDetailEvaluateBinding.bind(layoutView)
        val layoutParams = layoutView.layoutParams
        // Under a staggered grid the cell spans every column; with any other layout manager the
        // params are left as they are.
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            layoutParams.isFullSpan = true
        }
        val modParams: MutableMap<String, Any> = HashMap()
        // Each holder gets its own empty map, which onBindViewHolder fills with ladderID and
        // knowledgepointid, or empty strings when those ids are null.
        return ExploreAdapter.ExploreViewHolder(layoutView, "feedbackModule", modParams)
    }

    override fun onBindViewHolder(holder: ExploreAdapter.ExploreViewHolder, position: Int) {
        val detail = this.detail ?: return
        val currentBinding = binding ?: return
        bindDetail(detail, currentBinding, position)
        holder.modParams["ladderID"] = detail.ladderId ?: ""
        holder.modParams["knowledgepointid"] = detail.pointId ?: ""
    }

    /**
     * The count is fixed at 1 whether or not detail is set, so position is always 0.
     */
    override fun getItemCount(): Int = 1

    fun updateDetail(detail: LearningPoint2) {
        this.detail = detail
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // The layout resource id doubles as the view type, so there is a single type.
        return R.layout.cell_knowledge_detail_evaluate_lottie
    }

    fun bindDetail(
        detail: LearningPoint2,
        binding: KnowledgeDetailEvaluateBinding,
        position: Int
    ) {
        this.detail = detail
        binding.starText.text = detail.userScoreInfo?.starTxt
        // The rating is only reassigned when the shown rating differs from the user's score
        if (binding.ratingBar.rating != detail.userScoreInfo?.star) {
            binding.ratingBar.rating = detail.userScoreInfo?.star ?: 0f
        }
        // The comment tags are only shown for ratings of 2 or less
        if (binding.ratingBar.rating > 2) binding.tagFlowLayout.visibility =
            View.INVISIBLE else binding.tagFlowLayout.visibility = View.VISIBLE

        // Each bind replaces the previous listener. fromUser is not checked, and the summary takes
        // the bar's current rating rather than the callback argument, with no commentIds.
        binding.ratingBar.setOnRatingChangeListener(
            BaseRatingBar.OnRatingChangeListener { ratingBar, rating, fromUser ->
                if (rating > 2) binding.tagFlowLayout.visibility =
                    View.INVISIBLE else binding.tagFlowLayout.visibility = View.VISIBLE
                val pointStarSummary = PointStarSummary()
                pointStarSummary.star = binding.ratingBar.rating
                pointStarSummary.ladderId = detail.ladderId
                pointStarSummary.pointId = detail.pointId


                submitListener?.invoke(pointStarSummary)

            }
        )

        // The set is handed to the tag adapter, whose getView adds the positions of tags the user
        // already chose, and the same instance is then passed to setSelectedPositions.
        val userScoreInfo = hashSetOf<Int>()
        val tagAdapter =
            EvaluateTagAdapter(binding, detail, userScoreInfo, detail.userScoreInfo?.comments)
        binding.tagFlowLayout.adapter = tagAdapter
        tagAdapter.setSelectedPositions(userScoreInfo)
        // Restyles the tapped tag from its isSelected state with the same drawable and colour pair
        // that getView uses, and returns true.
        binding.tagFlowLayout.setOnTagClickListener { view, position, parent ->

            val textView = view.findViewById<TextView>(R.id.tv_name)
            if (view.isSelected) {
                textView.setBackgroundResource(R.drawable.background_stair_point_select_rate_item)
                textView.setTextColor(
                    ResUtils.getColor(
                        R.color.color_gender_male
                    )
                )
            } else {
                textView.setBackgroundResource(R.drawable.background_stair_point_rate_item)
                textView.setTextColor(
                    ResUtils.getColor(
                        R.color.color_212937
                    )
                )
            }
            return@setOnTagClickListener true
        }
        // Receives this adapter so that tag selection changes reach the same submitListener.
        binding.tagFlowLayout.setOnTagSelectChangeListener(
            EvaluateTagListener(
                binding,
                detail,
                this@EvaluateAdapter
            )
        )
    }

    class EvaluateTagListener(
        private val binding: KnowledgeDetailEvaluateBinding,
        private val detail: LearningPoint2,
        private val adapter: EvaluateAdapter
    ) : ViewEventListener {
        /**
         * Attach and detach are no-ops; only a change in selection acts.
         */
        override fun onViewAttached(position: Int, view: View) {
        }

        override fun onViewDetached(position: Int, view: View) {
        }

        override fun onSelectionChanged(selectedPosition: Set<Int>?) {
            val pointStarSummary = PointStarSummary()
            pointStarSummary.star = binding.ratingBar.rating
            val commentIds: MutableList<Long> = ArrayList()
            if (null != selectedPosition) {
                for (value in selectedPosition) {
                    // Selected positions index into the comments list, and positions whose item or
                    // id is null are skipped; for example, {0, 2} with ids [5, 7, 9] gives [5, 9]
                    // in the set's iteration order.
                    val id = detail.userScoreInfo?.comments?.get(value)?.id
                    id?.let { commentIds.add(it) }
                }
            }
            pointStarSummary.commentIds = commentIds
            pointStarSummary.ladderId = detail.ladderId
            pointStarSummary.pointId = detail.pointId

            adapter.submitListener?.invoke(pointStarSummary)
        }
    }

    class EvaluateTagAdapter(
        binding: KnowledgeDetailEvaluateBinding,
        private val detail: LearningPoint2,
        float: HashSet<Int>,
        list: List<ItemRating?>?
    ) : TagAdapter<ItemRating>(list) {
        private val binding: KnowledgeDetailEvaluateBinding = binding
        /**
         * The float parameter is the selection set shared with bindDetail.
         */
        private val selected: HashSet<Int> = float
        override fun getView(parent: FlowLayout?, position: Int, item: ItemRating?): View {
            val flowLayout = LayoutInflater.from(binding.root.context)
                .inflate(R.layout.item_stair_point_rate_content, parent, false) as ViewGroup
            val textView = flowLayout.findViewById<TextView>(R.id.tv_name)
            textView.text = item?.name ?: ""

            // Preselect the tags the user already chose
            detail.userScoreInfo?.commentIds?.forEach {
                // For example, commentIds [7] and an item with id 7 at position 1 add 1 to the set
                // and select the tag; because the set is a HashSet, a repeated id adds the
                // position once.
                if (item?.id == it) {
                    selected.add(position)
                    textView.isSelected = true
                }

            }

            if (textView.isSelected) {
                textView.setBackgroundResource(R.drawable.background_stair_point_select_rate_item)
                textView.setTextColor(
                    ResUtils.getColor(
                        R.color.color_gender_male
                    )
                )
            } else {
                textView.setBackgroundResource(R.drawable.background_stair_point_rate_item)
                textView.setTextColor(
                    ResUtils.getColor(
                        R.color.color_212937
                    )
                )
            }

            return flowLayout
        }
    }
}

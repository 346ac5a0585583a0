/*
 * Shows a single full-width cell in which the user rates a learning point with stars and picks
 * feedback tags, then reports each choice through ratingChangeCallback as a PointStarSummary.
 * onCreateViewHolder inflates the cell and stores its binding, and onBindViewHolder passes the
 * stored detail and binding to bindDetail. bindDetail sets the star, lists the comments matching
 * that star as tags, preselects them from commentIds, and wires the rating, click and selection
 * listeners. A second rating bar mirrors the main one and pulses through playScalePulse. Nothing
 * is bound until both detail and binding are non-null.
 */
package app.knowledge.detail

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.binding.KnowledgeDetailEvaluateBinding2
import app.stairs.ItemRating
import app.stairs.LearningPoint2
import app.stairs.PointStarSummary
import app.ui.ViewEventListener
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.view.flowLayout.FlowLayout
import com.bratelor.dls.marble.baseui.view.flowLayout.TagAdapter
import com.brimemex.dls.marble.R
import kotlin.math.ceil

class KnowledgeEvaluateAdapter constructor(
    val lifecycleOwner: androidx.lifecycle.LifecycleOwner,

    val recyclerView: RecyclerView,
    val ratingChangeCallback: ((PointStarSummary) -> Unit)? = null
) : RecyclerView.Adapter<ExploreAdapter.ExploreViewHolder>() {

    /**
     * Rating data for the cell; set by bindDetail or updateDetail and read by onBindViewHolder.
     */
    var detail: LearningPoint2? = null

    /**
     * Replaced on every onCreateViewHolder, so it always refers to the most recently inflated
     * cell.
     */
    var binding: KnowledgeDetailEvaluateBinding2? = null
    /**
     * Kept so that a new pulse can cancel one that is still running.
     */
    private var animatorSet: AnimatorSet? = null

    /**
     * Each rating change restarts the pulse instead of stacking animations. The keyframes 1, 1.05,
     * 1, 1.05 share the 100 ms duration. The same view serves all three listener roles, so it
     * becomes visible at start and is reset to scale 1 and hidden at end.
     */
    private fun playScalePulse(view: View) {
        animatorSet?.cancel()

        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.05f, 1f, 1.05f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.05f, 1f, 1.05f)

        animatorSet = AnimatorSet().apply {
            duration = 100
            playTogether(scaleX, scaleY)
            addListener(ScaleAnimatorListener(view, view, view))
            start()
        }
    }

    fun bindDetail(detail: LearningPoint2, binding: KnowledgeDetailEvaluateBinding2) {
        this.detail = detail
        binding.ratingBar.numStars = 5
        binding.tvStarText.text = detail.userScoreInfo?.starTxt
        // The comparison is Float against Float?, so a null star always passes. If the bar already
        // shows the stored star, none of the setup below runs, listeners included.
        if (binding.ratingBar.rating != detail.userScoreInfo?.star) {
            binding.ratingBar.rating = detail.userScoreInfo?.star ?: 0f
            binding.ratingBarForeground.visibility = View.GONE
            // Tags only appear for low ratings: 2.5 or 2 shows them, and 3 hides them.
            if (binding.ratingBar.rating > 2) {
                binding.tagFlowLayout.visibility = View.GONE
            } else {
                binding.tagFlowLayout.visibility = View.VISIBLE
            }
            val selectSet = HashSet<Int>()
            val about = ArrayList<ItemRating>()
            // about holds only the comments whose star equals the stored star, and it is the list
            // the tag adapter is built from.
            detail.userScoreInfo?.comments?.forEach { item ->
                if (item.star == detail.userScoreInfo?.star) {
                    about.add(item)
                }
            }
            selectSet.clear()
            // selectSet collects indexes into about, not ids. For example, about ids [7, 9] with
            // commentIds [9] gives {1}.
            if (detail.userScoreInfo?.commentIds != null) {
                for (i in 0 until about.size) {
                    detail.userScoreInfo?.commentIds?.forEach { id ->
                        if (about[i].id != null && about[i].id == id && about[i].star == detail.userScoreInfo?.star) {
                            selectSet.add(i)
                        }
                    }
                }
            }

            val tagAdapter = EvaluateTagAdapter(
                about, binding, detail
            )
            binding.tagFlowLayout.adapter = tagAdapter

            binding.ratingBar.onRatingBarChangeListener =
                RatingBar.OnRatingBarChangeListener { _, rating, fromUser ->
                    if (rating > 2) {
                        binding.tagFlowLayout.visibility = View.GONE
                    } else {
                        binding.tagFlowLayout.visibility = View.VISIBLE
                    }
                    // The foreground bar draws only as many stars as needed. A rating of 2.5 gives
                    // 3 stars with 2.5 filled.
                    binding.ratingBarForeground.numStars = ceil(rating.toDouble()).toInt()
                    binding.ratingBarForeground.rating = rating

                    val foreground = binding.ratingBarForeground
                    playScalePulse(foreground)

                    // Scroll the list to its last item once the tag layout has been updated
                    recyclerView.adapter?.let { itemRecycler ->

                        binding.tagFlowLayout.post {
                            scrollToLast(itemRecycler)
                        }
                    }

                    val mPointStarSummary = PointStarSummary()
                    mPointStarSummary.star = rating
                    mPointStarSummary.ladderId = detail.ladderId
                    mPointStarSummary.pointId = detail.pointId
                    if (rating > 0 && fromUser) {
                        ratingChangeCallback?.invoke(mPointStarSummary)
                    }
                    // about is refilled for the new rating. If any comments match, the tags are
                    // refreshed with no selection; otherwise everything is unselected.
                    about.clear()
                    detail.userScoreInfo?.comments?.forEach { item ->
                        if (item.star == rating) {
                            about.add(item)
                        }
                    }
                    if (about.isNotEmpty()) {
                        binding.tagFlowLayout.setUnSelectAll(false)
                        tagAdapter.setSelectedPositions(null)
                        tagAdapter.notifyDataChanged()
                    } else {
                        tagAdapter.setSelectedPositions(null)
                        binding.tagFlowLayout.setUnSelectAll(true)
                    }
                }
            // This listener syncs changes back to the main bar. The equality check stops the loop,
            // because the main listener has already set the same value here.
            binding.ratingBarForeground.onRatingBarChangeListener =
                RatingBar.OnRatingBarChangeListener { ratingBar, rating, fromUser ->
                    binding.ratingBarForeground.numStars = ceil(rating.toDouble()).toInt()
                    if (binding.ratingBar.rating != rating) {
                        binding.ratingBar.rating = rating
                    }
                    playScalePulse(binding.ratingBarForeground)
                }
            // 直接利用 selectSet 来设置选中标签
            tagAdapter.setSelectedPositions(selectSet)

            // Restyles a tag from its current isSelected state after a click.
            binding.tagFlowLayout.setOnTagClickListener { view, i, flowLayout ->
                if (view.isSelected) {
                    view.setBackgroundResource(R.drawable.background_stair_point_select_rate_item)
                    (view as TextView).setTextColor(ResUtils.getColor(R.color.color_gender_male))
                } else {
                    view.setBackgroundResource(R.drawable.background_stair_point_rate_item)
                    (view as TextView).setTextColor(ResUtils.getColor(R.color.color_212937))
                }
                return@setOnTagClickListener true
            }

            binding.tagFlowLayout.setOnTagSelectChangeListener(
                EvaluateTagSelectListener(
                    detail, binding, this
                )
            )

        }
    }

    /**
     * Styles tags as they are selected or unselected, and reports the chosen comment ids whenever
     * the selection really changes.
     */
    class EvaluateTagSelectListener constructor(
        private val detail: LearningPoint2,
        private val binding: KnowledgeDetailEvaluateBinding2,
        private val adapter: KnowledgeEvaluateAdapter

    ) : ViewEventListener {

        /**
         * Only the second value, the last reported positions, is read. It starts as null.
         */
        var selectedPair: Pair<Float, Set<Int>?> = Pair(detail.userScoreInfo?.star ?: 0f, null as Set<Int>?)

        override fun onViewAttached(position: Int, child: View?) {
            child?.setBackgroundResource(R.drawable.background_stair_point_select_rate_item)
            (child as TextView).setTextColor(ResUtils.getColor(R.color.color_gender_male))
        }

        override fun onViewDetached(position: Int, child: View?) {
            child?.setBackgroundResource(R.drawable.background_stair_point_rate_item)
            (child as TextView).setTextColor(ResUtils.getColor(R.color.color_212937))
        }

        override fun onSelectionChanged(selectPositions: Set<Int>?) {
            // Selections are ignored while the bar shows a star other than the stored one, because
            // the positions index that star's comment list.
            if (detail.userScoreInfo?.star != binding.ratingBar.rating) {
                return
            }
            if (!isSameSelection(selectedPair.second, selectPositions)) {
                val mPointStarSummary = PointStarSummary()
                mPointStarSummary.star = binding.ratingBar.rating
                val ids = ArrayList<Long>()
                selectPositions?.forEach { index ->
                    val itemRating = detail.userScoreInfo?.hashMap?.get(mPointStarSummary.star)?.get(index)
                    if (itemRating?.id != null) {
                        ids.add(itemRating.id!!)
                    }
                }
                mPointStarSummary.commentIds = ids
                mPointStarSummary.ladderId = detail.ladderId
                mPointStarSummary.pointId = detail.pointId
                if (binding.ratingBar.rating > 0) {
                    adapter.ratingChangeCallback?.invoke(mPointStarSummary)
                }
                // This is recorded even when the callback was skipped for a zero rating, so the
                // same selection is not reported later.
                selectedPair = Pair(binding.ratingBar.rating, selectPositions)
            }
        }

        /**
         * null and empty are not treated as equal. Sets of equal size where every new element is
         * in old are equal, so {1,2} and {2,1} give true.
         */
        fun isSameSelection(old: Set<Int>?, new: Set<Int>?): Boolean {
            if (old == null && new == null) return true
            if (old != null && old.isEmpty() && new != null && new.isEmpty()) return true
            if (old != null && new != null && old.size == new.size && old.size != 0 && new.size != 0) {
                return new.all { old.contains(it) }
            }
            return false
        }


    }

    /**
     * Builds one tag TextView per ItemRating, marking the comments the user already chose for the
     * stored star.
     */
    class EvaluateTagAdapter constructor(
        datas: ArrayList<ItemRating>,
        private val binding: KnowledgeDetailEvaluateBinding2,
        private val detail: LearningPoint2
    ) : TagAdapter<ItemRating>(datas) {

        override fun getView(parent: FlowLayout, position: Int, t: ItemRating?): View {
            // A fresh view is inflated on every call, so isSelected starts false and depends only
            // on the loop below.
            val tv =
                LayoutInflater.from(binding.root.context)
                    .inflate(R.layout.item_stair_point_rate_content, parent, false) as TextView
            tv.text = t?.name ?: ""
            detail.userScoreInfo?.commentIds?.forEach { id ->
                if (t?.id != null && t.id == id && t.star == detail.userScoreInfo?.star) {
                    tv.isSelected = true
                }
            }
            if (tv.isSelected) {
                tv.setBackgroundResource(R.drawable.background_stair_point_select_rate_item)
                tv.setTextColor(ResUtils.getColor(R.color.color_gender_male))
            } else {
                tv.setBackgroundResource(R.drawable.background_stair_point_rate_item)
                tv.setTextColor(ResUtils.getColor(R.color.color_212937))
            }
            return tv
        }
    }


    override fun onBindViewHolder(holder: ExploreAdapter.ExploreViewHolder, position: Int) {
        detail?.let { detail ->
            binding?.let { binding ->
                bindDetail(detail, binding)
                // Null ids are sent as empty strings.
                holder.modParams["ladderID"] = detail.ladderId ?: ""
                holder.modParams["knowledgepointid"] = detail.pointId ?: ""
            }
        }
    }

    /**
     * Every created holder overwrites binding, and the cell spans all columns when the list uses a
     * staggered grid.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ExploreAdapter.ExploreViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.cell_knowledge_detail_evaluate, parent, false)
        binding = KnowledgeDetailEvaluateBinding2.bind(view)
        val layoutParams = view.layoutParams as? StaggeredGridLayoutManager.LayoutParams
        layoutParams?.setFullSpan(true)
        return ExploreAdapter.ExploreViewHolder(
            view, modName = "feedbackModule", modParams = hashMapOf()
        )
    }

    /**
     * The index comes from the outer list's adapter, not this one. The cast requires the
     * RecyclerView to use a StaggeredGridLayoutManager.
     */
    private fun scrollToLast(listAdapter: RecyclerView.Adapter<*>) {
        val layoutManager = recyclerView.layoutManager as StaggeredGridLayoutManager
        layoutManager.scrollToPosition(listAdapter.itemCount - 1)
    }

    /**
     * The adapter always has exactly one cell.
     */
    override fun getItemCount(): Int = 1

    /**
     * The layout resource id doubles as the view type.
     */
    override fun getItemViewType(position: Int): Int = R.layout.cell_knowledge_detail_evaluate

    /**
     * A full data change makes onBindViewHolder run bindDetail again with the new detail.
     */
    fun updateDetail(detail: LearningPoint2) {
        this.detail = detail
        notifyDataSetChanged()
    }

    /**
     * Each constructor parameter is the view acted on by one callback: startView on start, endView
     * on end and cancelView on cancel.
     */
    class ScaleAnimatorListener(
        private val endView: View,
        private val cancelView: View,
        private val startView: View
    ) :
        android.animation.Animator.AnimatorListener {
        override fun onAnimationStart(animation: android.animation.Animator) {
            startView.visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animation: android.animation.Animator) {
            endView.scaleX = 1f
            endView.scaleY = 1f
            endView.visibility = View.GONE
        }

        override fun onAnimationCancel(animation: android.animation.Animator) {
            cancelView.scaleX = 1f
            cancelView.scaleY = 1f
        }

        override fun onAnimationRepeat(animation: android.animation.Animator) {
            // No-op
        }
    }

}

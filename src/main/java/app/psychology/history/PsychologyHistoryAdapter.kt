package app.psychology.history

import app.view.inflateView
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.indicator.ItemViewBinder
import app.timeline.model.isLeft
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.GroupItem
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.ExposureTracker
import com.brimemex.dls.marble.moudle.psychology.bean.NodesBean
import app.timeline.model.PeriodPhase
import com.brimemex.dls.marble.moudle.psychology.vm.PsychologySpStore

/**
 * Adapter for rendering psychology history data.
 * It manages these view types:
 * 1. PsychologyHistoryViewHolder: For displaying individual nodes (Left/Right)
 * 2. PeriodTitleViewHolder: For displaying period separators
 */
class PsychologyHistoryAdapter(
    // Lifecycle owner used to attach exposure tracking to the RecyclerView
    var lifecycleOwner: LifecycleOwner? = null
) : GroupItem<RecyclerView.ViewHolder>(), ItemViewBinder {
    /**
     * Each adapter makes its own store. testResultId is compared with node ids to set isMine and
     * editability.
     */
    private val viewModel: PsychologySpStore = PsychologySpStore()

    // --- State variables ---
    /** Relation mode, passed to the node view holders. */
    var relationMode: Boolean = true
    /** Data source: list containing NodesBean or PeriodPhase objects */
    var data: List<Any> = emptyList()
    /**
     * Takes effect only for the node whose id equals viewModel.testResultId.
     */
    var editable: Boolean = false
    /** Callback 1: passed to the node view holders */
    var onNodeClick: ((NodesBean) -> Unit)? = null
    /** Callback 2: passed to the node view holders together with a View */
    var onNodeViewClick: ((NodesBean, View) -> Unit)? = null
    /** Callback 3: passed to the node view holders together with a Boolean state */
    var onNodeToggle: ((NodesBean, Boolean) -> Unit)? = null
    /** Callback 4: invoked from [bindItemView] */
    var onItemViewClick: ((View, Int) -> Unit)? = null

    // --- RecyclerView.Adapter implementation ---
    override fun getItemCount(): Int = data.size

    /**
     * Any NodesBean becomes a left or right row by isLeft, and anything else is treated as a
     * phase. data must hold only NodesBean or PeriodPhase, or the cast in onBindViewHolder throws
     * ClassCastException.
     */
    override fun getItemViewType(position: Int): Int {
        val item = data[position]
        return if (item is NodesBean) {
            if (item.isLeft()) {
                VIEW_TYPE_LEFT
            } else {
                VIEW_TYPE_RIGHT
            }
        } else {
            VIEW_TYPE_PHASE
        }
    }

    /**
     * Does nothing until onItemViewClick is set.
     */
    override fun bindItemView(itemView: View, position: Int) {
        if (onItemViewClick != null) {
            onItemViewClick!!.invoke(itemView, position)
        }
    }

    /**
     * The tracker is attached only if lifecycleOwner is set before the adapter attaches. Setting
     * it later does not reach a view that is already attached.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Attach exposure tracker if a lifecycle owner is present
        lifecycleOwner?.let {
            ExposureTracker.attachRecyclerView(recyclerView, it)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // View types other than the three constants bind nothing.
        when (getItemViewType(position)) {
            VIEW_TYPE_LEFT, VIEW_TYPE_RIGHT -> {
                // The analytics params are reported as follows. itemID is empty when null. isMine
                // is 1 only for the node matching testResultId. relationMode is inverted: true
                // gives 0 and false gives 1.
                val node = data[position] as NodesBean
                (holder as PsychologyHistoryViewHolder).modParams.put("itemID", node.itemId ?: "")
                (holder as PsychologyHistoryViewHolder).modParams.put("isMine", if (viewModel.testResultId == node.id) 1 else 0)
                (holder as PsychologyHistoryViewHolder).modParams.put("relationMode", if (relationMode) 0 else 1)

                // Call bindNode with current state
                (holder as PsychologyHistoryViewHolder).bindNode(
                    node,
                    position,
                    editable && (viewModel.testResultId == node.id),
                    relationMode,
                    onNodeClick,
                    onNodeViewClick,
                    onNodeToggle,
                )
            }

            // Holder and data types match here because getItemViewType gives VIEW_TYPE_PHASE only
            // to non-node items.
            VIEW_TYPE_PHASE -> {
                val period = data[position] as PeriodPhase
                (holder as PeriodTitleViewHolder).bindPeriod(period)
            }
        }
    }

    /** Create ViewHolder */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any type other than LEFT or RIGHT gets a phase holder, as onBindViewHolder expects.
        return when (viewType) {
            VIEW_TYPE_LEFT -> PsychologyHistoryViewHolder(
                parent.inflateView(
                    R.layout.item_psychology_history_left
                )
            )

            VIEW_TYPE_RIGHT -> PsychologyHistoryViewHolder(
                parent.inflateView(
                    R.layout.item_psychology_history_right
                )
            )

            else -> PeriodTitleViewHolder(
                parent.inflateView(
                    R.layout.item_psychology_history_phase
                )
            )
        }
    }

    /**
     * Only PeriodPhase rows are headers. An out-of-range position gives false rather than
     * throwing.
     */
    override fun isGroupHeader(position: Int): Boolean {
        return data.getOrNull(position) is PeriodPhase
    }

    companion object {
        /**
         * The three values must stay distinct, because both onCreateViewHolder and
         * onBindViewHolder switch on them.
         */
        private const val VIEW_TYPE_PHASE = -1
        private const val VIEW_TYPE_LEFT = 1
        private const val VIEW_TYPE_RIGHT = 2
    }
}

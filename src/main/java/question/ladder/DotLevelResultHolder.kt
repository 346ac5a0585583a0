/*
 * Fills the grid in the dot-level result row with one cell per points detail. Each bind sets up
 * the inner RecyclerView, then gives the detail of every QuestionPointsDetail to a shared
 * AssignmentItemAdapter. The span count of 8 and the 13.5dp horizontal gap match the sizes that
 * AssignmentItemAdapter.getTarget() assumes.
 */
package question.ladder

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.decoration.GridSpacingItemDecoration
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.disableItemAnimator
import com.brimemex.dls.marble.common.im.click.ItemClickEvent
import com.brimemex.dls.marble.moudle.question.entity.QuestionAssignmentItem
import com.brimemex.dls.marble.moudle.question.entity.QuestionPointsDetail

class DotLevelResultHolder(val recyclerView: RecyclerView) : SingleViewAdapter(recyclerView, R.layout.item_ladder_dot_level_exam_result) {

    init {
        setNeedContainer(false)
    }

    /**
     * The lookup runs during construction, after the init block, so it depends on the row layout
     * being set up by the superclass constructor.
     */
    private var rv = findViewById<RecyclerView>(R.id.rv_dot_level_num)
    private var itemAdapter = AssignmentItemAdapter()

    fun bind(items: List<QuestionPointsDetail>, clickEvent: ItemClickEvent<QuestionAssignmentItem>? = null) {

        rv?.apply {
            disableItemAnimator()
            // The guard stops repeated bind calls from adding one spacing decoration after
            // another, which would make the gaps grow with each bind.
            if (itemDecorationCount == 0) {
                addItemDecoration(GridSpacingItemDecoration(8, ResUtils.dpToPxInt(13.5f), ResUtils.dpToPxInt(20f), 0))
            }
            // Layout manager and adapter are set again on every bind, and itemAdapter is the same
            // instance each time, so only its data changes.
            layoutManager = GridLayoutManager(context, 8)
            adapter = itemAdapter
        }
        // Order is kept: the nth detail becomes the nth grid cell, filling rows of eight from left
        // to right.
        items
                .map {
                    it.detail
                }
                .let {
                    itemAdapter.updateAll(it)
                }
    }
}

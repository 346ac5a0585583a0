/*
 * Does the same as the first dot-level result holder with a different row layout. Each bind also
 * repaints the root view's background. It then sets up the eight-column grid once per bind and
 * hands the details of all points entries to one AssignmentItemAdapter. Sizing stays tied to
 * AssignmentItemAdapter.getTarget(), which also assumes eight columns and 13.5dp gaps.
 */
package question.ladder

import androidx.constraintlayout.widget.ConstraintLayout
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

class DotLevelResultV2Holder(val recyclerView: RecyclerView) : SingleViewAdapter(recyclerView, R.layout.item_ladder_dot_level_exam_result_v2) {

    init {
        setNeedContainer(false)
    }

    private var rv = findViewById<RecyclerView>(R.id.rv_dot_level_num)
    /**
     * Null if the v2 layout has no root_view, and the safe call at the background step then skips
     * the background.
     */
    private var rootView = findViewById<ConstraintLayout>(R.id.root_view)
    private var itemAdapter = AssignmentItemAdapter()

    fun bind(items: List<QuestionPointsDetail>, clickEvent: ItemClickEvent<QuestionAssignmentItem>? = null) {

        // The background is set on each bind, not once in init, so every rebind sets it again.
        rootView?.setBackgroundResource(R.drawable.background_r12dp_ffffff)

        rv?.apply {
            disableItemAnimator()
            // This check keeps to one spacing decoration even when bind runs many times on the
            // same holder.
            if (itemDecorationCount == 0) {
                addItemDecoration(GridSpacingItemDecoration(8, ResUtils.dpToPxInt(13.5f), ResUtils.dpToPxInt(20f), 0))
            }
            layoutManager = GridLayoutManager(context, 8)
            adapter = itemAdapter
        }

        // Each QuestionPointsDetail gives only its detail to the adapter; an empty list leaves the
        // grid with no cells.
        items
                .map {
                    it.detail
                }
                .let {
                    itemAdapter.updateAll(it)
                }
    }
}

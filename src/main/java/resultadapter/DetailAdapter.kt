package resultadapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.im.click.ItemClickEvent
import com.brimemex.dls.marble.moudle.question.entity.QuestionAssignmentItem
import com.brimemex.dls.marble.moudle.question.entity.QuestionPointsDetail
import question.assignment.CarryOutAssignmentAdapter

/**
 * The answer sheet of a finished paper: one cell per question, five to a row; a tap on a cell goes
 * to [ItemClickEvent] with the question's position.
 */
class DetailAdapter(recyclerView: RecyclerView) :
    SingleViewAdapter(recyclerView, R.layout.item_paper_report_details) {

    private val detailsRecyclerView: RecyclerView = findViewById(R.id.rv_details)
    private val assignmentAdapter = CarryOutAssignmentAdapter()

    init {
        detailsRecyclerView.layoutManager = GridLayoutManager(recyclerView.context, 5)
        detailsRecyclerView.adapter = assignmentAdapter
    }

    fun bind(items: List<QuestionPointsDetail>, itemClickEvent: ItemClickEvent<QuestionAssignmentItem>) {
        assignmentAdapter.setItemClickEvent(itemClickEvent)
        assignmentAdapter.updateAll(items.map { it.detail })
    }
}

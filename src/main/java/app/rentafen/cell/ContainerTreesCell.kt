/*
 * Fills a detail-page cell with up to three time-axis entries of a NodeDetailV2 under a titled
 * header showing the total count. bind sets the header, whose click opens the full list for the
 * node, and gives each shown entry a click that opens the node list for that entry's time axis.
 * Slots without an entry are hidden together with their divider line.
 */
package app.rentafen.cell

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.containerTree.ui.ContainerTreeListActivity
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.model.bean.v2.NodeDetailV2
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.ui.widget.TitleWithNumView
import com.brimemex.dls.marble.moudle.rentaFen.ui.list.RentaFenNodeListActivity

class ContainerTreesCell(val recyclerView: RecyclerView)
    : SingleViewAdapter(recyclerView, R.layout.cell_nodedetail_containertrees) {

    private val titleView = findViewById<TitleWithNumView>(R.id.tnv_containerTrees)
    private val containerTree1Text = findViewById<TextView>(R.id.tv_containerTree1)
    private val containerTree2Text = findViewById<TextView>(R.id.tv_containerTree2)
    private val containerTree3Text = findViewById<TextView>(R.id.tv_containerTree3)
    private val line2 = findViewById<View>(R.id.line_containerTree2)
    private val line3 = findViewById<View>(R.id.line_containerTree3)

    private fun openContainerTreeList(detail: NodeDetailV2) {
        val context = recyclerView.context
        // A missing node id is passed on as an empty string.
        ContainerTreeListActivity.actionStart(context, detail.timeAxisNodeId ?: "")
    }

    fun bind(detail: NodeDetailV2) {

        val title = ResUtils.getString(R.string.container_trees)
        // The header's more flag comes from the reported total, not the list size: timeAxisNum 5
        // gives true, 3 gives false.
        val hasMore = detail.timeAxisNum > 3
        titleView.setData(title,
            String.format(ResUtils.getString(R.string.all_with_num), detail.timeAxisNum),
            hasMore) { openContainerTreeList(detail) }

        // timeAxisList must not be null here; a null list throws before any entry is shown.
        val containerTreeLists = detail.timeAxisList!!
        containerTreeLists.getOrNull(0)?.let {
            containerTree1Text.text = it.title
            containerTree1Text.setTimeAxisClick(it.timeAxisId)
        } ?: run {
            // The first slot has no divider, so only its text is hidden; slots two and three also
            // hide their line.
            containerTree1Text.visibility = View.GONE
        }

        containerTreeLists.getOrNull(1)?.let {
            containerTree2Text.setTimeAxisClick(it.timeAxisId)
            containerTree2Text.text = it.title
        } ?: run {
            containerTree2Text.visibility = View.GONE
            line2.visibility = View.GONE
        }

        containerTreeLists.getOrNull(2)?.let {
            containerTree3Text.setTimeAxisClick(it.timeAxisId)
            containerTree3Text.text = it.title
        } ?: run {
            containerTree3Text.visibility = View.GONE
            line3.visibility = View.GONE
        }
    }

    private fun openNodeList(nodeId: String, view: View) {
        val context = recyclerView.context
        RentaFenNodeListActivity.actionStart(context, nodeId)
    }

    private fun View.setTimeAxisClick(timeAxisId: String) {
        // Each call replaces the view's previous listener, so a rebind points the row at the new
        // entry's id.
        this.setOnClickListener {
            openNodeList(timeAxisId, it)
        }
    }
}

/*
 * Renders a flat list of TimeAxisNode rows as an indented, expandable tree in a RecyclerView,
 * choosing each row's layout from the node's type and the activity's layer setting.
 * getItemViewType returns a layout resource ID, and viewBindData fills that layout. For node rows
 * (types 2 and 3), connector lines, indentation by level and sort-dependent labels are read from
 * the owning activity at bind time. Tapping a node's line area calls expandNode or collapseNode,
 * which edit mDatas in place, post a targeted change plus a range insert or removal, then pass the
 * list to the presenter's collectGroupHeaders. A partial bind with the "openNode" payload
 * refreshes only the expand icon and connector lines of a type 2 row.
 */
package camera.flags

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.SingleLayoutAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.ui.RentaFenNodeDetailActivity
import com.brimemex.dls.marble.moudle.rentaFen.ui.list.RentaFenNodeListActivity
import image3.ImageLoader
import image3.*
import timeaxis.node.TimeAxisNode
import knowledge.timeline.TimeAxisTreePresenter
import app.util.ResUtils

/**
 * Every bind reads display settings from the activity at bind time: line visibility, layer mode,
 * sort order, last browsed id and read ids. A change to any of them shows only after the affected
 * rows are rebound.
 */
class RentaFenNodeListAdapter(val presenter: TimeAxisTreePresenter, val activity: RentaFenNodeListActivity) :
    SingleLayoutAdapter<TimeAxisNode>() {
    /**
     * Layout resource IDs serve as view types, so rows that share a layout share recycled holders.
     * For type 2 in layer mode 0, a node with a non-empty coverImageUrl gets the details layout
     * and one without falls back to summary, while layer mode 1 always uses summary. Any unmatched
     * type or layer mode yields 0.
     */
    override fun getItemViewType(position: Int, nodeItem: TimeAxisNode): Int {
        val viewType: Int
        viewType = when (nodeItem.type) {
            0 -> R.layout.item_knowledge_tree_homepage_group_title
            1 -> R.layout.item_knowledge_tree_nodelist_period
            2 -> when (activity.loadRiverLayerInfo()) {
                0 -> if (!nodeItem.coverImageUrl.isNullOrEmpty()) R.layout.item_knowledge_tree_nodelist_details else R.layout.item_knowledge_tree_nodelist_summary
                1 -> R.layout.item_knowledge_tree_nodelist_summary
                else -> 0
            }
            3 -> when (activity.loadRiverLayerInfo()) {
                0 -> R.layout.item_knowledge_tree_nodelist_details_loading
                1 -> R.layout.item_knowledge_tree_nodelist_summary_loading
                else -> 0
            }
            else -> 0
        }
        return viewType
    }

    /**
     * Returns the argument unchanged, so it only gives a usable layout when the value passed in is
     * already a layout ID such as those returned by getItemViewType.
     */
    override fun getLayoutId(position: Int): Int {
        return position
    }

    override fun viewBindData(holder: RecyclerViewHolder, datas: List<TimeAxisNode>, position: Int) {
        val nodeItem = datas[position]
        when (nodeItem.type) {
            // Group titles (type 0) and period headers (type 1) only show the node title.
            0 -> (holder.getView<View>(R.id.txt_rentaFen_groupTitle) as TextView).text =
                nodeItem.title
            1 -> (holder.getView<View>(R.id.txt_rentaFen_nodeList_period) as TextView).text =
                nodeItem.title
            2 -> {
                // Horizontal padding is reset on every bind before the level indent is added
                // further down, so a recycled holder does not keep stacking indentation: 23dp on
                // each side with the line column shown, 20dp without.
                val llLine = holder.getView<View>(R.id.ll_line) as LinearLayout
                llLine.visibility = if (activity.isLineVisible()) View.VISIBLE else View.GONE
                val llContent = holder.getView<View>(R.id.ll_content) as LinearLayout
                if (activity.isLineVisible()) {
                    llContent.setPadding(ResUtils.roundDpToPx(17f + 6f), 0, ResUtils.roundDpToPx(17f + 6f), 0)
                } else {
                    llContent.setPadding(ResUtils.roundDpToPx(17f + 3f), 0, ResUtils.roundDpToPx(17f + 3f), 0)
                }
                (holder.getView<View>(R.id.txt_timeDesc) as TextView).text = nodeItem.timeDesc
                (holder.getView<View>(R.id.txt_title) as TextView).text = nodeItem.title
                // Each tag becomes "#tag " in list order, so tags [a, b] produce "#a #b " with a
                // trailing space; null tags leave the text empty.
                val sbTags = StringBuilder()
                val tags = nodeItem.tags
                if (tags != null) {
                    for (str in tags) {
                        sbTags.append("#")
                        sbTags.append(str)
                        sbTags.append(" ")
                    }
                }
                (holder.getView<View>(R.id.txt_tags) as TextView).text = sbTags.toString()
                (holder.getView<View>(R.id.txt_describe) as TextView).text = nodeItem.describe
                val ivImportance = holder.getView<View>(R.id.img_importance) as ImageView
                val importanceImgResId: Int
                // Importance 1 to 3 selects an icon; any other value passes 0 to setImageResource.
                importanceImgResId = when (nodeItem.importance) {
                    1 -> R.drawable.icon_importance_1
                    2 -> R.drawable.icon_importance_2
                    3 -> R.drawable.icon_importance_3
                    else -> 0
                }
                ivImportance.setImageResource(importanceImgResId)
                val lineTop = holder.getView<View>(R.id.line_top)
                val lineBottom = holder.getView<View>(R.id.line_bottom)
                // The upper connector is hidden just below a period header (type 1) and the lower
                // one on the last row or just above a period header, so the vertical line breaks
                // at each period; a row at position 0 keeps its top line visible.
                if (position > 0 && datas[position - 1].type == 1) {
                    lineTop.visibility = View.INVISIBLE
                } else {
                    lineTop.visibility = View.VISIBLE
                }
                if (position == datas.size - 1 || datas[position + 1].type == 1) {
                    lineBottom.visibility = View.INVISIBLE
                } else {
                    lineBottom.visibility = View.VISIBLE
                }
                // Adds 8dp per level on top of the base padding set above; for level 2 with the
                // line column shown that is 23dp plus 16dp on the left, each part rounded to
                // pixels separately.
                llContent.setPadding(
                    llContent.paddingLeft + ResUtils.roundDpToPx(8f) * nodeItem.level,
                    llContent.paddingTop,
                    llContent.paddingRight,
                    llContent.paddingBottom
                )
                // Top-level nodes have no dotted connector; deeper nodes get a width of 3.5dp plus
                // 8dp per level, so level 1 gives 3.5dp plus 8dp, in step with the content indent.
                val viewDotted = holder.getView<View>(R.id.line_Dotted)
                if (nodeItem.level == 0) {
                    viewDotted.visibility = View.GONE
                } else {
                    viewDotted.visibility = View.VISIBLE
                    val layoutParams = viewDotted.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.width = ResUtils.roundDpToPx(3.5f) + ResUtils.roundDpToPx(8f) * nodeItem.level
                    viewDotted.layoutParams = layoutParams
                }
                // Under the "ATOZ" sort the time label is hidden and the last-read and
                // last-browsed markers move from a 34dp top margin to 8dp.
                val tvTimeDesc = holder.getView<View>(R.id.txt_timeDesc) as TextView
                tvTimeDesc.visibility = if (activity.sortOrder() != "ATOZ") View.VISIBLE else View.GONE
                val ivLastRead = holder.getView<View>(R.id.img_lastRead) as ImageView
                val ivLastBrowse = holder.getView<View>(R.id.img_lastBrowse) as ImageView
                val lastReadParams = ivLastRead.layoutParams as ConstraintLayout.LayoutParams
                val lastBrowseParams = ivLastBrowse.layoutParams as ConstraintLayout.LayoutParams
                lastReadParams.topMargin = if (activity.sortOrder() != "ATOZ") ResUtils.roundDpToPx(34f) else ResUtils.roundDpToPx(
                    8f
                )
                lastBrowseParams.topMargin = if (activity.sortOrder() != "ATOZ") ResUtils.roundDpToPx(34f) else ResUtils.roundDpToPx(
                    8f
                )
                ivLastRead.layoutParams = lastReadParams
                ivLastBrowse.layoutParams = lastBrowseParams
                // expandNode sets 11 and collapseNode sets 9, and new children get 9 when they
                // have children of their own or 10 when they do not; any other status shows the
                // loading icon.
                val ivNode = holder.getView<View>(R.id.img_node) as ImageView
                val nodeRes: Int
                nodeRes =
                    when (nodeItem.status) {
                        9 -> R.drawable.icon_node_plus
                        10 -> R.drawable.icon_node_single
                        11 -> R.drawable.icon_node_minus
                        else -> R.drawable.icon_node_loading
                    }
                ivNode.setImageResource(nodeRes)
                // Reads holder.adapterPosition at click time instead of the bound position, since
                // expanding or collapsing rows above shifts this row; statuses other than 9 and 11
                // ignore the tap.
                llLine.setOnClickListener { view ->
                    when (nodeItem.status) {
                        9 ->                         //展开
                            expandNode(nodeItem, holder.adapterPosition)
                        11 -> collapseNode(nodeItem, holder.adapterPosition)
                        else -> {
                        }
                    }
                }
                // Read and unread nodes use different fixed ARGB colors for title and description,
                // chosen from hasRead as it stands at bind time.
                if (nodeItem.hasRead) {
                    (holder.getView<View>(R.id.txt_title) as TextView).setTextColor(-0x565657)
                    (holder.getView<View>(R.id.txt_describe) as TextView).setTextColor(-0x565657)
                } else {
                    (holder.getView<View>(R.id.txt_title) as TextView).setTextColor(-0xe1e1e2)
                    (holder.getView<View>(R.id.txt_describe) as TextView).setTextColor(-0xb6b6b7)
                }
                // Only the node whose id equals the activity's last browsed id shows the
                // last-browse marker; the last-read marker is always hidden in this branch.
                if (activity.lastBrowsedNodeId() == nodeItem.timeAxisNodeId) {
                    ivLastBrowse.visibility = View.VISIBLE
                } else {
                    ivLastBrowse.visibility = View.GONE
                }
                ivLastRead.visibility = View.GONE
                // In layer mode 0 the cover image is loaded into riv_coverImage when a URL exists,
                // with a solid color placeholder until it loads; without a URL the description
                // stays visible. Layer mode 1 hides the description.
                when (activity.loadRiverLayerInfo()) {
                    0 -> if (!nodeItem.coverImageUrl.isNullOrEmpty()) {
                        ImageLoader.newRequest(holder.getContext()).url(nodeItem.coverImageUrl)
                            .placeholder(ColorDrawable(-0x19191a))
                            .into(holder.getView<View>(R.id.riv_coverImage) as ImageView)
                            .load()
                    } else {
                        (holder.getView<View>(R.id.txt_describe) as TextView).visibility =
                            View.VISIBLE
                    }
                    1 -> (holder.getView<View>(R.id.txt_describe) as TextView).visibility =
                        View.GONE
                }
                holder.setOnClickListener { view ->
                    val allNodeIds: ArrayList<String> =
                        ArrayList()
                    var pos = 0
                    var selectedPos = 0
                    // The bound position goes stale once nodes above are expanded or collapsed
                    val clickedPos = holder.adapterPosition
                    // Collects ids of every node row (types 2 and 3) in list order, storing a
                    // missing id as "", and maps the clicked adapter position to its index among
                    // them. For mDatas [group, period, A, B] and a tap on position 3, allNodeIds
                    // is [A, B] and selectedPos is 1; at RecyclerView.NO_POSITION (-1) no row
                    // matches and selectedPos stays 0.
                    for (tan in mDatas) {
                        if (tan.type == 2 || tan.type == 3) {
                            allNodeIds.add(tan.timeAxisNodeId ?: "")
                            if (pos == clickedPos) {
                                selectedPos = allNodeIds.size - 1
                            }
                        }
                        pos++
                    }
                    val readNodeIds = activity.readNodeIds()
                    if (readNodeIds != null) {
                        // A node without an id is not recorded. The id is recorded as read only
                        // when the activity returns a set.
                        nodeItem.timeAxisNodeId?.let { readNodeIds.add(it) }
                    }
                    // Passes the tree id, the full id list and the tapped node's index within that
                    // list, plus the fixed arguments true and 161.
                    RentaFenNodeDetailActivity.actionStart(
                        holder.getContext(),
                        activity.treeId(),
                        allNodeIds,
                        selectedPos,
                        true,
                        161
                    )
                    // Logs the tap with the node id, sending an empty string when the id is null.
                    AnalysisApi.clickModItem(
                        activity,
                        "list",
                        "node",
                        "nodeID",
                        if (nodeItem.timeAxisNodeId != null) nodeItem.timeAxisNodeId else ""
                    )
                }
            }
            3 -> {
                // Type 3 rows report their position to the presenter on every bind. They then get
                // the same line column, padding, connectors and indent as type 2 rows, but no
                // text, icons or click handlers.
                presenter.queuePosition(position)
                val llLine = holder.getView<View>(R.id.ll_line) as LinearLayout
                llLine.visibility = if (activity.isLineVisible()) View.VISIBLE else View.GONE
                val llContent = holder.getView<View>(R.id.ll_content) as LinearLayout
                if (activity.isLineVisible()) {
                    llContent.setPadding(ResUtils.roundDpToPx(17f + 6f), 0, ResUtils.roundDpToPx(17f + 6f), 0)
                } else {
                    llContent.setPadding(ResUtils.roundDpToPx(17f + 3f), 0, ResUtils.roundDpToPx(17f + 3f), 0)
                }
                val lineTop = holder.getView<View>(R.id.line_top)
                val lineBottom = holder.getView<View>(R.id.line_bottom)
                if (position > 0 && datas[position - 1].type == 1) {
                    lineTop.visibility = View.INVISIBLE
                } else {
                    lineTop.visibility = View.VISIBLE
                }
                if (position == datas.size - 1 || datas[position + 1].type == 1) {
                    lineBottom.visibility = View.INVISIBLE
                } else {
                    lineBottom.visibility = View.VISIBLE
                }
                llContent.setPadding(
                    llContent.paddingLeft + ResUtils.roundDpToPx(8f) * nodeItem.level,
                    llContent.paddingTop,
                    llContent.paddingRight,
                    llContent.paddingBottom
                )
                val viewDotted = holder.getView<View>(R.id.line_Dotted)
                if (nodeItem.level == 0) {
                    viewDotted.visibility = View.GONE
                } else {
                    viewDotted.visibility = View.VISIBLE
                    val dottedParams = viewDotted.layoutParams as ConstraintLayout.LayoutParams
                    dottedParams.width = ResUtils.roundDpToPx(3.5f) + ResUtils.roundDpToPx(8f) * nodeItem.level
                    viewDotted.layoutParams = dottedParams
                }
                // This branch toggles the view with id timeDesc, not txt_timeDesc as type 2 does,
                // hiding it under the "ATOZ" sort.
                holder.getView<View>(R.id.timeDesc).visibility =
                    if (activity.sortOrder() == "ATOZ") View.GONE else View.VISIBLE
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int, payloads: MutableList<Any>) {
        // With no payloads the base class does a full bind; with payloads only type 2 rows react,
        // and rows of any other type keep their current views.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position)
        } else {
            val nodeItem = mDatas[position]
            if (nodeItem.type == 2) {
                for (payload in payloads) {
                    // The "openNode" payload, posted by expandNode and collapseNode, redraws only
                    // the node icon and connector lines, the parts a status change or a
                    // neighbouring insert or removal can alter.
                    if (payload == "openNode") {
                        val ivNode = holder.getView<View>(R.id.img_node) as ImageView
                        val nodeRes: Int
                        nodeRes =
                            when (nodeItem.status) {
                                9 -> R.drawable.icon_node_plus
                                10 -> R.drawable.icon_node_single
                                11 -> R.drawable.icon_node_minus
                                else -> R.drawable.icon_node_loading
                            }
                        ivNode.setImageResource(nodeRes)
                        val lineTop = holder.getView<View>(R.id.line_top)
                        val lineBottom = holder.getView<View>(R.id.line_bottom)
                        if (position > 0 && mDatas[position - 1].type == 1) {
                            lineTop.visibility = View.INVISIBLE
                        } else {
                            lineTop.visibility = View.VISIBLE
                        }
                        if (position == mDatas.size - 1 || mDatas[position + 1].type == 1) {
                            lineBottom.visibility = View.INVISIBLE
                        } else {
                            lineBottom.visibility = View.VISIBLE
                        }
                    } else if (payload == "hasRead") {
                    }
                }
            }
        }
    }

    /**
     * 树形结构，展开节点
     */
    private fun expandNode(item: TimeAxisNode, position: Int) {
        // Marks the node expanded first and posts a partial "openNode" change so only its icon and
        // lines redraw.
        item.status = 11
        notifyItemChanged(position, "openNode")
        val actualTreeNode =
            item.actualNode
        val subNodes: MutableList<TimeAxisNode> =
            ArrayList()
        // A null actualNode or an empty child list inserts nothing, but the node's status is still
        // 11.
        if (actualTreeNode != null) {
            for (node in actualTreeNode.subTimeAxisNodes.orEmpty()) {
                val nodeItem =
                    TimeAxisNode()
                nodeItem.type = 3
                nodeItem.timeAxisNodeId = node.timeAxisNodeId
                nodeItem.actualNode = node
                // A child counts as unread if the activity has no read-id set or the child has no id.
                nodeItem.hasRead = nodeItem.timeAxisNodeId?.let {
                    activity.readNodeIds()?.contains(it)
                } == true
                // A child with its own children starts collapsed (9); otherwise it is a leaf (10).
                if (!node.subTimeAxisNodes.isNullOrEmpty()) {
                    nodeItem.status = 9
                } else {
                    nodeItem.status = 10
                }
                // Each child sits one level deeper than its parent, which drives both its indent
                // and the collapse scan.
                nodeItem.level = item.level + 1
                subNodes.add(nodeItem)
            }
        }
        // Children go directly after the parent, which keeps each subtree contiguous; collapseNode
        // relies on that when it removes the rows that follow.
        mDatas.addAll(position + 1, subNodes)
        notifyItemRangeInserted(position + 1, subNodes.size)
        // The presenter receives the updated list after each structural change.
        presenter.collectGroupHeaders(mDatas)
    }

    /**
     * 树形结构，收起节点
     */
    private fun collapseNode(item: TimeAxisNode, position: Int) {
        item.status = 9
        notifyItemChanged(position, "openNode")
        val start = position + 1
        val removeNodes: MutableList<TimeAxisNode> =
            ArrayList()
        var end = start
        // Collects the contiguous run of rows after the node whose level is deeper than its own,
        // so nested expanded descendants go too. With the node at 4 (level 0), rows 5, 6 and 7 at
        // levels 1, 2 and 1, and a level-0 row at 8, end stops at 8 and rows 5 through 7 are
        // collected.
        while (end < mDatas.size && mDatas[end].level > item.level) {
            removeNodes.add(mDatas[end])
            end++
        }
        mDatas.removeAll(removeNodes)
        // end - position - 1 equals end - start, the number of rows collected; notifying after the
        // list change keeps the adapter count equal to mDatas.size.
        notifyItemRangeRemoved(start, end - position - 1)
        presenter.collectGroupHeaders(mDatas)
    }
}

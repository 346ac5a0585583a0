/*
 * Shows a tree of TimeAxisNode rows as a flat, expandable list of group titles, period headers,
 * war entries and child placeholder rows, each with its own layout. Type 2 rows open and close
 * their subtree through expandNode and collapseNode. These insert or remove rows in mDatas right
 * after the parent, send an "openNode" payload so that only the expand icon rebinds, and then have
 * the presenter collect the group headers again. Indentation grows with level when the fragment's
 * levelSorted is set, and tapping an entry opens the detail screen with the ids of all entry and
 * placeholder rows and the tapped row's index.
 */
package war.ui

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.SingleLayoutAdapter
import com.bratelor.dls.marble.baseui.view.RoundImageView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.moudle.allWar.ui.NodeListFragment
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.ui.RentaFenNodeDetailActivity
import image3.ImageLoader
import image3.*
import knowledge.timeline.TimeAxisTreePresenter
import timeaxis.node.TimeAxisNode

class WarTimelineAdapter(
    val presenter: TimeAxisTreePresenter,
    val fragment: NodeListFragment
) :
    SingleLayoutAdapter<TimeAxisNode>() {
    /**
     * The view type from getItemViewType is itself a layout resource id, so it is returned
     * unchanged; an unknown node type yields 0.
     */
    override fun getLayoutId(viewType: Int): Int {
        return viewType
    }

    override fun getItemViewType(position: Int, nodeItem: TimeAxisNode): Int {
        return when (nodeItem.type) {
            0 -> R.layout.item_knowledge_tree_homepage_group_title
            1 -> R.layout.item_war_period
            2 -> R.layout.item_war
            3 -> R.layout.item_war_place_holder
            else -> 0
        }
    }


    override fun viewBindData(holder: RecyclerViewHolder, nodeList: MutableList<TimeAxisNode>, position: Int) {
        val node = nodeList[position]
        when (node.type) {
            0 -> {
                val tv = holder.getView<TextView>(R.id.txt_rentaFen_groupTitle)
                tv.text = node.title
            }

            1 -> {
                val tv = holder.getView<TextView>(R.id.tv_period_name)
                tv.text = node.title
            }

            2 -> {
                holder.setText(R.id.tv_time, node.timeDesc)
                val titleTv = holder.getView<TextView>(com.folioreader.R.id.tv_title)
                titleTv.text = node.title

                val descTv = holder.getView<TextView>(R.id.tv_overview)
                // The title's line count is known only after layout, so PreDrawLineCounter sets
                // the overview's lines during the pre-draw pass.
                titleTv.viewTreeObserver.addOnPreDrawListener(PreDrawLineCounter(titleTv, descTv, node))

                val coverIv = holder.getView<RoundImageView>(R.id.riv_cover)
                if (!node.coverImageUrl.isNullOrEmpty()) {
                    coverIv.visibility = View.VISIBLE
                    ImageLoader.newRequest(coverIv.context)
                        .load(node.coverImageUrl)
                        .placeholder(R.drawable.shape_solid_f6f7f9)
                        .into(coverIv)
                        .start()
                } else {
                    coverIv.visibility = View.GONE
                }

                val ivImportant = holder.getView<ImageView>(R.id.iv_important)
                ivImportant.setImageLevel(node.importance)
                val container = holder.getView<View>(com.folioreader.R.id.view_background)
                val containerLayoutParams = container.layoutParams as ViewGroup.MarginLayoutParams
                // Example: with levelSorted, a level 2 node starts at 20dp × 2 + 26dp = 66dp;
                // without it, every row starts at 13dp.
                if (fragment.levelSorted) {
                    containerLayoutParams.marginStart =
                        ResUtils.roundDpToPx(20f) * node.level + ResUtils.roundDpToPx(26f)
                } else {
                    containerLayoutParams.marginStart = ResUtils.roundDpToPx(13f)
                }

                val ivDotLine = holder.getView<ImageView>(R.id.iv_dot_line)
                if (node.level == 0) {
                    ivDotLine.visibility = View.GONE
                } else {
                    ivDotLine.visibility = View.VISIBLE
                }

                // status: 9 collapsed, 10 no children, 11 expanded
                val ivExpand = holder.getView<ImageView>(R.id.iv_expand)
                when (node.status) {
                    9 -> {
                        ivExpand.visibility = View.VISIBLE
                        ivExpand.setImageResource(R.drawable.war_expand)
                    }
                    10 -> ivExpand.visibility = View.INVISIBLE
                    11 -> {
                        ivExpand.visibility = View.VISIBLE
                        ivExpand.setImageResource(R.drawable.war_collapse)
                    }
                }

                // The status is read when the icon is clicked, not at bind time.
                // bindingAdapterPosition gives the row's current index after rows above it are
                // inserted or removed. A click with status 10 does nothing.
                ivExpand.setOnClickListener { view: View ->
                    when (node.status) {
                        9 -> expandNode(node, holder.bindingAdapterPosition)
                        11 -> collapseNode(node, holder.bindingAdapterPosition)
                    }
                }

                holder.getView<View>(com.folioreader.R.id.view_background).setOnClickListener { view: View? ->
                    val list = ArrayList<String>()
                    var j = 0
                    var selected = 0
                    var index = 0
                    for (rowNode in mDatas) {
                        if (rowNode.type == 2 || rowNode.type == 3) {
                            list.add(
                                rowNode.timeAxisNodeId ?: ""
                            )
                            if (index == holder.bindingAdapterPosition) {
                                selected = j
                            }
                            j++
                        }
                        index++
                    }
                    RentaFenNodeDetailActivity.actionStart(
                        holder.context,
                        fragment.id,
                        list,
                        selected,
                        true,
                        161
                    )
                    AnalysisApi.clickModItem(
                        fragment.parentFragment ?: fragment.requireActivity(),
                        "contentList",
                        "result",
                        "warContentID",
                        if (node.timeAxisNodeId != null)
                            node.timeAxisNodeId
                        else ""
                    )
                }
            }

            3 -> {
                // Each bind of a placeholder row reports that row's adapter position to the
                // presenter.
                presenter.queuePosition(position)
                val container = holder.getView<View>(com.folioreader.R.id.view_background)
                val containerLayoutParams = container.layoutParams as ViewGroup.MarginLayoutParams
                if (fragment.levelSorted) {
                    containerLayoutParams.marginStart =
                        ResUtils.roundDpToPx(20f) * node.level + ResUtils.roundDpToPx(26f)
                } else {
                    containerLayoutParams.marginStart = ResUtils.roundDpToPx(13f)
                }
                container.layoutParams = containerLayoutParams
                val ivExpand = holder.getView<ImageView>(R.id.iv_expand)
                ivExpand.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Gives the overview one line when the title takes exactly two lines and two lines otherwise.
     * Example: a title of one or two lines gives three lines in total with the overview.
     */
    class PreDrawLineCounter(
        private val titleView: TextView,
        private val overviewView: TextView,
        private val node: TimeAxisNode
    ) :
        ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            val lineCount = titleView.lineCount
            // Removing the listener on its first pass makes each registration run once; returning
            // true lets that frame draw.
            titleView.viewTreeObserver.removeOnPreDrawListener(this)
            if (lineCount == 2) {
                overviewView.setLines(1)
                overviewView.text = node.describe
            } else {
                overviewView.setLines(2)
                overviewView.text = node.describe
            }
            return true
        }
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int, payloads: MutableList<Any>) {
        // Without payloads the full bind runs. With the "openNode" payload from expandNode or
        // collapseNode, only an entry row's expand icon is refreshed from its status, and
        // "hasRead" changes nothing.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position)
        } else {
            val node = mDatas[position]
            when (node.type) {
                2 -> {
                    for (payload in payloads) {
                        when (payload) {
                            "openNode" -> {
                                val ivExpand = holder.getView<ImageView>(R.id.iv_expand)
                                when (node.status) {
                                    9 -> {
                                        ivExpand.visibility = View.VISIBLE
                                        ivExpand.setImageResource(R.drawable.war_expand)
                                    }

                                    10 -> ivExpand.visibility = View.INVISIBLE

                                    11 -> {
                                        ivExpand.visibility = View.VISIBLE
                                        ivExpand.setImageResource(R.drawable.war_collapse)
                                    }
                                }
                            }

                            "hasRead" -> {}
                        }
                    }
                }
            }
        }
    }

    /**
     * Marks the entry expanded and inserts one type 3 row for each direct sub-node right after it,
     * one level deeper. Each new row gets status 10 when it is a leaf and 9 when it has its own
     * sub-nodes. With no actualNode nothing is inserted and an insert of zero rows is notified.
     */
    fun expandNode(item: TimeAxisNode, position: Int) {
        item.status = 11
        notifyItemChanged(position, "openNode")
        var childCount = 0
        val node = item.actualNode
        val children: MutableList<TimeAxisNode?> = ArrayList<TimeAxisNode?>()
        if (node != null) {
            for (subNode in node.subTimeAxisNodes.orEmpty()) {
                val subTreeNode = TimeAxisNode()
                subTreeNode.type = 3
                subTreeNode.timeAxisNodeId = subNode.timeAxisNodeId
                subTreeNode.actualNode = subNode
                if (subNode.subTimeAxisNodes.isNullOrEmpty()) {
                    subTreeNode.status = 10
                } else {
                    subTreeNode.status = 9
                }
                subTreeNode.level = item.level + 1
                children.add(subTreeNode)
                childCount++
            }
        }
        mDatas.addAll(position + 1, children)
        notifyItemRangeInserted(position + 1, childCount)
        presenter.collectGroupHeaders(mDatas)
    }

    /**
     * Removes the run of rows after the entry that sit at a deeper level, which covers expanded
     * descendants at any depth, and stops at the first row at the same or a shallower level.
     * Example: an entry at 4 with deeper rows at 5 to 7 ends the loop at i = 8, so 8 − 1 − 4 = 3
     * rows are removed starting at 5.
     */
    fun collapseNode(item: TimeAxisNode, position: Int) {
        item.status = 9
        notifyItemChanged(position, "openNode")
        var i = position + 1
        val children: MutableList<TimeAxisNode?> = ArrayList<TimeAxisNode?>()
        while (i < mDatas.size) {
            if (mDatas[i].level > item.level) {
                children.add(mDatas.get(i))
                i++
            } else {
                break
            }
        }
        mDatas.removeAll(children)
        notifyItemRangeRemoved(position + 1, i - 1 - position)
        presenter.collectGroupHeaders(mDatas)
    }
}

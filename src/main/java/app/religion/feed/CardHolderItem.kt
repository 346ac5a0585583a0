/*
 * Binds a tree card whose time view is indented by the node's depth, with the connecting line
 * shown only below the root level.
 */
package app.religion.feed

import android.view.View
import app.religion.model.FeedEntry
import app.religion.model.TreeNode
import app.util.ResUtils
import app.view.setMargins
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R

class CardHolderItem : CardBase<TreeNode<FeedEntry>>() {

    override fun getLayoutRes(): Int {
        return R.layout.card_holder
    }

    /**
     * Counts parent links up to the root: a node with no parent is depth 0, its child is depth 1,
     * and so on.
     */
    private fun depthOf(node: TreeNode<FeedEntry>): Int {
        return if (node.parent == null) 0 else 1 + depthOf(node.parent)
    }

    override fun bind(holder: RecyclerViewHolder, item: TreeNode<FeedEntry>, pos: Int) {

        val viewHolder: View = holder.getView<View>(R.id.view_time)
        // The indent is 26dp plus 16dp per level, so depth 2 gives 26 + 32 = 58dp in pixels.
        val margin = (ResUtils.dpToPx(26f) + ResUtils.dpToPx(16f) * depthOf(item)).toInt()
        viewHolder.setMargins(margin, 0, 0, 0);
        val viewLine = holder.getView<View>(R.id.view_line)
        if (depthOf(item) == 0) {
            viewLine.visibility = View.GONE
        } else {
            viewLine.visibility = View.VISIBLE
        }
    }

}

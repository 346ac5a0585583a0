package dorbelor

import android.view.ViewGroup
import app.certificate.RankUser
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.GroupItem

/**
 * The ranking rows of the board's combined list (below "my rank"), as a section of its concat
 * adapter. Each row is drawn by [TeenBoardAllBinder].
 */
class BuildListener : GroupItem<RecyclerViewHolder>() {
    private val rows = TeenBoardAllBinder()

    fun updateAll(list: List<RankUser>?) {
        rows.updateAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder =
        rows.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        rows.onBindViewHolder(holder, position)
    }

    override fun getItemCount(): Int = rows.itemCount
}

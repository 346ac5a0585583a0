/*
 * Shows one row per LadderLevel, each holding a horizontal list of that level's cards drawn by a
 * new CollectionCardAdapter. Taps on any inner card go to the shared action callback. Empty-state
 * views appear when a level has no cards.
 */
package app.ladder.explanation

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.learning.CardItem2
import app.learning.LadderLevel
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.BaseRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.SpaceItemDecoration

class CollectionCardListAdapter :
    BaseRecyclerAdapter<LadderLevel>(R.layout.item_ws_collection_card_list) {

    /**
     * Receives the tapped CardItem2 from any row; while null, taps do nothing.
     */
    var action: ((CardItem2) -> Unit)? = null

    /**
     * Refers only to the inner list of the row bound most recently, since it is reassigned on
     * every bind.
     */
    private lateinit var recyclerView: RecyclerView


    override fun viewBindData(
        holder: RecyclerViewHolder?,
        item: LadderLevel?,
        position: Int
    ) {
        if (holder == null || item == null) {
            return
        }
        recyclerView = holder.getView(R.id.rv_card_lists)
        recyclerView.layoutManager = LinearLayoutManager(
            recyclerView.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        // Rows are recycled, so this check keeps the 12dp spacing decoration from being added
        // again each time a row is rebound.
        if (recyclerView.itemDecorationCount == 0) {
            val divider = SpaceItemDecoration(
                0,
                0,
                ResUtils.dpToPxInt(12f),
            )
            recyclerView.addItemDecoration(divider)
        }
        val adapter = CollectionCardAdapter()
        adapter.updateAll(item.cardList ?: listOf())
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { view, pos, tt ->
            action?.invoke(tt)
        }
        // A null cardList and an empty one both show the empty icon and text.
        holder.setVisible(R.id.iv_empty, item.cardList.isNullOrEmpty())
        holder.setVisible(R.id.tv_empty, item.cardList.isNullOrEmpty())
    }
}

/*
 * Lays entries out as a grid: each adapter row is one item view with eight text cells, and each
 * cell shows one Entrance's icon above its name. getItemCount folds the flat list into rows, and
 * viewBindData maps each row and column back to a flat index. Data must arrive through
 * updateAllForEntry, because it sets the id and name that every click listener is built from.
 */
package app.relation.flower

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.entry.model.Entrance
import entry.ui.createClickListener

class EntranceAdapter : PreloadingRecyclerAdapter<Entrance>(R.layout.item_entrance) {

    /**
     * Cells per row. itemIds is indexed by column, so this must not exceed its eight ids.
     */
    val columns = 8

    private val itemIds = arrayOf(
        R.id.item_1,
        R.id.item_2,
        R.id.item_3,
        R.id.item_4,
        R.id.item_5,
        R.id.item_6,
        R.id.item_7,
        R.id.item_8,
    )
    private var recyclerView: RecyclerView? = null

    /**
     * Set only by updateAllForEntry, so binding a filled cell before that call throws while the
     * property is uninitialised.
     */
    private lateinit var entryId: String
    private lateinit var entryName: String

    /**
     * Ignores t and reads data directly, so row 1, column 3 binds index 11.
     */
    override fun viewBindData(holder: RecyclerViewHolder, t: Entrance, row: Int) {
        repeat(columns) { column ->
            val itemPos = row * columns + column // 真正的 i, position 从 0 开始
            val itemView = holder.getView(itemIds[column]) as TextView
            if (itemPos < data.size) {
                val item = data[itemPos]
                itemView.visibility = View.VISIBLE
                val drawable = ResUtils.getDrawable(item.iconResLight)
                // setCompoundDrawablesRelative draws at the drawable's current bounds, so the 24dp
                // square is set first.
                drawable.setBounds(0, 0, ResUtils.roundDpToPx(24f), ResUtils.roundDpToPx(24f))
                itemView.setCompoundDrawablesRelative(null, drawable, null, null)
                itemView.compoundDrawablePadding = ResUtils.roundDpToPx(4f)
                itemView.text = item.getName()
                itemView.setOnClickListener(
                    item.createClickListener(entryId, entryName)
                )
            } else {
                // Empty cells in the left half stay INVISIBLE and keep their space, while those in
                // the right half collapse. With 10 entries, row 1 leaves columns 2 and 3 INVISIBLE
                // and columns 4 to 7 GONE.
                if (column >= columns / 2) {
                    itemView.visibility = View.GONE
                } else {
                    itemView.visibility = View.INVISIBLE
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // Ceiling division: 10 entries give (10 + 7) / 8 = 2 rows, and an empty list gives 0.
        return (data.size + columns - 1) / columns
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    /**
     * Leaves entryId and entryName untouched, so binding still depends on an earlier
     * updateAllForEntry call.
     */
    @Deprecated("", ReplaceWith("updateAll(entryId:String,entryName:String,data: MutableList<Entrance>?)"))
    override fun updateAll(data: MutableList<Entrance>?) {
        super.updateAll(data)
    }

    fun updateAllForEntry(entryId: String, entryName: String, data: List<Entrance>?) {
        this.entryId = entryId
        this.entryName = entryName
        super.updateAll(data)
    }
}

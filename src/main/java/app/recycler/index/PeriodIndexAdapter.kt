/*
 * Shows an index list of HistoryCategory entries in one RecyclerView, where each entry's type
 * picks both its layout and its bind method. It keeps one highlighted entry, tracked in
 * selectedPosition and in each item's selected flag. selectPosition moves the highlight, rebinds
 * the old and new rows so they restyle, and smooth-scrolls the stored RecyclerView to the new row.
 * Row clicks only report their position through onItemSelected, leaving the selection change to
 * the caller.
 */
package app.recycler.index

import android.graphics.Typeface
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.history.HistoryCategory
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.SingleLayoutAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.dorleDor.ui.adapter.SeparateView

class PeriodIndexAdapter : SingleLayoutAdapter<HistoryCategory>() {
    /**
     * Set in onAttachedToRecyclerView; while it is null, selectPosition still moves the highlight
     * but skips the scroll.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Receives the bound adapter position of a clicked row of any type; no click handler here
     * changes the selection itself.
     */
    var onItemSelected: ((position: Int) -> Unit)? = null
    /**
     * Holds -1 for no selection; only selectPosition sets it, always to an in-range index, and
     * updateAll puts it back to -1.
     */
    var selectedPosition = -1 // 用来记录当前选中的年代位置
    override fun getItemViewType(position: Int, item: HistoryCategory): Int {
        return item.type
    }

    /**
     * Types 0, 1, 2 and 4 each get their own layout; these are the same four values viewBindData
     * dispatches on.
     */
    override fun getLayoutId(viewType: Int): Int {
        val layoutId = when (viewType) {
            0 -> R.layout.item_knowledge_tree_index_letter
            1 -> R.layout.item_index
            4 -> R.layout.item_music_history
            2 -> R.layout.item_war_period_index
            else -> 0
        }
        return layoutId
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    /**
     * Resets the index before the new list is installed, so a later selectPosition does not clear
     * a flag on, or notify, a row whose index belonged to the old list.
     */
    override fun updateAll(list: MutableList<HistoryCategory>?) {
        this.selectedPosition = -1
        super.updateAll(list)
    }

    override fun viewBindData(holder: RecyclerViewHolder, datas: List<HistoryCategory>, position: Int) {
        val item = datas[position]
        when (item.type) {
            0 -> bindLetterItem(holder, item, position)
            1 -> bindAncientPeriodItem(holder, item, position)
            2 -> bindWarPeriodItem(holder, item, position)
            4 -> bindPeriodItem(holder, item, position)
        }
    }


    /**
     * Out-of-range positions are ignored, and reselecting the current row returns before any
     * notify or scroll. Example: with row 3 selected, selectPosition(5) clears and rebinds row 3,
     * flags and rebinds row 5, then scrolls to 5.
     */
    fun selectPosition(position: Int) {
        if (position in 0..<mDatas.size) {
            if (position == this.selectedPosition) return
            if (this.selectedPosition >= 0) {
                // 存在选中的,清除选中标记
                mDatas[this.selectedPosition].selected = false
                notifyItemChanged(this.selectedPosition)
            }

            this.selectedPosition = position
            mDatas[this.selectedPosition].selected = true
            notifyItemChanged(this.selectedPosition)
            this.recyclerView?.apply {
                smoothScrollToPosition(this@PeriodIndexAdapter.selectedPosition)
            }
        }
    }

    private fun bindWarPeriodItem(holder: RecyclerViewHolder, item: HistoryCategory, position: Int) {
        val ll_war_period_index = holder.getView(R.id.ll_war_period_index) as LinearLayout
        val separateView = holder.getView(R.id.separate_view) as SeparateView
        val txt_period_name = holder.getView(R.id.tv_period_name) as TextView

        // Padding and separator visibility are set in every branch because recycled views keep
        // what the previous row left. The first row hides its separator and gets dpToPx(10f) top
        // padding, plus the same at the bottom when it is also the last row of a one-item list.
        // The last row shows its separator with bottom padding, and middle rows show it with none.
        if (position == 0) {
            separateView.visibility = View.GONE

            ll_war_period_index.setPadding(
                0,
                ResUtils.dpToPx(10f).toInt(),
                0,
                if (position == mDatas.size - 1) {
                    ResUtils.dpToPx(10f).toInt()
                } else 0
            )

        } else if (position == mDatas.size - 1) {
            separateView.visibility = View.VISIBLE
            ll_war_period_index.setPadding(
                0,
                0,
                0,
                ResUtils.dpToPx(10f).toInt()
            )
        } else {
            separateView.visibility = View.VISIBLE

            ll_war_period_index.setPadding(
                0,
                0,
                0,
                0
            )
        }


        txt_period_name.text = item.name

        // The else branch must reset both color and typeface so that a recycled row does not stay
        // highlighted.
        if (item.selected) {
            txt_period_name.setTextColor(-0x41f3)
            txt_period_name.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            txt_period_name.setTextColor(ResUtils.getColor(com.folioreader.R.color.color_E6E6E6))
            txt_period_name.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
        holder.getView<View>(R.id.fl_period_name)
            .setOnClickListener { onWarPeriodClick(this, position, it) }
    }

    private fun bindLetterItem(holder: RecyclerViewHolder, item: HistoryCategory, position: Int) {
        val letterTV: TextView = holder.getView(R.id.txt_letter) as TextView
        letterTV.text = item.name
        // Selection shows through the text color and view_letterBack; INVISIBLE rather than GONE
        // keeps the row's layout identical either way.
        letterTV.setTextColor(if (item.selected) -1 else 0xFF6D6D6D.toInt())
        holder.getView<View>(R.id.view_letterBack)
            .setVisibility(if (item.selected) View.VISIBLE else View.INVISIBLE)
        holder.setOnClickListener { v: View -> onLetterClick(this, position, v) }
    }


    private fun bindPeriodItem(holder: RecyclerViewHolder, item: HistoryCategory, position: Int) {
        val ll_welnedor_indexbar_item = holder.getView(R.id.ll_welnedor_indexbar_item) as LinearLayout
        val separateView = holder.getView(R.id.separateView) as SeparateView
        val txt_period_name = holder.getView(R.id.txt_periodName) as TextView

        // Same edge handling as the war rows, but the last row gets dpToPx(9f) bottom padding and
        // a one-item list gets only the top padding.
        if (position == 0) {
            separateView.visibility = View.GONE

            ll_welnedor_indexbar_item.setPadding(0, ResUtils.dpToPx(10f).toInt(), 0, 0)

        } else if (position == mDatas.size - 1) {
            separateView.visibility = View.VISIBLE
            ll_welnedor_indexbar_item.setPadding(0, 0, 0, ResUtils.dpToPx(9f).toInt())
        } else {
            separateView.visibility = View.VISIBLE
            ll_welnedor_indexbar_item.setPadding(0, 0, 0, 0)
        }


        txt_period_name.text = item.name

        if (item.selected) {
            txt_period_name.setTextColor(ResUtils.getColor(R.color.white))
            txt_period_name.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            txt_period_name.setTextColor(ResUtils.getColor(R.color.color_c4c3c3))
            txt_period_name.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
        holder.getView<View>(R.id.layout_periodName)
            .setOnClickListener { v: View -> onPeriodClick(this, position, v) }
    }


    /**
     * Uses the same ids and padding as bindPeriodItem and differs only in its two text colors and
     * its click handler.
     */
    private fun bindAncientPeriodItem(holder: RecyclerViewHolder, item: HistoryCategory, position: Int) {
        val ll_welnedor_indexbar_item = holder.getView(R.id.ll_welnedor_indexbar_item) as LinearLayout
        val separateView = holder.getView(R.id.separateView) as SeparateView
        val txt_period_name = holder.getView(R.id.txt_periodName) as TextView

        if (position == 0) {
            separateView.visibility = View.GONE

            ll_welnedor_indexbar_item.setPadding(0, ResUtils.dpToPx(10f).toInt(), 0, 0)

        } else if (position == mDatas.size - 1) {
            separateView.visibility = View.VISIBLE
            ll_welnedor_indexbar_item.setPadding(0, 0, 0, ResUtils.dpToPx(9f).toInt())
        } else {
            separateView.visibility = View.VISIBLE
            ll_welnedor_indexbar_item.setPadding(0, 0, 0, 0)
        }


        txt_period_name.text = item.name

        if (item.selected) {
            txt_period_name.setTextColor(ResUtils.getColor(com.folioreader.R.color.text_6D))
            txt_period_name.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            txt_period_name.setTextColor(ResUtils.getColor(com.folioreader.R.color.color_A9A9A9))
            txt_period_name.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
        holder.getView<View>(R.id.layout_periodName)
            .setOnClickListener { v: View -> onAncientPeriodClick(this, position, v) }
    }

    /**
     * All four click handlers do the same thing: they pass the bound position to onItemSelected
     * when a listener is set.
     */
    private fun onLetterClick(adapter: PeriodIndexAdapter, position: Int, v: View) {
        onItemSelected?.invoke(position)
    }

    private fun onPeriodClick(adapter: PeriodIndexAdapter, position: Int, v: View) {
        onItemSelected?.invoke(position)
    }

    private fun onAncientPeriodClick(adapter: PeriodIndexAdapter, position: Int, v: View) {
        onItemSelected?.invoke(position)
    }

    private fun onWarPeriodClick(adapter: PeriodIndexAdapter, position: Int, v: View) {
        onItemSelected?.invoke(position)
    }

}

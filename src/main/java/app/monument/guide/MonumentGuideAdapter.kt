/*
 * Shows a vertical list of monument entries, each with a zero-padded index, title, thumbnail and
 * description. Changing selectedPosition scrolls the list to the chosen row if needed, redraws the
 * old and new rows and reports the change through onPositionChanged. A one-shot pre-draw listener
 * is added on attach and on each selection change. After layout it nudges the selected row away
 * from the top and bottom edges, then removes itself.
 */
package app.monument.guide

import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.folioreader.R
import com.brimemex.dls.marble.R as MarbleR
import java.util.Locale

class MonumentGuideAdapter :
    PreloadingRecyclerAdapter<MonumentItem>(MarbleR.layout.item_monument_guide) {

    private var recyclerView: RecyclerView? = null

    private val itemWidth = ResUtils.dpToPxInt(69f)
    private val itemHeight = ResUtils.roundDpToPx(56.5f)
    private val selectedColor = ResUtils.getColor(R.color.color_FF7963)
    private val normalColor = ResUtils.getColor(R.color.color_4A4A4A)
    private val unselectedTitleColor = ResUtils.getColor(R.color.text_3)

    /**
     * -1 means nothing is selected, and assigning the current value again is ignored.
     */
    var selectedPosition = -1
        set(position) {
            if (position == field) return
            //滚动到相应的position上面去
            recyclerView?.also {
                // The listener runs at the next draw, after the scroll below has been laid out.
                it.viewTreeObserver.addOnPreDrawListener(preDrawListener)
                val layoutManager = it.layoutManager as LinearLayoutManager
                val firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                // Scrolls only when the row is not fully visible. For example, with rows 3 to 8
                // fully shown, position 10 triggers scrollToPosition(10) and position 5 does not.
                if (firstVisibleItemPosition > position || position > lastVisibleItemPosition) {
                    it.scrollToPosition(position)
                }
            }
            // Skips the old row when it is -1 or past the end, as on the first selection.
            if (field >= 0 && field < itemCount) {
                notifyItemChanged(field)
            }
            field = position
            // The callback gets the new position and the current item count.
            onPositionChanged?.invoke(position, itemCount)
            notifyItemChanged(position)
        }


    var onPositionChanged: ((Int, Int) -> Unit)? = null

    // Keeps the selected item away from the list edges once it has been laid out
    private val preDrawListener = object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            val layoutManager = recyclerView!!.layoutManager as LinearLayoutManager
            val view = layoutManager.findViewByPosition(selectedPosition)
            if (view != null) {
                // A row at or above the top edge is pulled down. For example, top -10 and height
                // 50 give dy = -110, which leaves the row about 100 px below the edge.
                if (view.top <= 0) {
                    val dy = view.top - view.height * 2
                    recyclerView?.scrollBy(0, dy)
                } else {
                    val bottom = view.bottom
                    // The bottom trigger zone is the last 60 dp of the list. For example, with a
                    // height of 1000, a row bottom of 980 and a row height of 50, the list scrolls
                    // by 80.
                    val measuredHeight = recyclerView!!.height - ResUtils.roundDpToPx(60f)
                    if (bottom >= measuredHeight) {
                        recyclerView?.scrollBy(0, bottom - recyclerView!!.height + view.height * 2)
                    }
                }
            }
            // Removing the listener here makes each registration adjust the scroll at most once,
            // and returning true lets the frame draw.
            recyclerView?.viewTreeObserver?.removeOnPreDrawListener(this)
            return true
        }
    }


    override fun viewBindData(holder: RecyclerViewHolder, t: MonumentItem, position: Int) {
        val tvNumber = holder.getView<TextView>(MarbleR.id.tv_number)
        val tvName = holder.getView<TextView>(MarbleR.id.tv_name)
        // The padding width equals the digit count of itemCount. For example, with 120 items,
        // position 4 formats as "%03d" and shows "005".
        val indexText = String.format(
            Locale.getDefault(),
            "%0" + itemCount.toString().length + "d",
            position + 1
        )
        holder.setTextVisible(MarbleR.id.tv_number, indexText)
        tvName.text = t.title
        holder.setImageVisibleWithPlaceHolderAndSize(R.id.iv_icon, t.imgUrl, R.color.gray, itemWidth, itemHeight)
        // The selected row colours the number, line and name alike; other rows use normalColor for
        // the number and line and text_3 for the name.
        if (position == selectedPosition) {
            tvNumber.setTextColor(selectedColor)
            (holder.getView(R.id.line) as TextView).setTextColor(selectedColor)
            tvName.setTextColor(selectedColor)
        } else {
            tvNumber.setTextColor(normalColor)
            (holder.getView(R.id.line) as TextView).setTextColor(normalColor)
            tvName.setTextColor(unselectedTitleColor)
        }
        holder.setTextVisible(MarbleR.id.tv_desc, t.desc)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        // Removing before adding keeps a repeat attach from registering the listener twice.
        recyclerView.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
        recyclerView.viewTreeObserver.addOnPreDrawListener(preDrawListener)
    }
}

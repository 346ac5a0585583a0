/*
 * Renders BookBoard entries with two layouts: a board with a null title gets an empty placeholder
 * layout and no binding, and every other board shows its title, an optional trailing arrow and a
 * top100 tag. getItemViewType returns the layout resource itself and getLayoutId hands that value
 * straight back, so the view type and the layout id are the same number.
 */
package app.dorledor.adapter

import android.view.View
import android.widget.TextView
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.SingleLayoutAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookBoard

class BookBoardListAdapter : SingleLayoutAdapter<BookBoard>() {
    /**
     * Loaded once per adapter and shared by every row that shows the arrow.
     */
    private val moreIcon = ResUtils.getDrawable(R.drawable.more_right_gray_6d)

    override fun getLayoutId(t: Int): Int {
        return t
    }

    override fun viewBindData(
        holder: RecyclerViewHolder,
        datas: MutableList<BookBoard>,
        pos: Int
    ) {
        val board = datas[pos]
        // Rows without a title were given the empty layout, which is not bound here, so nothing
        // below runs for them.
        if (board.title == null) {
            return
        }
        val textView = holder.getView<TextView>(com.folioreader.R.id.tv_title)
        textView.text = board.title
        // Only a board whose id is 0 gets the trailing arrow. setCompoundDrawables needs bounds on
        // the drawable, so they are set to its minimum size first.
        if (board.id == 0L) {
            moreIcon.setBounds(0, 0, moreIcon.minimumWidth, moreIcon.minimumHeight)
            textView.setCompoundDrawables(null, null, moreIcon, null)
        } else {
            // Clearing the drawable resets a holder recycled from the row that had the arrow.
            textView.setCompoundDrawables(null, null, null, null)
        }
        val tvTag = holder.getView<TextView>(R.id.tv_tag)
        // A top100 board shows the tag and an orange title. Other boards hide the tag with GONE,
        // so it takes no space, and use the normal title color.
        if (board.top100Item != null) {
            holder.setVisibility(R.id.tv_tag, View.VISIBLE)
            tvTag.setBackgroundResource(R.drawable.tips_top100_tag_with_text)
            textView.setTextColor(ResUtils.getColor(com.folioreader.R.color.color_F28602))
        } else {
            holder.setVisibility(R.id.tv_tag, View.GONE)
            textView.setTextColor(ResUtils.getColor(com.folioreader.R.color.text_1e))
        }
    }

    override fun getItemViewType(pos: Int, t: BookBoard): Int {
        return if (t.title == null) {
            R.layout.item_home_book_board_empty
        } else {
            R.layout.item_home_book_board
        }
    }
}

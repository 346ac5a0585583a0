/*
 * Shows BookIndexPeriod names as a vertical index bar. The separator and padding depend on
 * position: the first item has no separator and 10dp top padding, the last has 9dp bottom padding,
 * and the rest have neither. The selected period is drawn bold in a darker color. Taps report only
 * a position to the optional listener; the adapter never changes isSelected itself, so the caller
 * must update the data and rebind.
 */
package app.dorledor.adapter

import android.graphics.Typeface
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookIndexPeriod
import com.brimemex.dls.marble.moudle.dorleDor.ui.adapter.SeparateView

class BookPeriodAdapter : PreloadingRecyclerAdapter<BookIndexPeriod> {
    /**
     * Optional; while it is null, taps on a period do nothing.
     */
    var listener: PositionListener? = null

    constructor(layoutId: Int) : super(layoutId)
    constructor(layoutId: Int, datas: List<BookIndexPeriod>) : super(layoutId, datas)

    override fun viewBindData(holder: RecyclerViewHolder, bookPeriod: BookIndexPeriod, position: Int) {
        val lyContainer = holder.getView<LinearLayout>(R.id.ll_welnedor_indexbar_item)
        val separateView = holder.getView<SeparateView>(R.id.separateView)
        val txtPeriodName = holder.getView<TextView>(R.id.txt_periodName)
        // A one-item list only ever takes this first branch, so its item gets top padding but no
        // bottom padding.
        if (position == 0) {
            separateView.visibility = View.GONE
            lyContainer.setPadding(0, ResUtils.dpToPx(10f).toInt(), 0, 0)
        } else if (position == mDatas.size - 1) {
            separateView.visibility = View.VISIBLE
            lyContainer.setPadding(0, 0, 0, ResUtils.dpToPx(9f).toInt())
        } else {
            separateView.visibility = View.VISIBLE
            lyContainer.setPadding(0, 0, 0, 0)
        }
        txtPeriodName.text = bookPeriod.name

        //对选中文字的处理
        bookPeriod.apply {
            // Both branches set the color and the typeface, so a recycled row never keeps the bold
            // style of a previously selected period.
            if (isSelected) {
                txtPeriodName.setTextColor(ResUtils.getColor(com.folioreader.R.color.text_6D))
                txtPeriodName.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            } else {
                txtPeriodName.setTextColor(ResUtils.getColor(com.folioreader.R.color.color_A9A9A9))
                txtPeriodName.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
        }
        holder.getView<View>(R.id.layout_periodName).setOnClickListener {
            listener?.onPositionSelected(position)
        }
    }
}

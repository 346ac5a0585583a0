/*
 * Binds a list of Period rows into an index bar. Each row shows the period name, with a separator
 * and padding chosen by whether the row is first, last or in between. The adapter tracks one
 * selected position. selectIndex moves that position and rebinds only the old and new rows, and
 * viewBindData then draws the selected row bold in one colour and every other row normal in
 * another. Taps on a row's name area are passed out as the row position through
 * onPeriodClickListener, which does not change the selection itself.
 */
package valtanex.ui

import android.graphics.Typeface
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.location.LocationInfo.Period
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.dorleDor.ui.adapter.SeparateView
import app.util.ResUtils

class BookPeriodAdapter(layoutResId: Int) :
    PreloadingRecyclerAdapter<Period>(layoutResId) {

    /**
     * 获取当前所选时代的下标
     */
    var selectedIndex = -1
        /**
         * Starts at -1, so no row matches and every row draws unselected until selectIndex is
         * first called, since only selectIndex writes it.
         */
        private set

    var onPeriodClickListener: ((Int) -> Unit)? = null

    override fun viewBindData(holder: RecyclerViewHolder, bookPeriod: Period, position: Int) {
        val itemLayout = holder.getView(R.id.ll_welnedor_indexbar_item) as LinearLayout
        val separateView = holder.getView(R.id.separateView) as SeparateView
        val bookPeriodName = holder.getView(R.id.txt_periodName) as TextView

        //首item,分隔线view去隐藏和设置paddingtop, 除首尾item外,非首尾均显示,
        if (position == 0) {
            separateView.visibility = View.GONE
            itemLayout.setPadding(0, ResUtils.dpToPx(10f).toInt(), 0, 0)
        } else if (position == mDatas.size - 1) {
            separateView.visibility = View.VISIBLE
            itemLayout.setPadding(0, 0, 0, ResUtils.dpToPx(9f).toInt())
        } else {
            separateView.visibility = View.VISIBLE
            itemLayout.setPadding(0, 0, 0, 0)
        }
        bookPeriodName.text = bookPeriod.name

        if (position == selectedIndex) {
            bookPeriodName.setTextColor(ResUtils.getColor(com.folioreader.R.color.text_6D))
            bookPeriodName.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            bookPeriodName.setTextColor(ResUtils.getColor(com.folioreader.R.color.color_A9A9A9))
            bookPeriodName.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
        holder.getView<View>(R.id.layout_periodName).setOnClickListener {
            // Reports the position this row was bound with; selecting it is left to the listener.
            onPeriodClickListener?.invoke(position)
        }
    }

    fun selectIndex(position: Int) {
        if (selectedIndex == position) return

        val dataCount = itemCount
        // 取消之前选中状态
        if (selectedIndex in 0 until dataCount) {
            notifyItemChanged(selectedIndex)
        }

        // 选中指定下标
        selectedIndex = position
        notifyItemChanged(position)
    }

}

package app.territory.adapter

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import app.dorledor.adapter.PositionListener
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.dorleDor.ui.adapter.SeparateView
import com.brimemex.dls.marble.moudle.territoryEvolution.bean.PeriodEventInfoBean

/**
 * 疆域演变的时代索引条：选中的时代加粗、颜色加深，其余为浅灰；点击时代时通知 [PositionListener]。
 */
class BarAdapter(layoutId: Int) : PreloadingRecyclerAdapter<PeriodEventInfoBean>(layoutId) {

    private var listener: PositionListener? = null

    /** 当前选中时代的位置，随选中的时代绑定而更新 */
    var selectedPosition = 0

    fun setPositionListener(listener: PositionListener) {
        this.listener = listener
    }

    override fun viewBindData(holder: RecyclerViewHolder, item: PeriodEventInfoBean, position: Int) {
        // The first period has no separator above it.
        holder.getView<SeparateView>(R.id.separateView).visibility = if (position == 0) View.GONE else View.VISIBLE
        val txtPeriodName = holder.getView<TextView>(R.id.txt_periodName)
        txtPeriodName.text = item.periodName
        if (item.isSelected) {
            selectedPosition = position
            txtPeriodName.setTextColor(ResUtils.getColor(com.folioreader.R.color.text_6D))
            txtPeriodName.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            txtPeriodName.setTextColor(ResUtils.getColor(com.folioreader.R.color.color_A9A9A9))
            txtPeriodName.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
        holder.itemView.setOnClickListener {
            listener?.onPositionSelected(position)
        }
    }
}

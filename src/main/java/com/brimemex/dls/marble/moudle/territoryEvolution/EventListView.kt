package com.brimemex.dls.marble.moudle.territoryEvolution

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.PeriodItemBinding
import app.binding.TerritoryEvolveListEventItemBinding
import com.brimemex.dls.marble.moudle.territoryEvolution.bean.PeriodEventInfoBean
import com.brimemex.dls.marble.moudle.territoryEvolution.bean.PeriodEventInfoBean.EventListBean

/**
 * The list of all events of a territory evolution, grouped under their periods, shown in the
 * side drawer. Tapping an event selects it and reports it. With [setRestrictToDescribed] on, only
 * events that have a detail page can be tapped.
 */
class EventListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    fun interface OnEventSelectListener {
        fun onEventSelected(bean: EventListBean)
    }

    /** A row: a period title (event is null) or an event. */
    private class Row(val periodName: String?, val event: EventListBean?)

    private val rows = ArrayList<Row>()
    private var selectedId: String? = null
    private var restrictToDescribed = false
    private var listener: OnEventSelectListener? = null

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = RowAdapter()
    }

    fun setEventSelectListener(listener: OnEventSelectListener?) {
        this.listener = listener
    }

    fun setRestrictToDescribed(restrict: Boolean) {
        restrictToDescribed = restrict
        adapter?.notifyDataSetChanged()
    }

    fun setPeriodList(periods: List<PeriodEventInfoBean>?) {
        rows.clear()
        periods?.forEach { period ->
            rows.add(Row(period.periodName, null))
            period.eventList?.forEach { rows.add(Row(null, it)) }
        }
        adapter?.notifyDataSetChanged()
    }

    /** Marks [bean] as the selected event; with [scroll] the list also moves to it. */
    fun selectEvent(bean: EventListBean?, scroll: Boolean) {
        selectEventById(bean?.id, scroll)
    }

    fun selectEventById(id: String?, scroll: Boolean) {
        selectedId = id
        adapter?.notifyDataSetChanged()
        if (scroll) scrollToSelected()
    }

    /** Moves the selected event to the top of the list, if there is one. */
    fun scrollToSelected() {
        val index = rows.indexOfFirst { it.event != null && it.event.id == selectedId }
        if (index >= 0) {
            (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(index, 0)
        }
    }

    private inner class RowAdapter : Adapter<ViewHolder>() {
        override fun getItemViewType(position: Int): Int = if (rows[position].event == null) TYPE_PERIOD else TYPE_EVENT

        override fun getItemCount(): Int = rows.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return if (viewType == TYPE_PERIOD) {
                PeriodHolder(PeriodItemBinding.inflate(inflater, parent, false))
            } else {
                EventHolder(TerritoryEvolveListEventItemBinding.inflate(inflater, parent, false))
            }
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val row = rows[position]
            when (holder) {
                is PeriodHolder -> holder.binding.tvPeriodName.text = row.periodName
                is EventHolder -> holder.bind(row.event!!)
            }
        }
    }

    private class PeriodHolder(val binding: PeriodItemBinding) : ViewHolder(binding.root)

    private inner class EventHolder(val binding: TerritoryEvolveListEventItemBinding) : ViewHolder(binding.root) {
        fun bind(event: EventListBean) {
            binding.tvTime.text = event.time
            // The suffix after the title marks an event that has a detail page.
            binding.tvTitle.setTextAndSuffixVisible(event.title ?: "", event.isHasDesc)
            binding.root.isSelected = event.id == selectedId
            val enabled = !restrictToDescribed || event.isHasDesc
            binding.root.isEnabled = enabled
            binding.root.setOnClickListener {
                if (!enabled) return@setOnClickListener
                selectEventById(event.id, false)
                listener?.onEventSelected(event)
            }
        }
    }

    companion object {
        private const val TYPE_PERIOD = 0
        private const val TYPE_EVENT = 1
    }
}

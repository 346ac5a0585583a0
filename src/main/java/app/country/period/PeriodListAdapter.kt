/*
 * Shows a horizontally scrolled timeline of main periods in which at most one main period is
 * expanded, with its sub-periods inserted as rows directly after it. expandedIndex (the expanded
 * main's index in periods, or -1 for none) and selectedIndex (an adapter position) are the shared
 * state, and getPeriodAt, getItemCount and binding all map positions through them. Clicks in the
 * two holder types and selectPeriod change that state: they call collapseSubPeriods while
 * expandedIndex is still set and expandSubPeriods after setting it, notify the affected rows, and
 * may post an EventHolders.ItemEvent for the chosen period.
 */
package app.country.period

import app.view.inflateView
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.GroupItem
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.time.AHDatePeriod
import com.brimemex.dls.marble.event.EventHolders
import com.brimemex.dls.marble.moudle.country.main.model.bean.net.Period
import com.brimemex.dls.marble.moudle.country.main.ui.pub.PeriodMainBackgoundLayout
import org.greenrobot.eventbus.EventBus

/**
 * @description: 时间轴适配器
 */
class PeriodListAdapter constructor(
    private val periods: List<Period>,
    mainIndex: Int,
    subIndex: Int
) : GroupItem<PeriodListAdapter.PeriodViewHolder>() {
    /**
     * Index into periods of the expanded main period, or -1 when nothing is expanded; because all
     * rows before it are mains, it is also that row's adapter position.
     */
    private var expandedIndex = -1
    /**
     * Adapter position of the highlighted row, so it counts inserted sub rows; for example, main 2
     * with sub 1 selected is position 2 + 1 + 1 = 4.
     */
    private var selectedIndex = 0
    /**
     * Runs a delayed expansion after a collapse animation and looks up the target again with
     * indexOf, because positions move once the old sub rows are removed.
     */
    private var expandRunnable: Runnable = Runnable {
        selectedPeriod?.let {
            expandedIndex = periods.indexOf(it)
            expandSubPeriods()
        }
    }
    /**
     * Set in onAttachedToRecyclerView; scrolling and posting before attachment would throw.
     */
    private lateinit var rcv: RecyclerView
    /**
     * Holds the main period waiting for expandRunnable, so the runnable does not depend on a stale
     * position.
     */
    private var selectedPeriod: Period? = null
    /**
     * Kept so that a new scroll, or a collapse, can cancel an animation that is still running.
     */
    private var expandAnimator: ValueAnimator? = null

    /**
     * Restores the initial state: a negative subIndex selects a main row only, otherwise that main
     * starts expanded and the sub row is selected.
     */
    init {
        if (subIndex < 0) {
            selectedIndex = mainIndex
        } else {
            expandedIndex = mainIndex
            selectedIndex = expandedIndex + subIndex + 1
        }
    }

    /**
     * Requires expandedIndex to be set already; the row after the main is notified before the
     * insert so that it still refers to the following main period, which then redraws its arrow.
     */
    private fun expandSubPeriods() {
        val main = periods[expandedIndex]
        for (period in periods) {
            period.isExpended = period == main
        }
        animateScrollTo(expandedIndex)
        notifyItemChanged(expandedIndex, 1)
        if (expandedIndex < periods.size - 1) {
            notifyItemChanged(expandedIndex + 1, 1)
        }
        notifyItemRangeInserted(expandedIndex + 1, main.subPeriods.size)
    }

    /**
     * Must run before expandedIndex is reset, since the removed range is derived from it; after
     * the removal the following main sits at expandedIndex + 1 again, so that row is notified.
     */
    private fun collapseSubPeriods() {
        expandAnimator?.let {
            if (it.isStarted) it.cancel()
        }
        val main = periods[expandedIndex]
        main.isExpended = false
        notifyItemRangeRemoved(expandedIndex + 1, getPeriodAt(expandedIndex).subPeriods.size)

        notifyItemChanged(expandedIndex, 1)
        if (expandedIndex < periods.size - 1) {
            notifyItemChanged(expandedIndex + 1, 1)
        }
    }

    fun getSelectedPosition(): Int {
        return selectedIndex
    }

    /**
     * Maps an adapter position to a period. Example: five mains, main 1 expanded with three subs;
     * positions 0 and 1 give mains, 2 to 4 give subs 0 to 2, and position 5 gives periods[5 - 3],
     * which is main 2.
     */
    private fun getPeriodAt(position: Int): Period {
        val result: Period
        if (expandedIndex >= 0 && position > expandedIndex) {
            val expanded = periods[expandedIndex]
            val subCount = expanded.subPeriods.size
            if (position <= expandedIndex + subCount) {
                // Fails with an exception if the sub list holds a null at this slot.
                result = expanded.subPeriods[position - expandedIndex - 1]!!
            } else {
                result = periods[position - subCount]
            }
        } else {
            result = periods[position]
        }
        return result
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PeriodViewHolder {
        return if (viewType == VIEW_TYPE_MAIN) {
            MainPeriodViewHolder(parent.inflateView(R.layout.item_period_main))
        } else {
            SubPeriodViewHolder(parent.inflateView(R.layout.item_period_sub))
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.rcv = recyclerView
    }

    override fun onBindViewHolder(
        holder: PeriodViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(holder, position, payloads)
    }

    override
    /**
     * The payload overload only delegates to super, so this full bind sets text, selection, arrows
     * and the remove button on every rebind.
     */
    fun onBindViewHolder(holder: PeriodViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val period = getPeriodAt(position)
        // Formats the period's time with AHDatePeriod; an empty result is replaced by a
        // placeholder in bindText.
        val time = AHDatePeriod.with(period.time).formatYearPeriod(true, false)
        holder.bindText(period.name, time)

        holder.setSelectedState(position == selectedIndex)

        if (holder is MainPeriodViewHolder) {
            // The expanded main draws a right arrow, the main just after its sub block (position
            // expandedIndex + subCount + 1) draws a left arrow, and all other mains draw none.
            if (expandedIndex == position) {
                holder.layout.drawRightArrow = true
                holder.layout.drawLeftArrow = false
            } else if (expandedIndex >= 0 && expandedIndex + periods[expandedIndex].subPeriods.size + 1 == position) {
                holder.layout.drawRightArrow = false
                holder.layout.drawLeftArrow = true
            } else {
                holder.layout.drawRightArrow = false
                holder.layout.drawLeftArrow = false
            }

            // Marks the last adapter row, which is affected by how many sub rows are inserted.
            holder.layout.isEnd = position == itemCount - 1
        } else if (holder is SubPeriodViewHolder) {
            // Only the first sub row of the expanded block shows the remove button that collapses
            // the block.
            if (position == expandedIndex + 1) {
                holder.removeButton.visibility = View.VISIBLE
            } else {
                holder.removeButton.visibility = View.GONE
            }
        }
    }

    /**
     * 已展开，itemCount要加上子数组
     */
    override fun getItemCount(): Int {
        // Only the single expanded main adds its sub rows to the count.
        return if (expandedIndex >= 0) {
            periods.size + periods[expandedIndex].subPeriods.size
        } else periods.size
    }

    override fun getItemViewType(position: Int): Int {
        // Levels 0 and 1 count as main rows; any deeper level is drawn as a sub row.
        return if (getPeriodAt(position).level <= 1) VIEW_TYPE_MAIN else VIEW_TYPE_SUB
    }

    /**
     * Slides the row at position to the left edge of the list; it does nothing when that row is
     * not currently laid out.
     */
    private fun animateScrollTo(position: Int) {
        expandAnimator?.let {
            if (it.isStarted) it.cancel()
        }

        val holder = rcv.findViewHolderForAdapterPosition(position)
        if (holder != null) {
            val from = holder.itemView.left
            val animator = ValueAnimator.ofInt(from, 0).apply {
                duration = PeriodAnimation.DURATION
                // Each frame reads the row's current left edge and scrolls by the difference to
                // the animated target, so the row lands at 0 even if other scrolling moves it
                // meanwhile.
                addUpdateListener { animator ->
                    val left = holder.itemView.left
                    val end = animator.animatedValue as Int
                    val delta = end - left
                    rcv.scrollBy(-delta, 0)
                }
                // A delay of about one frame lets the expand or collapse notifications lay out
                // first.
                startDelay = 16
            }

            animator.start()
            expandAnimator = animator
        }
    }

    /**
     * @param scroll 是否滚动到对应位置
     */
    fun selectPeriod(mainIndex: Int, subIndex: Int, scroll: Boolean) {
        // Sets the selection from outside without posting an event; a negative subIndex selects
        // main row mainIndex and expands it if it has sub-periods, otherwise sub subIndex of that
        // main is expanded and selected.
        if (subIndex < 0) {
            // 点击的是主级
            // 先确认选择状态
            notifyItemChanged(selectedIndex, 0)

            // 再确认展开状态
            if (expandedIndex != mainIndex && expandedIndex >= 0) {
                // Collapsing first keeps mainIndex equal to its adapter position, because no sub
                // rows remain in front of it.
                collapseSubPeriods()
                expandedIndex = -1
            }
            if (expandedIndex == -1) {
                val subPeriods = periods[mainIndex].subPeriods
                // A main with a null or empty sub list stays collapsed, and expandedIndex remains
                // -1.
                if (!subPeriods.isNullOrEmpty()) {
                    expandedIndex = mainIndex
                    expandSubPeriods()
                }
            }
            selectedIndex = mainIndex
            notifyItemChanged(mainIndex, 0)

        } else {
            // 点击的是次级
            // 先确认选择状态
            notifyItemChanged(selectedIndex, 0)

            // 再确认展开状态
            if (expandedIndex != mainIndex) {
                if (expandedIndex >= 0) {
                    collapseSubPeriods()
                    expandedIndex = -1
                }
                expandedIndex = mainIndex
                expandSubPeriods()
            }
            selectedIndex = mainIndex + subIndex + 1
            notifyItemChanged(selectedIndex, 0)
        }

        // The 30 ms delay lets the insert or remove notifications settle before the list scrolls.
        if (scroll)rcv.postDelayed({ rcv.smoothScrollToPosition(selectedIndex) },30L)
    }

    abstract class PeriodViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract val nameView: TextView
        abstract val timeView: TextView
        abstract val selectedIcon: ImageView

        fun bindText(name: String?, periodTime: String) {
            var nameRC = name
            var timeRC = periodTime
            if (TextUtils.isEmpty(nameRC)) {
                nameRC = ""
            }
            if (TextUtils.isEmpty(timeRC)) {
                timeRC = "不详"
            }

            nameView.text = nameRC
            timeView.text = timeRC
        }

        fun setSelectedState(selected: Boolean) {
            itemView.isSelected = selected
            selectedIcon.visibility = if (selected) View.VISIBLE else View.GONE
            nameView.paint.isFakeBoldText = selected
            timeView.paint.isFakeBoldText = selected
        }
    }

    /**
     * The click handler has three cases: the row is expanded and selected, the row is expanded but
     * not selected, or the row is another main.
     */
    internal inner class MainPeriodViewHolder(itemView: View) : PeriodViewHolder(itemView) {
        override val nameView: TextView = itemView.findViewById(R.id.tv_periodName)
        override val timeView: TextView = itemView.findViewById(R.id.tv_periodTime)
        val layout: PeriodMainBackgoundLayout = itemView as PeriodMainBackgoundLayout
        override val selectedIcon: ImageView = itemView.findViewById(R.id.img_selected)

        init {
            layout.setOnClickListener {
                val position = bindingAdapterPosition
                // A negative position means the row is being removed or has no adapter position
                // yet, so the click is ignored.
                if (position < 0) return@setOnClickListener
                val period = getPeriodAt(position)
                if (position == expandedIndex && position == selectedIndex) {
                    // 点击的是已选择的一级菜单，直接触发onItemClick，不作处理
                    val itemEvent = EventHolders.ItemEvent(period)
                    EventBus.getDefault().post(itemEvent)
                } else if (position == expandedIndex) {
                    // 一级菜单点击之后只是展开，点击当前展开的，直接选中
                    val itemEvent = EventHolders.ItemEvent(period)
                    EventBus.getDefault().post(itemEvent)

                    // 先确认选择状态
                    notifyItemChanged(selectedIndex, 0)
                    selectedIndex = position
                    notifyItemChanged(selectedIndex, 0)

                    rcv.smoothScrollToPosition(selectedIndex)
                } else {
                    // 点击的是未选择的一级菜单
                    notifyItemChanged(selectedIndex, 0)
                    // Cancels any delayed expansion from an earlier quick tap, so that only the
                    // latest tapped main expands.
                    rcv.removeCallbacks(expandRunnable)
                    val alreadyExpand = expandedIndex >= 0
                    val noChild = period.subPeriods.isNullOrEmpty()

                    // 再确认展开状态
                    if (alreadyExpand) {
                        collapseSubPeriods()
                        expandedIndex = -1
                    }
                    if (noChild) {
                        expandedIndex = -1
                    } else {
                        if (alreadyExpand) {
                            // 展开动画稍后触发
                            selectedPeriod = period
                            // With a block already open, the collapse runs now and the expansion
                            // waits one animation duration.
                            rcv.postDelayed(
                                expandRunnable,
                                PeriodAnimation.DURATION
                            )
                        } else {
                            expandedIndex = periods.indexOf(period)
                            expandSubPeriods()
                        }
                    }
                    // An event is posted when the selection changes, or when the tap repeats on an
                    // already selected main that has no children while nothing was expanded.
                    if (selectedIndex == position && !alreadyExpand && noChild) {
                        val itemEvent = EventHolders.ItemEvent(period)
                        EventBus.getDefault().post(itemEvent)
                    } else if (selectedIndex != position) {
                        val itemEvent = EventHolders.ItemEvent(period)
                        EventBus.getDefault().post(itemEvent)
                    }
                    // indexOf returns the first equal entry; after the collapse this index matches
                    // the main's adapter position, because no sub rows remain before it.
                    selectedIndex = periods.indexOf(period)
                    // Mains that expand are scrolled inside expandSubPeriods, so only childless
                    // mains are scrolled here.
                    if (noChild) animateScrollTo(selectedIndex)
                    notifyItemChanged(selectedIndex, 0)
                }
            }
        }
    }

    internal inner class SubPeriodViewHolder(itemView: View) : PeriodViewHolder(itemView) {
        val removeButton = itemView.findViewById<ImageView>(R.id.img_remove)
        override val nameView: TextView = itemView.findViewById(R.id.tv_periodName)
        override val timeView: TextView = itemView.findViewById(R.id.tv_periodTime)
        override val selectedIcon: ImageView = itemView.findViewById(R.id.img_selected)

        init {
            // Every tap posts an event, even on the row that is already selected; the selection
            // and scroll change only for a different row.
            itemView.setOnClickListener {
                // 点击item
                val position = bindingAdapterPosition
                if (position < 0) return@setOnClickListener
                val period = getPeriodAt(position)
                val itemEvent = EventHolders.ItemEvent(period)
                EventBus.getDefault().post(itemEvent)

                if (position != selectedIndex) {
                    notifyItemChanged(selectedIndex, 0)
                    selectedIndex = position
                    notifyItemChanged(selectedIndex, 0)
                    animateScrollTo(selectedIndex)
                }
            }
            // Collapses the block and moves the selection back to its main, posting that main's
            // event only when the selection was on one of its sub rows.
            removeButton.setOnClickListener {
                if (bindingAdapterPosition < 0) return@setOnClickListener

                if (expandedIndex >= 0) {
                    if (selectedIndex != expandedIndex) {
                        notifyItemChanged(selectedIndex, 0)

                        val itemEvent = EventHolders.ItemEvent(periods[expandedIndex])
                        EventBus.getDefault().post(itemEvent)
                    }
                    // The collapse notifies the expandedIndex row, which rebinds it with the new
                    // selection.
                    selectedIndex = expandedIndex
                    collapseSubPeriods()
                    expandedIndex = -1
                }
            }
        }
    }

    /**
     * View type codes returned by getItemViewType and read by onCreateViewHolder.
     */
    companion object {

        private const val VIEW_TYPE_MAIN = 0
        private const val VIEW_TYPE_SUB = 1
    }
}

/*
 * Renders the days of a ladder calendar in a RecyclerView and lets the user pick one. viewBindData
 * styles each CalendarDay by its status code and selected flag, and records the selected row in
 * selectedPosition. A click on a day of status 2, 3 or 4 moves the selection. It clears the old
 * row's flag, sets the new one and redraws both rows. It then writes the day as a date string to
 * the view model's yearAndMonthLiveData and logs an analytics click. The data list is shared with
 * the base adapter and changed in place through each item's selected flag.
 */
package app.knowledge.detail

import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.stairs.CalendarDay
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.im.utils.TimeUtils
import com.brimemex.dls.marble.moudle.stairs.bean.VLadderPlanCompleteStatusEnum
import com.brimemex.dls.marble.moudle.stairs.vm.LadderCalendarViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * ladderId is used only as the ladderID value of the click analytics event, and a null id is sent
 * as the text null.
 */
class CalendarDayAdapter(val lifecycleOwner: LifecycleOwner, val recyclerView: RecyclerView, val viewModel: LadderCalendarViewModel, val ladderId: Long? = 0) : PreloadingRecyclerAdapter<CalendarDay>(R.layout.item_calendar_day) {

    /**
     * Adapter position of the selected day, or -1 when none is known. It is learned while binding
     * rows whose selected flag is true and is moved by the click handler. It therefore points at a
     * selected row only once that row has been bound or clicked.
     */
    var selectedPosition = -1

    override fun viewBindData(holder: RecyclerViewHolder?, item: CalendarDay?, position: Int) {

        //初始化选择的item
        if (item?.selected == true)
            selectedPosition = position
        // A null entry is hidden rather than removed from the list. VISIBLE is set again for a
        // real day because holders are recycled and may still be hidden from an earlier null
        // entry.
        if (item == null) {
            holder?.itemView?.visibility = View.GONE
        } else {
            holder?.itemView?.visibility = View.VISIBLE
            //没有状态的日期
            if (item.status == null) {
                // With no status only the day number is shown. Status views and the click
                // listener from an earlier binding are cleared.
                holder?.itemView?.findViewById<TextView>(R.id.tv_status_day)?.text = "${item.dayOfMonth}"
                holder?.itemView?.findViewById<TextView>(R.id.tv_status_day)?.setTextColor(ResUtils.getColor(R.color.color_243260))
                holder?.itemView?.findViewById<TextView>(R.id.tv_status)?.text = ""
                holder?.itemView?.findViewById<ImageView>(R.id.iv_status)?.visibility = View.GONE
                holder?.itemView?.findViewById<ImageView>(R.id.iv_completed_status)?.visibility = View.GONE
                holder?.itemView?.findViewById<LinearLayout>(R.id.ll_has_status)?.background = null
                holder?.itemView?.setOnClickListener(null)
            } else {
                val tvStatusDay = holder?.itemView?.findViewById<TextView>(R.id.tv_status_day)
                tvStatusDay?.text = "${item.dayOfMonth}"
                val tvStatus = holder?.itemView?.findViewById<TextView>(R.id.tv_status)
                val ivStatus = holder?.itemView?.findViewById<ImageView>(R.id.iv_status)
                val ivCompletedStatus = holder?.itemView?.findViewById<ImageView>(R.id.iv_completed_status)
                val llHasStatus = holder?.itemView?.findViewById<LinearLayout>(R.id.ll_has_status)
                // Status 0 and 1 get plain styling, and 2 shows waiting or not completed depending
                // on whether the day is today. Status 3 is completed and 4 is beyond completed.
                // Any other value changes none of the status views, so they keep whatever the
                // holder showed before.
                when (item.status) {
                    // A plain day shows only its number: background, both icons and the status
                    // label are cleared, the same as a day with no status.
                    0, 1 -> {
                        llHasStatus?.background = null
                        ivStatus?.visibility = View.GONE
                        ivCompletedStatus?.visibility = View.GONE
                        tvStatusDay?.setTextColor(ResUtils.getColor(R.color.color_243260))
                        tvStatus?.text = ""

                    }
                    2 -> {
                        // The timestamp is put into a Calendar for TimeUtils.isTodayAllVERSION.
                        // That check picks the today styling (waiting label, blue text, icon
                        // shown) or otherwise the grey not-completed styling with the icon hidden.
                        val calendar = Calendar.getInstance()
                        calendar.timeInMillis = item.timestamp
                        if (TimeUtils.isTodayAllVERSION(calendar)) {
                            tvStatus?.text = VLadderPlanCompleteStatusEnum.WAITING.description
                            tvStatus?.setTextColor(ResUtils.getColor(R.color.color_2e94f1))
                            tvStatusDay?.setTextColor(ResUtils.getColor(R.color.color_2e94f1))
                            // Selection overrides the colours set just above, turning the text
                            // white on the selected background, so these two steps must stay in
                            // this order.
                            if (item.selected) {
                                llHasStatus?.background = ResUtils.getDrawable(R.drawable.bg_item_calendar_selected)
                                tvStatus?.setTextColor(ResUtils.getColor(R.color.white))
                                tvStatusDay?.setTextColor(ResUtils.getColor(R.color.white))
                            } else {
                                llHasStatus?.background = ResUtils.getDrawable(R.drawable.bg_item_calendar_unselected)
                            }
                            ivStatus?.visibility = View.VISIBLE
                        } else {
                            tvStatus?.text = "未完成"
                            tvStatus?.setTextColor(ResUtils.getColor(R.color.color_737a88))
                            tvStatusDay?.setTextColor(ResUtils.getColor(R.color.color_737a88))
                            if (item.selected) {
                                llHasStatus?.background = ResUtils.getDrawable(R.drawable.shape_roundconners_3_2e94f1)
                                tvStatus?.setTextColor(ResUtils.getColor(R.color.white))
                                tvStatusDay?.setTextColor(ResUtils.getColor(R.color.white))
                            } else {
                                llHasStatus?.background = ResUtils.getDrawable(R.drawable.shape_roundconners_3_ffffff_stroke_1)
                            }
                            ivStatus?.visibility = View.GONE
                        }
                        ivCompletedStatus?.visibility = View.GONE
                        // The waiting icon is set on every status-2 binding even when ivStatus is
                        // hidden, so a recycled holder that last showed the beyond-completed icon
                        // is corrected.
                        ivStatus?.setImageResource(R.drawable.icon_item_calendar_waiting)
                    }
                    // Completed shows iv_completed_status and hides iv_status, the reverse of
                    // statuses 2 and 4.
                    3 -> {
                        if (item.selected) {
                            llHasStatus?.background = ResUtils.getDrawable(R.drawable.shape_roundconners_3_2e94f1)
                            tvStatus?.setTextColor(ResUtils.getColor(R.color.white))
                            tvStatusDay?.setTextColor(ResUtils.getColor(R.color.white))
                        } else {
                            llHasStatus?.background = ResUtils.getDrawable(R.drawable.shape_roundconners_3_ffffff_stroke_1)
                            tvStatus?.setTextColor(ResUtils.getColor(R.color.color_2e94f1))
                            tvStatusDay?.setTextColor(ResUtils.getColor(R.color.color_2e94f1))
                        }
                        tvStatus?.text = VLadderPlanCompleteStatusEnum.COMPLETED.description
                        ivStatus?.visibility = View.GONE
                        ivCompletedStatus?.visibility = View.VISIBLE
                        ivCompletedStatus?.setImageResource(R.drawable.icon_calendar_completed)
                    }
                    // Beyond completed uses the same backgrounds and blue colours as the today
                    // case of status 2, but with its own icon and label.
                    4 -> {
                        if (item.selected) {
                            llHasStatus?.background = ResUtils.getDrawable(R.drawable.bg_item_calendar_selected)
                            tvStatusDay?.setTextColor(ResUtils.getColor(R.color.white))
                            tvStatus?.setTextColor(ResUtils.getColor(R.color.white))
                        } else {
                            llHasStatus?.background = ResUtils.getDrawable(R.drawable.bg_item_calendar_unselected)
                            tvStatusDay?.setTextColor(ResUtils.getColor(R.color.color_2e94f1))
                            tvStatus?.setTextColor(ResUtils.getColor(R.color.color_2e94f1))
                        }
                        ivStatus?.visibility = View.VISIBLE
                        ivCompletedStatus?.visibility = View.GONE
                        ivStatus?.setImageResource(R.drawable.icon_item_calendar_beyond_complete)
                        tvStatus?.text = VLadderPlanCompleteStatusEnum.BEYOND_COMPLETED.description
                    }
                }
                // The lambda captures item and position from this binding, and each rebind
                // replaces it with a fresh one.
                holder?.itemView?.setOnClickListener {
                    //状态为0或1的日期不可点击
                    if (item.status != 0 && item.status != 1) {
                        //处于已选日期 不重复刷新界面
                        if (selectedPosition != position) {
                            // With -1 there is no earlier selection to clear. Otherwise the old
                            // CalendarDay's flag is reset in the shared data list and its row is
                            // redrawn, so only one day shows as selected.
                            if (selectedPosition >= 0) {
                                (data[selectedPosition] as CalendarDay).selected = false
                                notifyItemChanged(selectedPosition)
                            }
                            // The flag is set before notifyItemChanged below, so the rebind draws
                            // this row with selected styling and sets selectedPosition again to
                            // the same value.
                            item.selected = true
                            selectedPosition = position
                            // Publishes the chosen day as a yyyy-MM-dd string, for example year,
                            // month and day joined by hyphens with two-digit month and day.
                            // From API 26 the cells hold midnight at UTC+8 (LadderCalendarFragment.fillMonth).
                            val dayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).apply {
                                // Before API 26 the device's default time zone is used. Example:
                                // midnight at UTC+8 is 16:00 UTC of the previous day. Formatting
                                // with GMT+08:00 prints the cell's own date, while a device set to
                                // UTC would print the day before.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) timeZone = TimeZone.getTimeZone("GMT+08:00")
                            }
                            // data[selectedPosition] is the clicked item here because
                            // selectedPosition was just set to position.
                            viewModel.yearAndMonthLiveData.value = dayFormat.format(Date((data[selectedPosition] as CalendarDay).timestamp))
                            notifyItemChanged(selectedPosition)
                            // The event sends the same formatted date as dateDay and the day's
                            // status code as dateState.
                            AnalysisApi.clickModItem(lifecycleOwner, "", "date", "ladderID", "$ladderId", "dateState", "${item.status}", "dateDay", dayFormat.format(Date((data[selectedPosition] as CalendarDay).timestamp)))
                        }
                    }

                }
            }
        }
    }
}

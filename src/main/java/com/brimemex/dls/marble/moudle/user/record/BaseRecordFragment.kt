package com.brimemex.dls.marble.moudle.user.record

import recordlist.SelectableListAdapter
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.activityViewModels
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.common.im.utils.TimeUtils
import time.TimeUtils2
import app.notification.model.FeedItem
import app.notification.model.NotificationMessage
import history.viewmodel2.RecordViewModel
import androidx.viewbinding.ViewBinding as b_2
import java.util.Calendar
import java.util.Date

/**
 * Base for record-list fragments. Subclasses supply the adapter, the data loading and the
 * listeners. This class shares the activity-scoped RecordViewModel and builds the day-section
 * headers that split a list into today, yesterday and earlier.
 */
@StabilityInferred(parameters = 0)
abstract class BaseRecordFragment<T : b_2> : BaseViewBindFragment<T>() {
    abstract fun createAdapter(): SelectableListAdapter<*>

    abstract fun refreshData()

    abstract fun setupListeners()

    abstract fun initView()

    abstract fun initData()

    /** Loads the next page; a list without paging leaves it as is. */
    open fun loadData4() {
    }

    /** Switches the list between browsing and selecting; a list without selection ignores it. */
    open fun toggleEditMode() {
    }

    /**
     * Scoped to the host activity, so every record fragment in that activity gets the same
     * RecordViewModel instance.
     */
    val activityViewModel: RecordViewModel by activityViewModels()

    override fun onResume() {
        super.onResume()
        // Setting this on each resume means currentFragment holds whichever record fragment was
        // resumed most recently.
        activityViewModel.currentFragment.setValue(this)
    }

    fun resolveTitle(item: FeedItem): String {
        return when {
            // A null or empty title falls back to summary, and to an empty string when summary is
            // null too. The !! below cannot fail because this branch already caught null.
            item.title.isNullOrEmpty() -> item.summary ?: ""
            else -> item.title!!
        }
    }

    // Section header grouping records into today / yesterday / earlier
    fun createTimeSectionAt(time: Long): NotificationMessage {
        // Today is checked first, then yesterday. Any other day status gets the earlier header,
        // with resourceType marking the item as a section.
        if (isToday(time)) {
            return NotificationMessage().apply {
                this.title = "今天"; this.resourceType = FeedItem.TYPE_TIME
            }
        }
        if (isYesterday(time)) {
            return NotificationMessage().apply {
                this.title = "昨天"; this.resourceType = FeedItem.TYPE_TIME
            }
        }
        return NotificationMessage().apply {
            this.title = "更早"; this.resourceType = FeedItem.TYPE_TIME
        }
    }


    /**
     * Makes the same three-way choice as createTimeSectionAt, but reads a date-time string and
     * returns a FeedItem marked through styleType instead.
     */
    fun createTimeSection(viewTime: String): FeedItem {
        if (isTodayText(viewTime)) {
            return FeedItem().apply { title = "今天"; styleType = FeedItem.TYPE_TIME }
        }
        if (isYesterdayText(viewTime)) {
            return FeedItem().apply { title = "昨天"; styleType = FeedItem.TYPE_TIME }
        }
        return FeedItem().apply { title = "更早"; styleType = FeedItem.TYPE_TIME }
    }

    /**
     * Comparing the year as well as DAY_OF_YEAR keeps, for example, 5 May of two different years
     * from counting as the same day. Both Calendars use the device's default time zone.
     */
    fun isDifferentDay(time1: Long, time2: Long): Boolean {
        val calendar1 = Calendar.getInstance().apply { this.time = Date(time1) }
        val calendar2 = Calendar.getInstance().apply { this.time = Date(time2) }
        return calendar1.get(Calendar.YEAR) != calendar2.get(Calendar.YEAR) || calendar1.get(Calendar.DAY_OF_YEAR) != calendar2.get(
            Calendar.DAY_OF_YEAR
        )
    }

    fun isDifferentDayText(day1: String, day2: String): Boolean {
        // Both strings must parse. A null result from parseDateTime is assigned straight into
        // Calendar.time.
        val calendar1 = Calendar.getInstance().apply { this.time = TimeUtils2.parseDateTime(day1) }
        val calendar2 = Calendar.getInstance().apply { this.time = TimeUtils2.parseDateTime(day2) }
        return calendar1.get(Calendar.YEAR) != calendar2.get(Calendar.YEAR) || calendar1.get(Calendar.DAY_OF_YEAR) != calendar2.get(
            Calendar.DAY_OF_YEAR
        )
    }


    // calculateDayStatus yields 0 for today and -1 for yesterday
    fun isAfterToday(time: Long): Boolean {
        val now = Date(System.currentTimeMillis())
        val then = Date(time)
        val days = TimeUtils.calculateDayStatus(then, now)
        // Returns true whenever the status is neither 0 nor -1, meaning any day other than today
        // or yesterday.
        return days != -1 && days != 0
    }

    fun isAfterTodayText(day: String): Boolean {
        val now = Date(System.currentTimeMillis())
        // The !! throws if parseDateTime cannot read the string.
        val then = TimeUtils2.parseDateTime(day)!!
        val days = TimeUtils.calculateDayStatus(then, now)
        return days != -1 && days != 0
    }

    /**
     * Each call reads the clock itself. A record near midnight can therefore count as today in one
     * call and as yesterday in the next.
     */
    fun isToday(time: Long): Boolean {
        val now = Date(System.currentTimeMillis())
        val then = Date(time)
        val days = TimeUtils.calculateDayStatus(then, now)
        return days == 0
    }

    fun isTodayText(day: String): Boolean {
        val now = Date(System.currentTimeMillis())
        val then = TimeUtils2.parseDateTime(day)!!
        val days = TimeUtils.calculateDayStatus(then, now)
        return days == 0
    }

    fun isYesterday(time: Long): Boolean {
        val now = Date(System.currentTimeMillis())
        val then = Date(time)
        val days = TimeUtils.calculateDayStatus(then, now)
        return days == -1
    }

    /**
     * Matches isYesterday, but parses the text first and throws when it cannot be parsed.
     */
    fun isYesterdayText(day: String): Boolean {
        val now = Date(System.currentTimeMillis())
        val then = TimeUtils2.parseDateTime(day)!!
        val days = TimeUtils.calculateDayStatus(then, now)
        return days == -1
    }

}

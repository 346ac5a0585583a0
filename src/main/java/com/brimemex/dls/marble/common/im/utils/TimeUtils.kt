package com.brimemex.dls.marble.common.im.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Date and time helpers for the IM lists and the study calendars. Day strings are "yyyy-MM-dd",
 * month strings "yyyy-MM"; all use the device time zone.
 */
object TimeUtils {

    private const val DAY_MILLIS = 24 * 60 * 60 * 1000L

    /** A new "yyyy-MM-dd" format on every read, as SimpleDateFormat is not thread-safe. */
    val ymdSdf: SimpleDateFormat
        get() = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    @JvmName("newYmdSdf")
    fun getYmdSdf(): SimpleDateFormat = ymdSdf

    private val ymSdf: SimpleDateFormat
        get() = SimpleDateFormat("yyyy-MM", Locale.getDefault())

    /** Today as "yyyy-MM-dd". */
    fun getCurrentDate(): String = ymdSdf.format(Date())

    /** Millis of a "yyyy-MM-dd" day string at its start, or 0 when it does not parse. */
    fun getTime(day: String): Long = getTimeByFormat(day, ymdSdf)

    /** Millis of [time] parsed with [format], or 0 when it does not parse. */
    fun getTimeByFormat(time: String, format: SimpleDateFormat): Long =
        try {
            format.parse(time)?.time ?: 0L
        } catch (e: ParseException) {
            0L
        }

    /** Start of today in millis. */
    fun getTodayStart(): Long = startOfDay(Calendar.getInstance()).timeInMillis

    /** The month of [millis] as "yyyy-MM". */
    fun getDateByYM(millis: Long): String? = ymSdf.format(Date(millis))

    /** Parses a "yyyy-MM-dd" day string; null when it does not parse. */
    fun getDateByYMD(day: String): Date? =
        try {
            ymdSdf.parse(day)
        } catch (e: ParseException) {
            null
        }

    /** (year, month) of a "yyyy-MM" or "yyyy-MM-dd" string, month from 1; null when malformed. */
    fun getYearAndMonth(date: String): Pair<Int, Int>? {
        val parts = date.split("-")
        if (parts.size < 2) return null
        val year = parts[0].trim().toIntOrNull() ?: return null
        val month = parts[1].trim().toIntOrNull() ?: return null
        return year to month
    }

    /** (month, day) of a "yyyy-MM-dd" string, month from 1; null when malformed. */
    fun getMonthAndDay(day: String): Pair<Int, Int>? {
        val parts = day.split("-")
        if (parts.size < 3) return null
        val month = parts[1].trim().toIntOrNull() ?: return null
        val dayOfMonth = parts[2].trim().take(2).toIntOrNull() ?: return null
        return month to dayOfMonth
    }

    /** "yyyy-MM-dd HH:mm:ss" (or any text starting with a day) cut to its "yyyy-MM-dd" day. */
    fun formatDateTimeToDate(dateTime: String): String {
        val date = getDateByYMD(dateTime.trim().take(10)) ?: return dateTime
        return ymdSdf.format(date)
    }

    /** Whole calendar days from [now] to [then]: 0 the same day, -1 the day before, 1 the day after. */
    fun calculateDayStatus(then: Date, now: Date): Int {
        val thenStart = startOfDay(Calendar.getInstance().apply { time = then })
        val nowStart = startOfDay(Calendar.getInstance().apply { time = now })
        // Rounded, so a daylight-saving hour does not shift the count.
        return Math.round((thenStart.timeInMillis - nowStart.timeInMillis).toDouble() / DAY_MILLIS).toInt()
    }

    fun isToday(date: LocalDate): Boolean = date == LocalDate.now()

    fun isToday(calendar: Calendar): Boolean = isSameDay(calendar, Calendar.getInstance())

    fun isTodayAllVERSION(calendar: Calendar): Boolean = isToday(calendar)

    fun isTimestampToday(millis: Long): Boolean =
        isSameDay(Calendar.getInstance().apply { timeInMillis = millis }, Calendar.getInstance())

    fun isSameMonth(first: Long, second: Long): Boolean {
        val a = Calendar.getInstance().apply { timeInMillis = first }
        val b = Calendar.getInstance().apply { timeInMillis = second }
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.MONTH) == b.get(Calendar.MONTH)
    }

    /** Remaining [seconds] as "X小时Y分" (or "Y分" under an hour); empty when none are left. */
    fun getHourMinute(seconds: Long): String {
        if (seconds <= 0) return ""
        val hours = seconds / 3600
        val minutes = seconds % 3600 / 60
        return if (hours > 0) "${hours}小时${minutes}分" else "${minutes}分"
    }

    /**
     * Message time as shown in the IM pages: the time today, "昨天" yesterday, the month and day in
     * this year, the full date before. [isDetail] adds the time of day to the older forms.
     */
    fun getTimeShowString(millis: Long, isDetail: Boolean): String {
        val then = Date(millis)
        val days = calculateDayStatus(then, Date())
        val hm = SimpleDateFormat("HH:mm", Locale.getDefault()).format(then)
        val sameYear = Calendar.getInstance().apply { time = then }.get(Calendar.YEAR) ==
            Calendar.getInstance().get(Calendar.YEAR)
        val date = when {
            days == 0 -> return hm
            days == -1 -> "昨天"
            sameYear -> SimpleDateFormat("MM-dd", Locale.getDefault()).format(then)
            else -> ymdSdf.format(then)
        }
        return if (isDetail) "$date $hm" else date
    }

    private fun isSameDay(a: Calendar, b: Calendar): Boolean =
        a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)

    private fun startOfDay(calendar: Calendar): Calendar = calendar.apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
}

/*
 * Turns a Date into a short display string relative to now (just now, minutes or hours ago,
 * yesterday, the day before, month-day, or full date), using string resources from the given
 * Context. The formatters are kept in ThreadLocals, so each thread builds its own SimpleDateFormat
 * once with the default locale. DateUtils only forwards Date or epoch-millisecond input to the
 * extension.
 */
package app.common.util

import android.content.Context
import com.folioreader.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Millisecond spans kept as Int; the largest, DAY_MILLIS = 86,400,000, still fits in Int.
 */
private const val MINUTE_MILLIS = 60 * 1000
private const val HOUR_MILLIS = 60 * MINUTE_MILLIS
private const val DAY_MILLIS = 24 * HOUR_MILLIS

private val dateFormat: ThreadLocal<SimpleDateFormat> = object : ThreadLocal<SimpleDateFormat>() {
    override fun initialValue(): SimpleDateFormat {
        return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    }
}

private val shortDateFormat: ThreadLocal<SimpleDateFormat> = object : ThreadLocal<SimpleDateFormat>() {
    override fun initialValue(): SimpleDateFormat {
        return SimpleDateFormat("MM-dd", Locale.getDefault())
    }
}

private val timeFormat: ThreadLocal<SimpleDateFormat> = object : ThreadLocal<SimpleDateFormat>() {
    override fun initialValue(): SimpleDateFormat {
        return SimpleDateFormat("HH:mm", Locale.getDefault())
    }
}

private val fullDateFormat = object : ThreadLocal<SimpleDateFormat>() {
    override fun initialValue(): SimpleDateFormat {
        return SimpleDateFormat("yyyy / MM / dd MM:mm", Locale.getDefault())
    }
}

/**
 * 相对当前时间的时间描述
 */
fun Date.formatRelativeTime(context: Context): String {
    val resources = context.resources
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = this.time
    val now = Calendar.getInstance()

    // This is negative when the date lies in the future, and the first branch shows that as just
    // now.
    val milliseconds = now.timeInMillis - calendar.timeInMillis

    return when {
        milliseconds < 0 -> // 时间错乱问题，算作最新
            resources.getString(R.string.justNow)
        milliseconds < MINUTE_MILLIS -> // 一分钟内，“刚刚”
            resources.getString(R.string.justNow)
        milliseconds < HOUR_MILLIS -> // 一小时内，“几分钟前”
            String.format(resources.getString(R.string.minutesAgo), milliseconds / MINUTE_MILLIS)
        // Only dates in the same calendar year reach this branch, and the day-of-year difference
        // picks the wording. A date on Dec 31 seen on Jan 1 falls through to the full yyyy-MM-dd
        // branch instead.
        now[Calendar.YEAR] == calendar[Calendar.YEAR] -> when (now[Calendar.DAY_OF_YEAR] - calendar[Calendar.DAY_OF_YEAR]) {
            0 -> // 今天，“几小时前”
                String.format(resources.getString(R.string.hoursAgo), milliseconds / HOUR_MILLIS)
            1 -> // 昨天：不足24小时显示“几小时前”，否则“昨天”
                if (milliseconds < DAY_MILLIS) {
                    String.format(resources.getString(R.string.hoursAgo), milliseconds / HOUR_MILLIS)
                } else {
                    resources.getString(R.string.yesterday)
                }
            2 -> //两天前
                resources.getString(R.string.theDayBeforeYesterday)
            else -> // 本年，“月-日”
                shortDateFormat.get().format(this.time)
        }
        else -> // 跨年
            dateFormat.get().format(this.time)
    }
}

fun minuteMillis(): Int {
    return MINUTE_MILLIS
}

fun hourMillis(): Int {
    return HOUR_MILLIS
}

fun dayMillis(): Int {
    return DAY_MILLIS
}

fun Date.formatTime(): String? {
    return timeFormat.get()?.format(this)
}

object DateUtils {
    fun formatRelativeTime(date: Date, context: Context): String = date.formatRelativeTime(context)

    /** time: milliseconds since the epoch. */
    fun formatRelativeTime(time: Long, context: Context): String = Date(time).formatRelativeTime(context)
}

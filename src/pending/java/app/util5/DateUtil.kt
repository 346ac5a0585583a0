/*
 * Formats, parses and measures dates with SimpleDateFormat and Calendar. One shared defaultFormat
 * instance is the default argument for the formatting, parsing and difference helpers. Parsed
 * strings become epoch milliseconds, and convertTime turns a millisecond difference into a chosen
 * unit. A failed parse shows up as -1L from parseMillis, null from parseDate(pattern, dateStr), or
 * 0 from parseMinutesSeconds.
 */
package app.util5

import android.annotation.SuppressLint
import android.util.Log
import com.core.util.ConstUtil
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

/**
 * 时间/日期 工具类。
 *
 * 提供日期/时间的格式化、解析与差值计算。
 *
 * ## 注意事项
 *
 * - **默认格式**：yyyy-MM-dd HH:mm:ss，可通过重载传入自定义 [SimpleDateFormat]。
 * - 按模式解析的 [parseDate] 解析失败时返回 null，[parseMillis] 解析失败时返回 -1L。
 */
object DateUtil {

    /**
     * Single instance shared by every overload that leaves the format argument out, and handed out
     * as-is by getDefaultFormat.
     */
    @JvmField
    val defaultFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    @JvmStatic
    @JvmOverloads
    fun formatMillis(millis: Long, sdf: SimpleDateFormat = defaultFormat): String = sdf.format(Date(millis))

    // ======================== 时间单位转换 ========================

    @JvmStatic
    fun convertTime(time: Long, timeUnit: ConstUtil.TimeUnit?): Long {
        // Integer division truncates toward zero, so 125000 ms in MIN gives 2; a null unit falls
        // to the else branch and yields -1.
        return when (timeUnit) {
            ConstUtil.TimeUnit.MSEC -> time
            ConstUtil.TimeUnit.SEC -> time / 1000
            ConstUtil.TimeUnit.MIN -> time / 60000
            ConstUtil.TimeUnit.HOUR -> time / 3600000
            ConstUtil.TimeUnit.DAY -> time / 86400000
            else -> -1
        }
    }

    // ======================== 格式化 ========================

    /**
     * 按指定格式格式化日期。
     *
     * @param pattern 格式模式，默认 yyyy-MM-dd HH:mm:ss SSS
     */
    @JvmStatic
    fun formatDate(pattern: String?, date: Date?): String {
        // A null or empty pattern falls back to a pattern that includes milliseconds.
        val p = if (pattern.isNullOrEmpty()) "yyyy-MM-dd HH:mm:ss SSS" else pattern
        return SimpleDateFormat(p).format(date)
    }

    /**
     * 将一个日期字符串转变为 Date。解析失败时返回 null。
     */
    @JvmStatic
    fun parseDate(pattern: String?, dateStr: String?): Date? {
        var result: Date? = null
        val sdf = SimpleDateFormat(pattern)
        // Only ParseException is caught and turned into a null result; any other exception from
        // the constructor or parse propagates.
        try { result = sdf.parse(dateStr) } catch (e: ParseException) { e.printStackTrace() }
        return result
    }

    /**
     * 获取日期是星期几（周一为1，周日为7），日期格式形如"2019-11-11"。
     */
    @JvmStatic
    @Throws(Exception::class)
    fun getWeekDay(date: String?): Int {
        var week = 0
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val calendar = Calendar.getInstance()
        calendar.time = sdf.parse(date)
        // Calendar numbers Sunday as 1 and Saturday as 7, so subtracting 1 makes Monday 1 through
        // Saturday 6, and Sunday is mapped separately to 7. For example, Wednesday (4) becomes 3.
        week = if (calendar[Calendar.DAY_OF_WEEK] != Calendar.SUNDAY) calendar[Calendar.DAY_OF_WEEK] - 1 else 7
        return week
    }

    /**
     * 按指定格式解析日期并获取星期几（周一为1，周日为7）。
     */
    @JvmStatic
    @Throws(Exception::class)
    fun getWeekDay(date: String?, simpleDateFormat: SimpleDateFormat): Int {
        var week = 0
        val calendar = Calendar.getInstance()
        calendar.time = simpleDateFormat.parse(date)
        week = if (calendar[Calendar.DAY_OF_WEEK] != Calendar.SUNDAY) calendar[Calendar.DAY_OF_WEEK] - 1 else 7
        return week
    }

    /**
     * 将一个日期字符串识别为Date。
     */
    @JvmStatic
    @JvmOverloads
    fun parseDate(dateStr: String?, formatter: SimpleDateFormat = defaultFormat): Date = Date(parseMillis(dateStr, formatter))

    // 毫秒时间戳截取前10位，即秒级时间戳字符串
    @JvmStatic
    fun toSecondsString(date: Date?): String = date!!.time.toString().substring(0, 10)

    /**
     * 获取时间戳
     */
    @JvmStatic
    fun getMillis(time: Date): Long = time.time

    @JvmStatic
    @JvmOverloads
    fun formatDateTime(date: Date?, sdf: SimpleDateFormat = defaultFormat): String = sdf.format(date)

    /**
     * 将格式化后的日期转换为毫秒数。
     */
    @JvmStatic
    @JvmOverloads
    fun parseMillis(time: String?, formatter: SimpleDateFormat = defaultFormat): Long {
        try {
            // A ParseException is caught and the method returns -1, which diffBetween checks for.
            return formatter.parse(time).time
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return -1
    }

    /**
     * 将 mm:ss 时间格式转换为毫秒时间戳
     */
    @JvmStatic
    fun parseMinutesSeconds(time: String?): Long {
        var millisecond: Long = 0
        val formatter = SimpleDateFormat("mm:ss")
        // Parsing in GMT+0 keeps the result a plain duration: "01:30" gives 90000 rather than a
        // value shifted by the local offset.
        formatter.timeZone = TimeZone.getTimeZone("GMT+0")
        try {
            millisecond = formatter.parse(time).time
            Log.d("时间戳", millisecond.toString() + "")
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return millisecond
    }

    /**
     * 把毫秒数转换成分秒数
     */
    @JvmStatic
    fun formatMinutesSeconds(time: Long): String {
        val sdf = SimpleDateFormat("mm:ss")
        sdf.timeZone = TimeZone.getTimeZone("GMT+0")
        // DateFormat accepts a Number as milliseconds. Hours are not in the pattern, so 3700000 ms
        // prints as "01:40".
        return sdf.format(time)
    }

    @JvmStatic
    fun parseToSeconds(pattern: String?, str: String?): String = toSecondsString(parseDate(pattern, str))

    @JvmStatic
    fun formatDateTime(): String = formatDateTime(Date())

    @JvmStatic
    fun formatDateTime(sdf: SimpleDateFormat): String = formatDateTime(Date(), sdf)

    @JvmStatic
    @SuppressLint("SimpleDateFormat")
    fun formatNow(pattern: String?): String = formatDate(pattern, Date())

    // time 为秒级时间戳字符串
    @JvmStatic
    @SuppressLint("SimpleDateFormat")
    fun formatUnixTime(time: String?, pattern: String?): String {
        // The input is read as seconds and scaled to milliseconds before formatting.
        val l = BluePanelViewModel.parseLong(time!!) * 1000
        return formatDate(pattern, Date(l))
    }

    @JvmStatic
    fun daysInMonth(year: Int, month: Int): Int {
        val cal = Calendar.getInstance()
        cal.set(Calendar.YEAR, year)
        cal[Calendar.MONTH] = month - 1
        cal[Calendar.DAY_OF_MONTH] = 1
        // Rolling DATE back from day 1 wraps to the last day of the same month without changing
        // MONTH or YEAR. For example, year 2024 and month 2 gives 29.
        cal.roll(Calendar.DATE, -1)
        return cal[Calendar.DAY_OF_MONTH]
    }

    // ======================== 差值 ========================

    @JvmStatic
    @JvmOverloads
    fun elapsedSince(startAt: String?, timeUnit: ConstUtil.TimeUnit?, sdf: SimpleDateFormat = defaultFormat): Long {
        // The current time is formatted with defaultFormat, to second precision, and then parsed
        // back with sdf together with startAt.
        return diffBetween(formatDateTime(), startAt, timeUnit, sdf)
    }

    @JvmStatic
    fun elapsedSince(startAt: Date, timeUnit: ConstUtil.TimeUnit?): Long {
        return diffBetween(createDate(), startAt, timeUnit)
    }

    @JvmStatic
    @JvmOverloads
    fun diffBetween(start: String?, finish: String?, timeUnit: ConstUtil.TimeUnit?, sdf: SimpleDateFormat = defaultFormat): Long {
        val startMillis = parseMillis(start, sdf)
        val finishMillis = parseMillis(finish, sdf)
        // If either string fails to parse, -1 is returned before any subtraction. Otherwise the
        // sign is dropped, so argument order does not matter: 10:00:00 against 10:01:30 in MIN
        // gives -90000 / 60000 = -1, then 1.
        if (startMillis == -1L || finishMillis == -1L) return -1
        return abs(convertTime(startMillis - finishMillis, timeUnit))
    }

    @JvmStatic
    fun diffBetween(time1: Date, time2: Date, timeUnit: ConstUtil.TimeUnit?): Long {
        val t1 = getMillis(time1)
        val t2 = getMillis(time2)
        // Truncation happens before abs, so 59999 ms in MIN is 0 in either direction.
        return abs(convertTime(t2 - t1, timeUnit))
    }

    @JvmStatic
    fun formatYesterday(pattern: String?): String {
        val calendar = Calendar.getInstance()
        // Calendar.add borrows across month and year boundaries, so the first day of a month
        // becomes the last day of the previous one.
        calendar.add(Calendar.DATE, -1)
        return formatDate(pattern, calendar.time)
    }

    /**
     * Century years are leap only when divisible by 400: 1900 gives false, 2000 gives true.
     */
    @JvmStatic
    fun isLeapYear(year: Int): Boolean = year % 4 == 0 && year % 100 != 0 || year % 400 == 0

    @JvmStatic
    fun toDate(time: Long): Date = Date(time)

    @JvmStatic
    fun noop() {}

    fun createDate(): Date = Date()


    fun currentMillis(): Long = System.currentTimeMillis()

    fun getDefaultFormat(): SimpleDateFormat = defaultFormat
}

package time

import app.util.ResUtils
import com.brimemex.dls.marble.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import app.timespace.filter.TimeFormatter as EventTime

/**
 * Formats and parses the app's time values: historical dates written "yyyy-MM-dd" (a leading '-'
 * for BC, "00" for an unknown month or day), years, and durations.
 */
object TimeFormatter {

    /** "-196-08-04" → "196.08.04BC", "1368-00-00" → "1368"; blank gives "". */
    @JvmStatic
    fun format(time: String?): String = if (time.isNullOrBlank()) "" else EventTime.formatTime(time)

    @JvmStatic
    fun formatTime(time: String?): String = format(time)

    @JvmStatic
    fun formatDate(time: String?): String = format(time)

    /** A duration in milliseconds as "mm:ss", or "h:mm:ss" from an hour up. */
    @JvmStatic
    fun format(durationMillis: Long): String = formatDuration((durationMillis / 1000).toInt())

    /** A duration in seconds as "mm:ss", or "h:mm:ss" from an hour up. */
    @JvmStatic
    fun formatDuration(seconds: Int): String {
        val s = seconds.coerceAtLeast(0)
        val h = s / 3600
        val m = s % 3600 / 60
        val sec = s % 60
        return if (h > 0) String.format(Locale.getDefault(), "%d:%02d:%02d", h, m, sec)
        else String.format(Locale.getDefault(), "%02d:%02d", m, sec)
    }

    @JvmStatic
    fun formatSeconds(seconds: Int): String = "${seconds}s"

    /** The year part of a historical date ("-221-00-00" → -221); 0 when it has none. */
    @JvmStatic
    fun parseYear(time: String?): Int = EventTime.parseYear(time ?: "")

    /** [year, month, day] of a historical date, or null when blank. */
    @JvmStatic
    fun parse(time: String?): IntArray? {
        if (time.isNullOrBlank()) return null
        val trimmed = time.trim()
        val year = parseYear(trimmed)
        val rest = (if (year < 0) trimmed.substring(1) else trimmed).split("-")
        return intArrayOf(
            year,
            rest.getOrNull(1)?.toIntOrNull() ?: 0,
            rest.getOrNull(2)?.toIntOrNull() ?: 0
        )
    }

    @JvmStatic
    fun parseDate(time: String?): IntArray? = parse(time)

    /** A historical date as one number that sorts in time order: year * 10000 + month * 100 + day. */
    @JvmStatic
    fun parseTime(time: String?): Int {
        val parts = parse(time) ?: return 0
        return parts[0] * 10000 + parts[1] * 100 + parts[2]
    }

    /**
     * A year for display when [display] is true ("221BC", "1368"), else the signed number as it goes
     * into addresses ("-221").
     */
    @JvmStatic
    @JvmOverloads
    fun formatYear(year: Int, display: Boolean = false): String {
        if (!display) return year.toString()
        val text = if (year < 0) "${abs(year)}BC" else year.toString()
        return ResUtils.getFormattedString(R.string._year, text)
    }

    /** "birth - death", leaving out a side that is blank. */
    @JvmStatic
    fun formatLifespan(birth: String?, death: String?): String {
        val from = format(birth)
        val to = format(death)
        return when {
            from.isNotEmpty() && to.isNotEmpty() -> "$from - $to"
            from.isNotEmpty() -> from
            to.isNotEmpty() -> "- $to"
            else -> ""
        }
    }

    /** The description when there is one, else the formatted date. */
    @JvmStatic
    fun formatWithDesc(desc: String?, time: String?): String = if (!desc.isNullOrBlank()) desc else format(time)

    @JvmStatic
    fun formatNow(pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date())

    /** "h:mm:ss" (or "mm:ss") to milliseconds; 0 when it does not parse. */
    @JvmStatic
    fun toMillis(time: String?): Long {
        if (time.isNullOrBlank()) return 0
        var total = 0L
        for (part in time.trim().split(":")) {
            total = total * 60 + (part.trim().substringBefore('.').toLongOrNull() ?: return 0)
        }
        return total * 1000
    }
}

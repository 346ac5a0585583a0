package app.util

import com.brimemex.dls.marble.ahcommon.util.formatCount as compactCount
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Number texts for counts, sizes and dates shown in lists and bars.
 */
object NumberFormatter {

    /** A count in compact form: plain under 10 000, else in units of ten thousand ("1.2w"). */
    @JvmStatic
    fun formatCount(num: Number): String = compactCount(num.toLong())

    /** As [formatCount], with a missing count shown as "0". */
    @JvmStatic
    fun formatCountOrZero(num: Number?): String = if (num == null) "0" else formatCount(num)

    /** A count with thousands separators, for example 12345 gives "12,345"; null gives "0". */
    @JvmStatic
    fun formatThousand(num: Number?): String = DecimalFormat("#,##0").format(num?.toLong() ?: 0L)

    /** A byte count as B, KB, MB or GB with one decimal. */
    @JvmStatic
    fun formatByteSize(size: Long): String = FileUtils.formatFileSize(size)

    /** A time in milliseconds in the given date pattern. */
    @JvmStatic
    @JvmOverloads
    fun formatDate(millis: Long, pattern: String = "yyyy-MM-dd HH:mm:ss"): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))
}

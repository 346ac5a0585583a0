package app.time

import app.util.ResUtils
import com.brimemex.dls.marble.R
import time.TimeUtils2
import app.timespace.filter.TimeFormatter as EventTimeFormatter

/**
 * Year and time labels for search results and lists. Times are the event strings of the server
 * ("196-08-04", "-221-00-00"); years up to 0 read as BC.
 */
object TimeFormatter {

    /** The year of an event time string, negative for BC. */
    @JvmStatic
    fun getYear(time: String?): Int = EventTimeFormatter.parseYear(time ?: "")

    /** A year as AD or BC label, for example -221 as 221 BC. */
    @JvmStatic
    @JvmOverloads
    fun formatYear(year: Int, exact: Boolean = true): String =
        if (year > 0) {
            ResUtils.getFormattedString(R.string.chronology_year_AD, year)
        } else {
            ResUtils.getFormattedString(R.string.chronology_year_BC, -year)
        }

    @JvmStatic
    @JvmOverloads
    fun formatTime(year: Int, exact: Boolean = true): String = formatYear(year, exact)

    /** An exact time shows its full date ("196.08.04BC"); an inexact one only its year. */
    @JvmStatic
    @JvmOverloads
    fun formatTime(time: String?, exact: Boolean = true): String =
        if (exact) EventTimeFormatter.formatTime(time ?: "") else formatYear(getYear(time), false)

    /** Seconds as "hh:mm:ss". */
    @JvmStatic
    fun formatDuration(seconds: Int): String = TimeUtils2.formatDuration(seconds)
}

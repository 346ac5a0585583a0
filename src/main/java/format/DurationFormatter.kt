package format

import java.util.Locale

/** Play lengths in milliseconds as "mm:ss", or "h:mm:ss" from one hour up. */
object DurationFormatter {
    @JvmStatic
    fun format(millis: Long): String {
        val totalSeconds = maxOf(millis, 0L) / 1000
        val hours = totalSeconds / 3600
        val minutes = totalSeconds % 3600 / 60
        val seconds = totalSeconds % 60
        return if (hours > 0) {
            String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format(Locale.US, "%02d:%02d", minutes, seconds)
        }
    }

    @JvmStatic
    fun format(millis: Int): String = format(millis.toLong())

    @JvmStatic
    fun formatDuration(millis: Int): String = format(millis.toLong())
}

package time

/** Play times and lengths as "mm:ss", or "h:mm:ss" from an hour up. */
object DurationFormatter {

    /** A time in milliseconds, as the players report positions. */
    @JvmStatic
    fun format(millis: Int): String = TimeFormatter.formatDuration(millis / 1000)

    /** A length in seconds, as the content beans give it. */
    @JvmStatic
    fun formatDuration(seconds: Long): String = TimeFormatter.formatDuration(seconds.toInt())
}

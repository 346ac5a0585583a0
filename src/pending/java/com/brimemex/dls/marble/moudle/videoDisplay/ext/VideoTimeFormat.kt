package com.brimemex.dls.marble.moudle.videoDisplay.ext

import java.util.Locale

/**
 * Clock text for a span of whole seconds: "02:05" under an hour, "01:02:05" from an hour up.
 * Negative spans count as zero.
 */
private fun clockText(totalSeconds: Long): String {
    val secs = totalSeconds.coerceAtLeast(0)
    val hours = secs / 3600
    val minutes = secs % 3600 / 60
    val seconds = secs % 60
    return if (hours > 0) {
        String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
    } else {
        String.format(Locale.US, "%02d:%02d", minutes, seconds)
    }
}

/** A video's length given in seconds, for example 125 gives "02:05". */
fun formatDuration(seconds: Int): String = clockText(seconds.toLong())

@JvmName("formatDurationOf")
fun Int.formatDuration(): String = formatDuration(this)

/** A play position given in milliseconds, for example 95000 gives "01:35". */
fun formatTime(millis: Int): String = clockText(millis / 1000L)

@JvmName("formatTimeOf")
fun Int.formatTime(): String = formatTime(this)

/** Same as [formatTime]. */
fun fmtVideoTime(millis: Int): String = formatTime(millis)

/*
 * Display helpers for ArticleCard: a formatted duration that falls back to empty text, and two
 * icon flags.
 */
package contribution

import format.DurationFormatter

fun ArticleCard.getDurationText(): String {
    return try {
        duration?.toInt()?.let { DurationFormatter.formatDuration(it) } ?: ""
    } catch (e: Throwable) {
        ""
    }
}


fun ArticleCard.getShowVIcon(): Boolean = grade == 1
fun ArticleCard.getShowVideoIcon(): Boolean = socialType == FeedItem.VIDEO_TYPE

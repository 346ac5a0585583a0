/*
 * Display getters for FeedItem that turn nullable fields into non-null values.
 */
package contribution

import format.DurationFormatter

fun FeedItem.getDurationText(): String {
    return try {
        duration?.toInt()?.let { DurationFormatter.formatDuration(it) } ?: ""
    } catch (e: Throwable) {
        ""
    }
}

fun FeedItem.getHotScoreShow(): Int {
    return try {
        // Long.toInt keeps the low 32 bits, so values past Int.MAX_VALUE wrap instead of throwing.
        hotScore?.toInt() ?: 0
    } catch (e: Throwable) {
        0
    }
}

fun FeedItem.getLikeNumShow(): Int {
    return likeNum ?: 0
}

fun FeedItem.getShowVIcon(): Boolean = grade == 1
fun FeedItem.getShowVideoIcon(): Boolean = socialType == FeedItem.VIDEO_TYPE

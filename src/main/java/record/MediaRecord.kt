package record

/**
 * One listening session of an audio item, reported to analytics when playback stops.
 * playStart and playStop are the played fraction (0..1) at the start and the end, startTime the
 * wall clock start in ms, playTime the seconds listened.
 */
class MediaRecord {
    var mediaType: Int = 0
    var albumId: String? = null
    var albumName: String? = null
    var mediaId: String? = null
    var mediaName: String? = null
    /** Length of the item in seconds. */
    var mediaTime: Int = 0
    /** 0 for a free item, 1 otherwise. */
    var free: Int = 0
    var playStart: Float = 0f
    var playStop: Float = 0f
    var startTime: Long = 0L
    var playTime: Int = 0
    var stopPlayReason: Int = 0
}

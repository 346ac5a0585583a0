package media

/**
 * One stretch of media playback, as reported to analytics: the media, its length (ms), where
 * playback started and stopped (fractions of the length), seconds played and why it stopped.
 */
class MediaPlayRecord {
    var mediaId: String? = null
    var mediaType: Int = 0
    var mediaName: String? = null
    var mediaTime: Int = 0
    var playStart: Float = 0f
    var playStop: Float = 0f
    var playTime: Int = 0
    var stopPlayReason: Int = 0
}

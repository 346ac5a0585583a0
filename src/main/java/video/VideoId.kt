package video

/** Identifies a cloud-hosted video for the player: its file id and the playback signature. */
class VideoId {
    var fileId: String? = null
    var psign: String? = null
}

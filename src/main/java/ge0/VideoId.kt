package ge0

/** Identifies a protected video for the player: its file id and the play signature (psign). */
class VideoId {
    var fileId: String? = null
    var psign: String? = null
}

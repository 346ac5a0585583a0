package ge0

/** Identifies a protected video for the player: its file id and the play signature. */
class VideoId {
    var fileId: String? = null
    var sign: String? = null
}

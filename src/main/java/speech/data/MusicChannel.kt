package speech.data

/** A read-aloud (TTS) channel of the player's list; [channel] is its type key for the speech list. */
class MusicChannel {
    var channel: String = ""
    var name: String = ""
    /** The recommended channel is the one played first. */
    var recommend: Boolean = false
}

/** A music board of the player's list: a music ("MUSIC") or musician ("MUSICIAN") billboard. */
class MusicBoard {
    var id: String = ""
    var title: String = ""
    var type: String = ""
}

/** One read-aloud item of a channel; [duration] in seconds. */
class Speech {
    var id: String = ""
    var title: String = ""
    var url: String = ""
    var duration: Long = 0
}

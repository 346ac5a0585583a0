package he0

/**
 * Identifies a cloud-hosted video the older way (play info v2): the file id with the key
 * protection fields of its signed play link. timeout is a hex Unix time, exper the trial
 * seconds (0 for the whole video), us a random string, sign the signature over them.
 */
class VideoIdV2 {
    var fileId: String? = null
    var timeout: String? = null
    var exper: Int = 0
    var us: String? = null
    var sign: String? = null
}

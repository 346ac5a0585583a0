package circle

/** A circle recommended on a channel's panel: its id opens the circle. */
class ChannelCircle {
    var circleId: Long = 0
    var circleTitle: String? = null
}

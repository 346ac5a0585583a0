package app.channel2

/**
 * A topic's time axis: its heading, how many entries it has, and location, the index of the entry
 * to open at (negative when there is none).
 */
class TopicAxisLocation {
    var topicId: Int = 0
    var name: String? = null
    var timeDesc: String? = null
    var desc: String? = null
    var count: Int = 0
    var location: Int = -1
}

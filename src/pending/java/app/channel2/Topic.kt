package app.channel2

/** A time axis topic of the topic list; isNovel marks one the user has not opened yet. */
class Topic {
    var topicId: Int = 0
    var name: String? = null
    var imageUrl: String? = null
    var isNovel: Boolean = false
    var isSelected: Boolean = false
}

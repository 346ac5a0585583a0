package app.follow.model

/** A user of a fans or following list, with their counts and the relation to the viewer. */
class FanUser {
    var id: String = ""
    var name: String? = null
    var avatar: String? = null
    var grade: Int = 0
    var likesNum: Int = 0
    var contentNum: Int = 0
    var relationType: Int = 0
}

package circle

/** A circle on a user's profile: avatar, name and its member and post counts. */
class PersonCircle {
    var id: Long = 0
    var name: String? = null
    var avatar: String? = null
    var memberCount: Int = 0
    var contentCount: Int = 0
}

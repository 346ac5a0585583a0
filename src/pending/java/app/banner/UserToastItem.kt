package app.banner

/** One line of the user toast list on the home page: a user's avatar and the text shown beside it. */
class UserToastItem {
    var avatar: String? = null
    var text: String? = null
}

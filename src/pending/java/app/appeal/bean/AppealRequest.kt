package app.appeal.bean

/** Body of an account appeal: the reason the user wrote. */
class AppealRequest {
    var reason: String? = null
}

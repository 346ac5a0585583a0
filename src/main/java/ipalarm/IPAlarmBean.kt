package ipalarm

/** The server's IP warning: whether to show it, and its text. */
class IPAlarmBean {
    var isShow: Boolean = false
    var ipMessage: String? = null
}

package params

/** Asks to be told when the content of a channel and page (by entry id) is ready. */
data class UrgeRequestParam(
    val channelType: String,
    val pageType: String,
    val entryId: String
)

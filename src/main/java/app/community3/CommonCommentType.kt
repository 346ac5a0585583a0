package app.community3

/** What a comment row's touch or long press came from, as PostCommentAdapter reports it. */
object CommonCommentType {
    /** A top-level comment (not one of its replies). */
    const val COMMENT = 0
}

package app.feedback

/**
 * Body of feedback on a piece of content: its id, its type in upper case (e.g. "POST") and the
 * reason (NO_INTEREST, REPORT, UNCOMFORTABLE, LOW_QUALITY).
 */
class FeedbackRequest {
    var feedbackId: String? = null
    var feedbackType: String? = null
    var feedbackReason: String? = null
}

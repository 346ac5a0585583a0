package app.topic

/** Asks for count feed cards of a topic after the cursor nextPageParam. */
class TopicFeedRequest {
    var topicId: String? = null
    var nextPageParam: String? = null
    var count: Int = 0
}

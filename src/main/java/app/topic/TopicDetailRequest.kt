package app.topic

/** Asks for the head of one topic. */
data class TopicDetailRequest(val topicId: String)

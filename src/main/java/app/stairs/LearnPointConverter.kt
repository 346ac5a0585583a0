/*
 * Builds a new LearnPoint from a LearnTopic, copying type, title, progress and flags, and storing
 * the topic's id as topicId.
 */
package app.stairs

fun convert2LearnPoint(topic: LearnSection.LearnTopic): LearnSection.LearnPoint {
    return LearnSection.LearnPoint().apply {
        type = topic.type
        title = topic.title

        progress = topic.progress
        progressText = topic.progressText
        isCompleted = topic.isCompleted
        isObtainAward = topic.isObtainAward

        topicId = topic.id
    }
}

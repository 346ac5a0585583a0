package lesson

/**
 * One entry of a ladder's flattened learning path: a point title (type 0), a stage (type 1, numbered
 * by [stepNum] from 1) or a section's volume step (type 2), carrying the bean it was built from.
 */
class LearningStep {
    var type: Int = 0
    var attachedData: Any? = null
    var stepNum: Int = 0
    var latestLearned: Boolean = false
    var backgroundImage: String = ""
}

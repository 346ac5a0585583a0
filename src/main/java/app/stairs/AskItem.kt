package app.stairs

/**
 * One row of a point's ask page: a question with its answer, or one image of an answer (image
 * rows carry the whole image list and their place in it).
 */
class AskItem {
    var id: Int? = null
    var type: Int? = null
    var status: Int? = null
    var pointId: String? = null
    var questionContent: String? = null
    var submitContent: String? = null
    var answerContent: String? = null
    var answerImgs: List<Cover>? = null
    var image: Cover? = null
    var imageInnerPosition: Int? = null
    var replayTeacherImage: String? = null
    var replayTeacherName: String? = null
    var replayTeacherTitle: String? = null
}

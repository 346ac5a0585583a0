package stairs

/** Body of the ladder level-detail request: which level of which stage section of a ladder. */
class LevelDetailRequest {
    var ladderId: Long = 0
    var stageNo: Int = 0
    var stageSectionNo: Int = 0
    var levelNo: Int = 0
}

package app.stairs

/**
 * Body of the learning calendar request: the ladder and the months, from start to end, to cover.
 */
class LearnCalendarRequest {
    var ladderId: Long? = 0
    var startMonth: String? = null
    var endMonth: String? = null
}

package app.stairs

/**
 * The questions asked on one knowledge point and the state of asking there.
 */
class AskDetail {
    var pointId: String? = null
    var status: Int? = null
    var list: MutableList<AskItem>? = null
}

package app.stairs

/** The knowledge point before or after a detail page's point: its id, title and order number in the level. */
class PointBrief {
    var pointId: String? = null
    var title: String? = null
    var sortNo: Int? = null
}

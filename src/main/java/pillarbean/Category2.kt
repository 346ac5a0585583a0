package pillarbean

/**
 * A label (category) of the time-space pillar's data pack, with the colours its event cards are
 * drawn in: frame and padding as colour ranges, label text and point as single colours.
 */
class Category2 {
    var id: Int = 0
    var name: String? = null
    var colorFrame: String = ""
    var colorPadding: String = ""
    var colorLabel: String = ""
    var colorPoint: String = ""
}

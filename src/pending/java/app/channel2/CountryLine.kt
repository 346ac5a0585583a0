package app.channel2

/** One entry of a country's time axis; level is its list item type, url the link opened on click. */
class CountryLine {
    var id: String? = null
    var level: Int = 0
    var title: String? = null
    var desc: String? = null
    var timeDesc: String? = null
    var imageUrl: String? = null
    var url: String? = null
}

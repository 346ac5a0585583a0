package app.search

/**
 * Body of the domain searches (history, events, pillar, knowledge tree): the keyword, the page
 * wanted and its size, and for some searches the domain type (and the time axis for the time-axis search).
 */
class SearchParams {
    var keyword: String? = null
    var page: Int = 1
    var size: Int = 20
    var type: String? = null
    var timeAxisId: Int? = null
}

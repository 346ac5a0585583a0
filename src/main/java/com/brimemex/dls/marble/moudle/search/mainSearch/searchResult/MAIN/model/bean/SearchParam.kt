package com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.MAIN.model.bean

/** Body of a search request: the keyword, the page wanted and its size, and the sort order. */
class SearchParam(
    var keyword: String? = null,
    var page: Int = 1,
    var size: Int = 20,
    var sortType: Int = 0
)

/** Body of a search request in one language ("cn"), paged by offset and limit. */
class SearchParamWithLanguage(
    var keyword: String?,
    var offset: Int,
    var limit: Int,
    var language: String
)

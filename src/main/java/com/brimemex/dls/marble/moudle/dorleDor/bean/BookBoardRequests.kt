package com.brimemex.dls.marble.moudle.dorleDor.bean

/** Body of the request for a country's first page of book boards. */
class BookBoardRequest {
    var countryId: String? = null
    var language: String? = null
    var timestamp: Long = 0
    var page: Int = 1
    var size: Int = 20
}

/** Body of the request for a further page of a country's book boards. */
class BookBoardListRequest {
    var countryId: String? = null
    var language: String? = null
    var timestamp: Long = 0
    var page: Int = 1
    var size: Int = 20
}

/** Body of the request for one page of the books on a board. */
class BookBoardDetailRequest {
    var boardId: Long = 0
    var language: String? = null
    var timestamp: Long = 0
    var page: Int = 1
    var size: Int = 20
}

/** Body of the request for one page of a country's ancient books under a language filter. */
class BookFilterRequest {
    var countryId: String? = null
    var filterMode: String? = null
    var language: String? = null
    var timestamp: Long = 0
    var page: Int = 1
    var size: Int = 20
}

package community

/** Body of a circle search: the name typed, the page size and the server's next-page cursor. */
class CircleSearchRequest {
    var name: String? = null
    var count: Int = 0
    var nextPageParam: String? = null
}

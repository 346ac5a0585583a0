package userlist

/**
 * One recommended author of the big-V list, with a few of their posts.
 */
class ListUser {
    var userId: Long = 0
    var userName: String? = null
    var userAvatar: String? = null
    var identification: String? = null
    var recommendReason: String? = null
    var grade: Int = 0
    var isFollow: Boolean = false
    var postList: List<ListPost>? = null
}

typealias KolRankItem = ListUser

/** One page of the big-V list; nextPageParam asks for the next page while hasNext > 0. */
class KolRankPage {
    var list: List<ListUser>? = null
    var nextPageParam: String? = null
    var hasNext: Int = 0
}

package vote

import bean.VoteItemBean

/**
 * The vote a post carries: its id, title, closing time (ms), how many users took part, its options
 * and whether the current user has voted.
 */
class VoteBean {
    var id: String? = null
    var title: String? = null
    var endTime: Long = 0L
    var joinNum: Int = 0
    var isVoted: Boolean = false
    var items: MutableList<VoteItemBean>? = null

    /** Closed votes, like voted ones, show their results and take no more votes. */
    fun isEnded(): Boolean = endTime in 1 until System.currentTimeMillis()
}

/*
 * Holds paging input: a start user id, a page size defaulting to 20 and an optional next-page
 * cursor.
 */
package app.userlist

class UserPageParams(
    //起始userid
    var startUserId: String,
    var count: Int = 20,
    //翻页下一页用
    var nextPageParam: String? = null,
    extraParam: String? = null,
)

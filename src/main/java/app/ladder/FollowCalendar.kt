/*
 * Holds a ladder's follow settings, its jump link and the calendar days to show.
 */
package app.ladder

class FollowCalendar {
    // 是否显示追踪
    var enableShowFollow: Boolean? = false

    // 是否追踪
    var isFollowed: Boolean? = false

    // 跳转链接
    var followUrl: String? = ""

    // 梯子日历：所有需要展示的天
    var days = arrayListOf<LearnDay>()
}

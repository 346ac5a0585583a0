/*
 * Contract for a screen that shows message notice counts, with a companion holding the repository
 * and the badge type ids used by MessageNoticeHelper.
 */
package messagenotice

import com.brimemex.dls.marble.moudle.homepage.msg.vm.MessageRepository

interface MessageNoticeListener {

    fun setCount(type: Int, count: Int)

    fun onNoticeType(noticeType: String)

    fun onRefresh()

    fun onClear()

    companion object {
        // A mutable var shared by every implementer, so reassigning it changes the repository for
        // all of them.
        var viewModel = MessageRepository()

        /**
         * 收到的赞
         */
        const val favor: Int = 65537

        /**
         * 系统
         */
        const val systems: Int = 65538

        /**
         * 评论
         */
        const val comment: Int = 65539

        /**
         * 关注
         */
        const val followed: Int = 65540

        var ids = intArrayOf(favor, systems, comment, followed)
    }
}

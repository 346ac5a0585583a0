/*
 * Extension functions that connect a MessageNoticeListener to the shared repository in its
 * companion and to the badge manager. refreshNoticeCount fetches counts only when user info exists
 * and passes the result to applyNoticeCount, which reports favor, system and comment counts
 * through setCount. The followed count is not set there, though clearBadges clears all four badge
 * types.
 */
package messagenotice

import app.core.UserSession
import com.bratelor.dls.marble.basesdk.common.CoroutineCall.Companion.async
import com.bratelor.dls.marble.basesdk.common.launchCall
import com.brimemex.dls.marble.common.badge.BadgeManager
import com.brimemex.dls.marble.common.badge.BadgeUpdate
import com.brimemex.dls.marble.moudle.homepage.msg.notice.model.bean.MessageNoticeCountBean

object MessageNoticeHelper {
    fun MessageNoticeListener.refreshNoticeCount() {
        if (UserSession.getInstance().hasUserInfo()) {
            async(MessageNoticeListener.viewModel.getMessageCount()) {
                applyNoticeCount(it)
            }
        }
    }

    fun MessageNoticeListener.loadNoticeCount(type: String) {
        // Only sends the read mark for the type; no count or badge is changed here.
        launchCall(MessageNoticeListener.viewModel.markMessageRead(type))
    }

    fun MessageNoticeListener.clearBadges() {
        BadgeManager.obtainInstance()
            .clearBadge(MessageNoticeListener.favor)
        BadgeManager.obtainInstance()
            .clearBadge(MessageNoticeListener.systems)
        BadgeManager.obtainInstance()
            .clearBadge(MessageNoticeListener.comment)
        BadgeManager.obtainInstance()
            .clearBadge(MessageNoticeListener.followed)
    }

    fun MessageNoticeListener.showBadge(type: Int, count: Int) {
        val bu = BadgeUpdate()
        bu.count = count
        bu.type = type
        bu.displayMode = 1
        BadgeManager.obtainInstance().setBadge(bu)
    }

    private fun MessageNoticeListener.applyNoticeCount(messageNoticeCountBean: MessageNoticeCountBean?) {
        // A null result changes no count.
        messageNoticeCountBean ?: return
        setCount(MessageNoticeListener.favor, messageNoticeCountBean.favor)
        setCount(MessageNoticeListener.systems, messageNoticeCountBean.system)
        setCount(MessageNoticeListener.comment, messageNoticeCountBean.comment)
    }
}

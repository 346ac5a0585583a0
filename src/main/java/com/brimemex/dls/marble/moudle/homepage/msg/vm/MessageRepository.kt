package com.brimemex.dls.marble.moudle.homepage.msg.vm

import app.api2.MarbleApiService
import app.network.callback.NetworkResultHandler
import com.brimemex.dls.marble.common.integration.RetrofitManager
import com.brimemex.dls.marble.moudle.homepage.msg.notice.model.bean.MessageModuleRequest
import com.brimemex.dls.marble.moudle.homepage.msg.notice.model.bean.MessageNoticeCountBean
import com.brimemex.dls.marble.moudle.homepage.msg.notice.model.bean.ReadMessageBean

/**
 * The unread counts of the message center and marking a message type as read, over the same
 * system and social modules as MessageNoticeRepository.
 */
class MessageRepository {
    private val systemModule = listOf(
        "user", "notification", "post", "relation", "timemap", "timeline", "item", "comment",
        "relationGraph", "article", "account", "focus", "ugcArticle", "postSecond", "award",
        "postPass", "push", "essence", "video", "album_push"
    )
    private val socialModule = listOf("article", "relationGraph", "post", "ugcArticle")

    private fun api() = RetrofitManager.getInstance().getService(MarbleApiService.MessageApi::class.java)

    fun getMessageCount(): NetworkResultHandler<MessageNoticeCountBean> =
        api().getUnreadCount(MessageModuleRequest(systemModule, systemModule))

    fun markMessageRead(type: String): NetworkResultHandler<String> =
        api().markRead(ReadMessageBean().apply {
            systemModule = this@MessageRepository.systemModule
            socialModule = this@MessageRepository.socialModule
            this.type = type
        })
}

package com.brimemex.dls.marble.event

/*
 * 评论事件
 */
sealed class PublishEvent {
    /**
     * 评论发布
     */
    object CommentPublish : PublishEvent()

    /**
     * 图文帖发布
     */
    object InvitationPublish : PublishEvent()
}

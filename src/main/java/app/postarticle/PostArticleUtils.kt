/*
 * Extension helpers on PostArticleBean. One gates the like, forward, comment and collect actions
 * on the post's audit status and shows a toast when it blocks one. The others map the bean's type
 * to a feed code, a feed name or a boolean check against FeedType.
 */
package app.postarticle

import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.moudle.cards.postArticle.PostArticleBean
import com.brimemex.dls.marble.moudle.cards.postArticle.extensions.FeedBottomType
import com.brimemex.dls.marble.moudle.cards.postArticle.extensions.FeedType

/**
 * 处理底部按钮点击
 */
fun PostArticleBean.isBottomActionAllowed(bottomType: FeedBottomType): Boolean {
    val auditStatus = getAuditStatus()
    if (auditStatus == null) {
        // No audit status means there is no gate, so every action is allowed.
        return true
    }

    // This when has no else branch, so adding a FeedBottomType value fails to compile until it
    // gets a label here.
    val typeName = when (bottomType) {
        FeedBottomType.LIKE -> "点赞"
        FeedBottomType.FORWARD -> "转发"
        FeedBottomType.COMMENT -> "评论"
        FeedBottomType.COLLECT -> "收藏"
    }

    if ("WAIT" == auditStatus) {
        AHToastUtils.showPlainToast("审核中，暂不可以$typeName")
        return false
    }

    if ("REJECT" == auditStatus) {
        AHToastUtils.showPlainToast("审核未通过，暂不可以$typeName")
        return false
    }
    // Any status other than WAIT or REJECT allows the action without a toast.
    return true
}

/**
 * 获取通用投稿的类型
 */
fun PostArticleBean.getFeedTypeCode(): String {
    // Types other than article, video and post return an empty string rather than throwing.
    return when (getType()) {
        FeedType.FEED_ARTICLE.getType() -> "2"   //长文

        FeedType.FEED_VIDEO.getType() -> "16"    //视频

        FeedType.FEED_POST.getType() -> "1"     //短文

        else -> ""
    }

}

/**
 * 获取通用投稿的名称
 */
fun PostArticleBean.getFeedTypeName(): String {
    return when (getType()) {
        FeedType.FEED_ARTICLE.getType() -> "ARTICLE"   //长文

        FeedType.FEED_VIDEO.getType() -> "VIDEO"    //视频

        FeedType.FEED_POST.getType() -> "POST"     //短文

        else -> ""
    }

}

fun PostArticleBean.isArticle(): Boolean {
    return getType() == FeedType.FEED_ARTICLE.getType()
}

fun PostArticleBean.isPost(): Boolean {
    return getType() == FeedType.FEED_POST.getType()
}

fun PostArticleBean.isVideo(): Boolean {
    return getType() == FeedType.FEED_VIDEO.getType()
}

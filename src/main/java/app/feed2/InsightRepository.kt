/*
 * Wraps the remote API services used by the content, UGC, comment and video screens, one method
 * per endpoint, and returns each service call's result directly without subscribing, so the caller
 * decides how to run it. Every method except sendLike3 fetches its service from the
 * RetrofitManager singleton on each call. The repository keeps no state: page numbers and cursors
 * come from callers, for example the nextPageParam that InsightViewModel stores between calls.
 */
package app.feed2

import app.api2.MarbleApiService
import article.ArticleAuditRequest
import com.brimemex.dls.marble.common.integration.RetrofitManager
import com.brimemex.dls.marble.common.mvp.RepositoryPresenter
import com.brimemex.dls.marble.moudle.community.bean.SocialActionRequest
import com.brimemex.dls.marble.moudle.user.model.bean.PostIds
import app.community.CommentItem
import app.community.CommentRequest
import community.DeleteArticleRequest
import model2.AuditInfo

class InsightRepository : RepositoryPresenter() {

    /**
     * A null nextPageParam (the default) asks for the first page; passing back the value from the
     * previous response continues the listing.
     */
    fun getContentInsight2(
        nextPageParam: String? = null
    ) = RetrofitManager.getInstance()
        .getService(MarbleApiService.ContentApi::class.java)
        .listEssence("cn", nextPageParam)

    fun getUgcAuditInfos(type: Int?, page: Int, pageSize: Int) =
        RetrofitManager.getInstance().getService(MarbleApiService.UgcArticleApi::class.java)
            .listAuditInfo(type, page, pageSize)

    fun getUgcAuthors2(articleId: String) = RetrofitManager.getInstance()
        .getService(MarbleApiService.UgcArticleApi::class.java).listAuthors(articleId)

    fun getUgcAuditCount2() = RetrofitManager.getInstance()
        .getService(MarbleApiService.UgcArticleApi::class.java).listAuditCount()

    fun deleteArticle2(id: String) = RetrofitManager.getInstance()
        .getService(MarbleApiService.ContentApi::class.java)
        .deleteArticle(DeleteArticleRequest().apply { this.id = id })

    fun deletePosts(postIds: PostIds) = RetrofitManager.getInstance()
        .getService(MarbleApiService.ContentApi::class.java)
        .deletePost(postIds)

    /**
     * Cursor-based listing whose parameter order is cursor then count, the reverse of getOwnerLike
     * and getComment, so positional callers must match each method.
     */
    fun getOwnerArticle(cursor: String?, count: Int) =
        RetrofitManager.getInstance().getService(MarbleApiService.ContentApi::class.java)
            .listArticleCursor(cursor, count)

    /**
     * Takes count before cursor and forwards both after the "cn" literal.
     */
    fun getOwnerLike(count: Int, cursor: String?) =
        RetrofitManager.getInstance().getService(MarbleApiService.ContentApi::class.java)
            .listLikeCursor("cn", count, cursor)

    fun getContentStat2(id: String?) =
        RetrofitManager.getInstance().getService(MarbleApiService.ContentApi::class.java)
            .countContent("cn", id)

    fun getOwnerPost(page: Int, pageSize: Int) =
        RetrofitManager.getInstance().getService(MarbleApiService.ContentApi::class.java)
            .listPosts("cn", page, pageSize)

    fun getUserArticle(userID: String, page: Int, pageSize: Int) =
        RetrofitManager.getInstance().getService(MarbleApiService.ContentApi::class.java)
            .listArticles("cn", userID, page, pageSize)

    fun getUserLike(userId: String, page: Int, pageSize: Int) =
        RetrofitManager.getInstance().getService(MarbleApiService.ContentApi::class.java)
            .listLikedPosts("cn", userId, page, pageSize)

    fun getComment(count: Int, cursor: String?) =
        RetrofitManager.getInstance().getService(MarbleApiService.ContentApi::class.java)
            .listCommentCursor("cn", count, cursor)

    /**
     * Chooses the endpoint from id alone. A non-null id calls viewUgcNewest(id, page) and ignores
     * ugcId and authorId. A null id calls viewUgc(ugcId, authorId, "cn") and ignores page. For
     * example, getUgcArticle2(id = "a1", page = 2) reaches viewUgcNewest("a1", 2).
     */
    fun getUgcArticle2(
        id: String? = null,
        page: Int = 0,
        ugcId: String? = null,
        authorId: String? = null
    ) = if (id != null) RetrofitManager.getInstance()
        .getService(MarbleApiService.UgcArticleApi::class.java).viewUgcNewest(id, page)
    else RetrofitManager.getInstance().getService(MarbleApiService.UgcArticleApi::class.java)
        .viewUgc(ugcId, authorId, "cn")

    /**
     * The page size is fixed at 20, and a null cursor (the default) is forwarded unchanged.
     */
    fun getCursorList(cursor: Long? = null) =
        RetrofitManager.getInstance().getService(MarbleApiService.ContentApi::class.java)
            .listVideos(cursor, 20)

    /**
     * Gets the service from the inherited mRepositoryManager rather than the RetrofitManager
     * singleton, and sends a newly constructed SocialActionRequest with no fields assigned here.
     */
    fun sendLike3() = mRepositoryManager.getService(MarbleApiService.CommunityApi::class.java)
        .sendLike(SocialActionRequest())

    fun deleteComment2(comment: CommentItem) = RetrofitManager.getInstance()
        .getService(MarbleApiService.ContentApi::class.java).deleteComment3(CommentRequest().apply {
            socialId = comment.socialId
            language = "cn"
            commentId = comment.commentId
            type = comment.type
            itemId = comment.itemId
        })

    fun deleteVideo2(id: String, auditId: String?) =
        RetrofitManager.getInstance().getService(MarbleApiService.VideoFileApi::class.java)
            .deleteVideoById(AuditInfo().apply {
                this.id = id
                this.auditId = auditId
            })

    /**
     * Both ids default to an empty string, but an explicit null is passed through unchanged into
     * the request.
     */
    fun deleteArticleAudit(articleId: String? = "", auditId: String? = "") =
        RetrofitManager.getInstance().getService(MarbleApiService.ContentApi::class.java)
            .deleteArticleV2(ArticleAuditRequest().apply {
                this.articleId = articleId
                this.auditId = auditId
            })

    fun deleteUgc(id: String) = RetrofitManager.getInstance()
        .getService(MarbleApiService.ContentApi::class.java).deleteUgcArticle(id)

    /**
     * The id is removed through UgcArticleApi here, while deleteUgc uses ContentApi.
     */
    fun deleteUgcById(id: String) = RetrofitManager.getInstance()
        .getService(MarbleApiService.UgcArticleApi::class.java).deleteUgc(id, "")
}

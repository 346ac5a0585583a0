/*
 * Builds circle moderation and study course requests. Each method takes a service from
 * mRepositoryManager and returns its NetworkResultHandler without running or observing it, so
 * callers handle results. Circle calls cover blocking posts and users, pinning, boutique and
 * recommend flags, roles and extra info. Study calls save reading time, complete course items and
 * fetch related courses. Each call that takes only a post id sends an empty JSON object and passes
 * the id as a separate argument.
 */
package community.post

import app.api2.MarbleApiService.CircleApi
import app.api2.MarbleApiService.StudyCourseApi
import app.core.UserSession
import app.network.callback.NetworkResultHandler
import app.study.CourseSchedule
import app.study.PlanStatus
import com.alibaba.fastjson.JSONObject
import com.brimemex.dls.marble.common.mvp.RepositoryPresenter
import com.brimemex.dls.marble.moudle.cards.CardBean
import com.brimemex.dls.marble.moudle.community.bean.CircleInfo2
import com.brimemex.dls.marble.moudle.net.bean.MultiPage
import com.brimemex.dls.marble.moudle.studyplan.model.CompleteCourseStudy
import com.brimemex.dls.marble.moudle.studyplan.model.ReadingTimeSave

class CommunityBlockPresenter : RepositoryPresenter() {

    //屏蔽动态
    fun addPostToBlock(
            postId: String,
    ): NetworkResultHandler<Unit> {
        return mRepositoryManager.getService(CircleApi::class.java).addBlockPost(JSONObject(), postId)
    }

    //拉黑
    fun addToBlackList(circleId: String, userId: String): NetworkResultHandler<Unit> {
        // If no user info is present, curLoginUserId is sent as null and the request is still
        // built.
        val loginUserId = UserSession.getInstance().userInfo?.userId
        return mRepositoryManager.getService(CircleApi::class.java).addBlock(
                JSONObject().apply {
                    put("circleId", circleId)
                    put("curLoginUserId", loginUserId)
                    // The role change requested for the listed users is BLOCK.
                    put("newRole", "BLOCK")
                    // The field takes a list; here it always holds just the one target user.
                    put("userIds", listOf(userId))
                }
        )
    }

    fun completeStudyCourse(
            mCourseItemIds: List<Long>,
    ): NetworkResultHandler<PlanStatus> {
        // The ids are wrapped in a CompleteCourseStudy body, and that body is the only payload.
        return mRepositoryManager.getService(StudyCourseApi::class.java).completeStudyCourse(
                CompleteCourseStudy().also {
                    it.courseItemIds = mCourseItemIds
                }
        )
    }

    //屏蔽列表
    fun getBlockPostList(
            circleId: String,
            page: Int,
            pageSize: Int,
            postKeyWord: String,
    ): NetworkResultHandler<MultiPage<CardBean>> {
        // The "BLOCK" first argument selects blocked posts from the general circle post listing.
        // page, pageSize and the keyword pass through unchanged.
        return mRepositoryManager.getService(CircleApi::class.java)
                .getCirclePostList(
                        "BLOCK",
                        circleId,
                        page,
                        pageSize,
                        postKeyWord
                )
    }

    /**
     * 获取圈子权限
     */
    fun getCircleRole(circleId: String): NetworkResultHandler<String> {
        return mRepositoryManager.getService(CircleApi::class.java)
                .getCircleRole(JSONObject(), circleId)
    }


    fun getExtraInfo(id: String): NetworkResultHandler<CircleInfo2> {
        return mRepositoryManager.getService(CircleApi::class.java).getExtraInfo(
                JSONObject().also {
                    // The body is a JSON object whose only key is id.
                    it["id"] = id
                }
        )
    }

    fun getRelatedCourses(articleId: String, videoId: String): NetworkResultHandler<CourseSchedule> {
        // Both ids are forwarded unchanged to the study course service.
        return mRepositoryManager.getService(StudyCourseApi::class.java).getRelatedCourses(
                articleId,
                videoId,
        )
    }

    //推荐动态
    fun recommendPost(postId: String): NetworkResultHandler<Unit> {
        return mRepositoryManager.getService(CircleApi::class.java).saveRecommendPost(JSONObject(), postId)
    }

    //去精华贴
    fun removePostBoutique(postId: String): NetworkResultHandler<String> {
        return mRepositoryManager.getService(CircleApi::class.java).removePostBoutique(JSONObject(), postId)
    }

    //动态 - 取消屏蔽
    fun removePostToBlock(postId: String): NetworkResultHandler<Unit> {
        return mRepositoryManager.getService(CircleApi::class.java).removeBlockPost(JSONObject(), postId)
    }

    //取消置顶
    fun removePostTop(postId: String): NetworkResultHandler<String> {
        return mRepositoryManager.getService(CircleApi::class.java).removePostTop(JSONObject(), postId)
    }

    //动态 - 取消推荐
    fun removeRecommendPost(postId: String): NetworkResultHandler<Unit> {
        return mRepositoryManager.getService(CircleApi::class.java).removeRecommendPost(JSONObject(), postId)
    }

    //设为精华贴
    fun savePostBoutique(postId: String): NetworkResultHandler<String> {
        return mRepositoryManager.getService(CircleApi::class.java).savePostBoutique(JSONObject(), postId)
    }

    //设为置顶
    fun savePostTop(postId: String): NetworkResultHandler<String> {
        return mRepositoryManager.getService(CircleApi::class.java).savePostTop(JSONObject(), postId)
    }

    fun saveReadingTime(
            mArticleId: String,
            mCourseItemIds: List<Long>,
            duration: Int,
            mStudyDate: String,
            videoId: String?,
    ): NetworkResultHandler<Boolean> {
        // All parameters are copied into one ReadingTimeSave body; videoId may be null and is set
        // as given.
        return mRepositoryManager.getService(StudyCourseApi::class.java).saveReadingTime(
                ReadingTimeSave().also {
                    it.articleId = mArticleId
                    it.courseItemIds = mCourseItemIds
                    it.duration = duration
                    it.studyDate = mStudyDate
                    it.videoId = videoId
                }
        )
    }

}

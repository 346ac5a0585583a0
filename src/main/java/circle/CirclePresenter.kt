/*
 * Wraps per-circle calls for detail, joining, today's joins, post and comment lists, feedback,
 * tabs and the circle post feed, each delegated to the circle API service from the inherited
 * repository manager. Most methods pass their arguments straight through. Several insert the fixed
 * string "cn" at a set position in the service call. circlePostList is the only one that fills a
 * typed parameter object field by field. No state is kept between calls.
 */
package circle

import app.api2.MarbleApiService
import com.alibaba.fastjson.JSONObject
import com.brimemex.dls.marble.common.mvp.RepositoryPresenter
import com.brimemex.dls.marble.moudle.cards.CardBean
import com.brimemex.dls.marble.moudle.community.bean.CommunityCommentBean
import com.brimemex.dls.marble.moudle.community.circle.bean.CircleDetailInfo
import com.brimemex.dls.marble.moudle.community.circle.bean.CircleIdParam
import com.brimemex.dls.marble.moudle.community.circle.bean.CircleListParam
import com.brimemex.dls.marble.moudle.community.circle.bean.CircleRecommendInfo
import com.brimemex.dls.marble.moudle.community.circle.bean.CircleTab
import com.brimemex.dls.marble.moudle.community.circle.bean.ReFeedBook
import com.brimemex.dls.marble.moudle.net.bean.MultiPage
import com.brimemex.dls.marble.moudle.net.bean.MultiPageCircleAndSquare
import app.network.callback.NetworkResultHandler

class CirclePresenter : RepositoryPresenter() {

    fun circleInfo(circleId: String): NetworkResultHandler<CircleDetailInfo> {
        return mRepositoryManager
            .getService(MarbleApiService.CircleApi::class.java)
            .circleInfo(CircleIdParam(circleId))
    }

    /**
     * Sends an empty JSONObject as the body while circleId and flag travel as separate arguments;
     * flag's values are decided by the caller.
     */
    fun joinCircle(circleId: String, flag: Int): NetworkResultHandler<Boolean> {
        return mRepositoryManager
            .getService(MarbleApiService.CircleApi::class.java)
            .joinCircle(JSONObject(), circleId, flag)
    }

    fun todayJoined(circleId: String): NetworkResultHandler<CircleRecommendInfo> {
        return mRepositoryManager
            .getService(MarbleApiService.CircleApi::class.java)
            .todayJoined(circleId)
    }

    /**
     * "cn" is inserted as the second positional argument, so sortType, id and the paging values
     * keep their order around it; nextPageParam may be null.
     */
    fun postCommentsList(
        sortType: String,
        id: String,
        page: Int,
        count: Int,
        nextPageParam: String?,
    ): NetworkResultHandler<MultiPage<CommunityCommentBean>> {
        return mRepositoryManager
            .getService(MarbleApiService.CircleApi::class.java)
            .postCommentsList(sortType, "cn", id, page, count, nextPageParam)
    }

    /**
     * Same shape as postCommentsList but with commentId in place of sortType, and with "cn" placed
     * first.
     */
    fun commentsList(
        id: String,
        commentId: String,
        page: Int,
        count: Int,
        nextPageParam: String?,
    ): NetworkResultHandler<MultiPage<CommunityCommentBean>> {
        return mRepositoryManager
            .getService(MarbleApiService.CircleApi::class.java)
            .commentsList("cn", id, commentId, page, count, nextPageParam)
    }

    /**
     * The status travels inside a ReFeedBook built with "cn", while postId is passed on its own.
     */
    fun postFeedBook(postId: String, status: Int): NetworkResultHandler<Boolean> {
        return mRepositoryManager
            .getService(MarbleApiService.CircleApi::class.java)
            .postFeedBook(postId, ReFeedBook("cn", status))
    }

    fun circleTabs(circleId: String): NetworkResultHandler<List<CircleTab>> {
        return mRepositoryManager
            .getService(MarbleApiService.CircleApi::class.java)
            .getCircleTabs(circleId)
    }

    /**
     * Unlike the other methods, circleId is a Long here and the cursor nextParam is non-null; size
     * is stored as the param's count.
     */
    fun circlePostList(sortType: String, circleId: Long, nextParam: String, size: Int): NetworkResultHandler<MultiPageCircleAndSquare<CardBean>> {
        val param = CircleListParam()
        param.circleId = circleId
        param.count = size
        param.nextPageParam = nextParam
        param.sortTypeEnum = sortType
        return mRepositoryManager
            .getService(MarbleApiService.CircleApi::class.java)
            .circlePostList(param)
    }
}

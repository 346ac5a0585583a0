package app.api

import app.api2.MarbleApiService
import app.banner.FollowFeedResponse
import app.home.feed.FollowFeedRequest
import app.home.feed.HomeFeedRequest
import app.network.callback.NetworkResultHandler
import com.alibaba.fastjson.JSONObject
import com.brimemex.dls.marble.common.integration.RetrofitManager
import com.brimemex.dls.marble.moudle.homepage.homepagenew.model.bean.HomeFeedPage
import com.brimemex.dls.marble.moudle.homepage.homepagenew.model.bean.TemplateAlbumPage
import com.brimemex.dls.marble.moudle.homepage.homepagenew.model.bean.TemplateContentPage

/**
 * The home feeds. The follow tab's feed: cards from followed users, or recommendations once there are none;
 * [timestamp] is the cursor the last page returned (0 for the first page).
 */
object FollowApi {

    fun getFollowFeedFollow(page: Int, size: Int, timestamp: Long): NetworkResultHandler<FollowFeedResponse> =
        listAttention(page, size, timestamp, true)

    fun getFollowFeedRecommend(page: Int, size: Int, timestamp: Long): NetworkResultHandler<FollowFeedResponse> =
        listAttention(page, size, timestamp, false)

    private fun listAttention(page: Int, size: Int, timestamp: Long, follow: Boolean) =
        RetrofitManager.getInstance().getService(MarbleApiService.HomepageNewApi::class.java)
            .listAttentionV2(FollowFeedRequest().also {
                it.page = page
                it.size = size
                it.timestamp = timestamp
                it.isFollow = follow
            })

    /**
     * A page of the recommended feed: [nextPageParam] is null for the first page, then the one the
     * last page returned; [openRecommend] is whether personal recommendation is on.
     */
    fun getRecommendFeedV13(size: Int, nextPageParam: String?, openRecommend: Boolean = true): NetworkResultHandler<HomeFeedPage> =
        RetrofitManager.getInstance().getService(MarbleApiService.HomepageNewApi::class.java)
            .getFeedRecommendV13(HomeFeedRequest().also {
                it.size = size
                it.nextPageParam = nextPageParam
                it.openRecommend = openRecommend
            })

    /** A page of a template's albums (its submodules); [nextPageParam] as for the feeds. */
    fun getTemplateAlbumList(businessId: Long, size: Int, nextPageParam: String? = null): NetworkResultHandler<TemplateAlbumPage> =
        RetrofitManager.getInstance().getService(MarbleApiService.HomepageNewApi::class.java)
            .listSubmodules(JSONObject().also {
                it["businessId"] = businessId
                it["size"] = size
                it["nextPageParam"] = nextPageParam
            })

    /** A page of a template's content cards of [fetchType], optionally of one submodule ([subBusinessIdList]). */
    fun getTemplateContent(
        businessId: Long, fetchType: String, size: Int, nextPageParam: String? = null, subBusinessIdList: String? = null
    ): NetworkResultHandler<TemplateContentPage> =
        RetrofitManager.getInstance().getService(MarbleApiService.HomepageNewApi::class.java)
            .getTemplateContent(JSONObject().also {
                it["businessId"] = businessId
                it["fetchType"] = fetchType
                it["size"] = size
                it["nextPageParam"] = nextPageParam
                it["subBusinessIdList"] = subBusinessIdList
            })
}

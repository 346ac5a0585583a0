/*
 * Builds request bodies for circle listing, search, membership and creation-check endpoints and
 * passes them to the circle API service that the inherited repository manager supplies. Each
 * method looks up the service again and fills either a CirclePageParam or a fastjson JSONObject,
 * or passes its arguments straight through. It returns the service's NetworkResultHandler
 * unchanged. The class holds no fields of its own, so the methods can be called in any order.
 */
package circle

import app.api2.MarbleApiService
import com.alibaba.fastjson.JSONObject
import com.brimemex.dls.marble.common.mvp.RepositoryPresenter
import com.brimemex.dls.marble.moudle.community.circle.bean.CircleAuditConfig
import com.brimemex.dls.marble.moudle.community.circle.bean.CircleItem
import com.brimemex.dls.marble.moudle.community.circle.bean.CirclePageParam
import com.brimemex.dls.marble.moudle.community.circle.bean.CircleUser
import com.brimemex.dls.marble.moudle.community.circle.bean.FindCircleMultiPage
import com.brimemex.dls.marble.moudle.net.bean.MultiPage
import com.brimemex.dls.marble.moudle.net.bean.PageObject
import app.network.callback.NetworkResultHandler

class CircleListPresenter : RepositoryPresenter() {

    /**
     * Always asks for page 1 with size 100 and status 1, so callers cannot reach later pages or
     * other statuses through this method.
     */
    fun getCircles(): NetworkResultHandler<List<CircleItem>> {
        return mRepositoryManager
            .getService(MarbleApiService.CircleApi::class.java)
            .getCircles(
                CirclePageParam().also {
                    it.page = 1
                    it.size = 100
                    it.status = 1
                }
            )
    }

    /**
     * Cursor-style paging: count sets the batch size, and nextPageParam is put into the body as
     * given, with null as the default.
     */
    fun getFindCircles(count: Int, nextPageParam: String? = null): NetworkResultHandler<FindCircleMultiPage> {
        return mRepositoryManager
            .getService(MarbleApiService.CircleApi::class.java)
            .getFindCircles(
                JSONObject().also {
                    it["count"] = count
                    it["nextPageParam"] = nextPageParam
                }
            )
    }

    /**
     * Page-number paging; the order argument is sent under the key "flag", not under a key named
     * after it.
     */
    fun getCircles2(currentPage: Int, order: Int, pageSize: Int): NetworkResultHandler<MultiPage<CircleItem>> {
        return mRepositoryManager
            .getService(MarbleApiService.CircleApi::class.java)
            .getCircles2(
                JSONObject().also {
                    it["page"] = currentPage
                    it["pageSize"] = pageSize
                    it["flag"] = order
                }
            )
    }

    /**
     * showFlag is always sent as 0, and circleName goes into the body as given, including an empty
     * string.
     */
    fun searchCircles(circleName: String): NetworkResultHandler<List<CircleItem>>?  {
        return mRepositoryManager
            .getService(MarbleApiService.CircleApi::class.java)
            .searchCircles(
                JSONObject().also {
                    it["circleName"] = circleName
                    it["showFlag"] = 0
                }
            )
    }

    /**
     * Uses the same cursor scheme as getFindCircles, with the sort order sent as
     * "circleListOrder".
     */
    fun fetchMineCircles(
        order: Int,
        count: Int,
        next: String? = null
    ): NetworkResultHandler<PageObject<CircleItem>> {
        return mRepositoryManager
            .getService(MarbleApiService.CircleApi::class.java)
            .getMineCircles(
                JSONObject().also {
                    it["circleListOrder"] = order
                    it["count"] = count
                    it["nextPageParam"] = next
                }
            )
    }

    /**
     * Takes no request body; the result carries the config that the service returns for creating a
     * circle.
     */
    fun createCheck(): NetworkResultHandler<CircleAuditConfig> {
        return mRepositoryManager
            .getService(MarbleApiService.CircleApi::class.java)
            .createCheck()
    }

    /**
     * Passes the three ints positionally rather than building a body, so their order must match
     * the service method's parameter order.
     */
    fun getCircleMembers(currentPage: Int, pageSize: Int, filterOrder: Int): NetworkResultHandler<MultiPage<CircleUser>> {
        return mRepositoryManager
            .getService(MarbleApiService.CircleApi::class.java)
            .getCircleMembers(currentPage, pageSize, filterOrder)
    }
}

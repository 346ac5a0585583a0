/*
 * Fetches event lists and location info by asking the inherited mRepositoryManager for
 * MarbleApiService.BigEventApi on every call. Each method returns that service's
 * NetworkResultHandler directly, with no caching or transformation.
 */
package app.valtanex

import app.api2.MarbleApiService
import app.location.FilterRequest
import app.location.LocationInfo
import app.location.PeriodRequest
import app.network.callback.NetworkResultHandler
import com.brimemex.dls.marble.common.mvp.RepositoryPresenter
import com.brimemex.dls.marble.moudle.valtaNex.valtaNexHome.model.bean.EventBean

class ValtaNexRepository : RepositoryPresenter() {

    fun getValtaNexDefault(
        language: String,
        page: Int,
        pageSize: Int
    ): NetworkResultHandler<List<EventBean>> {
        // mRepositoryManager comes from RepositoryPresenter, and a service is requested anew on
        // each call.
        return mRepositoryManager.getService(MarbleApiService.BigEventApi::class.java)
            .getValtaNexDefault(language, page, pageSize)

    }

    fun getValtaNexWithFilter(seekRequest: FilterRequest): NetworkResultHandler<List<EventBean>> {
        // All filter criteria travel inside the single FilterRequest, unlike the default listing's
        // separate paging arguments.
        return mRepositoryManager.getService(MarbleApiService.BigEventApi::class.java).getValtaNexWithFilter(seekRequest)

    }

    fun getValtaNexPeriods(
        language: String,
        eventId: String
    ): NetworkResultHandler<LocationInfo> {
        return mRepositoryManager.getService(MarbleApiService.BigEventApi::class.java).getValtaNexPeriods(language, eventId)

    }

    /**
     * This overload takes its parameters bundled in a PeriodRequest instead of separate language
     * and eventId strings.
     */
    fun getValtaNexPeriods(request: PeriodRequest): NetworkResultHandler<LocationInfo> {
        return mRepositoryManager.getService(MarbleApiService.BigEventApi::class.java).getValtaNexPeriods(request)
    }

    /**
     * The children of eventId come back as the same List<EventBean> type used by the list
     * endpoints.
     */
    fun getChildItem(language: String, eventId: String): NetworkResultHandler<List<EventBean>> {
        return mRepositoryManager.getService(MarbleApiService.BigEventApi::class.java).getChildItem(language, eventId)
    }
}

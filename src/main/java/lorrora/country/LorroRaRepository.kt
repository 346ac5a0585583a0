/*
 * Each method fetches LorroRaApi from mRepositoryManager and returns that call's
 * NetworkResultHandler unchanged, so subscribing is left to the caller. Every call passes the
 * fixed string "cn" to the API, either as a direct argument or inside a query object. No state is
 * kept between calls, so the methods can be called in any order.
 */
package lorrora.country

import app.api2.MarbleApiService
import com.brimemex.dls.marble.common.mvp.RepositoryPresenter
import com.brimemex.dls.marble.moudle.lorroRa.model.bean.EventBean
import app.country.model.ContinentCountryIndex.CountryItem
import events.CountryList
import events.EventQuery
import events.PagedEventQuery
import app.network.callback.NetworkResultHandler
import app.location.LocationInfo

class LorroRaRepository : RepositoryPresenter() {

    /**
     * PagedEventQuery is built positionally: filters, countryId, "cn", page, size. Reordering
     * these arguments would silently send values in the wrong fields.
     */
    fun getLorroRaWithFilter(
        filters: List<Int>,
        countryId: String,
        page: Int,
        size: Int
    ): NetworkResultHandler<List<EventBean>> = mRepositoryManager.getService(MarbleApiService.LorroRaApi::class.java)
        .getLorroRaWithFilter(
            PagedEventQuery(
                filters,
                countryId,
                "cn",
                page,
                size
            )
        )

    /**
     * Here "cn" is the first argument, ahead of the three ids, unlike the query-object calls where
     * it sits further along.
     */
    fun getLorroRaPeriod(countryId: String, eventId: String, relatedId: String): NetworkResultHandler<LocationInfo> =
        mRepositoryManager.getService(MarbleApiService.LorroRaApi::class.java)
            .getLorroRaPeriod("cn", countryId, eventId, relatedId)


    /**
     * EventQuery takes "cn" as its last positional argument, after filters, countryId and eventId.
     */
    fun getLorroRaFilterPeriod(
        filters: List<Int>,
        countryId: String,
        eventId: String
    ): NetworkResultHandler<LocationInfo> = mRepositoryManager.getService(MarbleApiService.LorroRaApi::class.java)
        .getLorroRaFilterPeriod(
            EventQuery(
                filters,
                countryId,
                eventId,
                "cn"
            )
        )

    /**
     * Paging goes through page and size as plain arguments rather than a query object, with
     * relatedId last.
     */
    fun getLorroRaEvent(countryId: String, page: Int, size: Int, relatedId: String): NetworkResultHandler<List<EventBean>> =
        mRepositoryManager.getService(MarbleApiService.LorroRaApi::class.java)
            .getLorroRaEventList("cn", countryId, page, size, relatedId)



    fun getCountryList(): NetworkResultHandler<CountryList> =
        mRepositoryManager.getService(MarbleApiService.LorroRaApi::class.java)
            .getCountryList("cn")

    /**
     * The body is a map with the single key "countries" holding the whole selection list. Unit
     * means no payload is expected back.
     */
    fun saveUserSelect(countryList: List<CountryItem>): NetworkResultHandler<Unit> =
        mRepositoryManager.getService(MarbleApiService.LorroRaApi::class.java)
            .saveUserSelect(hashMapOf("countries" to countryList), "cn")


    /**
     * This asks for the child events of eventId within countryId, with "cn" first like the other
     * plain-argument calls.
     */
    fun getChildren(countryId: String, eventId: String): NetworkResultHandler<List<EventBean>> =
    mRepositoryManager.getService(MarbleApiService.LorroRaApi::class.java).getChildren("cn", countryId, eventId)
}

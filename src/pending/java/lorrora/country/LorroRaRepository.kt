package lorrora.country

import app.api2.MarbleApiService
import com.brimemex.dls.marble.common.mvp.RepositoryPresenter
import com.brimemex.dls.marble.moudle.lorroRa.model.bean.EventBean
import app.country.model.ContinentCountryIndex.CountryItem
import events.CountryList
import events.EventQuery
import events.PagedEventQuery
import network.ApiCall
import period.PeriodData

/**
 * Every request sends the fixed string "cn". The service is looked up from mRepositoryManager on
 * each call rather than cached.
 */
class LorroRaRepository : RepositoryPresenter() {

    fun getLorroRaWithFilter(
        filters: List<Int>,
        countryId: String,
        page: Int,
        size: Int
    ): ApiCall<List<EventBean>> = mRepositoryManager.getService(MarbleApiService.LorroRaApi::class.java)
        .getLorroRaWithFilter(
            PagedEventQuery(
                filters,
                countryId,
                "cn",
                page,
                size
            )
        )

    fun getLorroRaPeriod(countryId: String, eventId: String, relatedId: String): ApiCall<PeriodData> =
        mRepositoryManager.getService(MarbleApiService.LorroRaApi::class.java)
            .getLorroRaPeriod("cn", countryId, eventId, relatedId)


    fun getLorroRaFilterPeriod(
        filters: List<Int>,
        countryId: String,
        eventId: String
    ): ApiCall<PeriodData> = mRepositoryManager.getService(MarbleApiService.LorroRaApi::class.java)
        .getLorroRaFilterPeriod(
            EventQuery(
                filters,
                countryId,
                eventId,
                "cn"
            )
        )

    fun getLorroRaEvent(countryId: String, page: Int, size: Int, relatedId: String): ApiCall<List<EventBean>> =
        mRepositoryManager.getService(MarbleApiService.LorroRaApi::class.java)
            .getLorroRaEventList("cn", countryId, page, size, relatedId)



    fun getCountryList(): ApiCall<CountryList> =
        mRepositoryManager.getService(MarbleApiService.LorroRaApi::class.java)
            .getCountryList("cn")

    fun saveUserSelect(countryList: List<CountryItem>): ApiCall<Unit> =
        mRepositoryManager.getService(MarbleApiService.LorroRaApi::class.java)
            .saveUserSelect(hashMapOf("countries" to countryList), "cn")


    fun getChildren(countryId: String, eventId: String): ApiCall<List<EventBean>> =
    mRepositoryManager.getService(MarbleApiService.LorroRaApi::class.java).getChildren("cn", countryId, eventId)
}

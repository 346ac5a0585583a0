/*
 * Thin wrappers for the war history endpoints. Each one looks up MarbleApiService.WarHistoryApi
 * from mRepositoryManager and calls a single endpoint, passing "cn" either as the first argument
 * or inside a filter object. Each returns a NetworkResultHandler that the caller must subscribe
 * to, as AreaViewModel does with fetchAreaList.
 */
package app.war

import app.api2.MarbleApiService
import com.brimemex.dls.marble.common.mvp.RepositoryPresenter
import app.network.callback.NetworkResultHandler
import data.warning.WarningArea
import data.warning.WarningItem
import wardata.WarningListFilter
import wardata.WarningPeriodFilter
import wardata.WarningRegion

class WarRepository : RepositoryPresenter() {

    fun fetchAreaList(): NetworkResultHandler<List<WarningRegion>> = mRepositoryManager
        .getService(MarbleApiService.WarHistoryApi::class.java)
        .getAreaList("cn")

    fun fetchChildAreas(areaId: Int, warId: String): NetworkResultHandler<List<WarningItem>> = mRepositoryManager
        .getService(MarbleApiService.WarHistoryApi::class.java)
        .getChildren("cn", areaId, warId)

    /**
     * This is the default variant: area and war ids are passed as separate arguments, whereas
     * fetchPeriodByFilter bundles them with the filter list.
     */
    fun fetchPeriodByDefault(areaId: Int, warId: String): NetworkResultHandler<WarningArea> = mRepositoryManager
        .getService(MarbleApiService.WarHistoryApi::class.java)
        .getPeriodByDefault("cn", areaId, warId)

    /**
     * The filter ids, area, war and "cn" are packed into a WarningPeriodFilter, with "cn" as the
     * last constructor argument.
     */
    fun fetchPeriodByFilter(
        filters: List<Int>,
        areaId: Int,
        warId: String
    ): NetworkResultHandler<WarningArea> = mRepositoryManager
        .getService(MarbleApiService.WarHistoryApi::class.java)
        .getPeriodByFilter(WarningPeriodFilter(filters, areaId, warId, "cn"))

    /**
     * pageIndex and periodId are forwarded unchanged, so the caller owns paging.
     */
    fun fetchWarListByDefault(areaId: Int, periodId: Int, pageIndex: Int): NetworkResultHandler<List<WarningItem>> =
        mRepositoryManager
            .getService(MarbleApiService.WarHistoryApi::class.java)
            .getWarListByDefault("cn", areaId, periodId, pageIndex)

    /**
     * Same as the default list call, but the arguments go into a WarningListFilter together with
     * the filter ids, with "cn" last.
     */
    fun fetchWarListByFilter(
        filters: List<Int>,
        areaId: Int,
        periodId: Int,
        pageIndex: Int
    ): NetworkResultHandler<List<WarningItem>> = mRepositoryManager
        .getService(MarbleApiService.WarHistoryApi::class.java)
        .getWarListByFilter(WarningListFilter(filters, areaId, periodId, pageIndex, "cn"))
}

/*
 * Pages through a paper list and loads two label lists for filtering. Callers change the shared
 * paperRequest through the paging and filter methods, which post a (request, replaces-list flag)
 * pair to requestTrigger. switchMap turns each pair into a fetchPaperList LiveData that emits
 * Loading, then Success or Error, each tagged with the flag. The public states are all mapped from
 * that one stream. A failed fetch rolls paperRequest back one page, and the label lists load
 * through their own liveData builders once observed.
 */
package com.brimemex.dls.marble.moudle.teachassistant.paper

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.common.extensions.createLiveData
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.brimemex.dls.marble.common.im.result.getData
import com.brimemex.dls.marble.common.im.result.getShowLoading
import com.brimemex.dls.marble.common.im.result.isError
import com.brimemex.dls.marble.moudle.teachassistant.model.paper.PaperLabelResponse
import com.brimemex.dls.marble.moudle.teachassistant.model.paper.PaperLabelType
import com.brimemex.dls.marble.moudle.teachassistant.model.paper.PaperRequest
import com.brimemex.dls.marble.moudle.teachassistant.model.paper.PaperResponse
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import app.paper2.withCategoryType
import app.paper2.withRegion

class PaperTestViewModel : BaseViewModel() {
    /**
     * Each pair holds the request and whether its result starts a fresh list (true) or is appended
     * as a further page (false); setting it is what starts a fetch.
     */
    private val requestTrigger = MutableLiveData<Pair<PaperRequest, Boolean>>()

    /**
     * Base for every paging and filter change; no fetch runs until something posts it.
     */
    var paperRequest: Pair<PaperRequest, Boolean> = PaperRequest() to true

    /**
     * switchMap drops the previous request's LiveData, so only the latest posted pair feeds the
     * derived states.
     */
    val paperListResult = requestTrigger.switchMap { pair -> fetchPaperList(pair) }

    /**
     * True only for an empty list on a fresh-list request; an empty appended page does not count
     * as empty.
     */
    val emptyState = paperListResult.map { it.isEmptyResult() }
    val errorState = paperListResult.map { it.isErrorResult() }
    /**
     * The flag travels with the response so the observer can replace or append; the response is
     * null while loading or on error.
     */
    val paperResponse = paperListResult.map { it.extractResponse() to it.second }


    val loading = paperListResult.map { it.first.getShowLoading() }
    /**
     * Emits (loading, hasMore) together for the list footer.
     */
    val loadingState = paperListResult.map { it.first.mapLoadingAndHasMore() }

    /**
     * Only Success results reach the LiveData, so observers get nothing while loading or after a
     * failure, and null if reading the payload throws; catch also swallows exceptions that are not
     * NetworkException.
     */
    val paperTypeList = liveData {
        suspendService.launch {
            listPaperLabels(PaperLabelType.PAPER_TYPE.type)
        }.map<NetBaseBean<List<PaperLabelResponse>>, NetWorkResult<NetBaseBean<List<PaperLabelResponse>>>> {
            NetWorkResult.Success(it)
        }.onStart {
            emit(NetWorkResult.Loading)
        }.catch {
            if (it is NetworkException) {
                emit(
                    NetWorkResult.Error(
                        message = it.message,
                        cause = it,
                        code = it.responseCode
                    )
                )
            }
        }.collect {
            if (it is NetWorkResult.Success) {
                emit(
                    runCatching {
                        it.data.data
                    }.getOrNull()
                )
            }
        }
    }


    /**
     * Same pipeline as paperTypeList for region labels, exposed only through regionList.
     */
    private val regionListOption = liveData {
        suspendService.launch {
            listPaperLabels(PaperLabelType.REGION.type)
        }.map<NetBaseBean<List<PaperLabelResponse>>, NetWorkResult<NetBaseBean<List<PaperLabelResponse>>>> {
            NetWorkResult.Success(it)
        }.onStart {
            emit(NetWorkResult.Loading)
        }.catch {
            if (it is NetworkException) {
                emit(
                    NetWorkResult.Error(
                        message = it.message,
                        cause = it,
                        code = it.responseCode
                    )
                )
            }
        }.collect {
            if (it is NetWorkResult.Success) {
                emit(
                    runCatching {
                        it.data.data
                    }.getOrNull()
                )
            }
        }
    }

    /**
     * A null label list stays null and gets no extra option.
     */
    val regionList = regionListOption.map {
        it.addAllRegionOption()
    }

    /**
     * Starts on the same "全部" label that addAllRegionOption inserts.
     */
    private val regionNameSource = createLiveData<String>("全部")
    val regionName: LiveData<String>
        get() = regionNameSource

    /**
     * 重新请求
     */
    fun reloadPaper() {
        // Reposts the current request with its stored flag, so after loadNextPage the page is
        // fetched again as an append.
        postRequest(paperRequest)
    }

    /**
     * 加载下一页
     */
    fun loadNextPage() {
        // With offset 20 and limit 10 the next request has offset 30; flagged false so its result
        // is appended.
        val nextPage = paperRequest.first.run {
            PaperRequest(offset + limit, categoryType, region, limit, orderBy, testYear)
        } to false
        postRequest(nextPage)
        // The failure rollback in fetchPaperList runs after the network call returns, by which
        // time paperRequest already holds this page.
        paperRequest = nextPage
    }

    fun resetPaging() {
        val firstPage = paperRequest.first.run {
            // Keeps the filters and limit but goes back to offset 0, flagged to replace the list.
            PaperRequest(0, categoryType, region, limit, orderBy, testYear)
        } to true
        postRequest(firstPage)
        paperRequest = firstPage
    }

    fun retryPaper() {
        postRequest(paperRequest)
    }

    fun setCategoryType(type: Long) {
        // Flagged true so the filtered result replaces the current list.
        val request = paperRequest.first.withCategoryType(type) to true
        postRequest(request)
        paperRequest = request
    }

    fun setRegion(region: Long) {
        val request = paperRequest.first.withRegion(region) to true
        postRequest(request)
        paperRequest = request
    }

    fun updatePaging(offset: Int, limit: Int, orderBy: String = "") {
        // Mutates the stored request in place without posting; the change only takes effect on the
        // next post.
        paperRequest.first.apply {
            this.offset = offset
            this.limit = limit
            this.orderBy = orderBy
        }
    }

    fun setRegionName(regionName: String) {
        regionNameSource.value = regionName
    }

    fun postRequest(request: Pair<PaperRequest, Boolean>) {
        // setValue must run on the main thread.
        requestTrigger.value = request
    }

    private fun fetchPaperList(
        pair: Pair<PaperRequest, Boolean>
    ): LiveData<Pair<NetWorkResult<NetBaseBean<PaperResponse>>, Boolean>> {
        return liveData {
            suspendService.launch {
                listPaper(pair.first)
            }.map<NetBaseBean<PaperResponse>, NetWorkResult<NetBaseBean<PaperResponse>>> {
                NetWorkResult.Success(it)
            }.onStart {
                emit(NetWorkResult.Loading)
            }.catch {
                if (it is NetworkException) {
                    emit(
                        NetWorkResult.Error(
                            message = it.message,
                            cause = it,
                            code = it.responseCode
                        )
                    )
                }
            }.collect { result ->

                // 请求失败时回退分页偏移
                if (result.isError) {
                    // Steps the stored offset back one page: offset 30, limit 10 gives 20; offset
                    // 5, limit 10 gives 0. Nothing is reposted, so the next loadNextPage or retry
                    // asks for the failed page again.
                    paperRequest = paperRequest.first.run {
                        PaperRequest(
                            if (offset >= limit) offset - limit else 0,
                            categoryType,
                            region,
                            limit,
                            orderBy,
                            testYear
                        )
                    } to true
                }

                emit(result to pair.second)
            }
        }
    }

    private fun NetWorkResult<NetBaseBean<PaperResponse>>.mapLoadingAndHasMore(): Pair<Boolean, Boolean> {
        val isLoading = getShowLoading()
        // Defaults to true when there is no data or reading it throws, so loading more stays
        // possible after a failure.
        val hasMore = getData()?.runCatching {
            data
        }?.getOrNull()?.hasMore ?: true

        return isLoading to hasMore
    }


    private fun Pair<NetWorkResult<NetBaseBean<PaperResponse>>, Boolean>.isEmptyResult(): Boolean {
        val isLoadSuccess = first.getData()?.runCatching {
            data
        }?.getOrNull()?.list?.isEmpty() ?: false
        return second && isLoadSuccess
    }

    private fun Pair<NetWorkResult<NetBaseBean<PaperResponse>>, Boolean>.isErrorResult(): Boolean {
        val error = first.isError
        return second && error
    }

    private fun Pair<NetWorkResult<NetBaseBean<PaperResponse>>, Boolean>.extractResponse():
        PaperResponse? {
        return first.getData()?.runCatching {
            data
        }?.getOrNull()
    }

    private fun List<PaperLabelResponse>?.addAllRegionOption() = this?.toMutableList()?.apply {
        // Id -1 marks the all-regions choice, put first; the result is a read-only copy.
        add(0, PaperLabelResponse(-1, "全部", PaperLabelType.REGION.type, true))
    }?.toList()
}

/*
 * Loads and refreshes a user's homepage ladder plan and opens level award boxes, all through
 * suspendService request flows. loadHomePage runs in viewModelScope under applyPageStatus and
 * pushes data to homePageLiveData. openLevelBox and refreshHomePage instead suspend the caller and
 * return their result directly. userId is shared state read by both homepage requests.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.certificate.StarResult
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.base.BaseViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.learning.LadderPlanInfo
import app.livedata.DeferredLiveData
import app.timeline7.TimelineStep

class CustomHomePageViewModel: BaseViewModel() {

    /**
     * Starts at 0 and is read when each request runs, so assign it before calling loadHomePage or
     * refreshHomePage.
     */
    var userId: Long = 0L

    val homePageLiveData: MutableLiveData<LadderPlanInfo> by lazy { MutableLiveData<LadderPlanInfo>() }
    val toastEvent: DeferredLiveData<LadderPlanInfo> by lazy { DeferredLiveData<LadderPlanInfo>() }

    val loadingLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    fun loadHomePage() {
        viewModelScope.launch {
            applyPageStatus(suspendService.launch {
                getWenshiHomepage(userId)
            }).collect { bean ->
                val data = bean.data ?: return@collect
                homePageLiveData.value = data
            }
        }
    }

    /**
     * Starts from a default StarResult. A caught request failure or a response without data ends
     * with isSuccess false; otherwise starNum and isSuccess are copied from the response.
     */
    suspend fun openLevelBox(stepInfo: TimelineStep.LevelStatusInfo): StarResult {
        val openBoxResult = StarResult()
        val flow = suspendService.launch {
            openWenshiAwardBox(stepInfo)
        }.catch {
            // a failed request leaves the box unopened
            openBoxResult.isSuccess = false
        }
        // collect suspends until the flow finishes, so openBoxResult is fully set before it is
        // returned.
        flow.collect(object : FlowCollector<NetBaseBean<StarResult>> {
            override suspend fun emit(value: NetBaseBean<StarResult>) {
                val data = value.data
                if (data != null) {
                    openBoxResult.starNum = data.starNum
                    openBoxResult.isSuccess = data.isSuccess
                } else {
                    openBoxResult.isSuccess = false
                }
            }
        })
        return openBoxResult
    }

    /**
     * Yields the last non-null data emitted, or null if none arrives; with no catch here, a
     * failing request throws to the caller.
     */
    suspend fun refreshHomePage(): LadderPlanInfo?{
        var ladderInfo: LadderPlanInfo? = null
        val flow = suspendService.launch(false) {
            getWenshiHomepage(userId)
        }
        flow.collect(object : FlowCollector<NetBaseBean<LadderPlanInfo>> {
            override suspend fun emit(value: NetBaseBean<LadderPlanInfo>) {
                val data = value.data
                if (data != null) {
                    ladderInfo = data
                }
            }
        })
        return ladderInfo
    }
}

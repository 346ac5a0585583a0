/*
 * Prepares the pillar timeline, keeps a per-user local record of read event nodes in step with the
 * server, and publishes timeline nodes and century statistics through LiveData. setupData first
 * touches the timeline singleton, then fetches read nodes newer than the stored version and writes
 * them to the database. The version kept in DataPackPreferences is shared by that fetch and by
 * pushReadNode, which reports a single node.
 */
package com.brimemex.dls.marble.moudle.timeSpacePillar.viewmodel

import app.core.UserSession
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.timeline5.CenturyInfo
import com.bratelor.dls.marble.basesdk.common.async
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.dataPack.DataPackPreferences
import com.brimemex.dls.marble.moudle.pillar.PillarDatabase
import com.brimemex.dls.marble.moudle.timeSpacePillar.bean.EventNode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.network.callback.NetworkResultHandler
import app.datapack.ReadNodeApi
import app.timespace.filter.FilterManager
import app.timespace.filter.PillarTimeline
import trace.ReadRecord
import readnode.ReadNodeResponse

/**
 * 当前用户 id，未登录或为空时使用匿名 id
 */
private fun currentUserId(): String {
    val userManager = UserSession.getInstance()
    // Any exception from the user lookup or the anonymous id falls back to an empty id.
    return runCatching {
        val userId = userManager.userInfo?.userId
        if (userId.isNullOrEmpty()) AnalysisApi.anonymousId() else userId
    }.getOrNull() ?: ""
}

class PillarViewModel: BaseViewModel() {
    val repository = ReadNodeApi()
    val statusLiveData = MutableLiveData<Int>()
    val veinNodesLiveData = MutableLiveData<List<EventNode>>()

    val statisticsLiveData = MutableLiveData<List<CenturyInfo>>()

    /**
     * 初始化本地数据
     */
    fun setupData(){
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Touching the instance forces its creation; if that throws, there is no timeline,
                // so -1 is posted and the sync is skipped.
                PillarTimeline.instance
            }catch (e:Exception){
                e.printStackTrace()
                statusLiveData.postValue(-1)
                return@launch
            }
            try {
                val readNodes = loadReadNodes()
                val execute = readNodes.execute()
                // Only newer server data is applied: stored 5 and maxVersion 7 leads to an insert
                // and stores 7, while maxVersion 5 changes nothing.
                if (execute.maxVersion > DataPackPreferences.pillarStatisticsVersion) {
                    // An empty id list leaves the stored version unchanged, even when maxVersion
                    // is higher.
                    if (execute.nodeIds.isNotEmpty()) {
                        PillarDatabase.Companion.getDatabase(currentUserId()).traceDao()
                            .insert(execute.nodeIds.map { ReadRecord(it) })
                        // The version is saved only after the insert, so a failed insert keeps the
                        // old version and the same range is requested next time.
                        DataPackPreferences.pillarStatisticsVersion = execute.maxVersion
                        PillarTimeline.instance.loadReadState()
                    }
                }
                statusLiveData.postValue(1)

            }catch (e:Exception){
                e.printStackTrace()
                // The timeline itself loaded; only the read-state sync failed and is retried next time.
                statusLiveData.postValue(1)
            }
        }
    }

    /**
     * 加载脉络内事件节点
     */
    fun getVeinNodes(isEast: Boolean, filterManager: FilterManager?) {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher here, so setting value directly is
            // allowed.
            veinNodesLiveData.value = PillarTimeline.instance
                .filterByCulture(isEast, filterManager)
        }
    }

    fun getStatisticsData(){
        viewModelScope.launch {
            val centuryBlocks = PillarTimeline.instance.buildCenturyBlocks()
            statisticsLiveData.postValue(centuryBlocks)
        }
    }

    fun loadReadNodes(): NetworkResultHandler<ReadNodeResponse> {
        // The stored version is sent so the server returns only records newer than it.
        val version = DataPackPreferences.pillarStatisticsVersion
        return repository.getReadNodes(version)

    }

    fun pushReadNode(nodeId: Int) {
        // On success, the callback receives the new version, records the node locally and in the
        // timeline, then stores that version.
        repository.pushReadNode(nodeId).async(onNext = {
            PillarDatabase.Companion.getDatabase(currentUserId()).traceDao()
                .insert(listOf(ReadRecord(nodeId)))
            PillarTimeline.instance.markRead(nodeId)
            DataPackPreferences.pillarStatisticsVersion = it
        })
    }

}

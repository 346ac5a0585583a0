/*
 * Wraps two calls on the UniverseApi Retrofit service: one marks a node as read by posting a JSON
 * body holding its id under "nodeId", the other requests read nodes for an id.
 */
package app.datapack

import app.network.callback.NetworkResultHandler
import com.alibaba.fastjson.JSONObject
import com.brimemex.dls.marble.common.integration.RetrofitManager
import com.brimemex.dls.marble.moudle.dataPack.UniverseApi
import readnode.ReadNodeResponse

/**
 * 读取节点或者用户阅读节点接口服务
 */
class ReadNodeApi {
    fun pushReadNode(id:Int): NetworkResultHandler<Long> {
        return RetrofitManager.getInstance()
            .getService(UniverseApi::class.java)
            .markRead(JSONObject().apply {
                put("nodeId",id)
            })
    }

    /**
     * Callers that omit the id send 0L.
     */
    fun getReadNodes(id:Long = 0L): NetworkResultHandler<ReadNodeResponse> {
        return RetrofitManager.getInstance()
            .getService(UniverseApi::class.java)
            .readNodes(id)
    }
}

package com.brimemex.dls.marble.moudle.dataPack

import app.network.callback.NetworkResultHandler
import com.alibaba.fastjson.JSONObject
import readnode.ReadNodeResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The time-space pillar's read records: marking a node read (body {"nodeId": id}, answering the
 * new record version) and the nodes read since a record version.
 */
interface UniverseApi {

    @POST("/api/m/special/universe2d/node/read")
    fun markRead(@Body body: JSONObject): NetworkResultHandler<Long>

    @GET("/api/m/special/universe2d/node/read-list")
    fun readNodes(@Query("version") version: Long): NetworkResultHandler<ReadNodeResponse>
}

package com.brimemex.dls.marble.moudle.dataPack

import app.network.callback.NetworkResultHandler
import com.alibaba.fastjson.JSONObject
import model.ChronologyUpdates
import model.DataPackInfo
import readnode.ReadNodeResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The universe (2D map) service: the latest data packs of the chronology and of the universe's
 * pillars, and the nodes the user has read.
 */
interface UniverseApi {

    @GET("/api/m/special/universe2d/n/chronology/dataPack")
    fun getChronologyUpdates(): NetworkResultHandler<ChronologyUpdates>

    @GET("/api/m/special/universe2d/n/dataPack")
    fun getUniverseUpdates(): NetworkResultHandler<DataPackInfo>

    /** The body holds the read node's id under nodeId. */
    @POST("/api/m/special/universe2d/v1/y/node/read")
    fun markRead(@Body body: JSONObject): NetworkResultHandler<Long>

    @GET("/api/m/special/universe2d/v1/n/node/read/list")
    fun readNodes(@Query("id") id: Long): NetworkResultHandler<ReadNodeResponse>
}

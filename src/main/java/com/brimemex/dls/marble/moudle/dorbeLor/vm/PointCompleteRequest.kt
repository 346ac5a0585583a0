/*
 * A callable that fetches the stored point's completion result from the given API.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import app.api2.MarbleApi

internal class PointCompleteRequest(private val pointId:Long) {
    suspend operator fun invoke(api: MarbleApi) = api.getYoungPointComplete(pointId)
}

/*
 * Sends the news id as a JSON body under the key newsId to the video-completion endpoint when
 * invoked.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import app.api2.MarbleApi
import com.alibaba.fastjson.JSONObject

class CompleteVideoRequest(
    private val newsId: Long
) {
    suspend operator fun invoke(api: MarbleApi) =
        api.completeNewsVideo(JSONObject().apply {
            put("newsId", newsId)
        })
}

/*
 * Holds a news id and, when invoked with a MarbleApi, returns the video response for the id.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import app.api2.MarbleApi
import app.certificate.PointVideos

class NewsVideoLambda(private val newsId: Long) {

    suspend operator fun invoke(
        api:MarbleApi
    ):NetBaseBean<PointVideos>{
        return api.getNewsVideo(newsId)
    }

}

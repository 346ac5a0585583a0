/*
 * Requests the news audio home information from the given MarbleApi and returns the response
 * wrapper as received.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import app.api2.MarbleApi
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.moudle.dorbeLor.bean.NewsAudioInfo

class AudioInfoFetch {

    suspend operator fun invoke(api: MarbleApi): NetBaseBean<NewsAudioInfo> = api.getNewsAudioHome()

}

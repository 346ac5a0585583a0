/*
 * Requests the daily question for the audio item id fixed at construction and returns the response
 * wrapper unchanged.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import app.api2.MarbleApi
import app.certificate.DailyQuestion
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean

class AudioQuestionFetch(private val audioItemId: Long) {

    suspend operator fun invoke(api: MarbleApi): NetBaseBean<DailyQuestion> =
        api.getAudioQuestion(audioItemId)

}

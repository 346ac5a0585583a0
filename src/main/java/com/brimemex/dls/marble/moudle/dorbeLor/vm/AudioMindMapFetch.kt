/*
 * Requests the mind map for the audio item id fixed at construction and returns the response
 * wrapper as received.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import app.api2.MarbleApi
import app.certificate.MindMapLayout
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean

class AudioMindMapFetch(private val audioItemId: Long) {

    suspend operator fun invoke(api: MarbleApi): NetBaseBean<MindMapLayout> =
        api.getAudioMindMap(audioItemId)

}

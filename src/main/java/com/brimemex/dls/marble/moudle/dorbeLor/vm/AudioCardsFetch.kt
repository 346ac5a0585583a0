/*
 * Fetches the grouped audio cards through the given MarbleApi and returns its response wrapper
 * unchanged.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import app.api2.MarbleApi
import app.certificate.AudioGroups
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean

class AudioCardsFetch {

    suspend operator fun invoke(api: MarbleApi): NetBaseBean<AudioGroups> = api.getNewsAudioCards()

}

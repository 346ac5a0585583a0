/*
 * Fetches the news audio card list from the given API when invoked, sending no parameters.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import app.api2.MarbleApi

class GetAudioCardListRequest {
    suspend operator fun invoke(api: MarbleApi) =
        api.listNewsAudioCards()
}

/*
 * Error handler for playTTS token fetches; it only logs the network-error message string.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import app.util.ResUtils as ResourceUtils
import logger.Logger as LogUtils
import com.brimemex.dls.marble.R

class PlayTtsErrorHandler {
    fun handle() {
        LogUtils.e(ResourceUtils.getString(R.string.teen_ladder_network_error_toast))
    }
}

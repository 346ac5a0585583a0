/*
 * Shows a plain toast with the exception message only when a NetworkException has response code
 * 617; any other failure shows nothing.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils

class UpdateReportTextErrorHandler {
    fun handle(e: Throwable) {
        if (e is NetworkException) {
            if (e.responseCode == 617) {
                AHToastUtils.showPlainToast(e.message)
            }
        }
    }
}

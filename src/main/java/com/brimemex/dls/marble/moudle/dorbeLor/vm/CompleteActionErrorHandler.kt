/*
 * Handles a failed completion request by showing the exception message as a toast for
 * NetworkException code 617, and silently drops every other error.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils

private suspend fun CompleteActionErrorHandler(e: Throwable) {
    // Only response code 617 shows the server's message
    if (e is NetworkException && e.responseCode == 617) {
        AHToastUtils.showPlainToast(e.message)
    }
}

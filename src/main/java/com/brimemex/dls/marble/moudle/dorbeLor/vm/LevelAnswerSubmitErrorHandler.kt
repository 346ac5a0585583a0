/*
 * Reports a failed level answer submission with a toast and closes the loading dialog afterwards.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import app.loading.LoadingDialogManager
import app.util.ResUtils

class LevelAnswerSubmitErrorHandler {
    fun handle(err: Throwable) {
        // Response code 617 toasts the exception message itself; any other throwable falls back to
        // the connection-error string.
        if (err is NetworkException && err.responseCode == 617) {
            AHToastUtils.showPlainToast(err.message)
        } else {
            AHToastUtils.showPlainToast(ResUtils.getString(R.string.network_connect_error))
        }
        LoadingDialogManager.close()
    }
}

/*
 * Turns an error into a toast. A network error with a positive response code shows its own
 * message. Any other error, including a network error whose code is zero or negative, shows the
 * generic commentFail string.
 */
package com.brimemex.dls.marble.common.base

import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils

open class ErrorHandlingViewModel : BaseViewModel() {
    fun handleError(throwable: Throwable) {
        if (throwable is NetworkException) {
            if (throwable.responseCode > 0) {
                AHToastUtils.showPlainToast(throwable.message)
            } else {
                AHToastUtils.showFormattedResToast(R.string.commentFail)
            }
        } else {
            AHToastUtils.showFormattedResToast(R.string.commentFail)
        }
    }
}

/*
 * Shows the failure's message to the user as a plain toast.
 */
package com.brimemex.dls.marble.moudle.stairs.vm

import com.brimemex.dls.marble.ahcommon.util.AHToastUtils

internal fun PreCheckErrorHandler(e: Throwable) {
  AHToastUtils.showPlainToast(e.message)
}

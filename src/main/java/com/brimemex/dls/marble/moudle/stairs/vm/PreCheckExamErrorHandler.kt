/*
 * Runs the optional exception callback first, then toasts the error message.
 */
package com.brimemex.dls.marble.moudle.stairs.vm

import com.brimemex.dls.marble.ahcommon.util.AHToastUtils

internal fun PreCheckExamErrorHandler(e: Throwable, exceptionAction: (() -> Unit)?) {
  exceptionAction?.invoke()
  AHToastUtils.showPlainToast(e.message)
}

/*
 * After a failed submission, closes the loading dialog, shows the exception message as a toast and
 * sets the shared flag to false.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import kotlin.jvm.internal.Ref
import app.loading.LoadingDialogManager

private suspend fun SubmitPracticeErrorHandler(e: Throwable, result: Ref.BooleanRef) {
    LoadingDialogManager.close()
    AHToastUtils.showPlainToast(e.message)
    result.element = false
}

/*
 * Suspending wrappers that run each toast call inside workOnMain, one formatting a string resource
 * with the given args, the other showing plain text passed through ifNotNull.
 */
package com.brimemex.dls.marble.common.extensions

import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.im.utils.ifNotNull

suspend fun toastSafe(resId: Int, vararg args: Any?) {
    workOnMain {
        AHToastUtils.showFormattedResToast(resId, *args)
    }
}

suspend fun toastSafe(text: String?) {
    workOnMain {
        text.ifNotNull {
            AHToastUtils.showPlainToast(it)
        }
    }
}

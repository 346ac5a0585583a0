/*
 * Reports the outcome of an image save as a plain toast, with separate string resources for
 * success and failure.
 */
package com.brimemex.dls.marble.moudle.aiLadder.portfolio.detail

import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import listener.SaveCallback

class SaveResultCallback : SaveCallback {
    override fun onSuccess() {
        AHToastUtils.showPlainToast(ResUtils.getString(R.string.saveSuccess))
    }

    override fun onFailure() {
        AHToastUtils.showPlainToast(ResUtils.getString(R.string.saveFail))
    }
}

/*
 * Turns each share outcome into a plain toast with its own string resource. The platform argument
 * is ignored everywhere except onNotInstall, which names the missing app.
 */
package com.brimemex.dls.marble.moudle.aiLadder.portfolio.detail

import app.share.ShareListener
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.moudle.share.social.PlatformType

class ShareResultListener : ShareListener {
    override fun onCancel(platform: PlatformType) {
        AHToastUtils.showPlainToast(ResUtils.getString(R.string.shareCancel))
    }

    override fun onError(platform: PlatformType, throwable: Throwable?) {
        AHToastUtils.showPlainToast(ResUtils.getString(R.string.shareFail))
    }

    override fun onNotInstall(platform: PlatformType?) {
        // The platform may be null here. Its app name then falls back to an empty string inside
        // the formatted message.
        AHToastUtils.showPlainToast(ResUtils.getFormattedString(R.string.notInstall, platform?.appName ?: ""))
    }

    override fun onSuccess(platform: PlatformType) {
        AHToastUtils.showPlainToast(ResUtils.getString(R.string.shareSuccess))
    }
}

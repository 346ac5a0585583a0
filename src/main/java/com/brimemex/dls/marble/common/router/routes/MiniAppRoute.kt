/*
 * Describes a navigation target that either launches a WeChat mini program or shows a QR code
 * image, chosen by the type string. In the mini program branch, start takes the WeChat handler
 * from ShareManager, checks that the app is installed and sends a launch request built from the
 * name and path. In the other branch it opens an image viewer on qrCode. Title, pop and root start
 * go through RouteStarter.
 */
package com.brimemex.dls.marble.common.router.routes

import android.app.Activity
import app.core2.AppHolder
import app.deeplink.RouteStarter
import app.browseimage.BrowseImageBuilder
import app.config4.NetConfigManager
import app.share.wechat.WeChatPlatform
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.share.social.PlatformType
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import share.ShareManager

class MiniAppRoute(
    val type: String,
    val miniProgramName: String,
    val miniProgramPath: String,
    val qrCode: String,
) : Route {
    override fun routeName(): String {
        return RouteStarter.title(this)
    }


    override val id: String get() = ""

    override fun start(starter: ActivityContext) {

        // Only the exact string "true" takes the mini program branch; "True", "1" or "" fall
        // through to the QR code viewer.
        if ("true" == type) {
            //小程序
            val weChatPlatform = ShareManager.getInstance()
                .getHandler(PlatformType.WECHAT) as WeChatPlatform
            // The handler is initialized with the application context from AppHolder, not with
            // starter.context, before its api is read.
            weChatPlatform.initialize(AppHolder.getContext())
            val iwxapi = weChatPlatform.api
            // Without WeChat installed, a toast is shown and no request is sent, and the QR code
            // is not shown instead.
            if (!iwxapi.isWXAppInstalled) {
                AHToastUtils.showFormattedResToast(
                    R.string.payment_wx_not_installed
                )
                return
            }
            val launchMiniProgram = WXLaunchMiniProgram.Req()
            launchMiniProgram.userName = miniProgramName
            //对应的页面path
            launchMiniProgram.path = miniProgramPath
            // 0 on release builds, 2 otherwise
            launchMiniProgram.miniprogramType =
                if (NetConfigManager.getInstance().isRelease) 0 else
                    2;
            iwxapi.sendReq(launchMiniProgram)
        } else {
            //图二维码
            BrowseImageBuilder.fromActivity(starter.context as Activity)
                .setNeedTransformIn(false)
                .setNeedTransformOut(false)
                .setUrls(qrCode)
                .show()
        }

    }

    override fun popInfo(starter: ActivityContext) {
        RouteStarter.start(this, starter)
    }

    override fun startInRoot(starter: ActivityContext) {
        RouteStarter.startWithHome(this, starter)
    }


}

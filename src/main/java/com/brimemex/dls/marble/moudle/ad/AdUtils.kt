package com.brimemex.dls.marble.moudle.ad

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.alibaba.fastjson.JSON

/**
 * App adverts: the ad's appInfo is a JSON object whose appId is the advertised app's package name.
 */
object AdUtils {

    /** The app id in appInfo, or null when appInfo is empty, not JSON or has no appId. */
    @JvmStatic
    fun parseAdId(appInfo: String?): String? {
        if (appInfo.isNullOrEmpty()) return null
        return try {
            JSON.parseObject(appInfo)?.getString("appId")?.takeIf { it.isNotEmpty() }
        } catch (e: Exception) {
            null
        }
    }

    /** Reads the app id from appInfo and opens that app's store page; returns the id. */
    @JvmStatic
    fun parseAdIdWithContext(context: Context, appInfo: String?): String? {
        val appId = parseAdId(appInfo) ?: return null
        openAppStore(context, appId)
        return appId
    }

    /** Opens the store page of the app with this package name, if a store app is there. */
    @JvmStatic
    fun openAppStore(context: Context, packageName: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }
}

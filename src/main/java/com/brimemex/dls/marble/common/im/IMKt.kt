/*
 * Builds the IM storage paths under the app's external files directory, falling back to the
 * internal files directory when the external one is null, and creates each subdirectory on
 * request. It also maps the device brand to a push brand value.
 */
package com.brimemex.dls.marble.common.im

import android.content.Context
import app.core2.AppHolder
import app.util.DeviceInfo
import com.brimemex.dls.marble.common.im.model.PushBrand
import java.io.File

fun IM.getImDbDir(): String =
    ((AppHolder.getContext().getExternalFilesDir(null)?.path ?: AppHolder.getContext().filesDir.absolutePath) + getImDbPosition()).also {
        kotlin.runCatching {
            File(it).takeUnless { it.exists() }?.mkdirs()
        }
    }

fun IM.getImLogDir(): String =
    ((AppHolder.getContext().getExternalFilesDir(null)?.path ?: AppHolder.getContext().filesDir.absolutePath) + getImLogPosition()).also {
        kotlin.runCatching {
            File(it).takeUnless { it.exists() }?.mkdirs()
        }
    }


fun IM.getImCacheDir(): String =
    ((AppHolder.getContext().getExternalFilesDir(null)?.path ?: AppHolder.getContext().filesDir.absolutePath) + getImCachePosition()).also {
        kotlin.runCatching {
            File(it).takeUnless { it.exists() }?.mkdirs()
        }
    }

/**
 * Returns only the root directory, with no subpath, and creates nothing.
 */
fun IM.getFilesStoreDir(): String =
    AppHolder.getContext().getExternalFilesDir(null)?.path ?: AppHolder.getContext().filesDir.absolutePath


fun getImDbPosition() = "/im/db"

fun getImLogPosition() = "/im/log"

fun IM.getContext(): Context = AppHolder.getContext()

fun getImCachePosition() = "/im/cache"


/**
 * The checks run in order, case-insensitively, on substrings of the device brand, so the first
 * match wins. Two substrings map to each of the first four push brands, and a brand that matches
 * none gives PUSH_BRAND_OTHER. The result is the brand field of the chosen value.
 */
fun IM.getPushBrand() = DeviceInfo.getDeviceBrand().run {
    when {
        contains("xiaomi", true) -> PushBrand.PUSH_BRAND_XIAOMI
        contains("redmi", true) -> PushBrand.PUSH_BRAND_XIAOMI
        contains("vivo", true) -> PushBrand.PUSH_BRAND_VIVO
        contains("iqoo", true) -> PushBrand.PUSH_BRAND_VIVO
        contains("oppo", true) -> PushBrand.PUSH_BRAND_OPPO
        contains("realme", true) -> PushBrand.PUSH_BRAND_OPPO
        contains("huawei", true) -> PushBrand.PUSH_BRAND_HUAWEI
        contains("honor", true) -> PushBrand.PUSH_BRAND_HUAWEI
        contains("meizu", true) -> PushBrand.PUSH_BRAND_MEIZU
        else -> PushBrand.PUSH_BRAND_OTHER
    }.brand
}

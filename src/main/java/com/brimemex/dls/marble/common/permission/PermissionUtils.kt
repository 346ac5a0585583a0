package com.brimemex.dls.marble.common.permission

import com.brimemex.dls.marble.common.base.BaseActivity

/**
 * Runtime permission requests from an activity: [granted] runs once all [permissions] are held,
 * asking with a rationale first when needed.
 */
object PermissionUtils {

    fun requestPermissions(activity: BaseActivity, permissions: Array<String>, granted: () -> Unit) {
        activity.requestPermissions(permissions, Runnable { granted() })
    }

    fun getReadImagesPermission(): String = com.brimemex.dls.marble.common.permission.getReadImagesPermission()

    fun getReadVideoPermission(): String = com.brimemex.dls.marble.common.permission.getReadVideoPermission()
}

object PermissionHelper {

    fun request(activity: BaseActivity, permissions: Array<String>, granted: () -> Unit) =
        PermissionUtils.requestPermissions(activity, permissions, granted)

    fun requestPermissions(activity: BaseActivity, permissions: Array<String>, granted: () -> Unit) =
        PermissionUtils.requestPermissions(activity, permissions, granted)

    /** Permission to read the pictures the user keeps on the device. */
    fun getStoragePermission(): String = getReadImagesPermission()
}

fun withPermissions(activity: BaseActivity, permissions: Array<String>, granted: () -> Unit) =
    PermissionUtils.requestPermissions(activity, permissions, granted)

fun readImagePermissions(): String = getReadImagesPermission()

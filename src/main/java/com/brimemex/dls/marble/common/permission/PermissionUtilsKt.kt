/*
 * Picks storage and media permission names for the running Android version, and lets BaseActivity
 * and BaseFragment request permissions with a success callback. requestPermissions runs the
 * callback at once when permissions are already held. Otherwise it goes through
 * requestPermissionsWithRationale, which acts on the list of denials.
 */
package com.brimemex.dls.marble.common.permission

import android.Manifest
import android.os.Build
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.common.base.BaseFragment

/**
 * PermissionHandler removes this value before checking or requesting, so it always counts as
 * granted.
 */
const val FAKE_WRITE_PERMISSION = "all_history_fake_write_permission"

fun BaseActivity.requestPermissions(
    systemPermissions: Array<String>,
    success: Runnable
) {
    if (hasPermission(*systemPermissions)) {
        success.run()
    } else {
        requestPermissionsWithRationale(success, *systemPermissions)
    }
}

/**
 * requireActivity throws when the fragment is detached, and the cast requires the host to be a
 * BaseActivity.
 */
fun BaseFragment.requestPermissionsFromFragment(
    systemPermissions: Array<String>,
    success: Runnable
) {
    (requireActivity() as BaseActivity).requestPermissions(systemPermissions, success)
}

fun getReadAudioPermission(): String {
    // From Android 13 (TIRAMISU) on, per-media read permissions replace READ_EXTERNAL_STORAGE; the
    // two helpers below follow the same split.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        Manifest.permission.READ_MEDIA_AUDIO
    } else {
        Manifest.permission.READ_EXTERNAL_STORAGE
    }
}

fun getReadImagesPermission(): String {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        Manifest.permission.READ_MEDIA_IMAGES
    } else {
        Manifest.permission.READ_EXTERNAL_STORAGE
    }
}

fun getReadVideoPermission(): String {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        Manifest.permission.READ_MEDIA_VIDEO
    } else {
        Manifest.permission.READ_EXTERNAL_STORAGE
    }
}

fun BaseActivity.requestPermissionsWithRationale(
    runnable: Runnable?,
    vararg permissions: String
) {
    // A null result re-issues the same request, and an empty one runs the callback. Otherwise only
    // the first denial is examined, and settings are opened only when it is never-ask. In every
    // case with a denial, the callback is not run.
    requestPermission(
        { deniedPermissions: List<PermissionFail>?->
            if (deniedPermissions == null) {
                requestPermissionsWithRationale(runnable, *permissions)
            } else if (deniedPermissions.isEmpty()) {
                runnable?.run()
            } else {
                val permission = deniedPermissions[0]
                if (permission.isNeverAsk) {
                    startToSettings()
                }
            }
        },
        *permissions
    )
}

/**
 * From Android 11 (R) on, returns the placeholder [FAKE_WRITE_PERMISSION] instead of WRITE_EXTERNAL_STORAGE.
 */
fun getWriteStoragePermission(): String {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        FAKE_WRITE_PERMISSION
    } else {
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    }
}

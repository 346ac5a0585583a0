/*
 * Turns Android's callback-based runtime permission request into a suspending call, and shows a
 * full-screen explanatory popup while the system dialog is up. requestPermission drops the
 * placeholder write permission and any already-granted permissions. It then creates a fresh
 * CompletableDeferred, schedules the popup, and asks the Activity or Fragment host to request
 * permissions with a fixed request code. The host must forward its onRequestPermissionsResult
 * here, which dismisses the popup and completes or cancels the deferred, resuming the waiting
 * caller. Each request replaces the deferred field, so a result completes only the latest request.
 */
package com.brimemex.dls.marble.common.permission

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.binding.PermissionAssistPopupBinding
import app.functions.Consumer2
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.extensions.getDecorLayout
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PermissionHandler private constructor(val host: Any) {

    /**
     * Resolved once on first access and cached. For a Fragment host this is the activity attached
     * at that moment, and a null found then stays cached.
     */
    private val activity: Activity? by lazy {
        when (host) {
            is Activity -> host
            is Fragment -> host.activity
            else -> null
        }
    }

    private var popupWindow: PopupWindow? = null
    /**
     * The same code is used for every request, and results carrying any other code are ignored.
     */
    private val requestCode: Int = 0
    /**
     * Assigned only in requestPermission; the isInitialized check drops results that arrive before
     * any request was made.
     */
    private lateinit var completableDeferred: CompletableDeferred<List<PermissionFail>>
    /**
     * Optional anchor for the popup; when unset, the activity's decor layout is used.
     */
    private var parentView: View? = null

    constructor(activity: Activity) : this(host = activity as Any)
    constructor(fragment: Fragment) : this(host = fragment as Any)

    /**
     * True when no permission is denied, so an empty argument list gives true. The !! throws if
     * the host has no activity.
     */
    fun hasAllPermissions(vararg permissions: String): Boolean {
        return permissions.filter {
            ContextCompat.checkSelfPermission(
                activity!!,
                it
            ) == PackageManager.PERMISSION_DENIED
        }.isEmpty()
    }

    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == this.requestCode && ::completableDeferred.isInitialized) {
            popupWindow?.dismiss()
            popupWindow = null
            // Cancelling makes await in requestPermission throw, which that method turns into a
            // null result.
            if (permissions.isEmpty()) {
                // The request was interrupted
                completableDeferred.cancel()
                return
            }
            val data = mutableListOf<PermissionFail>()
            // grantResults is index-aligned with permissions, e.g. [CAMERA, RECORD_AUDIO] with
            // [GRANTED, DENIED] yields one PermissionFail for RECORD_AUDIO.
            permissions
                .filterIndexed { index, _ -> grantResults[index] == PackageManager.PERMISSION_DENIED }
                .forEach { permission: String ->
                    data.add(
                        PermissionFail(
                            permission = permission,
                            isNeverAsk = !ActivityCompat.shouldShowRequestPermissionRationale(
                                activity!!,
                                permission
                            )
                        )
                    )
                }

            // Resumes the suspended caller; an empty list means every requested permission was
            // granted.
            completableDeferred.complete(data)
        }
    }

    /**
     * Returns an empty list when there is nothing to ask or no activity, the denials after a
     * request, or null when the request was cancelled.
     */
    suspend fun requestPermission(vararg permissions: String): List<PermissionFail>? {
        if (activity == null) {
            return emptyList()
        }

        // The placeholder is not a system permission, so it is removed and treated as granted.
        val permissionsToRequest = permissions.filter { it != FAKE_WRITE_PERMISSION }.filter {
            ContextCompat.checkSelfPermission(
                activity!!,
                it
            ) == PackageManager.PERMISSION_DENIED
        }

        return if (permissionsToRequest.isEmpty()) {
            emptyList()
        } else {
            // The deferred must exist before the request is sent so the result callback can
            // complete it.
            completableDeferred = CompletableDeferred()
            showRationale(permissionsToRequest)

            if (host is Activity) {
                ActivityCompat.requestPermissions(
                    host,
                    permissionsToRequest.toTypedArray(),
                    requestCode
                )
            } else if (host is Fragment) {
                // Requesting through the Fragment routes the result to the Fragment's own
                // onRequestPermissionsResult.
                host.requestPermissions(permissionsToRequest.toTypedArray(), requestCode)
            }

            return try {
                completableDeferred.await()
            } catch (e: Exception) {
                null
            }
        }
    }

    fun requestPermissionInJava(
        consumer: Consumer2<List<PermissionFail>>,
        vararg permissions: String,
    ) {
        // Runs on the main thread; null is mapped to an empty list, so a Java caller cannot tell
        // cancellation from all granted.
        CoroutineScope(Dispatchers.Main).launch {
            val fail = requestPermission(permissions = permissions)
            consumer.accept(fail ?: emptyList())
        }
    }

    fun setParentView(parent: View) {
        parentView = parent
    }

    private fun showRationale(permissions: List<String>) {
        // Only one popup is tracked at a time, so an earlier one is closed first.
        popupWindow?.dismiss()
        val window = PopupWindow()
        val inflater = LayoutInflater.from(activity)
        val decorLayout = activity!!.getDecorLayout()
        val binding = PermissionAssistPopupBinding.inflate(inflater, decorLayout, false)
        window.contentView = binding.root
        window.width = ViewGroup.LayoutParams.MATCH_PARENT
        window.height = ViewGroup.LayoutParams.MATCH_PARENT
        val builder = StringBuilder()
        // Texts are joined with a blank line between them; a permission not listed below adds only
        // the separator.
        permissions.forEachIndexed { index, permission ->
            if (index > 0) {
                builder.append("\n\n")
            }
            when (permission) {
                Manifest.permission.READ_EXTERNAL_STORAGE -> {
                    builder.append(ResUtils.getString(R.string.permission_assist_text_read_external_storage))
                }

                Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                    builder.append(ResUtils.getString(R.string.permission_assist_text_write_external_storage))
                }

                Manifest.permission.RECORD_AUDIO -> {
                    builder.append(ResUtils.getString(R.string.permission_assist_text_record_audio))
                }

                Manifest.permission.CAMERA -> {
                    builder.append(ResUtils.getString(R.string.permission_assist_text_camera))
                }

                // Several permissions reuse a shared text: MANAGE with the write text, and the
                // READ_MEDIA_* ones with the read text.
                Manifest.permission.MANAGE_EXTERNAL_STORAGE -> {
                    builder.append(ResUtils.getString(R.string.permission_assist_text_write_external_storage))
                }

                Manifest.permission.READ_MEDIA_IMAGES -> {
                    builder.append(ResUtils.getString(R.string.permission_assist_text_read_external_storage))
                }

                Manifest.permission.READ_MEDIA_AUDIO -> {
                    builder.append(ResUtils.getString(R.string.permission_assist_text_read_external_storage))
                }

                Manifest.permission.READ_MEDIA_VIDEO -> {
                    builder.append(ResUtils.getString(R.string.permission_assist_text_read_external_storage))
                }

            }

        }


        binding.contentText.text = builder.toString()
        this.popupWindow = window
        // Shown after 350 ms; if the result has already cleared popupWindow, nothing is shown.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                popupWindow?.let { popupWindow ->
                    val parentView = parentView ?: activity!!.getDecorLayout()
                    popupWindow.showAtLocation(parentView, Gravity.NO_GRAVITY, 0, 0)
                }
            }, 350L
        )

    }

}

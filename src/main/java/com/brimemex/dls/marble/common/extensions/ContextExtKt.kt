/*
 * Context helpers for the system clipboard, for finding an Activity's decor view and for starting
 * activities by type. The clipboard calls run inside runCatching, so a failure gives an empty
 * string or a failed Result instead of throwing. Every clipboard lookup goes through
 * AppHolder.context, not through the receiver.
 */
package com.brimemex.dls.marble.common.extensions

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.core2.AppHolder

/**
 * The receiver is ignored. The cast gives null if the service is not a ClipboardManager.
 */
val Context.clipboardManager: ClipboardManager?
    inline get() = AppHolder.context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager

/**
 * Gives success with null when there is no manager and success with Unit otherwise. An exception
 * gives a failed Result.
 */
fun Context.clearClipboard(): Result<Unit?> = runCatching {
    val cbm = clipboardManager ?: return@runCatching null
    val clip = cbm.primaryClip
    // The clipboard is only overwritten when a clip exists. The final state holds one empty
    // plain-text item.
    if (clip != null) {
        cbm.setPrimaryClip(clip)
        cbm.setPrimaryClip(ClipData.newPlainText("", ""))
    }
    Unit
}


fun Context.getClipboardText(): String =
    runCatching {
        val cbm = clipboardManager ?: return@runCatching ""
        // Gives "" when there is no clip or the clip has zero items. Any exception is also turned
        // into "" by getOrDefault.
        if (cbm.hasPrimaryClip() == false || cbm.primaryClip!!.itemCount <= 0)
            return@runCatching ""
        cbm.primaryClip?.getItemAt(0)?.text?.toString() ?: ""
    }.getOrDefault("")

@Suppress("unused")
fun Context.getDecorLayout(): FrameLayout? {
    var con: Context = this
    // 寻找四次
    val max = 4
    // Unwraps at most four ContextWrapper layers and stops early at an Activity. A context that is
    // neither stays unchanged on later passes.
    for (i in 0 until max) {
        when {
            con is Activity -> {
                break
            }
            con is ContextWrapper -> {
                con = (con as ContextWrapper).baseContext
            }
        }
    }
    // Gives null when no Activity was reached within four steps.
    return if (con is Activity) con.window.decorView as FrameLayout else null
}

inline fun <reified T : AppCompatActivity> Context.launchActivity() {
    startActivity(Intent(this, T::class.java))
}

/**
 * The block changes the intent, for example to add extras, before it starts. The block's return
 * value is ignored.
 */
inline fun <reified T : AppCompatActivity> Context.launchActivityWith(block: Intent.() -> Any) {
    val intent = Intent(this, T::class.java)
    intent.block()
    startActivity(intent)
}

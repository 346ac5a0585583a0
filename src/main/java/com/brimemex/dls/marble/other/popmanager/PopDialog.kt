/*
 * Dialog for the pop-up queue. withHostName records its host, and each dismiss releases that host
 * so the next queued item can show.
 */
package com.brimemex.dls.marble.other.popmanager

import android.content.Context
import androidx.appcompat.app.AppCompatDialog

class PopDialog(context: Context) : AppCompatDialog(context) {

    fun withHostName(hostName: String): PopDialog {
        this.hostName = hostName
        return this
    }

    private var hostName = ""

    override fun dismiss() {
        super.dismiss()
        PopManager.releaseHost(hostName)
    }
}

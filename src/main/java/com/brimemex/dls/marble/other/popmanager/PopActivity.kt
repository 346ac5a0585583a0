/*
 * Base screen for queued pop-ups. It keeps the host name from the launching intent and, on a final
 * destroy, releases that host so the next item can show.
 */
package com.brimemex.dls.marble.other.popmanager

import android.os.Bundle
import com.brimemex.dls.marble.common.base.BaseActivity

abstract class PopActivity : BaseActivity() {

    private var hostName: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hostName = intent.getStringExtra("host_name")
    }

    override fun onPause() {
        // Turns off the transition animation when this screen leaves.
        overridePendingTransition(0, 0)
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        hostName?.takeUnless { isChangingConfigurations }?.let {
            PopManager.releaseHost(it)
        }
    }

}

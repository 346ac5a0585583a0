/*
 * Activity built on JPush's DActivity; its onNewIntent only forwards to the superclass and adds no
 * behavior.
 */
package com.bratelor.dls.marble.jpush.awake

import android.content.Intent
import cn.jpush.android.service.DActivity

internal class JpushAwakeActivity : DActivity() {
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }


}

/*
 * Sends a back press to the activity's back dispatcher when invoked, but only if the held context
 * is a ComponentActivity.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import android.content.Context
import androidx.activity.ComponentActivity

private class BackPressHandler(private val context: Context) : () -> Unit {
    override fun invoke() {
        // Any other kind of context matches no branch, so the call does nothing.
        when (context) {
            is ComponentActivity -> {
                context.onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}

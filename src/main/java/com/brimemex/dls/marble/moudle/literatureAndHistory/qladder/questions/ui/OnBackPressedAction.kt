/*
 * Forwards a back press to the activity's OnBackPressedDispatcher when the context is a
 * ComponentActivity; with any other context the call does nothing.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import android.content.Context
import androidx.activity.ComponentActivity

class OnBackPressedAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        if (context is ComponentActivity) {
            context.onBackPressedDispatcher.onBackPressed()
        }
    }
}

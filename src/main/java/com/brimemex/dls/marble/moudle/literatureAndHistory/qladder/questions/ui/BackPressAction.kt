/*
 * Forwards the call to the back-press dispatcher when the context is a ComponentActivity; for any
 * other context, invoking it does nothing.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import android.content.Context
import androidx.activity.ComponentActivity

class BackPressAction(
    private val context: Context
) : () -> Unit {

    override fun invoke() {
        navigateBack()
    }

    fun navigateBack() {
        if (context is ComponentActivity) {
            context.onBackPressedDispatcher.onBackPressed()
        }
    }
}

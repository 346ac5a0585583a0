/*
 * Shows a warning dialog whose close icon dismisses it. It has no other behaviour, and the dialog
 * theme controls whether touching outside cancels it.
 */
package com.brimemex.dls.marble.moudle.auth.ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDialog
import com.brimemex.dls.marble.R

class WarningDialog(
    context: Context
) : AppCompatDialog(context, R.style.Theme_DLS_DialogCancleable) {
    init {
        setContentView(R.layout.dialog_warning)

        val ivClose = findViewById<ImageView>(R.id.iv_close)!!

        ivClose.setOnClickListener { onCloseClick(it) }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }
}

package com.brimemex.dls.marble.dialog

import android.content.Context
import androidx.annotation.ColorInt
import dialog.DialogController
import dialog.ConfirmDialog as ConfirmDialogView

/**
 * Shows a two-button confirm dialog (dialog.ConfirmDialog): the left button confirms, the right
 * one cancels. The buttons do not close the dialog; the callback calls dismiss().
 */
class ConfirmDialog {

    interface Callback {
        fun onConfirm()

        fun onCancel()
    }

    private var shown: ConfirmDialogView? = null

    fun show(
        context: Context,
        message: String,
        leftText: String,
        @ColorInt leftColor: Int,
        rightText: String,
        @ColorInt rightColor: Int,
        callback: Callback,
    ) {
        dismiss()
        shown = ConfirmDialogView(false, context, message, leftText, leftColor, rightText, rightColor,
            object : DialogController.ConfirmListener {
                override fun onLeftClick() = callback.onConfirm()

                override fun onRightClick() = callback.onCancel()
            }).also { it.show() }
    }

    fun dismiss() {
        shown?.dismiss()
        shown = null
    }
}

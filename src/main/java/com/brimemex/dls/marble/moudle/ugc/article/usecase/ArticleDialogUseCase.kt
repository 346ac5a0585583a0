/*
 * Turns modal dialogs into suspend calls that return the user's choice as a Boolean. Each method
 * suspends in suspendCancellableCoroutine, shows a dialog, and lets the button callbacks resume
 * the coroutine. Three methods use DialogController.showNotCancelable with the same colours:
 * text_3 for the left button and themecolor for the right. The fourth uses ManualImportUrlDialog
 * with autoImportMode turned off. The class keeps no state, so each call builds and shows a new
 * dialog.
 */
package com.brimemex.dls.marble.moudle.ugc.article.usecase

import android.content.Context
import com.brimemex.dls.marble.R
import dialog.DialogController
import app.editor2.ManualImportUrlDialog
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import app.util.ResUtils

class ArticleDialogUseCase {

    /**
     * Returns true only for the right (confirm) button and false for the left (cancel) one.
     * Because the dialog is not cancelable, the caller stays suspended until a button is pressed
     * or the coroutine is cancelled.
     */
    suspend fun confirmClearAll(context: Context): Boolean {
        return suspendCancellableCoroutine { cont ->
            val dialog = DialogController()
            dialog.showNotCancelable(
                context,
                ResUtils.getString(R.string.editor_clear_all_content),
                ResUtils.getString(R.string.cancel),
                ResUtils.getColor(R.color.text_3),
                ResUtils.getString(R.string.confirm),
                ResUtils.getColor(R.color.themecolor),
                object : DialogController.ConfirmListener {
                    override fun onLeftClick() {
                        // The isActive check stops a resume after cancellation, or after a second
                        // tap once the first has already resumed. A second resume on a
                        // continuation that has already resumed would throw IllegalStateException.
                        if (cont.isActive) cont.resume(false)
                        dialog.dismiss()
                    }

                    override fun onRightClick() {
                        if (cont.isActive) cont.resume(true)
                        dialog.dismiss()
                    }
                }
            )
        }
    }

    /**
     * The first lambda given to ManualImportUrlDialog resumes with false and the second with true.
     * ManualImportUrlDialog decides which of its actions calls each lambda. No dismiss call is
     * made here.
     */
    suspend fun showCancelableDialog(context: Context): Boolean {
        return suspendCancellableCoroutine { cont ->
            val dialog = ManualImportUrlDialog(context, {
                if (cont.isActive) cont.resume(false)
            }, {
                if (cont.isActive) cont.resume(true)
            })
            // This is set before show(), so the value is already in place when the dialog appears.
            dialog.autoImportMode = false
            dialog.show()
        }
    }

    /**
     * Works like confirmClearAll but shows caller-supplied text. The default button labels are
     * read from resources on each call. A null label passed by the caller goes to
     * showNotCancelable unchanged.
     */
    suspend fun confirmCustom(
        context: Context,
        message: String,
        cancelText: String? = ResUtils.getString(R.string.cancel),
        confirmText: String? = ResUtils.getString(R.string.confirm)
    ): Boolean {
        return suspendCancellableCoroutine { cont ->
            val dialog = DialogController()
            dialog.showNotCancelable(
                context,
                message,
                cancelText,
                ResUtils.getColor(R.color.text_3),
                confirmText,
                ResUtils.getColor(R.color.themecolor),
                object : DialogController.ConfirmListener {
                    override fun onLeftClick() {
                        if (cont.isActive) cont.resume(false)
                        dialog.dismiss()
                    }

                    override fun onRightClick() {
                        if (cont.isActive) cont.resume(true)
                        dialog.dismiss()
                    }
                }
            )
        }
    }

    // The left button keeps the record here, so it resumes with true.
    suspend fun confirmRetention(context: Context): Boolean {
        // The labels are in the opposite order to the other confirm dialogs: left is
        // post_retention and right is post_un_retention. The colours stay tied to position, so the
        // themecolor button on the right resumes with false.
        return suspendCancellableCoroutine { cont ->
            val dialog = DialogController()
            dialog.showNotCancelable(
                context,
                ResUtils.getString(R.string.post_retention_record),
                ResUtils.getString(R.string.post_retention),
                ResUtils.getColor(R.color.text_3),
                ResUtils.getString(R.string.post_un_retention),
                ResUtils.getColor(R.color.themecolor),
                object : DialogController.ConfirmListener {
                    override fun onLeftClick() {
                        if (cont.isActive) cont.resume(true)
                        dialog.dismiss()
                    }

                    override fun onRightClick() {
                        if (cont.isActive) cont.resume(false)
                        dialog.dismiss()
                    }
                }
            )
        }
    }
}

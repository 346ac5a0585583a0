/*
 * Builds two dialogs on one layout binding for ladder screens. The quit dialog is built only when
 * a latest exam request is stored for the ladder id and the "no more show" flag for that id is not
 * true; otherwise the caller gets null and shows nothing. Its three buttons either dismiss it,
 * store the flag and dismiss it, or dismiss it and open the question screen from the stored
 * request. The locked dialog reuses the layout with its quit button hidden and a single "got it"
 * button.
 */
package ladder.dialog

import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.dialog.BindingDialog
import com.brimemex.dls.marble.moudle.question.QuestionActivity
import com.brimemex.dls.marble.moudle.question.entity.request.QuestionRequest
import databinding.DialogQuestionQuitBinding
import app.account.AccountPrefs
import app.core.UserSession
import app.util.ResUtils

class LadderDialogs {

    fun createQuitDialog(
        context: Context,
        ladderId: String
    ): BindingDialog<DialogQuestionQuitBinding>? {
        val request = AccountPrefs.getLatestExamRequest(ladderId)
            ?: return null
        val noMoreShowExamDialog = AccountPrefs.getNoMoreShowExamDialog(ladderId)
        // The flag is nullable, so a null value counts as not set and the dialog is still shown.
        if (noMoreShowExamDialog == true) {
            return null
        }

        return BindingDialog(context, createBinding = DialogQuestionQuitBinding::inflate) { binding, dialog ->
            binding.noMoreText.run {
                // Only the quit dialog makes this option visible; the locked dialog leaves it as
                // the layout sets it.
                isVisible = true
                setOnClickListener {
                    onConfirmClick(dialog, ladderId, it)
                }
            }

            binding.quitText.run {
                text = context.getString(R.string.ladder_home_dialog_not_go_to_exam)
                setOnClickListener {
                    onDismissClick(dialog, it)
                }
            }
            binding.sureText.run {
                text = context.getString(R.string.ladder_home_dialog_go_to_exam)
                setOnClickListener {
                    onGoToExamClick(dialog, context, request, it)
                }
            }

            binding.titleText.text = context.getString(R.string.ladder_home_dialog_title)
        }
    }

    private fun onDismissClick(dialog: BindingDialog<DialogQuestionQuitBinding>, view: View) {
        dialog.dismiss()
    }

    // 记住选择
    private fun onConfirmClick(
        dialog: BindingDialog<DialogQuestionQuitBinding>,
        ladderId: String,
        view: View
    ) {
        val session = UserSession.getInstance()
        // The flag is written only when a user is logged in and has a non-null user id;
        // runCatching turns any exception from the session lookup into null. In every case the
        // dialog is still dismissed.
        runCatching {
            if (session.isLoggedIn()) session.getUserInfo()?.userId else null
        }.getOrNull()?.let {
            AccountPrefs.setNoMoreShowExamDialog(ladderId, true)
        }
        dialog.dismiss()
    }

    private fun onGoToExamClick(
        dialog: BindingDialog<DialogQuestionQuitBinding>,
        context: Context,
        request: QuestionRequest,
        view: View
    ) {
        // Dismissing first closes the dialog before the question screen starts.
        dialog.dismiss()
        // The module type, pick type and pick ids all come from the stored request, with false
        // passed as the fourth argument.
        QuestionActivity.actionStartScheme(
            context,
            request.moduleType,
            request.pickType,
            false,
            request.pickIds
        )
    }

    fun createLockedDialog(
        context: Context,
        isStairLocked: Boolean = true,
        text: String? = null
    ): BindingDialog<DialogQuestionQuitBinding> {
        return BindingDialog(context, createBinding = DialogQuestionQuitBinding::inflate) { binding, dialog ->
            binding.boldText.run {
                // A null, empty or blank text hides the bold line, and null is set as "" so the
                // view never gets null.
                isVisible = !text.isNullOrBlank()
                setText(text ?: "")
            }

            // A stair lock is the default; passing false shows the stage-locked title instead.
            binding.titleText.text = ResUtils.getString(if (isStairLocked){
                R.string.knowledge_stair_locked
            } else{
                R.string.knowledge_stage_locked
            })

            // Hiding the quit button leaves "got it" as the only action.
            binding.quitText.isVisible = false

            binding.sureText.run {
                setText(context.getString(com.folioreader.R.string.got_it))
                setOnClickListener {
                    onGotItClick(dialog, it)
                }
            }
        }
    }

    private fun onGotItClick(dialog: BindingDialog<DialogQuestionQuitBinding>, view: View) {
        dialog.dismiss()
    }
}

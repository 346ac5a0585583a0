/*
 * Shows yes/no prompts, single-button notices, an order-number view, two-field name forms and a
 * two-button result choice, most in both a plain and a Ws layout. Each public show method creates
 * a BindingDialog from a binding's inflate function, passes the binding and dialog to a private
 * bind method through a lambda, and calls show. The bind method fills the views and attaches click
 * handlers that first dismiss the dialog and then report the outcome through the caller's
 * callback. The object keeps no state between calls; each dialog carries its own callback inside
 * its listeners.
 */
package app.dialog

import android.content.Context
import android.view.View
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.dialog.BindingDialog
import com.brimemex.dls.marble.common.extensions.TrackingDebouncedClickListener
import app.binding.AlleTorCommonPromptBinding as DialogAlleTorCommonPromptBinding
import app.binding.AlleTorDressSuccessBinding as DialogAlleTorDressSuccessBinding
import app.binding.DialogAlleTorFailBinding
import app.binding.AlleTorLogisticsDialogBinding2 as DialogAlleTorLogisticsOrderBinding
import app.binding.DialogAlleTorNameInputBinding as DialogAlleTorNameInput1Binding
import app.binding.DialogAlleTorNameInputBinding
import app.binding.DialogAlleTorPromptBinding
import app.binding.DialogWsAlleTorFailBinding
import app.binding.AlleTorLogisticsDialogBinding as DialogWsAlleTorLogisticsOrderBinding
import app.binding.DialogWsAlleTorNameInputBinding
import app.binding.AlleTorPromptDialogBinding as DialogWsAlleTorPromptBinding
import filter.LengthLimitFilter

/**
 * Stateless singleton: callers supply a Context and a callback, and every outcome comes back
 * through that callback rather than through a return value.
 */
object ExchangeDialogs {
    /**
     * Two-button prompt; info, confirmText and cancelText are optional. Example:
     * showExchangePrompt(ctx, "Redeem?") hides the info line, keeps the layout's button labels,
     * and calls confirmedCallback(true) on confirm or confirmedCallback(false) on cancel.
     */
    fun showExchangePrompt(
        context: Context,
        title: String,
        info: String? = null,
        confirmText: String? = null,
        cancelText: String? = null,
        confirmedCallback: (Boolean) -> Unit
    ) {
        // The lambda gets both the binding and the dialog itself, so the click handlers can
        // dismiss the very dialog they belong to; show() is called on the result at once.
        BindingDialog(context, 0f, DialogAlleTorPromptBinding::inflate) { binding, dialog ->
            bindExchangePromptDialog(title, info, confirmText, cancelText, confirmedCallback, binding, dialog)
        }.show()
    }

    private fun bindExchangePromptDialog(
        title: String,
        info: String?,
        confirmText: String?,
        cancelText: String?,
        confirmedCallback: (Boolean) -> Unit,
        binding: DialogAlleTorPromptBinding,
        dialog: BindingDialog<*>
    ) {
        binding.apply {
            tvTitle.text = title
            // Visibility is decided before the text is set; info "" or null gives GONE, and
            // setText(null) then just leaves the hidden view empty, while info "5 points" gives
            // VISIBLE.
            tvInfo.visibility = if (info.isNullOrEmpty()) View.GONE else View.VISIBLE
            tvInfo.text = info
            // A label is replaced only by a non-empty string, so passing null or "" keeps the text
            // defined in the layout.
            if (!confirmText.isNullOrEmpty())
                btnConfirm.text = confirmText
            if (!cancelText.isNullOrEmpty())
                btnCancel.text = cancelText
            // Confirm and cancel both go through the debounced tracking listener. The "dorbeLor"
            // argument is shared by every non-Ws dialog here.
            btnConfirm.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) { onExchangePromptConfirm(dialog, confirmedCallback, it) })
            // Cancel reports false through the same callback, so callers handle both outcomes in
            // one lambda.
            btnCancel.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) { onExchangePromptCancel(dialog, confirmedCallback, it) })
        }
    }

    /**
     * Dismisses before invoking the callback, so the callback runs with this dialog already
     * closing and can open the next one. confirmedCallback is referenced only by the two button
     * listeners, so a dialog closed any other way never reports.
     */
    private fun onExchangePromptConfirm(dialog: BindingDialog<*>, confirmedCallback: (Boolean) -> Unit, view: View) {
        dialog.dismiss()
        confirmedCallback(true)
    }

    private fun onExchangePromptCancel(dialog: BindingDialog<*>, confirmedCallback: (Boolean) -> Unit, view: View) {
        dialog.dismiss()
        confirmedCallback(false)
    }

    /**
     * 兑换失败弹窗
     */
    fun showFail(context: Context, confirmedCallback: () -> Unit) {
        // Single-button notice; the callback takes no argument because the only outcome is
        // acknowledgement through the confirm button.
        BindingDialog(context, 0f, DialogAlleTorFailBinding::inflate) { binding, dialog ->
            bindFailDialog(confirmedCallback, binding, dialog)
        }.show()
    }

    /**
     * Only btnConfirm gets a listener, so the callback fires solely from that button.
     */
    private fun bindFailDialog(confirmedCallback: () -> Unit, binding: DialogAlleTorFailBinding, dialog: BindingDialog<*>) {
        binding.btnConfirm.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) { onFailConfirm(dialog, confirmedCallback, it) })
    }

    /**
     * Dismiss precedes the callback, matching every other handler in this object.
     */
    private fun onFailConfirm(dialog: BindingDialog<*>, confirmedCallback: () -> Unit, view: View) {
        dialog.dismiss()
        confirmedCallback()
    }

    /**
     * 物流弹窗
     */
    fun showLogisticsOrder(context: Context, companyName: String, expressNum: String, confirmedCallback: () -> Unit) {
        BindingDialog(context, 0f, DialogAlleTorLogisticsOrderBinding::inflate) { binding, dialog ->
            bindLogisticsOrderDialog(companyName, expressNum, confirmedCallback, binding, dialog)
        }.show()
    }

    /**
     * companyName and expressNum are shown exactly as given; both are non-null Strings, so no
     * fallback text is needed.
     */
    private fun bindLogisticsOrderDialog(companyName: String, expressNum: String, confirmedCallback: () -> Unit, binding: DialogAlleTorLogisticsOrderBinding, dialog: BindingDialog<*>) {
        binding.apply {
            companyText.text = companyName
            orderNumberText.text = expressNum
            // The copy button only dismisses and calls confirmedCallback; nothing is put on a
            // clipboard in this object, so any copying of expressNum has to happen in the
            // callback.
            copyButton.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) { onLogisticsOrderConfirm(dialog, confirmedCallback, it) })
            // Close dismisses without calling confirmedCallback, so the caller learns of a copy
            // press but not of a close.
            closeButton.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) { onLogisticsOrderClose(dialog, it) })
        }
    }

    private fun onLogisticsOrderConfirm(dialog: BindingDialog<*>, confirmedCallback: () -> Unit, view: View) {
        dialog.dismiss()
        confirmedCallback()
    }

    /**
     * The only kind of handler here that never reaches a callback.
     */
    private fun onLogisticsOrderClose(dialog: BindingDialog<*>, view: View) {
        dialog.dismiss()
    }

    /**
     * 输入名字弹窗
     */
    fun showNameInput1Dialog(context: Context, name: String?, englishName: String?, count: Int, tips: String?, confirmedCallback: (String, String, Boolean) -> Unit) {
        // Same fields and callback contract as showNameInputDialog, but its buttons use plain
        // click listeners and the count state is shown through the save button's text color alone.
        BindingDialog(context, 0f, DialogAlleTorNameInput1Binding::inflate) { binding, dialog ->
            bindNameInput1Dialog(name, englishName, tips, count, confirmedCallback, binding, dialog)
        }.show()
    }

    /**
     * The parameter order differs from the public method: tips comes before count here.
     */
    private fun bindNameInput1Dialog(name: String?, englishName: String?, tips: String?, count: Int, confirmedCallback: (String, String, Boolean) -> Unit, binding: DialogAlleTorNameInput1Binding, dialog: BindingDialog<*>) {
        binding.apply {
            etName.setText(name)
            // setText(null) leaves an empty field and the selection then falls back to 0; for name
            // "Anna" the cursor lands at 4, after the last letter.
            etName.setSelection(name?.length ?: 0)
            etEnName.setText(englishName)
            etEnName.setSelection(englishName?.length ?: 0)
            tvTips.text = tips
            // Assigning a new array replaces whatever filters the view already had, and because
            // this runs after setText, the prefilled name is not passed through
            // LengthLimitFilter(20).
            etName.filters = arrayOf(LengthLimitFilter(20))
            // Only ASCII letters and the space are accepted characters, so digits, hyphens and
            // accented letters are not among them.
            etEnName.keyListener = NameInput1KeyListener("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz ")
            // Plain listeners, unlike the tracked ones on most other dialogs; the binding is
            // passed on so the confirm handler reads both fields at click time.
            btnSave.setOnClickListener { onNameInput1Confirm(binding, dialog, confirmedCallback, it) }
            btnCancel.setOnClickListener { onNameInput1Cancel(dialog, confirmedCallback, it) }
            // count gates saving: 0 or any negative value leaves btnSave disabled, so confirm can
            // never run, while a count of 3 enables it.
            btnSave.isEnabled = count > 0
            // The disabled color comes from the com.folioreader resources and the enabled one from
            // this app's R.
            btnSave.setTextColor(ResUtils.getColor(if (count > 0) R.color.color_212937 else com.folioreader.R.color.color_CCCCCC))
        }
    }

    /**
     * Trims both fields and requires both to be non-empty; otherwise it shows a toast and leaves
     * the dialog open without calling back, so the user can correct the input.
     */
    private fun onNameInput1Confirm(binding: DialogAlleTorNameInput1Binding, dialog: BindingDialog<*>, confirmedCallback: (String, String, Boolean) -> Unit, view: View) {
        val name = binding.etName.text.toString().trim()
        val enName = binding.etEnName.text.toString().trim()
        // Example: name "  Li " and enName "" trim to "Li" and "", so the toast is shown; "Li" and
        // "Lee" dismiss and give confirmedCallback("Li", "Lee", true).
        if (name.isEmpty() || enName.isEmpty()) {
            AHToastUtils.showPlainToast("姓名不能为空")
        } else {
            dialog.dismiss()
            confirmedCallback(name, enName, true)
        }
    }

    private fun onNameInput1Cancel(dialog: BindingDialog<*>, confirmedCallback: (String, String, Boolean) -> Unit, view: View) {
        dialog.dismiss()
        // A successful save never passes empty strings, so callers can rely on either the false
        // flag or the empty values to detect a cancel.
        confirmedCallback("", "", false)
    }

    /**
     * 输入名字弹窗
     */
    fun showNameInputDialog(context: Context, name: String?, englishName: String?, count: Int, tips: String?, confirmedCallback: (String, String, Boolean) -> Unit) {
        // Same contract as showNameInput1Dialog; this layout also shows the count state through
        // the tip color and the save button's background.
        BindingDialog(context, 0f, DialogAlleTorNameInputBinding::inflate) { binding, dialog ->
            bindNameInputDialog(name, englishName, tips, count, confirmedCallback, binding, dialog)
        }.show()
    }

    private fun bindNameInputDialog(name: String?, englishName: String?, tips: String?, count: Int, confirmedCallback: (String, String, Boolean) -> Unit, binding: DialogAlleTorNameInputBinding, dialog: BindingDialog<*>) {
        binding.apply {
            etName.setText(name)
            etName.setSelection(name?.length ?: 0)
            etEnName.setText(englishName)
            etEnName.setSelection(englishName?.length ?: 0)
            tvTips.text = tips
            etName.filters = arrayOf(LengthLimitFilter(20))
            // NameInputKeyListener accepts the same letters-and-space set as the 1 variant.
            etEnName.keyListener = NameInputKeyListener("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz ")
            // Unlike the 1 variant, both buttons go through TrackingDebouncedClickListener with
            // the "dorbeLor" argument.
            btnSave.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) { onNameInputConfirm(binding, dialog, confirmedCallback, it) })
            btnCancel.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) { onNameInputCancel(dialog, confirmedCallback, it) })
            // Both branches set tip color, background and enabled state together, so the result
            // never depends on layout defaults; count 0 or less gives red tips and a gray disabled
            // button, 1 or more the enabled look.
            if (count <= 0) {
                tvTips.setTextColor(ResUtils.getColor(com.folioreader.R.color.color_FF4651))
                btnSave.setBackgroundResource(R.drawable.back_button_gray)
                btnSave.isEnabled = false
            } else {
                tvTips.setTextColor(ResUtils.getColor(R.color.color_255a65))
                btnSave.setBackgroundResource(R.drawable.back_button_yellow)
                btnSave.isEnabled = true
            }
        }
    }

    /**
     * Same validation as onNameInput1Confirm: trimmed, both fields required, toast and stay open
     * otherwise.
     */
    private fun onNameInputConfirm(binding: DialogAlleTorNameInputBinding, dialog: BindingDialog<*>, confirmedCallback: (String, String, Boolean) -> Unit, view: View) {
        val name = binding.etName.text.toString().trim()
        val enName = binding.etEnName.text.toString().trim()
        if (name.isEmpty() || enName.isEmpty()) {
            AHToastUtils.showPlainToast("姓名不能为空")
        } else {
            dialog.dismiss()
            confirmedCallback(name, enName, true)
        }
    }

    /**
     * Cancel always works, even when count has disabled the save button.
     */
    private fun onNameInputCancel(dialog: BindingDialog<*>, confirmedCallback: (String, String, Boolean) -> Unit, view: View) {
        dialog.dismiss()
        confirmedCallback("", "", false)
    }

    /**
     * 确认弹窗
     */
    fun showCommonPrompt(
        context: Context,
        title: String,
        info: String? = null,
        confirmText: String? = null,
        cancelText: String? = null,
        confirmedCallback: (Boolean) -> Unit
    ) {
        // Same parameters and callback values as showExchangePrompt, but with its own layout.
        BindingDialog(context, 0f, DialogAlleTorCommonPromptBinding::inflate) { binding, dialog ->
            bindCommonPromptDialog(title, info, confirmText, cancelText, confirmedCallback, binding, dialog)
        }.show()
    }

    private fun bindCommonPromptDialog(title: String, info: String?, confirmText: String?, cancelText: String?, confirmedCallback: (Boolean) -> Unit, binding: DialogAlleTorCommonPromptBinding, dialog: BindingDialog<*>) {
        binding.apply {
            tvTitle.text = title
            tvInfo.visibility = if (info.isNullOrEmpty()) View.GONE else View.VISIBLE
            tvInfo.text = info
            if (!confirmText.isNullOrEmpty())
                btnConfirm.text = confirmText
            if (!cancelText.isNullOrEmpty())
                btnCancel.text = cancelText
            // Plain setOnClickListener here, so these buttons are not wrapped in
            // TrackingDebouncedClickListener with R.raw.sound_click.
            btnConfirm.setOnClickListener { onCommonPromptConfirm(dialog, confirmedCallback, it) }
            btnCancel.setOnClickListener { onCommonPromptCancel(dialog, confirmedCallback, it) }
        }
    }

    private fun onCommonPromptConfirm(dialog: BindingDialog<*>, confirmedCallback: (Boolean) -> Unit, view: View) {
        dialog.dismiss()
        confirmedCallback(true)
    }

    private fun onCommonPromptCancel(dialog: BindingDialog<*>, confirmedCallback: (Boolean) -> Unit, view: View) {
        dialog.dismiss()
        confirmedCallback(false)
    }

    /**
     * Two-button choice with no title or message arguments; all text apart from the optional
     * button labels comes from the layout.
     */
    fun showDressSuccessDialog(context: Context, confirmText: String? = null, cancelText: String? = null, confirmedCallback: (Boolean) -> Unit) {
        BindingDialog(context, 0f, DialogAlleTorDressSuccessBinding::inflate) { binding, dialog ->
            bindDressSuccessDialog(confirmText, cancelText, confirmedCallback, binding, dialog)
        }.show()
    }

    private fun bindDressSuccessDialog(confirmText: String?, cancelText: String?, confirmedCallback: (Boolean) -> Unit, binding: DialogAlleTorDressSuccessBinding, dialog: BindingDialog<*>) {
        binding.apply {
            if (!confirmText.isNullOrEmpty())
                confirmButton.text = confirmText
            if (!cancelText.isNullOrEmpty())
                cancelButton.text = cancelText
            confirmButton.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) { onDressSuccessConfirm(dialog, confirmedCallback, it) })
            cancelButton.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) { onDressSuccessCancel(dialog, confirmedCallback, it) })
        }
    }

    private fun onDressSuccessConfirm(dialog: BindingDialog<*>, confirmedCallback: (Boolean) -> Unit, view: View) {
        dialog.dismiss()
        confirmedCallback(true)
    }

    private fun onDressSuccessCancel(dialog: BindingDialog<*>, confirmedCallback: (Boolean) -> Unit, view: View) {
        dialog.dismiss()
        confirmedCallback(false)
    }

    fun showRedPrompt(context: Context, title: String, confirmText: String? = null, cancelText: String? = null, confirmedCallback: (Boolean) -> Unit) {
        // Reuses the DialogAlleTorPromptBinding layout of showExchangePrompt but restyles it: no
        // info line and a red confirm button.
        BindingDialog(context, 0f, DialogAlleTorPromptBinding::inflate) { binding, dialog ->
            bindRedPromptDialog(title, confirmText, cancelText, confirmedCallback, binding, dialog)
        }.show()
    }

    private fun bindRedPromptDialog(title: String, confirmText: String?, cancelText: String?, confirmedCallback: (Boolean) -> Unit, binding: DialogAlleTorPromptBinding, dialog: BindingDialog<*>) {
        binding.apply {
            tvTitle.text = title
            // Always hidden because this variant takes no info argument; tvInfo's text is left
            // untouched.
            tvInfo.visibility = View.GONE
            if (!confirmText.isNullOrEmpty())
                btnConfirm.text = confirmText
            // Background and text color are set after the label and override the layout's confirm
            // styling for this dialog only.
            btnConfirm.setBackgroundResource(R.drawable.back_button_red)
            btnConfirm.setTextColor(ResUtils.getColor(R.color.white))
            if (!cancelText.isNullOrEmpty())
                btnCancel.text = cancelText
            btnConfirm.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) { onRedPromptConfirm(dialog, confirmedCallback, it) })
            btnCancel.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) { onRedPromptCancel(dialog, confirmedCallback, it) })
        }
    }

    private fun onRedPromptConfirm(dialog: BindingDialog<*>, confirmedCallback: (Boolean) -> Unit, view: View) {
        dialog.dismiss()
        confirmedCallback(true)
    }

    private fun onRedPromptCancel(dialog: BindingDialog<*>, confirmedCallback: (Boolean) -> Unit, view: View) {
        dialog.dismiss()
        confirmedCallback(false)
    }

    /**
     * 兑换确认弹窗
     */
    fun showWsExchangePrompt(
        context: Context,
        title: String,
        info: String? = null,
        confirmText: String? = null,
        cancelText: String? = null,
        confirmedCallback: (Boolean) -> Unit
    ) {
        // Ws-layout counterpart of showExchangePrompt with the same arguments and callback values.
        BindingDialog(context, 0f, DialogWsAlleTorPromptBinding::inflate) { binding, dialog ->
            bindWsPromptDialog(title, info, confirmText, cancelText, confirmedCallback, binding, dialog)
        }.show()
    }

    private fun bindWsPromptDialog(
        title: String,
        info: String?,
        confirmText: String?,
        cancelText: String?,
        confirmedCallback: (Boolean) -> Unit,
        binding: DialogWsAlleTorPromptBinding,
        dialog: BindingDialog<*>
    ) {
        binding.apply {
            tvTitle.text = title
            tvInfo.visibility = if (info.isNullOrEmpty()) View.GONE else View.VISIBLE
            tvInfo.text = info
            // Labels go to tvConfirm and tvCancel, while the listeners below sit on btnConfrim and
            // btnCancel; in this layout the text views and the clickable views are separate.
            if (!confirmText.isNullOrEmpty())
                tvConfirm.text = confirmText
            if (!cancelText.isNullOrEmpty())
                tvCancel.text = cancelText
            // All Ws dialogs pass "WS_LADDER_SOUND_POOL_NAME" as the first listener argument
            // instead of "dorbeLor".
            btnConfrim.setOnClickListener(TrackingDebouncedClickListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click) { onWsPromptConfirm(dialog, confirmedCallback, it) })
            btnCancel.setOnClickListener(TrackingDebouncedClickListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click) { onWsPromptCancel(dialog, confirmedCallback, it) })
        }
    }

    private fun onWsPromptConfirm(dialog: BindingDialog<*>, confirmedCallback: (Boolean) -> Unit, view: View) {
        dialog.dismiss()
        confirmedCallback(true)
    }

    private fun onWsPromptCancel(dialog: BindingDialog<*>, confirmedCallback: (Boolean) -> Unit, view: View) {
        dialog.dismiss()
        confirmedCallback(false)
    }

    /**
     * 兑换失败弹窗
     */
    fun showWsFail(context: Context, confirmedCallback: () -> Unit) {
        // Ws-layout counterpart of showFail; only btnConfirm reports back.
        BindingDialog(context, 0f, DialogWsAlleTorFailBinding::inflate) { binding, dialog ->
            bindWsFailDialog(confirmedCallback, binding, dialog)
        }.show()
    }

    private fun bindWsFailDialog(confirmedCallback: () -> Unit, binding: DialogWsAlleTorFailBinding, dialog: BindingDialog<*>) {
        binding.btnConfirm.setOnClickListener(TrackingDebouncedClickListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click) { onWsFailConfirm(dialog, confirmedCallback, it) })
    }

    private fun onWsFailConfirm(dialog: BindingDialog<*>, confirmedCallback: () -> Unit, view: View) {
        dialog.dismiss()
        confirmedCallback()
    }

    /**
     * 物流弹窗
     */
    fun showWsLogisticsOrder(context: Context, companyName: String, expressNum: String, confirmedCallback: () -> Unit) {
        // Ws layout for the order-number view: copy dismisses and calls back, close only
        // dismisses.
        BindingDialog(context, 0f, DialogWsAlleTorLogisticsOrderBinding::inflate) { binding, dialog ->
            bindWsLogisticsOrderDialog(companyName, expressNum, confirmedCallback, binding, dialog)
        }.show()
    }

    private fun bindWsLogisticsOrderDialog(companyName: String, expressNum: String, confirmedCallback: () -> Unit, binding: DialogWsAlleTorLogisticsOrderBinding, dialog: BindingDialog<*>) {
        binding.apply {
            companyText.text = companyName
            orderNumberText.text = expressNum
            copyButton.setOnClickListener(TrackingDebouncedClickListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click) { onWsLogisticsOrderConfirm(dialog, confirmedCallback, it) })
            // As in the plain variant, close gives the caller no signal.
            closeButton.setOnClickListener(TrackingDebouncedClickListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click) { onWsLogisticsOrderClose(dialog, it) })
        }
    }

    private fun onWsLogisticsOrderConfirm(dialog: BindingDialog<*>, confirmedCallback: () -> Unit, view: View) {
        dialog.dismiss()
        confirmedCallback()
    }

    private fun onWsLogisticsOrderClose(dialog: BindingDialog<*>, view: View) {
        dialog.dismiss()
    }

    /**
     * 输入名字弹窗
     */
    fun showWsNameInputDialog(context: Context, name: String?, englishName: String?, count: Int, tips: String?, confirmedCallback: (String, String, Boolean) -> Unit) {
        // Ws counterpart of showNameInputDialog; its binding uses other view names (nameInput,
        // enNameInput, tipsText, saveButton) but the same rules.
        BindingDialog(context, 0f, DialogWsAlleTorNameInputBinding::inflate) { binding, dialog ->
            bindWsNameInputDialog(name, englishName, tips, count, confirmedCallback, binding, dialog)
        }.show()
    }

    private fun bindWsNameInputDialog(name: String?, englishName: String?, tips: String?, count: Int, confirmedCallback: (String, String, Boolean) -> Unit, binding: DialogWsAlleTorNameInputBinding, dialog: BindingDialog<*>) {
        binding.apply {
            nameInput.setText(name)
            nameInput.setSelection(name?.length ?: 0)
            enNameInput.setText(englishName)
            enNameInput.setSelection(englishName?.length ?: 0)
            tipsText.text = tips
            // Same limit of 20, attached after setText as in the other two name dialogs, so a
            // change to one should be mirrored in all three.
            nameInput.filters = arrayOf(LengthLimitFilter(20))
            // WsNameInputKeyListener gets the same letters-and-space set.
            enNameInput.keyListener = WsNameInputKeyListener("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz ")
            saveButton.setOnClickListener(TrackingDebouncedClickListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click) { onWsNameInputConfirm(binding, dialog, confirmedCallback, it) })
            cancelButton.setOnClickListener(TrackingDebouncedClickListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click) { onWsNameInputCancel(dialog, confirmedCallback, it) })
            // Same count rule, 0 or less disables saving with red tips; here the enabled tip color
            // is white and the backgrounds come from the Ws drawables.
            if (count <= 0) {
                tipsText.setTextColor(ResUtils.getColor(com.folioreader.R.color.color_FF4651))
                saveButton.setBackgroundResource(R.drawable.bg_ws_ladder_button_disable)
                saveButton.isEnabled = false
            } else {
                tipsText.setTextColor(ResUtils.getColor(R.color.white))
                saveButton.setBackgroundResource(R.drawable.bg_ws_ladder_button_important)
                saveButton.isEnabled = true
            }
        }
    }

    /**
     * Reads the Ws field names but otherwise matches onNameInputConfirm: trim, require both, then
     * either toast or dismiss and report true.
     */
    private fun onWsNameInputConfirm(binding: DialogWsAlleTorNameInputBinding, dialog: BindingDialog<*>, confirmedCallback: (String, String, Boolean) -> Unit, view: View) {
        val name = binding.nameInput.text.toString().trim()
        val enName = binding.enNameInput.text.toString().trim()
        if (name.isEmpty() || enName.isEmpty()) {
            AHToastUtils.showPlainToast("姓名不能为空")
        } else {
            dialog.dismiss()
            confirmedCallback(name, enName, true)
        }
    }

    /**
     * The cancel result ("", "", false) matches the other name dialogs, so one caller lambda can
     * serve all three.
     */
    private fun onWsNameInputCancel(dialog: BindingDialog<*>, confirmedCallback: (String, String, Boolean) -> Unit, view: View) {
        dialog.dismiss()
        confirmedCallback("", "", false)
    }
}

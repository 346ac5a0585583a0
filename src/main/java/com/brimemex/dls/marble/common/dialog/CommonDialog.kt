/*
 * Shows a modal dialog with a message and one of three button layouts: a cancel/confirm pair, a
 * single button, or no buttons. Builder collects the texts, callbacks and mode flags and hands
 * them to the constructor. onCreate inflates the layout, and bindViews then sets each view's
 * visibility, label and click handler. In single-button mode with a positive countdown, a
 * coroutine relabels the button every second and then fires the single-button action by itself.
 * Every close path goes through dismiss, which calls clearState to drop callbacks and cancel the
 * countdown scope.
 */
package com.brimemex.dls.marble.common.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.brimemex.dls.marble.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logger.Logger

/**
 * hideButtons wins over singleButtonMode: when both are true, the button pair and the single
 * button are all gone.
 */
class CommonDialog(
    context: Context,
    private var content: String?,
    private var hideButtons: Boolean = false, // 是否隐藏底部按钮不显示, 默认显示
    private var singleButtonMode: Boolean = false,
    private var singleText: String?,
    private var cancelText: String?,
    private var confirmText: String?,
    private var onCancel: ((dialog: CommonDialog) -> Unit)? = null,
    private var canConfirm: ((dialog: CommonDialog) -> Boolean)? = null,
    private var countDownSeconds: Int = 0,
    private var onSingleClick: ((dialog: CommonDialog) -> Unit)? = null,
    private var leftAction: ((dialog: CommonDialog, TextView) -> Unit)? = null,
    private var rightAction: ((dialog: CommonDialog, TextView) -> Unit)? = null,
) : Dialog(context, R.style.Dialog) {

    private var submitButton: TextView? = null
    private var cancelButton: TextView? = null
    /**
     * Scope created by updateSingleTextAndCountDown only when a countdown runs, so it stays null
     * otherwise. clearState cancels it.
     */
    private var countDownJob: CoroutineScope? = null

    /**
     * Must run after setContentView, because every lookup here expects its view to exist. onCreate
     * keeps that order.
     */
    fun bindViews() {
        findViewById<View>(R.id.ll_container_double_btn).visibility =
            if (hideButtons || singleButtonMode) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.content).apply {
            text = this@CommonDialog.content ?: ""
        }

        findViewById<TextView>(R.id.submit).apply {
            submitButton = this
            visibility = if (hideButtons || singleButtonMode) View.GONE else View.VISIBLE
            text = confirmText ?: context.getText(R.string.dialog_sure)
            // rightAction gets the submit view after the default label is set, so it can override
            // the text or style. leftAction gets the same chance for cancel.
            rightAction?.invoke(this@CommonDialog, this)
            setOnClickListener {
                // The dialog closes only when canConfirm is absent or returns true. Returning
                // false keeps it open.
                val canComfirm = canConfirm
                if (canComfirm == null || canComfirm(this@CommonDialog)) {
                    dismiss()
                }
            }
        }
        findViewById<TextView>(R.id.cancel).apply {
            cancelButton = this
            visibility = if (hideButtons || singleButtonMode) View.GONE else View.VISIBLE
            text = cancelText ?: context.getText(R.string.dialog_cancel)
            leftAction?.invoke(this@CommonDialog, this)
            setOnClickListener {
                onCancel?.invoke(this@CommonDialog)
                dismiss()
            }
        }

        findViewById<TextView>(R.id.tv_single).also {
            // Shown only in single-button mode while buttons are not hidden, the opposite of the
            // pair above.
            it.visibility = if (!singleButtonMode || hideButtons) View.GONE else View.VISIBLE
            val text = singleText ?: it.context.getText(R.string.dialog_sure).toString()
            updateSingleTextAndCountDown(singleTitle = text)
            it.setOnClickListener {
                dispatchSingleClick()
            }
        }
    }

    class Builder(
        val context: Context,
        private var content: String? = null,
        private var cancelText: String? = null,
        private var confirmText: String? = null,
        private var onCancel: ((dialog: CommonDialog) -> Unit)? = null,
        private var canConfirm: ((dialog: CommonDialog) -> Boolean)? = null,
        private var onSingleClick: ((dialog: CommonDialog) -> Unit)? = null,
        private var countDownSeconds: Int = 0,
        private var leftAction: ((dialog: CommonDialog, TextView) -> Unit)? = null,
        private var rightAction: ((dialog: CommonDialog, TextView) -> Unit)? = null,
    ) {
        /**
         * build passes this flag as hideButtons, so calling setContentOverride hides every button.
         */
        private var hasContentOverride: Boolean = false
        private var singleButtonMode: Boolean = false
        private var singleText: String? = null

        fun setContent(content: String?): Builder {
            this.content = content
            return this
        }

        fun setCancelText(cancelText: String?): Builder {
            this.cancelText = cancelText
            return this
        }

        fun setConfirmText(confirmText: String?): Builder {
            this.confirmText = confirmText
            return this
        }

        fun setOnCancel(onCancel: ((dialog: CommonDialog) -> Unit)?): Builder {
            this.onCancel = onCancel
            return this
        }

        fun setCanConfirm(canConfirm: ((dialog: CommonDialog) -> Boolean)?): Builder {
            this.canConfirm = canConfirm
            return this
        }

        fun setOnSingleClick(onSingleClick: ((dialog: CommonDialog) -> Unit)?): Builder {
            this.onSingleClick = onSingleClick
            return this
        }

        fun setContentOverride(content: String?): Builder {
            this.content = content
            hasContentOverride = true
            return this
        }

        /**
         * Any call switches to single-button mode, even with null, which falls back to the default
         * confirm label.
         */
        fun setSingleText(singleText: String?): Builder {
            this.singleText = singleText
            singleButtonMode = true
            return this
        }

        /**
         * Replaces the message and switches to single-button mode. A countdown of 0 gives a plain
         * single button with no timer.
         */
        fun setCountDown(content: String?, countDown: Int = 0): Builder {
            this.content = content
            countDownSeconds = countDown
            singleButtonMode = true
            return this
        }

        fun setLeftAction(leftImmediateAction: (dialog: CommonDialog, TextView) -> Unit): Builder {
            leftAction = leftImmediateAction
            return this
        }

        fun setRightAction(rightImmediateAction: (dialog: CommonDialog, TextView) -> Unit): Builder {
            rightAction = rightImmediateAction
            return this
        }

        fun build(): CommonDialog {
            // Arguments are positional, so the order must match the constructor. The third one
            // lands in hideButtons.
            return CommonDialog(
                context, content, hasContentOverride,
                singleButtonMode,
                singleText,
                cancelText,
                confirmText,
                onCancel, canConfirm, countDownSeconds,
                onSingleClick,
                leftAction,
                rightAction
            )
        }
    }

    /**
     * Submit, cancel, single click and countdown end all close through here, so clearState runs on
     * each of them.
     */
    override fun dismiss() {
        super.dismiss()
        clearState()
    }

    /**
     * The callback runs before dismiss, while clearState has not yet nulled onSingleClick.
     */
    fun dispatchSingleClick() {
        onSingleClick?.invoke(this)
        dismiss()
    }

    /**
     * Null until onCreate has run bindViews.
     */
    fun getCancelButton(): TextView? {
        return this.cancelButton
    }

    fun getSubmitButton(): TextView? {
        return this.submitButton
    }

    fun clearState() {
        content = null
        onCancel = null
        canConfirm = null
        cancelText = null
        confirmText = null
        countDownJob?.cancel()
        onSingleClick = null

    }

    /**
     * A positive countdown starts the timed relabel loop. Zero or less just shows the title once.
     */
    fun updateSingleTextAndCountDown(singleTitle: String) {
        if (countDownSeconds > 0) {
            val scope = MainScope().also { countDownJob = it }
            scope.launch {
                // Counts down once per second, then fires the single-button action
                flow {
                    // Emits countDownSeconds + 1 values. With 3, the label reads "(3)", "(2)",
                    // "(1)", "(0)", and after the last one-second delay, about four seconds in,
                    // onCompletion dispatches the single click.
                    for (i in countDownSeconds downTo 0) {
                        emit(i)
                        delay(1000)
                    }
                }.flowOn(Dispatchers.Default).onCompletion {
                    dispatchSingleClick()
                }.onEach {
                    findViewById<TextView>(R.id.tv_single).text = "$singleTitle($it)"
                }.catch { e ->
                    Logger.error(e)
                }.flowOn(Dispatchers.Main).collect()
            }
        } else {
            findViewById<TextView>(R.id.tv_single).text = singleTitle
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_commom)
        // Taps outside the dialog do not close it, so it closes only through the button handlers
        // or an explicit dismiss.
        setCanceledOnTouchOutside(false)
        bindViews()
    }
}

/*
 * Hosts a view-binding layout in a Material bottom sheet dialog and reports its lifecycle through
 * callbacks. onCreate builds the binding, sizes the content, runs the create callback and may
 * schedule an automatic dismiss. show clears the dismiss flag, can make the sheet background
 * transparent and runs the show callback. Both dismiss() and the dismiss listener lead to
 * notifyDismiss, and a shared flag lets the dismiss callback fire once per showing. With a peek
 * height, onStart expands the sheet and attaches a callback that turns sheet movement into
 * slide-up, slide-down, expanded and hidden events for the listener.
 */
package com.brimemex.dls.marble.common.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.brimemex.dls.marble.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.coroutine.AppCoroutineScope
import kotlin.coroutines.CoroutineContext

/**
 * A generic bottom sheet with view binding
 *
 * @param onCreateBlock called on [onCreate]
 * @param onShowBlock called on [show]
 * @param onDismissBlock called on [dismiss]
 * @param autoDismissMillis when setting and bigger than 0, auto dismiss after the specified millis
 * @param transparentBackground true to make the sheet background transparent
 * @param peekHeight when set, the content height and the peek height of the sheet
 * @param listener for high level control event
 */
class CommonBindingBottomSheetDialog<Binding : ViewBinding>(
    context: Context,
    private val createBinding: (LayoutInflater) -> Binding,
    private val onCreateBlock: (Binding, CommonBindingBottomSheetDialog<Binding>) -> Unit,
    private val onShowBlock: ((Binding, CommonBindingBottomSheetDialog<Binding>) -> Unit)? = null,
    private val onDismissBlock: (() -> Unit)? = null,
    private val autoDismissMillis: Long? = null,
    private val transparentBackground: Boolean = false,
    private val peekHeight: Int? = null,
    private val listener: BottomSheetListener? = null,
) : BottomSheetDialog(context, R.style.BottomSheetDialogTheme), AppCoroutineScope {

    /**
     * Set in onCreate; reading it before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: Binding

    /**
     * Uses the context supplied by AppCoroutineScope's own implementation.
     */
    override val coroutineContext: CoroutineContext
        get() = super.coroutineContext

    /**
     * Reached from both dismiss() and the dismiss listener, this flag lets whichever comes first
     * fire onDismissBlock and silences the other; show clears it.
     */
    private var dismissNotified = false

    override fun dismiss() {
        super.dismiss()
        notifyDismiss()
    }

    private fun notifyDismiss() {
        if (!dismissNotified) {
            dismissNotified = true
            onDismissBlock?.invoke()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createBinding(layoutInflater)
        // Width always fills the parent; height is peekHeight when given (for example 600 px gives
        // a 600 px root), otherwise the root wraps its content.
        setContentView(binding.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, peekHeight ?: ViewGroup.LayoutParams.WRAP_CONTENT))
        onCreateBlock.invoke(binding, this)
        // A null or non-positive value, such as 0, schedules nothing; a positive value dismisses
        // on the main thread after that many milliseconds unless the scope is cancelled first.
        autoDismissMillis?.let {
            if (it > 0) {
                launch(Dispatchers.Main) {
                    delay(it)
                    dismiss()
                }
            }
        }
        // Routes dismissals the dialog reports through its listener into the same once-only
        // notification.
        setOnDismissListener { handleDismiss(it) }
    }

    private fun handleDismiss(di: DialogInterface) {
        notifyDismiss()
    }

    override fun onStart() {
        super.onStart()
        // The sheet is expanded and the slide callback attached only when a peek height is set, so
        // without one the listener gets no events; if the sheet container is not found, nothing
        // happens.
        peekHeight?.let { height ->
            findViewById<View>(R.id.design_bottom_sheet)?.also {
                with(BottomSheetBehavior.from(it)) {
                    setPeekHeight(height)
                    state = BottomSheetBehavior.STATE_EXPANDED
                    addBottomSheetCallback(bottomSheetCallback)
                }
            }

        }
    }

    override fun show() {
        // Reopening the same dialog must let onDismissBlock fire again.
        dismissNotified = false
        super.show()
        // Runs after super.show so the sheet container can be found.
        if (transparentBackground) {
            findViewById<View?>(R.id.design_bottom_sheet)?.setBackgroundResource(android.R.color.transparent)
        }
        onShowBlock?.invoke(binding, this)
    }


    /**
     * Takes two slide offsets after the sheet starts settling, turns their difference into a
     * direction, then resets to wait for the next settle.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        // A negative value means no first sample has been stored yet.
        private var lastOffset = -1f
        private var dragging = false

        private fun reset() {
            lastOffset = -1f
            dragging = false
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            if (dragging) {
                val last = lastOffset
                // The first sample after settling is only stored, and the second is compared with
                // it. For example, 0.40 then 0.55 gives +0.15 and onSlideUp, and 0.55 then 0.40
                // gives onSlideDown; an equal pair counts as up.
                if (last < 0) {
                    lastOffset = slideOffset
                } else {
                    val offset = slideOffset - last
                    if (offset >= 0) {
                        listener?.onSlideUp()
                    } else {
                        listener?.onSlideDown()
                    }
                    reset()
                }
            }
            // Forwarded on every slide, whether or not a direction was decided.
            listener?.onSlide(slideOffset)
        }

        @SuppressLint("SwitchIntDef")
        override fun onStateChanged(bottomSheet: View, newState: Int) {

            // Other states, such as dragging or collapsed, are ignored; expanded and hidden also
            // discard any half-taken sample.
            when (newState) {
                BottomSheetBehavior.STATE_SETTLING -> {
                    dragging = true
                }
                BottomSheetBehavior.STATE_EXPANDED -> {
                    reset()
                    listener?.onExpanded()
                }
                BottomSheetBehavior.STATE_HIDDEN -> {
                    reset()
                    listener?.onHidden()
                }
            }
        }
    }
}

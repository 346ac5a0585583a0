/*
 * Layout-resource variant of the bottom sheet fragment, created only through its Builder because
 * the constructor is private. onCreateView inflates the given layout unattached. onViewCreated
 * expands the sheet and calls onDialogReady when both exist, then calls onViewReady with the root
 * view. onDestroyViewBlock runs after each view teardown, which can happen more than once for one
 * fragment instance.
 */
package com.brimemex.dls.marble.common.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brimemex.dls.marble.R

@Deprecated("Replace with [CommonBindingBottomSheetDialog]. Or keep using this with your own fragment factory! ")
class CommonBottomSheetFragment private constructor(
    @LayoutRes
    private val layoutRes: Int,
    private val onViewReady: ((View, CommonBottomSheetFragment) -> Boolean)? = null,
    private val onDestroyViewBlock: (() -> Unit)? = null,
    private val onDialogReady: ((BottomSheetDialog) -> Unit)? = null,
) : BottomSheetDialogFragment() {

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(layoutRes, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs on view teardown rather than on fragment destruction, unlike the binding variant.
        onDestroyViewBlock?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // As in the binding variant, the sheet is expanded before onDialogReady sees the dialog,
        // and both happen before onViewReady.
        onDialogReady?.also { ready ->
            (dialog as? BottomSheetDialog)?.also {
                it.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                ready.invoke(it)
            }
        }
        onViewReady?.invoke(view, this)

    }

    /**
     * Mutable holder for the four constructor values. Its setters return the builder for chaining,
     * and build reads whatever was set last, so one builder can produce several fragments with the
     * same settings.
     */
    class Builder(
        @LayoutRes
        private var layoutRes: Int,
        private var onViewReady: ((View, CommonBottomSheetFragment) -> Boolean)? = null,
        private var onDestroyViewBlock: (() -> Unit)? = null,
        private var onDialogReady: ((BottomSheetDialog) -> Unit)? = null,
    ) {
        /**
         * Starts with only a layout and every callback null.
         */
        constructor(layoutRes: Int) : this(layoutRes, null, null, null)

        fun build(): CommonBottomSheetFragment {
            return CommonBottomSheetFragment(layoutRes, onViewReady, onDestroyViewBlock, onDialogReady)
        }

        fun setOnDestroyViewBlock(onDestroyViewBlock: (() -> Unit)?): Builder {
            this.onDestroyViewBlock = onDestroyViewBlock
            return this
        }

        fun setLayoutRes(@LayoutRes layoutRes: Int): Builder {
            this.layoutRes = layoutRes
            return this
        }

        fun setOnViewReady(onViewReady: ((View, CommonBottomSheetFragment) -> Boolean)?): Builder {
            this.onViewReady = onViewReady
            return this
        }

        fun setOnDialogReady(onDialogReady: ((BottomSheetDialog) -> Unit)?): Builder {
            this.onDialogReady = onDialogReady
            return this
        }
    }
}

/*
 * Fragment form of the bound bottom sheet. onCreateView inflates the binding without attaching it,
 * and onViewCreated first expands the dialog's sheet and hands the dialog to onDialogReady, then
 * passes the binding to onBindingReady. onDestroyBlock runs after the fragment itself is
 * destroyed.
 */
package com.brimemex.dls.marble.common.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brimemex.dls.marble.R

/**
 * A generic bottom sheet with view binding
 *
 * @param onBindingReady called on [BottomSheetDialogFragment.onViewCreated] with the binding
 * @param onDestroyBlock called on [BottomSheetDialogFragment.onDestroy]
 * @param onDialogReady called on [BottomSheetDialogFragment.onViewCreated]
 */
class CommonBindingBottomSheetFragment<Binding : ViewBinding>(
    private val createBinding: (LayoutInflater, ViewGroup?, Boolean) -> Binding,
    private val onBindingReady: ((Binding, CommonBindingBottomSheetFragment<Binding>) -> Boolean)? = null,
    private val onDestroyBlock: (() -> Unit)? = null,
    private val onDialogReady: ((BottomSheetDialog) -> Unit)? = null,
) : BottomSheetDialogFragment() {

    lateinit var binding: Binding

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment machinery adds the returned root itself.
        binding = createBinding(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        onDestroyBlock?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet is expanded only when onDialogReady is supplied and the dialog is a
        // BottomSheetDialog; otherwise it keeps its default state.
        onDialogReady?.also { ready ->
            (dialog as? BottomSheetDialog)?.also {
                it.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                ready.invoke(it)
            }
        }
        // The Boolean returned by onBindingReady is not used.
        onBindingReady?.invoke(binding, this)
    }
}

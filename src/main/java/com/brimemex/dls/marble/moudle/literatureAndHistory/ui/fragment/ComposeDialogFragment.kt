/*
 * Shows a frameless full-screen dialog whose content is a child fragment built on demand by a
 * caller's factory. showWithListener stores the factory and shows the dialog. onViewCreated asks
 * the factory for a fragment and adds it into R.id.container, and onDestroyView drops the factory
 * again. onStart makes the status and navigation bars transparent and hides the system bars on the
 * dialog window.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.util.BarUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.extensions.hideSystemBars
import com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment.SpeechRecognitionDialog

class ComposeDialogFragment : DialogFragment() {

    var listener: FragmentFactory? = null

    interface FragmentFactory {
        fun createFragment(fragmentManager: FragmentManager): Fragment
    }

    init {
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_base_compose_fragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        listener = null
    }

    override fun onStart() {
        super.onStart()

        val window = getDialog()?.window
        if (window != null) {

            BarUtils.makeStatusBarTransparent(window)
            BarUtils.makeNavigationBarTransparent(window)
            window.hideSystemBars()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The factory is a plain field, not saved state, so a dialog restored by the system finds
        // it null and dismisses itself. dismissAllowingStateLoss lets that happen even after state
        // has been saved.
        val fragment = listener?.createFragment(childFragmentManager)
        if (fragment == null) {
            dismissAllowingStateLoss()
        } else {
            childFragmentManager.beginTransaction()
                .add(R.id.container, fragment)
                .commit()
        }
    }

    fun showWithListener(fragmentManager: FragmentManager, fragmentFactory: FragmentFactory) {
        listener = fragmentFactory
        show(fragmentManager, SpeechRecognitionDialog::class.java.simpleName)
    }
}

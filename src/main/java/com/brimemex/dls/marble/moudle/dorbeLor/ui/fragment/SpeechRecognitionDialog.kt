package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.util.BarUtils
import log.Logger2
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.extensions.hideSystemBars

/**
 * A frameless full-screen dialog that hosts a SpeechRecognitionFragment and passes its recognized
 * text to a listener. show() stores the listener and param, then shows the dialog synchronously.
 * onViewCreated adds the child fragment with that param and listens on the child manager for the
 * "stt_result" key. Only successful results reach the listener, and the listener is dropped in
 * onDestroyView.
 */
class SpeechRecognitionDialog : DialogFragment() {

    var listener: ResultListener? = null
    /**
     * Both fields are plain properties, not arguments, so an instance the framework recreates
     * starts with both null and reports nothing.
     */
    var param: SpeechRecognitionParam? = null

    init {
        setStyle(
            STYLE_NO_FRAME, R.style.FullScreenDialog
        )
    }

    interface ResultListener {
        fun onResult(text: String)
    }

    fun show(
        fragmentManager: FragmentManager,
        param: SpeechRecognitionParam?,
        listener: ResultListener
    ) {
        var dialog = fragmentManager.findFragmentByTag(SpeechRecognitionDialog::class.java.simpleName)
        // A fragment already under this tag means a dialog is showing, so the call returns without
        // storing this listener or param.
        if(dialog!=null){
            return
        }
        Logger2.debug("显示弹框:",fragmentManager.findFragmentByTag(SpeechRecognitionDialog::class.java.simpleName).toString()+"-"+fragmentManager)
        this.listener = listener
        this.param = param
        // showNow commits at once, so the tag lookup above finds this dialog on the next call.
        showNow(fragmentManager, SpeechRecognitionDialog::class.java.simpleName)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.dialog_speech_recognition_fragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.listener = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {window ->
            BarUtils.makeStatusBarTransparent(window)
            BarUtils.makeNavigationBarTransparent(window)
            window.hideSystemBars()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recognitionFragment = SpeechRecognitionFragment()
        param?.let { param ->
            recognitionFragment.setParam(param)
        }
        val fragmentTransaction = childFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.container, recognitionFragment)
        fragmentTransaction.commit()
        childFragmentManager.setFragmentResultListener(
            "stt_result",
            this,
            this::onSttResult
        )
    }

    private fun onSttResult(requestKey: String, result: Bundle) {
        // A missing flag counts as failure, and failures are not reported; a missing text becomes
        // an empty string.
        val success = result.getBoolean("result", false)
        if (success) {
            val text = result.getString("text") ?: ""
            listener?.onResult(text)
        }
    }
}

/*
 * Drives a speech-to-text screen. The view model's listening, result and focus LiveData switch the
 * layout between a recording state (animation group shown, buttons hidden) and an idle state.
 * Recognized text is copied into an editable field that is capped at a character limit. A
 * main-thread Handler repeats a prompt while results are awaited, and the shared isRecording flag
 * decides whether text changes come from recognition or from the user. Confirm and cancel report
 * through setFragmentResult under RESULT_KEY, then call openHome.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.FragmentSpeechRecognitionBinding
import app.core2.AppHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.TrackingDebouncedClickListener
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.common.extensions.trackLifecycle
import com.brimemex.dls.marble.moudle.dorbeLor.vm.SttViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import teen.fragment.BaseTeenFragment

class SpeechRecognitionFragment : BaseTeenFragment<FragmentSpeechRecognitionBinding>() {
    private val viewModel: SttViewModel by viewModels()
    /**
     * True only between a listening=true emission and a finish click; while true, results are
     * accepted and the text watcher skips its limit handling.
     */
    private var isRecording = false
    private val handler = Handler(Looper.getMainLooper())

    // Asks the user to speak louder when no result arrives in time, then waits again
    private val timeoutRunnable = Runnable {
        AHToastUtils.showPlainToast("请大声一些")
        resetTimeout()
    }

    /**
     * Read once on first access and cached, so setParam must run before anything touches
     * speechParam.
     */
    private val speechParam: SpeechRecognitionParam? by lazy {
        arguments?.getParcelable<SpeechRecognitionParam>("key")
    }

    /**
     * Replaces the whole arguments Bundle, dropping any other arguments already set.
     */
    fun setParam(param: SpeechRecognitionParam) {
        val bundle = Bundle().apply {
            putParcelable("key", param)
        }
        arguments = bundle
    }

    /**
     * Resume is dimmed to 0.4 alpha and disabled once the text reaches the limit, so listening
     * cannot add more.
     */
    private fun setResumeEnabled(ensable: Boolean) {
        bind.btnResume.isEnabled = ensable
        bind.btnResume.alpha = if (ensable) 1f else 0.4f
    }

    private fun startTimeout() {
        handler.postDelayed(timeoutRunnable, TIMEOUT_MILLIS)
    }

    /**
     * removeCallbacks drops every pending post of this runnable.
     */
    private fun cancelTimeout() {
        handler.removeCallbacks(timeoutRunnable)
    }

    /**
     * Restarting on each result means the prompt fires only after TIMEOUT_MILLIS with no new
     * result.
     */
    private fun resetTimeout() {
        cancelTimeout()
        startTimeout()
    }

    /**
     * Falls back to DEFAULT_MAX_LENGTH (300) when speechParam is null.
     */
    private fun maxLength(): Int {
        return speechParam?.textLimit ?: DEFAULT_MAX_LENGTH
    }

    /**
     * Places the cursor after the last character before forcing the soft keyboard open.
     */
    private fun startEditing() {
        bind.speechText.isEnabled = true
        bind.speechText.requestFocus()
        bind.speechText.setSelection(bind.speechText.text?.length ?: 0)
        val inputMethodManager =
            AppHolder.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(bind.speechText, InputMethodManager.SHOW_FORCED)
    }

    override fun initViews(view: View?, bundle: Bundle?) {
        AnalysisApi.trackLifecycle(this@SpeechRecognitionFragment, "recordingModule")
        bind.groupLottie.visibility = View.GONE
        bind.groupBtn.visibility = View.VISIBLE
        // Only true emissions act here; the idle layout is restored by the finish click, not by a
        // false value.
        viewModel.listeningLiveData.observe(this) {
            if (!it) return@observe
            startTimeout()
            bind.groupLottie.visibility = View.VISIBLE
            bind.groupBtn.visibility = View.GONE
            isRecording = true
        }
        // Any focus-state emission, whatever its value, ends recording by simulating the finish
        // click.
        viewModel.focusStateLiveData.observe(this) {
            bind.txtFinish.performClick()
        }

        // Results are dropped while not recording. For example, with limit 300 a 301-character
        // result triggers the finish click, which clears isRecording. The text watcher then trims
        // the text when it is set below.
        viewModel.resultLiveData.observe(this) {
            if (it == null) return@observe
            if (!isRecording) return@observe
            resetTimeout()
            if (it.length > maxLength()) {
                bind.txtFinish.performClick()
                setResumeEnabled(false)
                AHToastUtils.showPlainToast("字数已达上限")
            }
            // Setting the text re-enters afterTextChanged, which only acts once isRecording is
            // false.
            bind.speechText.setText(it, TextView.BufferType.EDITABLE)
        }

        // Stops recognition, cancels the pending prompt and returns to the button layout.
        bind.txtFinish.setOnClickListener(
            TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) {
                AnalysisApi.trackItem("recordingModule", "finish")
                viewModel.stopManager()
                cancelTimeout()
                bind.groupLottie.visibility = View.GONE
                bind.groupBtn.visibility = View.VISIBLE
                isRecording = false
            },
        )

        bind.btnCancel.setOnClickListener(
            TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) {
                AnalysisApi.trackItem("recordingModule", "cancel")
                val data = Bundle().apply {
                    putBoolean("result", false)
                }
                setFragmentResult(RESULT_KEY, data)
                openHome()
            },
        )

        bind.btnConfirm.setOnClickListener(
            TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) {
                AnalysisApi.trackItem("recordingModule", "confirm")
                // An empty field blocks confirm with a toast and sends no result.
                if (bind.speechText.text.isNullOrEmpty()) {
                    AHToastUtils.showPlainToast("你还没有说话哦～")
                    return@TrackingDebouncedClickListener
                }
                val data = Bundle().apply {
                    putBoolean("result", true)
                    putString("text", bind.speechText.text.toString())
                }
                setFragmentResult(RESULT_KEY, data)
                openHome()
            },
        )

        bind.btnResume.setOnClickListener(
            TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) {
                AnalysisApi.trackItem("recordingModule", "continue")
                // Editing is disabled while listening so typed text does not mix with recognized
                // text.
                viewModel.startListen()
                bind.speechText.clearFocus()
                bind.speechText.isEnabled = false
            },
        )

        bind.btnEdit.setOnClickListener(
            TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) {
                AnalysisApi.trackItem("recordingModule", "edit")
                startEditing()
            },
        )

        bind.speechText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Every branch forwards the text through appendText. With limit 300, a 305-character
            // edit is cut to 300, and setText re-enters this watcher at length 300, hitting the
            // equal branch. That branch appends again and keeps resume disabled. Below 300, resume
            // is re-enabled.
            override fun afterTextChanged(s: Editable?) {
                if (s == null) return
                if (isRecording) return
                if (s.toString().length > maxLength()) {
                    val sub = s.toString().substring(0, maxLength())
                    viewModel.appendText(sub)
                    bind.speechText.setText(sub, TextView.BufferType.EDITABLE)
                    AHToastUtils.showPlainToast("字数已达上限")
                    setResumeEnabled(false)
                } else if (s.toString().length == maxLength()) {
                    viewModel.appendText(s.toString())
                    setResumeEnabled(false)
                } else {
                    viewModel.appendText(s.toString())
                    setResumeEnabled(true)
                }
            }
        })
        // Prefilled text goes into the field and into resultLiveData. The result observer ignores
        // it because isRecording is still false. For the IME type, recording is ended and the
        // keyboard opens after 500 ms.
        speechParam?.let {
            if (it.inputText.isNotEmpty()) {
                bind.speechText.setText(it.inputText)
                viewModel.resultLiveData.value = it.inputText
                if (it.showType == SpeechRecognitionParam.InputType.IME) {
                    bind.txtFinish.performClick()
                    lifecycleScope.launch {
                        delay(500)
                        startEditing()
                    }
                }
            }
        }
    }

    /**
     * Listening starts in every case except prefilled IME input, which starts in editing mode
     * instead.
     */
    override fun loadData(bundle: Bundle?) {
        speechParam?.let {
            if (it.inputText.isNotEmpty() && it.showType == SpeechRecognitionParam.InputType.IME) return
            viewModel.startListen()
        } ?: viewModel.startListen()
    }

    companion object {
        /**
         * Key shared with the caller's fragment result listener; bundles carry "result" and, on
         * confirm, "text".
         */
        const val RESULT_KEY = "stt_result"
        const val DEFAULT_MAX_LENGTH = 300
        const val TIMEOUT_MILLIS = 10000L
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes any pending prompt so the runnable cannot run after the fragment is destroyed.
        cancelTimeout()
    }
}

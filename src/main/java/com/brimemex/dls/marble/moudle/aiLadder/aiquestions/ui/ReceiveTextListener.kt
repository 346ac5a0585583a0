/*
 * Passes recognized speech text to the callback only when the view model's sensitive-word check
 * returns true, running that check in a coroutine tied to the activity's lifecycle.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.lifecycle.lifecycleScope
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.QLadderAITestViewModel
import com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment.SpeechRecognitionDialog
import kotlinx.coroutines.launch

class ReceiveTextListener(
    private val activity: BaseActivity,
    private val viewModel: QLadderAITestViewModel,
    private val callback: (String) -> Unit
) : SpeechRecognitionDialog.ResultListener {
    override fun onResult(text: String) {
        // lifecycleScope cancels this check if the activity is destroyed first.
        activity.lifecycleScope.launch {
            try {
                if (viewModel.checkSensitiveWord(text)) {
                    callback.invoke(text)
                }
            } catch (e: Exception) {
                // A failed check is only printed, and the callback is not called.
                e.printStackTrace()
            }
        }
    }

}

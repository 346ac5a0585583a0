/*
 * Carries input text, an input mode and an optional length limit as a Parcelable, defaulting to
 * speech mode with no limit.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SpeechRecognitionParam(
    val inputText: String,

    val showType: InputType = InputType.SPEECH,

    val textLimit: Int? = null
) : Parcelable {

    companion object {

        const val PARAM_KEY = "key"
    }


    enum class InputType {
        IME,
        SPEECH,
    }

    /**
     * False for empty text even in IME mode.
     */
    fun isImeInputWithText(): Boolean {
        return inputText.isNotEmpty() && this.showType == InputType.IME
    }

}

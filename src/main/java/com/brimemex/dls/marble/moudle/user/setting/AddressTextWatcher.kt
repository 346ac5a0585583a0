/*
 * Watches the contact-way field and restyles the commit button on every edit: red background with
 * white text when both this field and the description field hold text, white background with
 * text_9 colored text otherwise. It only changes looks; the submit click repeats the check itself.
 */
package com.brimemex.dls.marble.moudle.user.setting

import android.text.Editable
import android.text.TextWatcher
import app.binding.QuestionFeedbackBinding
import app.util.StringUtils
import com.brimemex.dls.marble.R

class AddressTextWatcher(private val binding: QuestionFeedbackBinding, private val activity: QuestionFeedbackActivity) : TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // s is the new text of the watched field, while the description is read from the binding,
        // so clearing either field reverts the button.
        if (!StringUtils.isEmpty(s.toString()) && !StringUtils.isEmpty(binding.questionDescInput.text.toString())) {
            binding.commitText.setBackgroundResource(R.drawable.background_roundcorners_red)
            binding.commitText.setTextColor(activity.resources.getColor(R.color.white))
        } else {
            binding.commitText.setBackgroundResource(R.drawable.background_roundcorners_white)
            binding.commitText.setTextColor(activity.resources.getColor(R.color.text_9))
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(s: Editable?) {}
}

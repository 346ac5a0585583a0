/*
 * DigitsKeyListener that accepts only the characters in allowedChars and reports a password
 * text-variation input type.
 */
package app.dialog

import android.text.InputType
import android.text.method.DigitsKeyListener

class NameInput1KeyListener(private val allowedChars: String) : DigitsKeyListener() {
    override fun getAcceptedChars(): CharArray = allowedChars.toCharArray()

    override fun getInputType(): Int = InputType.TYPE_TEXT_VARIATION_PASSWORD
}

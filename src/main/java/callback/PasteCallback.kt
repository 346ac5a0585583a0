package callback

import android.widget.EditText

/**
 * Handles a paste into a rich-text field at [insertPos] (the selection start). True when the paste
 * was taken over, so the field does not paste the clipboard itself.
 */
fun interface PasteCallback {
    fun onPaste(view: EditText, insertPos: Int): Boolean
}

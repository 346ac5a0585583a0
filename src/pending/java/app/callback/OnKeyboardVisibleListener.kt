package app.callback

/** Told when the soft keyboard shows or hides, with its height in pixels. */
fun interface OnKeyboardVisibleListener {
    fun onVisibleChanged(visible: Boolean, keyboardHeight: Int)
}

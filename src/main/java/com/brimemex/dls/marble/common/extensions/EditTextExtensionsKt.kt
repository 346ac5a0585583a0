/*
 * Adds lambda-based helpers to EditText. Each text-watcher helper registers a new watcher that
 * forwards a single callback. The length helpers install a MaxLengthFilter, which cuts input at
 * the limit and shows a toast.
 */
package com.brimemex.dls.marble.common.extensions

import android.text.Editable
import android.text.InputFilter
import android.view.View
import android.widget.EditText

fun EditText.addAfterTextChangedListener(action: (s: Editable) -> Unit) {
    // Each call adds another watcher, and earlier ones stay registered.
    addTextChangedListener(object : EmptyTextWatcher() {

        override fun afterTextChanged(s: Editable) {
            action(s)
        }
    })
}

fun EditText.addBeforeTextChangedListener(action: (s: CharSequence, start: Int, count: Int, after: Int) -> Unit) {
    addTextChangedListener(object : EmptyTextWatcher() {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            action(s, start, count, after)
        }
    })
}

fun createMaxLengthFilter(length: Int): InputFilter {
    return MaxLengthFilter(length)
}

fun EditText.getTrimmedText(): String {
    return text.toString().trim()
}

fun EditText.isTextEmpty(): Boolean {
    return text.toString().isEmpty()
}

fun EditText.hasText(): Boolean {
    return text.toString().isNotEmpty()
}

fun EditText.setMaxLength(length: Int) {
    // Assigns a new one-element array, so any filters set before are dropped.
    filters = arrayOf(createMaxLengthFilter(length))
}

fun EditText.addOnTextChangedListener(action: (s: CharSequence, start: Int, before: Int, count: Int) -> Unit) {
    addTextChangedListener(object : EmptyTextWatcher() {

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            action(s, start, before, count)
        }
    })
}

/**
 * Empty text leaves the field untouched, including its visibility and enabled state. Otherwise the
 * field is shown and filled, and it is disabled unless enabled is passed as true.
 */
fun EditText.setTextIfNotEmpty(text: String, enabled: Boolean = false) {
    if (text.isEmpty()) return
    visibility = View.VISIBLE
    setText(text)
    isEnabled = enabled
}

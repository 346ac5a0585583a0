/*
 * Every callback is a no-op, so subclasses override only what they need; the parameters are
 * declared non-null here, so overrides must be too.
 */
package com.brimemex.dls.marble.common.extensions

import android.text.Editable
import android.text.TextWatcher

/**
 * 空实现的 TextWatcher，按需重写
 */
open class EmptyTextWatcher : TextWatcher {

    override fun afterTextChanged(s: Editable) {
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s:  CharSequence, start: Int, before: Int, count: Int) {
    }
}

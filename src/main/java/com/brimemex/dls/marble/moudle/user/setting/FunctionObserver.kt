/*
 * Adapts a Kotlin lambda to a LiveData Observer, forwarding each value, null included.
 */
package com.brimemex.dls.marble.moudle.user.setting

import androidx.lifecycle.Observer

class FunctionObserver(private val function: (Int?) -> Unit): Observer<Int?> {
    override fun onChanged(value: Int?) {
        function.invoke(value)
    }
}

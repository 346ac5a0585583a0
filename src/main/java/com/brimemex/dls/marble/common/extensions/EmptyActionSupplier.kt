/*
 * No-op function object used as the default interceptAction of setOnClickIntercept.
 */
package com.brimemex.dls.marble.common.extensions

internal object EmptyActionSupplier : () -> Unit {
    override fun invoke() {
        // 空实现
    }
}

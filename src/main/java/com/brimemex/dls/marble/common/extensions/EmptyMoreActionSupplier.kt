/*
 * No-op function object used as the default interceptMoreAction of setOnClickIntercept.
 */
package com.brimemex.dls.marble.common.extensions

internal object EmptyMoreActionSupplier : () -> Unit {
    override fun invoke() {
        // 空实现
    }
}

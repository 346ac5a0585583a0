/*
 * Function object returning false on every call, the default intercept check of
 * setOnClickIntercept.
 */
package com.brimemex.dls.marble.common.extensions

internal object AlwaysFalseSupplier : () -> Boolean {
    override fun invoke(): Boolean = false
}

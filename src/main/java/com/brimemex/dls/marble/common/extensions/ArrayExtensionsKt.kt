/*
 * Runs the given block once on each array element, in index order.
 */
package com.brimemex.dls.marble.common.extensions

fun <T> forEachElement(receiver: Array<T>, block: (T) -> Unit) {
    receiver.forEach { block(it) }
}

/*
 * Exposes IM.isNeedInitImFirst as a plain function value returning Boolean.
 */
package com.brimemex.dls.marble.common.im

class IsNeedInitImFirstFunction : () -> Boolean {
    override fun invoke(): Boolean {
        return IM.isNeedInitImFirst()
    }
}

/*
 * Key-provider lambda that returns null for any item, null included.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

/**
 * 默认提供者
 * 对任意列表项都返回 null
 */
object DefaultKeyProvider : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}

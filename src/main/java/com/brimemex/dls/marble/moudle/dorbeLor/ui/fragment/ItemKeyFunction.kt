/*
 * Converts an item-based key function into an index-based one by reading items[index] before
 * calling key.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

/**
 * 项目键函数
 * 按索引返回列表项的键
 */
class ItemKeyFunction(
    private val key: (Any?) -> Any,
    private val items: List<*>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}

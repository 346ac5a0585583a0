/*
 * Immutable request payload carrying a text's language, its id and a deep-search flag.
 */
package com.brimemex.dls.marble.moudle.drareTecNative.model.bean

class DrareTecRequest(
    /**
     * 文本语言
     */
    val language: String,
    /**
     * 文本ID
     */
    val id: String,
    /**
     * 是否深度搜索
     */
    val deep: Boolean,
) {

}

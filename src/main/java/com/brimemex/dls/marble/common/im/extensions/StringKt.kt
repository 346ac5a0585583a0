package com.brimemex.dls.marble.common.im.extensions

fun String.getWithHttpsPrefix(): String {
    return if (isNotEmpty() && !startsWith("http")) "https:$this" else this
}

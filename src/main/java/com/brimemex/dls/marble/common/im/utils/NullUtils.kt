@file:JvmName("NullUtils")

package com.brimemex.dls.marble.common.im.utils

/**
 * Runs [block] with the value when it is not null; gives the block's result, or null when the
 * value is null.
 */
inline fun <T : Any, R> T?.ifNotNull(block: (T) -> R): R? = if (this != null) block(this) else null

@JvmName("ifNotNullOf")
inline fun <T : Any, R> ifNotNull(value: T?, block: (T) -> R): R? = value.ifNotNull(block)

/**
 * Runs [block] with both values when neither is null; null otherwise.
 */
inline fun <A : Any, B : Any, R> A?.ifNotNull(other: B?, block: (A, B) -> R): R? =
    if (this != null && other != null) block(this, other) else null

@JvmName("ifBothNotNull")
fun <A : Any, B : Any, R> ifNotNull(first: A?, second: B?, block: (A, B) -> R): R? =
    first.ifNotNull(second, block)

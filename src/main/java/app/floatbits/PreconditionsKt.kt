/*
 * Inline check and require build the message only when the condition is false. They then throw
 * IllegalStateException or IllegalArgumentException through small published non-inline helpers.
 */
package app.floatbits

inline fun check(value: Boolean, lazyMessage: () -> String) {
    if (!value) {
        val message = lazyMessage()
        failCheck(message)
    }
}

inline fun require(value: Boolean, lazyMessage: () -> String) {
    if (!value) {
        val message = lazyMessage()
        failRequire(message)
    }
}

@PublishedApi
internal fun failRequire(message: String) {
    throw IllegalArgumentException(message)
}

@PublishedApi
internal fun failCheck(message: String) {
    throw IllegalStateException(message)
}

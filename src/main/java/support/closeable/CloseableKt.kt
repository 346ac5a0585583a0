/*
 * Provides AutoCloseable helpers: closeableOf wraps a lambda as a closeable, and useCloseable runs
 * a block and then closes the receiver through closeSuppressed.
 */
package support.closeable

@SinceKotlin(version = "2.0")
public fun closeableOf(closeAction: () -> Unit): AutoCloseable {
    return object : AutoCloseable {
        override fun close() {
            closeAction()
        }
    }
}

@SinceKotlin(version = "2.0")
public fun noop() { }

@SinceKotlin(version = "1.2")
@PublishedApi
internal fun AutoCloseable?.closeSuppressed(e: Throwable?) { if (this != null) { if (e == null) close() else try { close() } catch (closeException: Throwable) { e.addSuppressed(closeException) } } }

@SinceKotlin(version = "1.2")
public inline fun <T: AutoCloseable?, R> T.useCloseable(block: (T) -> R): R {
    var exception: Throwable? = null
    try {
        return block(this)
    } catch (e: Throwable) {
        exception = e
        throw e
    } finally {
        // A null receiver is skipped. When the block threw, a failure in close is added as
        // suppressed to that exception; when the block succeeded, a failure in close propagates.
        this.closeSuppressed(exception)
    }
}

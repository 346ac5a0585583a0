/*
 * The block runs under this instance's monitor, and its value is returned.
 */
package app.floatbits

class SynchronizedRunner {
    inline fun <T> runSynchronized(block: () -> T): T {
        synchronized(this) {
            return block()
        }
    }
}

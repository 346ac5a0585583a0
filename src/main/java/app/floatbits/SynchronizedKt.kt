/*
 * Runs a block while holding the runner's own monitor and returns the block's result.
 */
package app.floatbits

inline fun <T> SynchronizedRunner.runSynchronized(block: () -> T): T {
    synchronized(this) {
        return block()
    }
}

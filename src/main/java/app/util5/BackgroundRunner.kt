/*
 * Runs each callback on its own newly started thread and returns immediately.
 */
package app.util5

object BackgroundRunner {
    @JvmStatic
    fun runInBackground(callback: Runnable) {
        Thread { callback.run() }.start()
    }
}

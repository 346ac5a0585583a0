/*
 * Executor that runs each task synchronously on the calling thread; shutdown only sets a flag, so
 * termination is reported as soon as shutdown is requested.
 */
package app.test.support

import java.util.concurrent.AbstractExecutorService
import java.util.concurrent.TimeUnit

class DirectExecutorService : AbstractExecutorService() {

  @Volatile private var shutdownRequested = false

  override fun shutdown() {
    shutdownRequested = true
  }

  override fun shutdownNow(): List<Runnable> {
    shutdownRequested = true
    return emptyList();
  }

  override fun isShutdown(): Boolean {
    return shutdownRequested
  }

  override fun isTerminated(): Boolean {
    return shutdownRequested
  }

  @Throws(InterruptedException::class)
  override fun awaitTermination(timeout: Long, theUnit: TimeUnit): Boolean {
    shutdown()
    // Returns true at once, whatever the timeout, since tasks never outlive execute.
    return isTerminated
  }

  override fun execute(theCommand: Runnable) {
    theCommand.run()
  }
}

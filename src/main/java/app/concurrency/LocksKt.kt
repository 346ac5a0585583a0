/*
 * Locking helpers: a ReentrantLock factory, a monitor-synchronized call, and a lock held around a
 * block with unlock in finally.
 */
package app.concurrency

import java.util.concurrent.locks.ReentrantLock

fun newLock(): ReentrantLock = ReentrantLock()

/** 同步锁定 **/
inline fun <T> synchronizedCall(lock: Any, block: () -> T): T {
  return synchronized(lock) {
    block()
  }
}

inline fun <T> ReentrantLock.withLock(block: () -> T): T {
  lock()
  try {
    return block()
  } finally {
    unlock()
  }
}

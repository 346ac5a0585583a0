/*
 * Lets one caller suspend until another asks for a retry, exposing the waiting state as Compose
 * state. Requests made while nobody waits collapse into a single pending signal, so the next
 * awaitRetry returns at once.
 */
package com.airbnb.lottie.compose

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.r5_2
import androidx.compose.runtime.setValue
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.trySendBlocking

/**
 * Lets a caller suspend in [awaitRetry] until [requestRetry] is invoked.
 * [retrying] is true while waiting.
 */
@r5_2
class LottieRetrySignal {
  var retrying: Boolean by mutableStateOf(false)
    private set

  /**
   * Capacity one with DROP_OLDEST means a send never suspends, so trySendBlocking does not block.
   */
  private val retryChannel = Channel<Unit>(
    capacity = 1,
    onBufferOverflow = BufferOverflow.DROP_OLDEST,
  )

  suspend fun awaitRetry() {
    try {
      retrying = true
      retryChannel.receive()
    } finally {
      retrying = false
    }
  }

  fun requestRetry() {
    retryChannel.trySendBlocking(Unit)
  }
}

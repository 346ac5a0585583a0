/*
 * Emits a counter 0, 1, 2 and so on into tick. The first value comes after begin plus period
 * milliseconds, then one every period, until stop or onCleared cancels the job.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.obroZo.vm

import androidx.lifecycle.MutableLiveData
import com.brimemex.dls.marble.common.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TickerViewModel : BaseViewModel() {
  val tick = MutableLiveData<Long>()

  private var running = false

  private var job: Job? = null

  @Synchronized
  fun stop() {
    running = false
    job?.cancel()
  }

  override fun onCleared() {
    super.onCleared()
    stop()
  }

  fun start(period: Long, begin: Long) {
    synchronized(this) {
      // The synchronized flag turns a second start call into a no-op while a ticker runs; only
      // stop clears it.
      if (running) return
      running = true
    }
    job = CoroutineScope(coroutineContext).launch {
      delay(begin)
      var c = 0L
      while (true) {
        // running is checked before each delay; stop() also cancels the pending delay.
        if (!running) {
          break
        }
        delay(period)
        tick.value = c++
      }
    }
  }
}

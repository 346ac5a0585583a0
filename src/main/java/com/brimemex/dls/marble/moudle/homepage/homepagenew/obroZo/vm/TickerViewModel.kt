package com.brimemex.dls.marble.moudle.homepage.homepagenew.obroZo.vm

import androidx.lifecycle.MutableLiveData
import com.brimemex.dls.marble.common.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TickerViewModel : BaseViewModel() {
  val tick = MutableLiveData<Long>()

  private var running = false

  @Synchronized
  fun stop() {
    running = false
  }

  override fun onCleared() {
    super.onCleared()
    stop()
  }

  /**
   * Ignored while already running. The first tick comes after begin plus period; e.g. begin 1000,
   * period 500 posts 0 at 1500 ms, then 1 at 2000 ms.
   */
  fun start(period: Long, begin: Long) {
    synchronized(this) {
      if (running) return
      running = true
    }
    CoroutineScope(coroutineContext).launch {
      delay(begin)
      var c = 0L
      while (true) {
        // running is checked only before each delay, so one more tick can follow stop().
        if (!running) {
          break
        }
        delay(period)
        tick.value = c++
      }
    }
  }
}

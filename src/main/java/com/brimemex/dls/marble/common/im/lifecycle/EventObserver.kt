/*
 * Unwraps Event values from LiveData and calls the callback only when getContentIfNotHandled
 * returns non-null content.
 */
package com.brimemex.dls.marble.common.im.lifecycle

import androidx.lifecycle.Observer

/**
 * 用于监听LiveData的事件。遵循多订阅者但仅消费事件一次的规则。
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {

  override fun onChanged(value: Event<T>) {
    value.getContentIfNotHandled()?.let { content ->
      onEventUnhandledContent(content)
    }
  }
}

/*
 * Adapts a (Any?) -> Unit lambda to a LiveData Observer that passes every onChanged value straight
 * to it.
 */
package com.brimemex.dls.marble.moudle.aiTeacher.conversation

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

  override fun equals(other: Any?): Boolean {
    // Equality and hashCode follow the wrapped lambda, so two wrappers around one lambda count as
    // one observer.
    return if (other is Observer<*> && other is FunctionAdapter) this.getFunctionDelegate() == other.getFunctionDelegate() else false
  }

  override fun getFunctionDelegate(): Function<*> {
    return function
  }

  override fun hashCode(): Int {
    return getFunctionDelegate().hashCode()
  }

  override fun onChanged(value: Any?) {
    function.invoke(value)
  }
}

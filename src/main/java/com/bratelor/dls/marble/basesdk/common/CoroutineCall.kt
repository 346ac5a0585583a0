/*
 * Wraps a unit of work that subclasses supply through compute, so it can run directly, as a
 * Deferred on an IO dispatcher, or as a job that awaits that Deferred on the main dispatcher and
 * hands the result or error to callbacks. One volatile cancelled flag, set by cancel, is checked
 * before and after the work and before and after the await, so a cancel at any of these points
 * drops the result. The scope and error handler are read when async is called, so the fluent
 * setters must run before it. map wraps the call in an inner call that transforms its result and
 * forwards onCancel.
 */
package com.bratelor.dls.marble.basesdk.common

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * 标准化协程异步任务与同步任务的Call接口
 *
 * 泛型声明为 [T]数据类型 [E]异常类型 [THIS]实现类自身类型
 */
abstract class CoroutineCall<T, E : Throwable, THIS : CoroutineCall<T, E, THIS>> {

  /**
   * When null, each async and asyncDeferred call builds its own new scope (Default for the launch,
   * IO for the work), so the work is tied to no caller's lifecycle.
   */
  private var scope: CoroutineScope? = null

  private var onException: ((E) -> Unit)? = null

  /**
   * Volatile because cancel may be called from any thread while coroutines on IO and main threads
   * read it; nothing resets it, so a cancelled call stays cancelled.
   */
  @Volatile
  private var cancelled = false

  open val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

  open val mainDispatcher: MainCoroutineDispatcher = Dispatchers.Main

  /** 通过Async执行 会默认在IO线程执行 然后再主线程返回 [execute]是实际调用逻辑 */
  @JvmOverloads
  open fun async(
    context: CoroutineContext? = null,
    launchContext: CoroutineContext? = null,
    onException: ((E) -> Unit)? = this.onException,
    onSuccess: ((T) -> Unit) = {}
  ): THIS {
    // The work is scheduled here, before the collecting coroutine is launched.
    val deferred = asyncDeferred(context)

    val scope = scope ?: CoroutineScope(Dispatchers.Default)
    scope.launch(launchContext ?: mainDispatcher) {
      var success = false
      // Cancellation ends quietly with no callback; a NullPointerException from the work counts as
      // success with a null value; any other Exception goes to the error handler; a Throwable that
      // is not an Exception is not caught here.
      val data = try {
        if (cancelled) return@launch
        val result = deferred.await()
        if (cancelled) return@launch
        success = true
        result
      } catch (e: CancellationException) {
        // ignore
      } catch (e: java.lang.NullPointerException) {
        //上游传递null值
        success = true
        null
      } catch (e: Exception) {
        try {
          onException?.invoke(e as E)
        } catch (ignored: ClassCastException) {
          // The exception is not of the declared error type, so the handler is not given it.
        }
      }
      // On the NullPointerException path data is null, so onSuccess receives null as T.
      if (success) onSuccess.invoke(data as T)
    }
    @Suppress("UNCHECKED_CAST")
    return this as THIS
  }

  /** await需要suspend使用  Deferred 需要请求兑现 [await()] doc: 等待此延迟的完成，而不阻止线程*/
  fun asyncDeferred(context: CoroutineContext? = null): Deferred<T> {
    val scope = scope ?: CoroutineScope(Dispatchers.IO)
    // Both checks throw CancellationException so the await in async takes its quiet path; the flag
    // does not stop execute midway, which is left to the subclass's onCancel.
    return scope.async(context ?: ioDispatcher) {
      if (cancelled)
        throw CancellationException()
      val data = execute()
      if (cancelled)
        throw CancellationException()
      data
    }
  }

  fun cancel() {
    // The flag is set before onCancel runs, so any result that arrives during or after onCancel is
    // dropped.
    cancelled = true
    onCancel()
  }

  protected abstract fun onCancel()

  /** 直接执行 [compute] 不管是同步还是异步call 都直接执行 */
  fun execute() = compute()

  /**
   * Runs on the caller's thread through execute, and on ioDispatcher or the given context through
   * asyncDeferred.
   */
  protected abstract fun compute(): T

  protected abstract fun computeSync(onException: ((E) -> Unit)? = null): T?

  open fun setOnException(block: ((E) -> Unit)): THIS {
    this.onException = block
    @Suppress("UNCHECKED_CAST")
    return this as THIS
  }

  open fun setScope(scope: CoroutineScope): THIS {
    this.scope = scope
    @Suppress("UNCHECKED_CAST")
    return this as THIS
  }

  fun bindTo(scope: CoroutineScope): THIS = setScope(scope)

  fun bindScope(scope: CoroutineScope): THIS = setScope(scope)

  fun onError(block: (E) -> Unit): THIS = setOnException(block)

  fun onFailure(block: (E) -> Unit): THIS = setOnException(block)

  fun <NT> map(
    block: (T) -> NT,
  ): MappedCall<NT> = MappedCall(block)

  /**
   * Keeps its own scope, handler and cancelled flag, all starting unset; cancelling it calls the
   * outer onCancel but leaves the outer flag false.
   */
  inner class MappedCall<NT>(
    block: (T) -> NT,
  ) : CoroutineCall<NT, E, MappedCall<NT>>() {
    val transform: (T) -> NT = block

    // Example: if the outer compute returns 3 and block is { it * 2 }, this returns 6.
    override fun compute(): NT = transform.invoke(this@CoroutineCall.compute())
    override fun onCancel() {
      this@CoroutineCall.onCancel()
    }

    // A null from the outer computeSync skips the transform and yields null.
    override fun computeSync(onException: ((E) -> Unit)?): NT? =
      this@CoroutineCall.computeSync(onException)?.let { transform.invoke(it) }
  }

  /**
   * The short forms with the call as the first argument, as in CallExtensions.kt: the call runs off
   * the main thread and one callback runs on the main thread; each form takes the callback names
   * its callers use. With no error callback given, the call's own handler is used.
   */
  companion object {
    fun <T, E : Throwable, THIS : CoroutineCall<T, E, THIS>> async(
      call: CoroutineCall<T, E, THIS>,
      onError: ((E) -> Unit)? = null,
      onException: ((E) -> Unit)? = null,
      fnException: ((E) -> Unit)? = null,
      onFailed: ((E) -> Unit)? = null,
      onNetError: ((E) -> Unit)? = null,
      fnSuccess: ((T) -> Unit)? = null,
      onSuccess: ((T) -> Unit)? = null,
    ): THIS = call.start(firstOf(onError, onException, fnException, onFailed, onNetError), firstOf(fnSuccess, onSuccess))

    fun <T, E : Throwable, THIS : CoroutineCall<T, E, THIS>> request(
      call: CoroutineCall<T, E, THIS>,
      error: ((E) -> Unit)? = null,
      errorAction: ((E) -> Unit)? = null,
      failure: ((E) -> Unit)? = null,
      onFail: ((E) -> Unit)? = null,
      success: ((T) -> Unit)? = null,
      resultAction: ((T) -> Unit)? = null,
      onSuccess: ((T) -> Unit)? = null,
    ): THIS = call.start(firstOf(error, errorAction, failure, onFail), firstOf(success, resultAction, onSuccess))

    fun <T, E : Throwable, THIS : CoroutineCall<T, E, THIS>> launch(
      call: CoroutineCall<T, E, THIS>,
      error: ((E) -> Unit)? = null,
      errorBlock: ((E) -> Unit)? = null,
      onException: ((E) -> Unit)? = null,
      success: ((T) -> Unit)? = null,
      res: ((T) -> Unit)? = null,
      onSuccess: ((T) -> Unit)? = null,
    ): THIS = call.start(firstOf(error, errorBlock, onException), firstOf(success, res, onSuccess))

    fun <T, E : Throwable, THIS : CoroutineCall<T, E, THIS>> execute(
      call: CoroutineCall<T, E, THIS>,
      onError: ((E) -> Unit)? = null,
      result: ((T) -> Unit)? = null,
      nextAction: ((T) -> Unit)? = null,
    ): THIS = call.start(onError, firstOf(result, nextAction))

    fun <T, E : Throwable, THIS : CoroutineCall<T, E, THIS>> subscribe(
      call: CoroutineCall<T, E, THIS>,
      error: ((E) -> Unit)? = null,
      failure: ((E) -> Unit)? = null,
      onError: ((E) -> Unit)? = null,
      success: ((T) -> Unit)? = null,
      onSuccess: ((T) -> Unit)? = null,
    ): THIS = call.start(firstOf(error, failure, onError), firstOf(success, onSuccess))

    /** Starts the call off the main thread; the caller awaits the result. */
    fun <T, E : Throwable, THIS : CoroutineCall<T, E, THIS>> requestAsync(call: CoroutineCall<T, E, THIS>): Deferred<T> =
      call.asyncDeferred()
  }

}

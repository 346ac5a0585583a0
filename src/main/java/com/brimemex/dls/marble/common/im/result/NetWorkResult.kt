/*
 * Models a network call as one of three states: Success with data, Error with failure details, or
 * the Loading singleton; covariant R lets Error and Loading, typed Nothing, stand for any result
 * type.
 */
package com.brimemex.dls.marble.common.im.result

sealed class NetWorkResult<out R> {
    data class Success<out T>(val data: T) : NetWorkResult<T>()

    /**
     * All fields have defaults, so Error() gives Reason.Unknown, code -1 and the default message.
     */
    data class Error(
        val reason: Reason = Reason.Unknown, // 错误原因
        val message: String? = "No error message", // 错误消息，可以自定义错误消息
        val cause: Throwable? = null, // 异常
        val code: Int = -1, // 自定义错误码
        val exception: Exception? = null
    ) : NetWorkResult<Nothing>() {

        sealed class Reason {
            object Unknown : Reason()

            object NoConnection : Reason()
        }
    }

    object Loading : NetWorkResult<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success<*> -> {
                "Success[data=$data]"
            }

            is Error -> {
                "Error[msg=$message]"
            }

            Loading -> {
                "Loading"
            }
        }
    }
}

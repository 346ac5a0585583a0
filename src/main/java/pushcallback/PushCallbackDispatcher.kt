package pushcallback

import android.content.Context
import cn.jpush.android.api.JPushMessage
import logger.Logger

/** Receives JPush's alias, tag and mobile number operation results. */
class PushCallbackDispatcher private constructor() {

    fun onAliasOperatorResult(context: Context, jPushMessage: JPushMessage) =
        Logger.d("[onAliasOperatorResult] $jPushMessage")

    fun onCheckTagOperatorResult(context: Context, jPushMessage: JPushMessage) =
        Logger.d("[onCheckTagOperatorResult] $jPushMessage")

    fun onMobileNumberOperatorResult(context: Context, jPushMessage: JPushMessage) =
        Logger.d("[onMobileNumberOperatorResult] $jPushMessage")

    fun onTagOperatorResult(context: Context, jPushMessage: JPushMessage) =
        Logger.d("[onTagOperatorResult] $jPushMessage")

    companion object {
        private val INSTANCE = PushCallbackDispatcher()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}

package com.wellevia.push

import android.content.Context
import com.wellevia.push.control.PushSdkImpl
import com.wellevia.push.message.WPMessage

/**
 * The push SDK's entry point for the app: initialise with the app's push key and secret, start
 * push data (device id and vendor token), bind the user, and receive the messages the user taps.
 */
object PushAgent {
    private val sdk = PushSdkImpl()
    private var messageListener: ((WPMessage) -> Boolean)? = null

    @JvmStatic
    fun initPushSDK(context: Context, appKey: String, appSecret: String, callback: IPushCallBack.OnPushCallBack?) {
        sdk.initWithCallback(context, appKey, appSecret, callback)
    }

    @JvmStatic
    fun startUpdatePushData(callback: IPushCallBack.OnStartCallBack?) {
        sdk.startPush(callback)
    }

    /** The push device id; null before init. */
    @JvmStatic
    fun getDeviceId(): String? = sdk.getDeviceId2()

    /** Binds the push registration to a user id (stored locally first, then sent to the server). */
    @JvmStatic
    fun setUserId(userId: String, appKey: String, token: String, callback: IPushCallBack.OnPushCallBack?) {
        sdk.bindUser(userId, appKey, token, callback)
    }

    /** The listener gets each tapped message and returns whether it handled it. */
    @JvmStatic
    fun registerReceiverMsgListener(listener: (WPMessage) -> Boolean) {
        messageListener = listener
    }

    /** Hands a tapped message to the listener; false when none is registered or it declines. */
    @JvmStatic
    fun dispatchMessage(message: WPMessage): Boolean = messageListener?.invoke(message) ?: false
}

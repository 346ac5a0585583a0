/*
 * Receives JPush callbacks. Alias, tag and mobile-number results go to the shared
 * PushCallbackDispatcher before the base receiver sees them, while most other events are only
 * logged. Each connection with a non-empty registration ID, and each registration, sends that ID
 * to the server as the device token. On arrival, a notification whose extras carry ext.ahFrom is
 * cleared at once when the app is in the foreground. On open, the extras become a PushOpenEvent
 * that is handed to OpenEventHub's handler.
 */
package com.brimemex.dls.marble.jpush

import android.content.Context
import android.content.Intent
import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import api.Apis
import app.util.DeviceInfo
import app.util3.AppContextHolder
import com.brimemex.dls.marble.common.integration.RetrofitManager
import com.google.gson.JsonObject
import com.wellevia.dfga.sdk.app.common.JsonUtil
import com.wellevia.push.utils.NotificationUtil
import jsonutil.JsonObjectBuilder
import logger.Logger as AppLogger
import pushcallback.OpenEventHub
import pushcallback.PushCallbackDispatcher
import pushmodel.PushOpenEvent
import java.net.URLDecoder

class PushMessageReceiver : JPushMessageReceiver() {
    override fun onAliasOperatorResult(context: Context, jPushMessage: JPushMessage) {
        // The dispatcher runs first and then the base implementation, the same order as in the
        // other operator-result overrides.
        PushCallbackDispatcher.getInstance().onAliasOperatorResult(context, jPushMessage)
        super.onAliasOperatorResult(context, jPushMessage)
    }

    override fun onCheckTagOperatorResult(context: Context, jPushMessage: JPushMessage) {
        PushCallbackDispatcher.getInstance().onCheckTagOperatorResult(context, jPushMessage)
        super.onCheckTagOperatorResult(context, jPushMessage)
    }

    override fun onCommandResult(context: Context, cmdMessage: CmdMessage) {
        AppLogger.d("[onCommandResult] $cmdMessage")
    }

    override fun onConnected(context: Context, isConnected: Boolean) {
        AppLogger.d("[onConnected] $isConnected")
        // The ID is read on every connection, so an ID already sent from onRegister is sent again
        // here.
        val registrationId = JPushInterface.getRegistrationID(context)
        if (!registrationId.isNullOrEmpty()) {
            AppLogger.d("[registrationId] $registrationId")
            updateRegistrationId(registrationId)
        }
    }


    override fun onMessage(context: Context, customMessage: CustomMessage) {
        AppLogger.d("[onMessage] $customMessage")
    }

    override fun onMobileNumberOperatorResult(context: Context, jPushMessage: JPushMessage) {
        PushCallbackDispatcher.getInstance().onMobileNumberOperatorResult(context, jPushMessage)
        super.onMobileNumberOperatorResult(context, jPushMessage)
    }

    override fun onMultiActionClicked(context: Context, intent: Intent) {
        AppLogger.d("[onMultiActionClicked] 用户点击了通知栏按钮")
        // Assumes the intent carries extras. The action extra is only checked and logged, and no
        // action is taken from it.
        val nActionExtra: String? =
            intent.extras!!.getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA")

        if (nActionExtra == null) {
            AppLogger.print("ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null")
        }
    }

    override fun onNotificationSettingsCheck(context: Context, isOn: Boolean, source: Int) {
        super.onNotificationSettingsCheck(context, isOn, source)
        AppLogger.d("[onNotificationSettingsCheck] isOn:$isOn,source:$source")
    }

    override fun onNotifyMessageArrived(context: Context, message: NotificationMessage) {
        AppLogger.d("[onNotifyMessageArrived] $message")
        AppLogger.printObject(message)

        try {
            // Extras are URL-decoded as UTF-8 before parsing. For {"ext":{"ahFrom":"x"}} with the
            // app in front, the notification is removed; {"ext":{}} gives a null ahFrom and the
            // notification stays. A missing ext, bad encoding or unparsable JSON leaves the
            // notification as is, with the exception printed.
            val ahFrom = JsonUtil.parse(URLDecoder.decode(message.notificationExtras, "UTF-8"), JsonObject::class.java)
                .getAsJsonObject("ext").get("ahFrom")
            AppLogger.print("收到的${ahFrom}")
            if (ahFrom != null) {
                // Only foreground arrivals are cleared; in the background the notification stays
                // shown.
                if (NotificationUtil.isAppForeground(AppContextHolder.requireApplication())) {
                    JPushInterface.clearNotificationById(
                        context,
                        message.notificationId
                    )
                    AppLogger.d("[onNotifyMessageArrived] cleared")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onNotifyMessageDismiss(context: Context, message: NotificationMessage) {
        AppLogger.d("[onNotifyMessageDismiss] $message")
    }

    override fun onNotifyMessageOpened(context: Context, message: NotificationMessage) {
        AppLogger.printObject(message, "JPUSH-OPEN==")
        // A fresh hub is made for every open, and its handler receives the context and the event
        // built from the message ID and extras.
        val openEventHub = OpenEventHub()
        val notificationExtras = message.notificationExtras
        // Unlike arrival, extras are parsed as given, without URL decoding; extras that do not
        // parse give an event without extras, which opens nothing.
        val event = PushOpenEvent(message.msgId, JsonUtil.parse(notificationExtras, JsonObject::class.java))
        openEventHub.handler.handle(context, event)
    }



    override fun onRegister(context: Context, registrationId: String) {
        AppLogger.d("[onRegister] " + registrationId);
        updateRegistrationId(registrationId)
    }

    override fun onTagOperatorResult(context: Context, jPushMessage: JPushMessage) {
        PushCallbackDispatcher.getInstance().onTagOperatorResult(context, jPushMessage)
        super.onTagOperatorResult(context, jPushMessage)
    }

    private fun updateRegistrationId(registrationId: String) {
        val json = JsonObjectBuilder()
        try {
            json.apply {
                put("deviceToken", registrationId)
                put("pushProvider", "aurora")
                put("dfDeviceId", DeviceInfo.getDeviceId(AppContextHolder.requireApplication()))
            }
            // Sends the token, the fixed provider name and the device ID. execute() runs the
            // Retrofit call synchronously on the calling thread, and any failure is only printed,
            // with no retry.
            RetrofitManager.getInstance().getService(Apis.PushService::class.java).updateDeviceToken(json).execute()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

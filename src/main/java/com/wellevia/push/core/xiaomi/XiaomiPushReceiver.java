/*
 * Receives Xiaomi SDK callbacks and logs each message when it is non-null. Only two handlers go
 * further: a notification click is parsed by XiaomiMessageParser and handed to PushManager, and a
 * register result goes to XiaomiCommandDispatcher, which dispatches the token. Command results,
 * arrivals and pass-through messages are only logged after the base handler runs.
 */
package com.wellevia.push.core.xiaomi;

import android.content.Context;

import com.wellevia.push.manager.PushManager;
import com.wellevia.push.utils.LogUtil2;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

public class XiaomiPushReceiver extends PushMessageReceiver {


    @Override
    public void onCommandResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        super.onCommandResult(context, miPushCommandMessage);
        if (null != miPushCommandMessage) {
            LogUtil2.log("miPushCommandMessage " + miPushCommandMessage.toString());
        }

    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage miPushMessage) {
        super.onNotificationMessageArrived(context, miPushMessage);
        if (null != miPushMessage) {
            LogUtil2.log("xiaomi onNotificationMessageArrived " + miPushMessage.toString());
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {
        super.onNotificationMessageClicked(context, miPushMessage);
        if (null != miPushMessage) {
            LogUtil2.log("xiaomi onNotificationMessageClicked " + miPushMessage.toString());
        }
        // Runs even when the message is null; parseMessage then returns null and PushManager
        // receives null.
        PushManager.getInstance().handleMessage(context, XiaomiMessageParser.getInstance().parseMessage(miPushMessage));
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage miPushMessage) {
        super.onReceivePassThroughMessage(context, miPushMessage);
        if (null != miPushMessage) {
            LogUtil2.log("xiaomi onReceivePassThroughMessage " + miPushMessage.toString());
        }
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        if (null != miPushCommandMessage) {
            LogUtil2.log("xiaomi onReceiveRegisterResult " + miPushCommandMessage.toString());
        }
        // The token is taken from the first command argument, and handleCommand requires a
        // non-null message.
        XiaomiCommandDispatcher.getInstance().handleCommand(context, miPushCommandMessage);
    }

}

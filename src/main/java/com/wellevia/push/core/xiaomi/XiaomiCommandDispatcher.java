/*
 * A singleton that reads Xiaomi command results. For the register command it dispatches the first
 * command argument as the push token through the shared MessageDispatcher.
 */
package com.wellevia.push.core.xiaomi;

import android.content.Context;

import com.wellevia.push.control.MessageDispatcher;
import com.wellevia.push.utils.LogUtil2;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;

import java.util.List;

class XiaomiCommandDispatcher extends MessageDispatcher {
    private static volatile XiaomiCommandDispatcher instance;

    private XiaomiCommandDispatcher() {

    }

    public static XiaomiCommandDispatcher getInstance() {
        if (null == instance) {
            synchronized (XiaomiCommandDispatcher.class) {
                if (null == instance) {
                    instance = new XiaomiCommandDispatcher();
                }
            }
        }
        return instance;
    }


    /**
     * Expects a non-null message, since getCommand is called on it directly.
     */
    public void handleCommand(Context context, MiPushCommandMessage miPushCommandMessage) {
        String command = miPushCommandMessage.getCommand();
        List<String> arguments = miPushCommandMessage.getCommandArguments();
        String token = null;
        // The size checks turn a missing or short argument list into a null token. For example, an
        // empty list gives a null token, and that null is still dispatched for a register command.
        if (null != arguments && arguments.size() > 0) {
            token = arguments.get(0);
        }
        String alias = null ;
        if (null != arguments && arguments.size() > 1) {
            alias = arguments.get(1);
        }
        if ("register".equals(command)) {
            dispatchToken(context, token);
            LogUtil2.log("xiao mi token is " + token);
        }
    }
}

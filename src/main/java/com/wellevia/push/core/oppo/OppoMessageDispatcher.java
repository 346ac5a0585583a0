/*
 * Adapts OPPO callbacks to the shared MessageDispatcher. OppoPushChannel's registration result
 * feeds onNewToken, and both data-message services feed onMessage with the message id and content.
 */
package com.wellevia.push.core.oppo;

import android.content.Context;

import com.heytap.msp.push.mode.DataMessage;
import com.wellevia.push.control.MessageDispatcher;

/**
 * OPPO消息逻辑调度类
 */
class OppoMessageDispatcher extends MessageDispatcher{

    private static volatile OppoMessageDispatcher instance;

    private OppoMessageDispatcher(){}

    /**
     * Lazy singleton guarded by double-checked locking on the volatile field.
     */
    public static OppoMessageDispatcher getInstance() {
        if (instance == null) {
            synchronized (OppoMessageDispatcher.class) {
                if (instance == null) {
                    instance = new OppoMessageDispatcher();
                }
            }
        }
        return instance;
    }

    /**
     * OPPO通道 新TOKEN回调
     *
     * @param context
     * @param token
     */
    public void onNewToken(Context context, String token) {
        // token may be an empty string, which OppoPushChannel passes when registration fails or
        // notifications are disabled.
        dispatchToken(context, token);
    }


    /**
     * 数据消息回调
     *
     * @param context
     * @param message
     */
    public void onMessage(Context context, DataMessage message) {
        // A null message is ignored rather than dispatched.
        if (message == null) {
            return;
        }
        dispatchMessage(context, message.getMessageID(), message.getContent());
    }

}

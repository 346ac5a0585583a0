/*
 * Adapts Huawei callbacks to the shared MessageDispatcher. Tokens pass straight to dispatchToken,
 * and a RemoteMessage is reduced to its message id and data map before dispatchMessage.
 */
package com.wellevia.push.core.huawei;

import android.content.Context;

import com.huawei.hms.push.RemoteMessage;
import com.wellevia.push.control.MessageDispatcher;

/**
 * 华为消息逻辑调度类
 */
class HuaweiMessageDispatcher extends MessageDispatcher {

    private static volatile HuaweiMessageDispatcher instance;

    private HuaweiMessageDispatcher(){}

    /**
     * Double-checked locking on the volatile field creates a single lazily built instance even
     * when several threads ask at once.
     */
    public static HuaweiMessageDispatcher getInstance() {
        if (instance == null) {
            synchronized (HuaweiMessageDispatcher.class) {
                if (instance == null) {
                    instance = new HuaweiMessageDispatcher();
                }
            }
        }
        return instance;
    }

    /**
     * （公共）华为 接收token的回调方法
     *
     * @param context
     * @param token
     */
    public void onNewToken(Context context, String token) {
        dispatchToken(context, token);
    }

    /**
     * (公共)华为 接收到消息的回调
     */
    public void onMessage(Context context, RemoteMessage message) {
        // There is no null guard, so message must be non-null here.
        dispatchMessage(context, message.getMessageId(), message.getData());
    }

}

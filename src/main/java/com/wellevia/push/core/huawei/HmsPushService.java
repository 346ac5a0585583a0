/*
 * Receives Huawei push callbacks and forwards each one, with the application context, to the
 * Huawei dispatcher singleton. Incoming messages go to its message handler and new tokens to its
 * token handler. A token failure is reported as a null token through the same token path.
 */
package com.wellevia.push.core.huawei;

import android.os.Bundle;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;
import com.wellevia.push.utils.LogUtil2;

/**
 * 接收华为推送的消息与 token，并交给华为消息调度类处理
 */
public class HmsPushService extends HmsMessageService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        // 接收到通知消息后
        HuaweiMessageDispatcher.getInstance().onMessage(getApplicationContext(), message);
        // The log line runs after dispatch, so the dispatcher has already handled the message when
        // its data map is printed.
        LogUtil2.log("huawie 收到消息：" + message.getData());
    }

    @Override
    public void onNewToken(String token, Bundle bundle) {
        super.onNewToken(token, bundle);
        // 注册token回调
        HuaweiMessageDispatcher.getInstance().onNewToken(getApplicationContext(), token);
    }

    @Override
    public void onTokenError(Exception e) {
        super.onTokenError(e);
        // 获取token失败时上报空token
        HuaweiMessageDispatcher.getInstance().onNewToken(getApplicationContext(), null);
    }
}

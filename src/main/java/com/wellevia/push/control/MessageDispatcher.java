package com.wellevia.push.control;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.wellevia.push.manager.PushManager;
import com.wellevia.push.message.WPMessage;
import com.wellevia.push.utils.LogUtil2;
import com.wellevia.push.utils.NotificationUtil;

/**
 * Hands what a vendor channel delivers to the SDK: a token goes to the push manager, a data
 * message (JSON with title, content, appid, ext, extSdk) is shown as a notification that opens
 * WPNotifyClickActivity when tapped.
 */
public abstract class MessageDispatcher {

    protected void dispatchToken(Context context, String token) {
        PushManager.getInstance().onToken(context, token);
    }

    protected void dispatchMessage(Context context, String msgId, String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        try {
            JSONObject json = JSONObject.parseObject(data);
            String id = json.containsKey("msgId") ? json.getString("msgId") : msgId;
            WPMessage message = new WPMessage.WPMessageBuilder()
                    .setMsgId(id)
                    .setTitle(json.getString("title"))
                    .setContent(json.getString("content"))
                    .setAppId(json.getString("appid"))
                    .setExt(json.getString("ext"))
                    .setExtSdk(json.getString("extSdk"))
                    .build();
            NotificationUtil.showNotification(context, message);
        } catch (Exception e) {
            LogUtil2.warn("push message not readable: " + data);
        }
    }
}

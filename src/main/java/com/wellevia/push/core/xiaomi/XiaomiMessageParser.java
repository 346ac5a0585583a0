/*
 * A singleton that converts Xiaomi push messages into WPMessage. parse takes the serialized
 * MiPushMessage from an Intent under key_message. parseMessage builds the result from the
 * message's title and content plus four values from its extra map, and XiaomiPushReceiver calls it
 * directly.
 */
package com.wellevia.push.core.xiaomi;

import android.content.Intent;

import com.wellevia.push.control.MessageParser;
import com.wellevia.push.message.WPMessage;
import com.wellevia.push.utils.LogUtil2;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.util.Map;

public class XiaomiMessageParser implements MessageParser {

    private static volatile XiaomiMessageParser instance;

    private XiaomiMessageParser() {

    }

    public static XiaomiMessageParser getInstance() {
        if (null == instance) {
            synchronized (XiaomiMessageParser.class) {
                if (null == instance) {
                    instance = new XiaomiMessageParser();
                }
            }
        }
        return instance;
    }


    @Override
    public WPMessage parse(Intent intent) {
        try {
            // If the extra is missing, msg is null and msg.toString() throws; if it has the wrong
            // type, the cast fails. Either exception is swallowed and null is returned.
            MiPushMessage msg = (MiPushMessage) intent.getSerializableExtra("key_message");
            LogUtil2.log("PushSDK:" + "parseMsgFromIntent 收到小米消息开始解析", msg.toString());
            return parseMessage(msg);
        }catch(Exception e){}
        return null;
    }

    public WPMessage parseMessage(MiPushMessage miPushMessage) {
        // A null message yields null, which the receiver's click handler passes on to PushManager.
        if (miPushMessage == null) {
            return null;
        }
        String appId = null;
        String ext = null;
        String extSdk = null;
        String msgId = null;
        // Without an extra map the four custom fields stay null, while title and content are still
        // copied.
        Map<String, String> extra = miPushMessage.getExtra();
        if(extra != null){
            appId = extra.get("appid");
            ext = extra.get("ext");
            extSdk = extra.get("extSdk");
            msgId = extra.get("msgId");
        }
        WPMessage.WPMessageBuilder builder = new WPMessage.WPMessageBuilder();
        builder.setMsgId(msgId).setTitle(miPushMessage.getTitle()).setContent(miPushMessage.getContent()).setAppId(appId).setExt(ext).setExtSdk(extSdk);
        WPMessage message = builder.build();
        LogUtil2.log("解析了小米消息:", message.toString());
        return message;
    }
}

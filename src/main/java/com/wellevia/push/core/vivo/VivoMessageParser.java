/*
 * A singleton that turns an Intent carrying vivo payload extras into a WPMessage by copying four
 * string extras into the builder.
 */
package com.wellevia.push.core.vivo;

import android.content.Intent;

import com.wellevia.push.control.MessageParser;
import com.wellevia.push.message.WPMessage;
import com.wellevia.push.utils.LogUtil2;

public class VivoMessageParser implements MessageParser {


    /**
     * volatile lets threads that skip the lock in getInstance see the constructed instance.
     */
    private static volatile VivoMessageParser instance;

    private VivoMessageParser() {

    }

    public static VivoMessageParser getInstance() {
        if (null == instance) {
            synchronized (VivoMessageParser.class) {
                if (null == instance) {
                    instance = new VivoMessageParser();
                }
            }
        }
        return instance;
    }



    /**
     * Missing extras come back as null and go to the builder unchanged, so the resulting message
     * may have null fields.
     */
    @Override
    public WPMessage parse(Intent intent) {
        // Any exception, such as the one from a null intent, is swallowed and the method returns
        // null.
        try {
            String appId = intent.getStringExtra("appid");
            String ext = intent.getStringExtra("ext");
            String extSdk = intent.getStringExtra("extSdk");
            String msgId = intent.getStringExtra("msgId");
            WPMessage.WPMessageBuilder builder = new WPMessage.WPMessageBuilder();
            builder.setMsgId(msgId).setAppId(appId).setExt(ext).setExtSdk(extSdk);
            WPMessage message = builder.build();
            LogUtil2.log("解析了vivo消息:", message.toString());
            return message;
        }catch (Exception e){

        }
        return null;
    }
}

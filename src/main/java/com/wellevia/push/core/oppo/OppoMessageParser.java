/*
 * Builds a WPMessage from the Intent that opens the app from an OPPO notification. Unlike the
 * Huawei parser, appid, ext, extSdk and msgId are all read as string extras rather than from the
 * data URI.
 */
package com.wellevia.push.core.oppo;

import android.content.Intent;

import com.wellevia.push.control.MessageParser;
import com.wellevia.push.message.WPMessage;
import com.wellevia.push.utils.LogUtil2;

public class OppoMessageParser implements MessageParser {

    private static volatile OppoMessageParser instance;

    private OppoMessageParser(){}

    public static OppoMessageParser getInstance() {
        if (instance == null) {
            synchronized (OppoMessageParser.class) {
                if (instance == null) {
                    instance = new OppoMessageParser();
                }
            }
        }
        return instance;
    }

    @Override
    public WPMessage parse(Intent intent) {
        try {
            // A missing extra only yields null for that field, because getStringExtra does not
            // throw. The catch therefore mainly covers a null intent or an exception while
            // building.
            String appid = intent.getStringExtra("appid");
            String msgExt = intent.getStringExtra("ext");
            String extSdk = intent.getStringExtra("extSdk");
            String msgId = intent.getStringExtra("msgId");

            WPMessage.WPMessageBuilder builder = new WPMessage.WPMessageBuilder();
            builder.setMsgId(msgId).setAppId(appid).setExt(msgExt).setExtSdk(extSdk);
            WPMessage message = builder.build();
            LogUtil2.log("解析了oppo消息:", message.toString());
            return message;
        } catch (Exception e) {
            //Ignore
        }
        // Reached only when something above throws; callers get null instead of the exception.
        return null;
    }
}

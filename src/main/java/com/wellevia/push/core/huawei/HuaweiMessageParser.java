/*
 * Turns the Intent that opens the app from a Huawei notification into a WPMessage. appid is read
 * from an extra, while ext, extSdk and msgId are read as query parameters of the Intent's data
 * URI. The values are then combined through WPMessage's builder.
 */
package com.wellevia.push.core.huawei;

import android.content.Intent;

import com.wellevia.push.control.MessageParser;
import com.wellevia.push.message.WPMessage;
import com.wellevia.push.utils.LogUtil2;

public class HuaweiMessageParser implements MessageParser {


    private static volatile HuaweiMessageParser instance;

    private HuaweiMessageParser(){}

    /**
     * Lazily created singleton, using double-checked locking on the volatile field.
     */
    public static HuaweiMessageParser getInstance() {
        if (instance == null) {
            synchronized (HuaweiMessageParser.class) {
                if (instance == null) {
                    instance = new HuaweiMessageParser();
                }
            }
        }
        return instance;
    }

    @Override
    public WPMessage parse(Intent intent) {
        try {
            String appid = intent.getStringExtra("appid");
            // getData() is null when the Intent carries no URI. The resulting exception is
            // swallowed by the catch below, so parse returns null instead of a partial message.
            String msgExt = intent.getData().getQueryParameter("ext");
            String extSdk = intent.getData().getQueryParameter("extSdk");
            String msgId = intent.getData().getQueryParameter("msgId");

            WPMessage.WPMessageBuilder builder = new WPMessage.WPMessageBuilder();
            builder.setMsgId(msgId).setAppId(appid).setExt(msgExt).setExtSdk(extSdk);
            WPMessage message = builder.build();
            LogUtil2.log("解析了华为消息:", message.toString());
            return message;
        } catch (Exception e) {
            //Ignore
        }
        return null;
    }
}

package com.wellevia.push.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.wellevia.push.core.huawei.HuaweiMessageParser;
import com.wellevia.push.core.xiaomi.XiaomiMessageParser;
import com.wellevia.push.manager.PushManager;
import com.wellevia.push.message.WPMessage;

/**
 * Opened by a tap on a push notification: reads the message from the intent (the Huawei data URI,
 * the Xiaomi message, or the msgId, appid, ext and extSdk extras), reports the click, hands it to
 * the app's message listener and closes.
 */
public class WPNotifyClickActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dispatch(getIntent());
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        dispatch(intent);
    }

    private void dispatch(Intent intent) {
        if (intent == null) {
            return;
        }
        WPMessage message;
        if (intent.getData() != null) {
            message = HuaweiMessageParser.getInstance().parse(intent);
        } else if (intent.hasExtra("key_message")) {
            message = XiaomiMessageParser.getInstance().parse(intent);
        } else {
            message = new WPMessage.WPMessageBuilder()
                    .setMsgId(intent.getStringExtra("msgId"))
                    .setAppId(intent.getStringExtra("appid"))
                    .setExt(intent.getStringExtra("ext"))
                    .setExtSdk(intent.getStringExtra("extSdk"))
                    .build();
        }
        PushManager.getInstance().handleMessage(this, message);
    }
}

package com.wellevia.push.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.wellevia.push.PushAgent;
import com.wellevia.push.message.WPMessage;

/**
 * Opened by a tap on a push notification: reads the message from the intent (msgId, appid, ext,
 * extSdk extras), hands it to the app's message listener and closes.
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
        WPMessage message = new WPMessage.WPMessageBuilder()
                .setMsgId(intent.getStringExtra("msgId"))
                .setAppId(intent.getStringExtra("appid"))
                .setExt(intent.getStringExtra("ext"))
                .setExtSdk(intent.getStringExtra("extSdk"))
                .build();
        PushAgent.dispatchMessage(message);
    }
}

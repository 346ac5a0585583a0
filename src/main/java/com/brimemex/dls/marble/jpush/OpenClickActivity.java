/*
 * Handles a tap on a JPush notification without showing any UI. It reads the message JSON from the
 * intent and builds a PushOpenEvent from the message id and the parsed n_extras. It hands that
 * event to OpenEventHub's handler, reports the open back to JPush, and then finishes.
 */
package com.brimemex.dls.marble.jpush;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import logger.Logger;

import cn.jpush.android.api.JPushInterface;

import com.brimemex.dls.marble.MyApplication;

import com.google.gson.JsonObject;
import com.sdk.mxsdk.im.core.helpler.JsonHelper;

import timber.log.Timber;

import pushmodel.PushOpenEvent;

import org.json.JSONException;
import org.json.JSONObject;

import pushcallback.OpenEventHub;

/**
 * @ClassName: OpenClickActivity
 * @Description: 自定义 JPush message 点击打开处理组件。
 */
public class OpenClickActivity extends Activity {
    public static final String TAG = "OpenClickActivity";
    public static final String MSG_ID_KEY = "msg_id";
    public static final String ROM_TYPE_KEY = "rom_type";
    public static final String N_EXTRAS_KEY = "n_extras";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleOpenMessage();
        // finish runs whether or not a message was found or parsed.
        finish();
    }

    public final void handleOpenMessage() {
        String msg = null;
        if (getIntent().getExtras() != null) {
            msg = getIntent().getExtras().getString("JMessageExtra");
        }
        // When the JMessageExtra extra is missing or empty, the intent's data URI string is used
        // as the message instead.
        if (TextUtils.isEmpty(msg) && getIntent().getData() != null) {
            msg = getIntent().getData().toString();
        }
        Logger.log(msg, "JPUSH-INFO2");
        Timber.tag(TAG).w("msg content is %s", String.valueOf(msg));
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        JSONObject json;
        try {
            json = new JSONObject(msg);
            // optString returns an empty string when a key is missing, so the event and report
            // still go ahead without an id.
            String msgId = json.optString(MSG_ID_KEY);
            String nExtras = json.optString(N_EXTRAS_KEY);
            // optInt yields 0 when rom_type is absent, and the value is narrowed to a byte for
            // reportNotificationOpened.
            byte romType = (byte) json.optInt(ROM_TYPE_KEY);
            PushOpenEvent pushOpenEvent = new PushOpenEvent(msgId, JsonHelper.fromJson(nExtras, JsonObject.class));
            new OpenEventHub().handler.handle(this, pushOpenEvent);
            // Passing zero for both animations removes the transition as this activity finishes.
            overridePendingTransition(0, 0);
            JPushInterface.reportNotificationOpened(MyApplication.getContext(), msgId, romType);
        } catch (JSONException e) {
            return;
        }
    }
}

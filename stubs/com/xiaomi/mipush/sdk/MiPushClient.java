// Stand-in for the Xiaomi push SDK, which no registry serves: only the members this app calls. It answers as on a
// device that has the Xiaomi push service: a registration gets its registration id.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.UUID;

public class MiPushClient {
    /** The action the service's answers come with; the app's receiver declares it. */
    public static final String RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";

    /**
     * The service registers this app on this device and answers the app's receiver with the register command and
     * the registration id: one id per app id and installation.
     */
    public static void registerPush(Context context, String appId, String appKey) {
        MiPushCommandMessage message = new MiPushCommandMessage();
        message.setCommand("register");
        String regId = UUID.nameUUIDFromBytes((context.getPackageName() + appId + context.getFilesDir())
                .getBytes(StandardCharsets.UTF_8)).toString();
        message.setCommandArguments(Collections.singletonList(regId));
        context.sendBroadcast(new Intent(RECEIVE_MESSAGE).setPackage(context.getPackageName())
                .putExtra(PushMessageReceiver.KEY_COMMAND, message));
    }

    public static void enablePush(Context context) {
    }
}

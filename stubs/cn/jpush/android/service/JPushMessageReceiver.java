// Stand-in for the JPush SDK (cn.jpush), which no registry serves: only the members this app calls. No push
// service runs here.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

/** The SDK's receiver: its broadcasts come from the push service, which does not run here. */
public abstract class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {}
    public void onCheckTagOperatorResult(Context context, JPushMessage message) {}
    public void onCommandResult(Context context, CmdMessage message) {}
    public void onConnected(Context context, boolean isConnected) {}
    public void onMessage(Context context, CustomMessage message) {}
    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {}
    public void onMultiActionClicked(Context context, Intent intent) {}
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {}
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {}
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {}
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {}
    public void onRegister(Context context, String registrationId) {}
    public void onTagOperatorResult(Context context, JPushMessage message) {}
}

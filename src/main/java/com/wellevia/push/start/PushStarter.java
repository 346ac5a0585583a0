package com.wellevia.push.start;

import android.content.Context;

import com.wellevia.push.IPushCallBack;
import com.wellevia.push.bean.WPPushStatus;
import com.wellevia.push.control.PushChannel;
import com.wellevia.push.core.huawei.HuaweiPushChannel;
import com.wellevia.push.core.oppo.OppoPushChannel;
import com.wellevia.push.core.vivo.VivoPushClient;
import com.wellevia.push.core.xiaomi.XiaomiPushClient;
import com.wellevia.push.manager.PushManager;
import com.wellevia.push.utils.LogUtil2;
import com.wellevia.push.utils.PlatformUtils;

/**
 * Starts push on the device's channel: the maker's own channel when the device supports it,
 * otherwise xiaomi's, which works on any device. The channel's token reaches the push manager,
 * which tells the callback. Without a configured channel the device is registered without token.
 */
public class PushStarter {
    private final WPPushStatus status;
    private final IPushCallBack.OnStartCallBack callBack;

    public PushStarter(WPPushStatus status, IPushCallBack.OnStartCallBack callBack) {
        this.status = status;
        this.callBack = callBack;
    }

    public void start(Context context) {
        PushManager.getInstance().setStartCallBack(callBack);
        if (status != null && !status.isAppOpen()) {
            LogUtil2.debug("push is off in the app");
            return;
        }
        PushChannel channel = chooseChannel(context);
        if (channel == null || channel.getAppId() == null
                || !channel.register(context, channel.getAppId(), channel.getAppSecret())) {
            LogUtil2.debug("no push channel for this device");
            PushManager.getInstance().onToken(context, "");
            return;
        }
        LogUtil2.debug("push channel " + channel.getChannelType());
    }

    private PushChannel chooseChannel(Context context) {
        PushChannel channel;
        switch (PlatformUtils.getPlatform()) {
            case 5:
            case 7:
                channel = new HuaweiPushChannel();
                break;
            case 4:
                channel = new OppoPushChannel();
                break;
            case 3:
                channel = new VivoPushClient();
                break;
            default:
                channel = null;
        }
        if (channel != null && channel.isSupported(context)) {
            return channel;
        }
        PushChannel xiaomi = new XiaomiPushClient();
        return xiaomi.isSupported(context) ? xiaomi : null;
    }
}

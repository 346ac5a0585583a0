package share;

import android.app.Activity;

import com.brimemex.dls.marble.moudle.auth.bean.AuthEnum;
import com.brimemex.dls.marble.moudle.share.social.PlatformType;
import com.brimemex.dls.marble.moudle.share.social.media.ShareMedia;

import java.util.EnumMap;

import app.share.ShareListener;
import app.share.wechat.WeChatPlatform;
import platform.AuthListener;
import platform.ShareHandler;
import share.qq.QqShareHandler;
import share.sina.SinaWbShareHandler;

/**
 * Entry point for sharing and third-party sign-in. Keeps one handler per platform; WeChat chats and
 * WeChat moments both go through WeChat, QQ and QQ Zone through QQ, and Weibo through Weibo. A platform
 * without a handler reports an error.
 */
public class ShareManager {

    private static volatile ShareManager instance;

    private final EnumMap<PlatformType, ShareHandler> handlers = new EnumMap<>(PlatformType.class);

    private ShareManager() {
    }

    public static ShareManager getInstance() {
        if (instance == null) {
            synchronized (ShareManager.class) {
                if (instance == null) {
                    instance = new ShareManager();
                }
            }
        }
        return instance;
    }

    /** The handler of this platform, created on first use; null for a platform without one. */
    public synchronized ShareHandler getHandler(PlatformType platformType) {
        ShareHandler handler = handlers.get(platformType);
        if (handler == null && (platformType == PlatformType.WECHAT || platformType == PlatformType.WEIXIN_CIRCLE)) {
            handler = new WeChatPlatform(platformType);
            handlers.put(platformType, handler);
        } else if (handler == null && (platformType == PlatformType.QQ || platformType == PlatformType.QQ_ZONE)) {
            handler = new QqShareHandler(platformType);
            handlers.put(platformType, handler);
        } else if (handler == null && platformType == PlatformType.SINA_WB) {
            handler = new SinaWbShareHandler(platformType);
            handlers.put(platformType, handler);
        }
        return handler;
    }

    public void share(Activity activity, PlatformType platformType, ShareMedia shareMedia, ShareListener listener) {
        ShareHandler handler = getHandler(platformType);
        if (handler == null) {
            listener.onError(platformType, new IllegalArgumentException("no share handler for " + platformType));
            return;
        }
        handler.initialize(activity.getApplicationContext());
        if (!handler.isAppInstalled()) {
            listener.onNotInstall(platformType);
            return;
        }
        handler.share(shareMedia, listener);
    }

    public void authorize(Activity activity, PlatformType platformType, AuthListener listener) {
        AuthEnum authEnum = platformType == PlatformType.WECHAT || platformType == PlatformType.WEIXIN_CIRCLE
                ? AuthEnum.WECHAT : AuthEnum.OTHER;
        ShareHandler handler = getHandler(platformType);
        if (handler == null) {
            listener.onError(authEnum, new IllegalArgumentException("no auth handler for " + platformType));
            return;
        }
        handler.initialize(activity.getApplicationContext());
        if (!handler.isAppInstalled()) {
            listener.onError(authEnum, new IllegalStateException(platformType + " is not installed"));
            return;
        }
        handler.authorize(listener);
    }
}

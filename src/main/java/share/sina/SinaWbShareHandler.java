package share.sina;

import android.content.Context;

import com.brimemex.dls.marble.ahcommon.util.ShareImageUtils;
import com.brimemex.dls.marble.moudle.auth.bean.AuthEnum;
import com.brimemex.dls.marble.moudle.share.social.PlatformType;
import com.brimemex.dls.marble.moudle.share.social.media.ShareMedia;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareHandler;

import activity.ActivityTracker;
import app.share.ShareListener;
import platform.AuthListener;
import platform.ShareHandler;

/**
 * 微博分享: hands the share to the Weibo app through the Weibo SDK; the app's answer comes back to the sharing
 * activity, which gives it to its share listener (BaseActivity, SinaWBCallbackActivity).
 */
public class SinaWbShareHandler extends ShareHandler {

    private Context context;

    public SinaWbShareHandler(PlatformType platform) {
        super(platform);
    }

    @Override
    public void initialize(Context applicationContext) {
        context = applicationContext;
    }

    @Override
    public boolean isAppInstalled() {
        return WbSdk.isWbInstall(context);
    }

    @Override
    public void authorize(AuthListener callback) {
        // Sign-in goes through WeChat or the phone number; this handler only shares.
        callback.onError(AuthEnum.OTHER, new IllegalStateException("Weibo sign-in is not available"));
    }

    @Override
    public void share(ShareMedia media, ShareListener listener) {
        final WeiboMultiMessage message = new WeiboMultiMessage();
        switch (media.getType()) {
            case WEB:
                // A web page goes to Weibo as its title and link.
                message.textObject = new TextObject();
                message.textObject.text = media.getTitle() + " " + media.getMusicUrl();
                doShare(message);
                break;
            case IMAGE:
                ShareImageUtils.compressToSina(media.getBitmap(), imageObject -> {
                    message.imageObject = imageObject;
                    doShare(message);
                });
                break;
            // Other media types share nothing, as with QQ.
            default:
                break;
        }
    }

    private void doShare(WeiboMultiMessage message) {
        WbShareHandler handler = new WbShareHandler(ActivityTracker.getInstance().getTopActivity());
        handler.registerApp();
        handler.shareMessage(message, true);
    }
}

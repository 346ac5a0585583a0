package platform;

import android.content.Context;

import com.brimemex.dls.marble.moudle.share.social.PlatformType;
import com.brimemex.dls.marble.moudle.share.social.media.ShareMedia;

import app.share.ShareListener;

/**
 * One share platform (an app such as WeChat): set up with the application context, then it can
 * tell whether its app is installed, sign the user in and share media.
 */
public abstract class ShareHandler {

    protected final PlatformType platform;

    public ShareHandler(PlatformType platform) {
        this.platform = platform;
    }

    public PlatformType getPlatform() {
        return platform;
    }

    public abstract void initialize(Context applicationContext);

    public abstract boolean isAppInstalled();

    public abstract void authorize(AuthListener callback);

    public abstract void share(ShareMedia shareMedia, ShareListener listener);
}

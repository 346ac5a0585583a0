/*
 * Result callbacks for one share; each receives the request's platform, which is null if never
 * set.
 */
package app.share;

import com.brimemex.dls.marble.moudle.share.social.PlatformType;

public interface ShareListener {

    void onCancel(PlatformType platform);

    void onError(PlatformType platform, Throwable error);

    void onNotInstall(PlatformType platform);

    void onSuccess(PlatformType platform);
}

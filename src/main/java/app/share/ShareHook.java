/*
 * Base for a step that runs before sharing: execute gets the media and should end in complete or
 * cancel, both of which do nothing until setCallback installs a receiver.
 */
package app.share;

import com.brimemex.dls.marble.moudle.share.social.media.ShareMedia;

public abstract class ShareHook {

    public ShareHookCallback callback;

    public final void cancel() {
        if (callback != null) {
            callback.onCancel();
        }
    }

    public final void complete(ShareMedia shareMedia) {
        if (callback != null) {
            callback.onShared(shareMedia);
        }
    }

    public void setCallback(ShareHookCallback callback) {
        this.callback = callback;
    }

    public abstract void execute(ShareMedia shareMedia);

}

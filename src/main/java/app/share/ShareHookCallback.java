/*
 * Receives a ShareHook's outcome: cancelled, or the media to share.
 */
package app.share;

import com.brimemex.dls.marble.moudle.share.social.media.ShareMedia;

public interface ShareHookCallback {

    void onCancel();

    void onShared(ShareMedia shareMedia);
}

package com.brimemex.dls.marble.moudle.share.helper;

import com.brimemex.dls.marble.moudle.share.social.PlatformType;
import com.brimemex.dls.marble.moudle.share.ui.ShareBaseActivity;

import app.share.ShareCallback;

/**
 * Joins a share screen to the share system: while the helper lives it is the activity's share
 * listener, so the results the activity receives (Weibo among them) reach the screen. A cancel or
 * an error goes to the screen's ShareView; success and a missing app get the common share toasts.
 */
public class ShareHelper extends ShareCallback {

    private ShareBaseActivity activity;

    public ShareHelper(ShareBaseActivity activity) {
        this.activity = activity;
        activity.setShareListener(this);
    }

    @Override
    public void onCancel(PlatformType platform) {
        if (activity != null) {
            activity.onCancel();
        }
    }

    @Override
    public void onError(PlatformType platform, Throwable error) {
        if (activity != null) {
            activity.onError();
        }
    }

    /**
     * Stops passing results to the screen and clears the activity's share listener.
     */
    public void release() {
        if (activity != null) {
            activity.setShareListener(null);
            activity = null;
        }
    }
}

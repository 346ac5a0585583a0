/*
 * A listener that GameDetailActivity gives to SocialHelper; it ignores every social event it
 * receives.
 */
package com.brimemex.dls.marble.moudle.allFuture.futuregame.ui;

import app.shared.core.lib.module.account.data.remote.model.SocialEvent;
import app.shared.core.lib.module.listener.SocialHelperListener;

public final class SocialListener extends SocialHelperListener {
    @Override
    public void onSocialEvent(SocialEvent event) {
    }
}

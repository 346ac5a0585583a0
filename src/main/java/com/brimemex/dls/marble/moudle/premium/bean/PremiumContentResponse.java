/*
 * Wraps a premium content response: navs, a list of PremiumContentTag entries, and feed, one
 * PremiumContentFeed page of items. Either may be null on its own, so a response can carry tags
 * with no feed or a feed with no tags.
 */
package com.brimemex.dls.marble.moudle.premium.bean;

import androidx.compose.runtime.internal.StabilityInferred;

import androidx.annotation.Keep;

import java.util.ArrayList;

import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
@Keep
public final class PremiumContentResponse {
    public static final int $stable = 8;
    @Nullable
    private PremiumContentFeed feed;
    @Nullable
    private ArrayList<PremiumContentTag> navs;

    @Nullable
    public final PremiumContentFeed getFeed() {
        return this.feed;
    }

    @Nullable
    public final ArrayList<PremiumContentTag> getNavs() {
        return this.navs;
    }

    public final void setFeed(@Nullable PremiumContentFeed feed) {
        this.feed = feed;
    }

    public final void setNavs(@Nullable ArrayList<PremiumContentTag> navs) {
        this.navs = navs;
    }
}

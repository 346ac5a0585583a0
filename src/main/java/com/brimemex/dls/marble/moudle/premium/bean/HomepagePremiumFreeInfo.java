/*
 * Holds a homepage block made of an icon, a title, a link and a list of HomepagePremiumFreeContent
 * groups, each of which lists PremiumContentItem entries. Every field is nullable and is returned
 * or replaced as is, so callers must handle a null items list as well as an empty one.
 */
package com.brimemex.dls.marble.moudle.premium.bean;

import androidx.compose.runtime.internal.StabilityInferred;

import androidx.annotation.Keep;

import java.util.List;

import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
@Keep
public final class HomepagePremiumFreeInfo {
    public static final int $stable = 8;
    @Nullable
    private String icon;
    @Nullable
    private List<HomepagePremiumFreeContent> items;
    @Nullable
    private String linkUrl;
    @Nullable
    private String title;

    @Nullable
    public final String getIcon() {
        return this.icon;
    }

    @Nullable
    public final List<HomepagePremiumFreeContent> getItems() {
        return this.items;
    }

    @Nullable
    public final String getLinkUrl() {
        return this.linkUrl;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    public final void setIcon(@Nullable String icon) {
        this.icon = icon;
    }

    public final void setItems(@Nullable List<HomepagePremiumFreeContent> items) {
        this.items = items;
    }

    public final void setLinkUrl(@Nullable String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }
}

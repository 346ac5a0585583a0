/*
 * Mutable holder for exchange home data: banner items, contact text and link, ContentItem entries
 * and a star coin count, all nullable and read or written without checks.
 */
package app.price;

import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.Nullable;
import app.banner.BannerItem;

import java.util.List;

@StabilityInferred(parameters = 0)
public final class ExchangeHome {
    public static final int $stable = 8;
    /**
     * Declared with a wildcard so setBanners accepts a list of any BannerItem subtype.
     */
    @Nullable
    private List<? extends BannerItem> banners;
    @Nullable
    private String contactLinkUrl;
    @Nullable
    private String contactText;
    @Nullable
    private List<ContentItem> contents;
    /**
     * Defaults to 0, so a new instance reports 0 until set; the setter still accepts null.
     */
    @Nullable
    private Integer starCoinNum = 0;

    /**
     * Casts the stored wildcard list to List<BannerItem> without copying, so callers get the same
     * list object that setBanners stored.
     */
    @Nullable
    public final List<BannerItem> getBanners() {
        return (List<BannerItem>) this.banners;
    }

    @Nullable
    public final String getContactLinkUrl() {
        return this.contactLinkUrl;
    }

    @Nullable
    public final String getContactText() {
        return this.contactText;
    }

    @Nullable
    public final List<ContentItem> getContents() {
        return this.contents;
    }

    @Nullable
    public final Integer getStarCoinNum() {
        return this.starCoinNum;
    }

    public final void setBanners(@Nullable List<? extends BannerItem> banners) {
        this.banners = banners;
    }

    public final void setContactLinkUrl(@Nullable String contactLinkUrl) {
        this.contactLinkUrl = contactLinkUrl;
    }

    public final void setContactText(@Nullable String contactText) {
        this.contactText = contactText;
    }

    public final void setContents(@Nullable List<ContentItem> contents) {
        this.contents = contents;
    }

    public final void setStarCoinNum(@Nullable Integer starCoinNum) {
        this.starCoinNum = starCoinNum;
    }
}

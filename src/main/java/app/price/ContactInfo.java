/*
 * Mutable holder for a contact text, a contact link URL and a list of ContentItem title and
 * content pairs, each nullable and stored or read exactly as given.
 */
package app.price;

import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.Nullable;

import java.util.List;

@StabilityInferred(parameters = 0)
public final class ContactInfo {
    public static final int $stable = 8;
    @Nullable
    private String contactLinkUrl;
    @Nullable
    private String contactText;
    /**
     * The list reference is kept as given; getContents returns that same list, so changes made
     * through it change this object's contents.
     */
    @Nullable
    private List<ContentItem> contents;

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

    public final void setContactLinkUrl(@Nullable String contactLinkUrl) {
        this.contactLinkUrl = contactLinkUrl;
    }

    public final void setContactText(@Nullable String contactText) {
        this.contactText = contactText;
    }

    public final void setContents(@Nullable List<ContentItem> contents) {
        this.contents = contents;
    }
}

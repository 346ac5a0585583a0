/*
 * Carries three nullable strings, a button label, a link target and a text, which are set and read
 * through plain accessors. None is validated, so linkUrl may hold any string or null.
 */
package assessment;

import androidx.compose.runtime.internal.StabilityInferred;

import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class ButtonLink {
    public static final int $stable = 8;

    @Nullable
    private String buttonText;

    @Nullable
    private String linkUrl;

    @Nullable
    private String text;

    @Nullable
    public final String getButtonText() {
        return this.buttonText;
    }

    @Nullable
    public final String getLinkUrl() {
        return this.linkUrl;
    }

    @Nullable
    public final String getText() {
        return this.text;
    }

    public final void setButtonText(@Nullable String buttonText) {
        this.buttonText = buttonText;
    }

    /**
     * Stores the string as given, with no URL parsing or format check here.
     */
    public final void setLinkUrl(@Nullable String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public final void setText(@Nullable String text) {
        this.text = text;
    }
}

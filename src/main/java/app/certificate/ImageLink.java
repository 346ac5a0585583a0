/*
 * Holds an id, an image URL, a link URL, a clientSaveShowed flag and three message strings, all
 * with plain getters and setters. Every String field starts null and the boolean starts false, so
 * nothing is set until a caller fills it in.
 */
package app.certificate;

import app.annotation2.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class ImageLink {

    public final static int $stable = 8;

    /**
     * A primitive boolean, so it defaults to false and, unlike the String fields, can never be
     * null; setClientSaveShowed is the only way to change it.
     */
    private boolean clientSaveShowed;
    @Nullable
    private String id;
    @Nullable
    private String imageUrl;
    @Nullable
    private String linkUrl;
    /** The text message box that the Q ladder home shows once. */
    @Nullable
    private String messageTitle;
    /**
     * messageContent and messageBtnText have no default and stay null until their setters run, so
     * code that shows them must handle null text.
     */
    @Nullable
    private String messageContent;
    @Nullable
    private String messageBtnText;

    public final boolean getClientSaveShowed() {
        return this.clientSaveShowed;
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    @Nullable
    public final String getImageUrl() {
        return this.imageUrl;
    }

    @Nullable
    public final String getLinkUrl() {
        return this.linkUrl;
    }

    public final void setClientSaveShowed(boolean clientSaveShowed) {
        this.clientSaveShowed = clientSaveShowed;
    }

    public final void setId(@Nullable String id) {
        this.id = id;
    }

    public final void setImageUrl(@Nullable String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final void setLinkUrl(@Nullable String linkUrl) {
        this.linkUrl = linkUrl;
    }

    @Nullable
    public final String getMessageTitle() {
        return this.messageTitle;
    }

    @Nullable
    public final String getMessageContent() {
        return this.messageContent;
    }

    @Nullable
    public final String getMessageBtnText() {
        return this.messageBtnText;
    }

    public final void setMessageTitle(@Nullable String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public final void setMessageContent(@Nullable String messageContent) {
        this.messageContent = messageContent;
    }

    public final void setMessageBtnText(@Nullable String messageBtnText) {
        this.messageBtnText = messageBtnText;
    }
}

/*
 * Holds four independently settable values, a nullable link URL and label plus two boolean flags,
 * behind plain getters and setters with no checks and no link between fields.
 */
package app.certificate;

import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class EnglishEntry {
    public static final int $stable = 8;

    @Nullable
    private String englishEntryLinkUrl;
    /**
     * Both booleans start false because the class declares no constructor, and both strings start
     * null.
     */
    private boolean englishEntryRemindNewFlag;
    private boolean englishEntryShow;
    @Nullable
    private String label;

    @Nullable
    public final String getEnglishEntryLinkUrl() {
        return this.englishEntryLinkUrl;
    }

    public final boolean getEnglishEntryRemindNewFlag() {
        return this.englishEntryRemindNewFlag;
    }

    public final boolean getEnglishEntryShow() {
        return this.englishEntryShow;
    }

    @Nullable
    public final String getLabel() {
        return this.label;
    }

    /**
     * Stores the argument as given, null included, and touches no other field.
     */
    public final void setEnglishEntryLinkUrl(@Nullable String englishEntryLinkUrl) {
        this.englishEntryLinkUrl = englishEntryLinkUrl;
    }

    public final void setEnglishEntryRemindNewFlag(boolean englishEntryRemindNewFlag) {
        this.englishEntryRemindNewFlag = englishEntryRemindNewFlag;
    }

    public final void setEnglishEntryShow(boolean englishEntryShow) {
        this.englishEntryShow = englishEntryShow;
    }

    public final void setLabel(@Nullable String label) {
        this.label = label;
    }
}

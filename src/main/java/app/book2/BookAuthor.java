/*
 * Holds one author entry for a book as three mutable strings (author, avatar and summary).
 * BookInfo2 keeps a list of these entries.
 */
package app.book2;

import androidx.compose.runtime.internal.StabilityInferred;

import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class BookAuthor {
    public static final int $stable = 8;
    @Nullable
    private String author = "";
    @Nullable
    private String avatar = "";
    @Nullable
    private String summary = "";

    @Nullable
    public final String getAuthor() {
        return this.author;
    }

    @Nullable
    public final String getAvatar() {
        return this.avatar;
    }

    @Nullable
    public final String getSummary() {
        return this.summary;
    }

    public final void setAuthor(@Nullable String author) {
        this.author = author;
    }

    public final void setAvatar(@Nullable String avatar) {
        this.avatar = avatar;
    }

    public final void setSummary(@Nullable String summary) {
        this.summary = summary;
    }
}

/*
 * Mutable holder pairing a file id with a URL; both start as empty strings and become null only if
 * a setter is passed null.
 */
package model2;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class FileInfo {

    public static final int $stable = 8;

    @Nullable
    private String fileId = "";

    @Nullable
    private String url = "";

    @Nullable
    public final String getFileId() {
        return this.fileId;
    }

    @Nullable
    public final String getUrl() {
        return this.url;
    }

    public final void setFileId(@Nullable String fileId) {
        this.fileId = fileId;
    }

    public final void setUrl(@Nullable String url) {
        this.url = url;
    }
}

/*
 * Prompt that CertificateInfo attaches to a certificate's user info, holding an id, prompt text
 * and a remaining modification count.
 */
package app.certificate;

import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class ModifyPrompt {
    public static final int $stable = 8;
    @Nullable
    private Long id;
    @Nullable
    private String promptText;
    /**
     * Starts at 0, so a fresh instance reports a count of 0 until setRemainModifyCount runs; null
     * is also accepted and replaces that default.
     */
    @Nullable
    private Integer remainModifyCount = 0;

    @Nullable
    public final Long getId() {
        return this.id;
    }

    @Nullable
    public final String getPromptText() {
        return this.promptText;
    }

    @Nullable
    public final Integer getRemainModifyCount() {
        return this.remainModifyCount;
    }

    public final void setId(@Nullable Long id) {
        this.id = id;
    }

    public final void setPromptText(@Nullable String promptText) {
        this.promptText = promptText;
    }

    public final void setRemainModifyCount(@Nullable Integer remainModifyCount) {
        this.remainModifyCount = remainModifyCount;
    }
}

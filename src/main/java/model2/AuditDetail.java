/*
 * Mutable holder for an audit id and an id; both start as empty strings, but the setters accept
 * null, so the getters may return null.
 */
package model2;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class AuditDetail {
    public static final int $stable = 8;

    @Nullable
    private String auditId = "";

    @Nullable
    private String id = "";

    @Nullable
    public final String getAuditId() {
        return this.auditId;
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    public final void setAuditId(@Nullable String auditId) {
        this.auditId = auditId;
    }

    public final void setId(@Nullable String id) {
        this.id = id;
    }
}

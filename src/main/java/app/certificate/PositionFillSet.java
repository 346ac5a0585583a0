/*
 * Image url plus the list of PositionFill entries that go with it. CertificateInfo holds one of
 * these as its background image.
 */
package app.certificate;

import java.util.List;

import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class PositionFillSet {
    public static final int $stable = 8;
    /**
     * Null until set, with no empty-list default, so callers that iterate it need a null check.
     */
    @Nullable
    private List<PositionFill> positionFillList;
    @Nullable
    private String url;

    @Nullable
    public final List<PositionFill> getPositionFillList() {
        return this.positionFillList;
    }

    @Nullable
    public final String getUrl() {
        return this.url;
    }

    public final void setPositionFillList(@Nullable List<PositionFill> positionFillList) {
        this.positionFillList = positionFillList;
    }

    public final void setUrl(@Nullable String url) {
        this.url = url;
    }
}

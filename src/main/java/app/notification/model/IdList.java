/*
 * Wraps a nullable list of string ids; the list is null until setIds runs, and getIds returns that
 * same list object.
 */
package app.notification.model;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import app.annotation2.Nullable;

/**
 * id列表
 */
@StabilityInferred(parameters = 0)
public final class IdList {

    public static final int $stable = 8;

    @Nullable
    public List<String> getIds() {
        return this.ids;
    }

    @Nullable
    private List<String> ids;

    public void setIds(@Nullable List<String> ids) {
        this.ids = ids;
    }
}

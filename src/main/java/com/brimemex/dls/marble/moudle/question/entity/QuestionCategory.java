/*
 * Holds a category's numeric id and name; both are boxed or nullable and start null, so callers
 * must handle a category whose id or name was never set.
 */
package com.brimemex.dls.marble.moudle.question.entity;

import androidx.compose.runtime.internal.StabilityInferred;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class QuestionCategory {

    @Nullable
    private Long id;

    @Nullable
    private String name;

    @Nullable
    public final Long getId() {
        return this.id;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    public final void setId(@Nullable Long id) {
        this.id = id;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }
}

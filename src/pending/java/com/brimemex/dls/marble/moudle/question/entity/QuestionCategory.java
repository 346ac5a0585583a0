package com.brimemex.dls.marble.moudle.question.entity;

import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.l_2;

/**
 * id and name start as null, and the setters accept null. Nothing here checks them.
 */
@StabilityInferred(parameters = 0)
public final class QuestionCategory {

    @l_2
    private Long id;

    @l_2
    private String name;

    @l_2
    public final Long getId() {
        return this.id;
    }

    @l_2
    public final String getName() {
        return this.name;
    }

    public final void setId(@l_2 Long id) {
        this.id = id;
    }

    public final void setName(@l_2 String name) {
        this.name = name;
    }
}

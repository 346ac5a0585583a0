/*
 * Constant holder for four step states, numbered 0 through 3. The private constructor leaves
 * INSTANCE as its only object.
 */
package ai.model;

import app.annotation2.NonNull;

@androidx.compose.runtime.internal.StabilityInferred(parameters = 1)
public final class StepStatus {

    public static final int $stable = 0;

    public static final int NO_SUBMIT = 0;

    public static final int DOING = 1;

    public static final int SUCCESS = 2;

    public static final int FAIL = 3;

    @NonNull
    public static final StepStatus INSTANCE = new StepStatus();

    private StepStatus() {}
}

/*
 * A named step with a boolean state. The name starts null, while stepState is a primitive that
 * starts false and can never be null; the getters and setters do no checks.
 */
package app.certificate;

import app.annotation2.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class StepItem {

    public final static int $stable = 8;

    @Nullable
    private String stepName;
    private boolean stepState;

    @Nullable
    public final String getStepName() {
        return this.stepName;
    }

    public final boolean getStepState() {
        return this.stepState;
    }

    public final void setStepName(@Nullable String stepName) {
        this.stepName = stepName;
    }

    public final void setStepState(boolean stepState) {
        this.stepState = stepState;
    }
}

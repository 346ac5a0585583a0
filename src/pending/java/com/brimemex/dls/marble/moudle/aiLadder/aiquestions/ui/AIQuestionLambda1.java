/*
 * Renders AIQuestionContent as a composable function object. invoke unboxes the change flags and
 * calls render, which skips when allowed and otherwise draws the content between optional trace
 * markers.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AIQuestionLambda1 implements Function2 {

    public static final AIQuestionLambda1 INSTANCE = new AIQuestionLambda1();

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void render(Composer composer, int changed) {
        // Skips when the low two bits equal 2 and skipping is allowed, for example changed 2.
        // Changed 0 gives 0, so the content renders.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-261787491, changed, -1, "com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.ComposableSingletons$AIQuestionKt.lambda-1.<anonymous> (AIQuestion.kt:81)");
            }

            // Runs between the trace start and end so any trace covers it, and passes 0 instead of
            // this call's changed value.
            AIQuestionKt.AIQuestionContent(composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        this.render((Composer)composer, ((Number)changed).intValue());
        return Unit.INSTANCE;
    }
}

/*
 * Implements the two-argument function that is called with a Composer and change flags. invoke
 * unboxes the flags and delegates to render, which either skips or runs an empty body between
 * trace markers.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WorkGeneratorLambda1 implements Function2 {

    public static final WorkGeneratorLambda1 INSTANCE = new WorkGeneratorLambda1();

    // Empty composable content; only emits trace events.
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void render(Composer composer, int changed) {
        // Skips only when the low two bits equal 2 and the composer allows skipping. For changed
        // 6, 6 & 3 is 2, so it skips; changed 7 gives 3, so it runs.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1441553776, changed, -1, "com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.ComposableSingletons$WorkGeneratorViewKt.lambda-1.<anonymous> (WorkGeneratorView.kt:419)");
            }

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Reads changed through Number, so any boxed numeric type works, and always returns Unit.
        this.render((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}

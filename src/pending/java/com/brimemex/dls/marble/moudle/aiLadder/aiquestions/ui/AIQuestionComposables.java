/*
 * Creates one composable lambda at class load by wrapping AIQuestionLambda1.INSTANCE under key
 * -261787491, the same number AIQuestionLambda1 uses when tracing. The singleton's getter exposes
 * it.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class AIQuestionComposables {

    @NotNull
    public static final AIQuestionComposables INSTANCE = new AIQuestionComposables();

    /**
     * Not final, so reassigning it changes what the getter returns.
     */
    @NotNull
    public static Function2<Composer, Integer, Unit> aiQuestionLambda = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-261787491, false, AIQuestionLambda1.INSTANCE);

    @NotNull
    public final Function2<Composer, Integer, Unit> getAiQuestionLambda() {
        return aiQuestionLambda;
    }
}

/*
 * Holds one shared composable lambda, built once at class load by wrapping
 * WorkGeneratorLambda1.INSTANCE with composableLambdaInstance. The singleton's instance getter
 * returns it.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class WorkGeneratorComposables {

    @NotNull
    public static final com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.WorkGeneratorComposables INSTANCE = new com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.WorkGeneratorComposables();

    /**
     * The key 1441553776 matches the trace key in WorkGeneratorLambda1. The field is not final, so
     * assigning it changes what the getter returns.
     */
    @NotNull
    public static Function2<Composer, Integer, Unit> workGeneratorLambda = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(1441553776, false, WorkGeneratorLambda1.INSTANCE);

    @NotNull
    public final Function2<Composer, Integer, Unit> getWorkGeneratorLambda() {
        return workGeneratorLambda;
    }
}

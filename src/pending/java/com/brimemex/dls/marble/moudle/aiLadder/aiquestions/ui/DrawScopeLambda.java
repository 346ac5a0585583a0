/*
 * Captures six values. When invoked with one argument, it casts that argument to d_2, passes it
 * with the captured values to AIFillQuestionKt.drawBlingHighlightProxy, and returns that call's
 * result.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui;

import androidx.compose.runtime.u5_2;
import androidx.compose.ui.graphics.drawscope.d_2;
import androidx.compose.ui.text.e_2;

import kotlin.jvm.functions.Function1;

public final class DrawScopeLambda implements Function1 {
    /**
     * Stores each argument unchanged in a final field. blingIndex and textAlignment share the type
     * x2_2, so swapping them would still compile.
     */
    public DrawScopeLambda(androidx.compose.runtime.x2_2 blingIndex, e_2 textLayout, AIFillData data, androidx.compose.runtime.x2_2 textAlignment, u5_2 blingColor, float scale) {
        this.$blingIndex = blingIndex;
        this.$textLayout = textLayout;
        this.$data = data;
        this.$textAlignment = textAlignment;
        this.$blingColor = blingColor;
        this.$scale = scale;
    }

    @Override
    public final Object invoke(Object $this$BoxWithConstraints) {
        return AIFillQuestionKt.drawBlingHighlightProxy(this.$blingIndex, this.$textLayout, this.$data, this.$textAlignment, this.$blingColor, this.$scale, (d_2) $this$BoxWithConstraints);
    }

    public final androidx.compose.runtime.x2_2 $blingIndex;
    public final e_2 $textLayout;
    public final AIFillData $data;
    public final androidx.compose.runtime.x2_2 $textAlignment;
    public final u5_2 $blingColor;
    public final float $scale;
}
